/*
 * Holds a fragment, a position and an amount fixed at construction. When run, it passes the
 * position and amount to the fragment's clockView.update and does nothing else.
 */
package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

public final class CellClickRunnable implements Runnable {

    public final HomeFragment fragment;
    public final int position;
    public final int amount;

    public CellClickRunnable(HomeFragment fragment, int position, int amount) {
        this.fragment = fragment;
        this.position = position;
        this.amount = amount;
    }

    @Override
    public final void run() {
        fragment.clockView.update(position, amount);
    }
}
