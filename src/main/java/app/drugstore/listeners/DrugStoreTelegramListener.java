/*
 * Click handler for a DrugStoreFragment option: it calls openTelegram on the fragment and then
 * dismisses fragment.dialog, so a null dialog at click time throws NullPointerException.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import android.view.View;

public final class DrugStoreTelegramListener implements View.OnClickListener {
    public final DrugStoreFragment fragment;

    public DrugStoreTelegramListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DrugStoreFragment dsf = fragment;
        dsf.openTelegram();
        dsf.dialog.dismiss();
    }
}
