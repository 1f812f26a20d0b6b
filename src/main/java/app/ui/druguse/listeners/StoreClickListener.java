/*
 * Click listener for the store view of a DrugUseFragment.DrugAdapter row. A click turns the
 * holder's idView text into an int and passes it to the adapter's openDrugDetails, and no other
 * state is kept between clicks, as in the sibling listeners.
 */
package app.ui.druguse.listeners;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;

import android.view.View;

public final class StoreClickListener implements View.OnClickListener {
    public final DrugUseFragment.DrugAdapter owner;
    public final DrugUseFragment.DrugAdapter.ViewHolder holder;

    public StoreClickListener(DrugUseFragment.DrugAdapter owner, DrugUseFragment.DrugAdapter.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        // The id is read when clicked, so a rebound holder opens its current item; empty or
        // non-numeric text throws NumberFormatException.
        owner.openDrugDetails( Integer.parseInt( holder.idView.getText().toString() ) );
    }
}
