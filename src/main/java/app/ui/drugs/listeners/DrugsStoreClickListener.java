/*
 * Click listener for the store view of a DrugsFragment.DrugAdapter row. It stores only the adapter
 * and the holder, and on a click sends the integer in the holder's idView to navigateToDetails,
 * the same as the trade-name, generic-name and price listeners.
 */
package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import android.view.View;

public final class DrugsStoreClickListener implements View.OnClickListener {

    public final DrugsFragment.DrugAdapter owner;
    public final DrugsFragment.DrugAdapter.ViewHolder holder;

    public DrugsStoreClickListener(DrugsFragment.DrugAdapter owner, DrugsFragment.DrugAdapter.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        // The id is read when clicked, so a rebound holder opens its current item; empty or
        // non-numeric text throws NumberFormatException.
        owner.navigateToDetails( Integer.parseInt( holder.idView.getText().toString() ) );
    }
}
