/*
 * Opens the details of the store whose id the row's ViewHolder shows, by calling openStoreDetails
 * on the StoreAdapter.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import android.view.View;

public final class DrugStoreSearchListenerB implements View.OnClickListener {
    public final DrugStoreFragment.StoreAdapter searchController;
    public final DrugStoreFragment.StoreAdapter.ViewHolder viewHolder;

    public DrugStoreSearchListenerB(DrugStoreFragment.StoreAdapter searchController, DrugStoreFragment.StoreAdapter.ViewHolder viewHolder) {
        this.searchController = searchController;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        DrugStoreFragment.StoreAdapter adapter = searchController;
        DrugStoreFragment.StoreAdapter.ViewHolder holder = viewHolder;
        // The text is read on each click rather than at construction, so whatever idText shows
        // then picks the store: "7" opens store 7, while empty or non-numeric text throws
        // NumberFormatException.
        adapter.openStoreDetails(Integer.parseInt(holder.idText.getText().toString()));
    }
}
