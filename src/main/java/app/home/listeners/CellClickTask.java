/*
 * Behaves the same as CellClickRunnable but is not final. Running it calls
 * fragment.clockView.update with the position and amount given to the constructor.
 */
package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

public class CellClickTask implements Runnable {

    public final HomeFragment fragment;
    public final int position;
    public final int amount;

    public CellClickTask(HomeFragment fragment, int position, int amount) {
        this.fragment = fragment;
        this.position = position;
        this.amount = amount;
    }

    @Override
    public void run() {
        fragment.clockView.update(position, amount);
    }
}
