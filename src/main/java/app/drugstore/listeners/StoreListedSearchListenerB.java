/*
 * Opens the details of the drug whose id the row's ViewHolder shows, by calling openDrugDetails on
 * the DrugAdapter.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.StoreListedDrugs;

import android.view.View;

public final class StoreListedSearchListenerB implements View.OnClickListener {
    public final StoreListedDrugs.DrugAdapter searchController;
    public final StoreListedDrugs.DrugAdapter.ViewHolder viewHolder;

    public StoreListedSearchListenerB(StoreListedDrugs.DrugAdapter searchController, StoreListedDrugs.DrugAdapter.ViewHolder viewHolder) {
        this.searchController = searchController;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        StoreListedDrugs.DrugAdapter adapter = searchController;
        StoreListedDrugs.DrugAdapter.ViewHolder holder = viewHolder;
        // The text is read on each click rather than at construction, so whatever idView shows
        // then picks the drug: "15" opens drug 15, while empty or non-numeric text throws
        // NumberFormatException.
        adapter.openDrugDetails(Integer.parseInt(holder.idView.getText().toString()));
    }
}
