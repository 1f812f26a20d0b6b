/*
 * Pairs an int key with a label; toString returns the label alone, so list adapters display it.
 */
package app.ui.druguse.listeners;

public class SpinnerItem {

    public int key;
    public String label;

    public SpinnerItem(int key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
