/*
 * Back button handler for StoreListedDrugs: it asks the hosting activity to handle a back press,
 * and does nothing when the fragment is detached, because getActivity() then returns null.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.StoreListedDrugs;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class StoreListedBackListener implements View.OnClickListener {
    public final StoreListedDrugs storeListed;

    public StoreListedBackListener(StoreListedDrugs storeListed) {
        this.storeListed = storeListed;
    }

    @Override
    public final void onClick(View v) {
        Fragment context = storeListed;
        if (context.getActivity() != null) {
            context.getActivity().onBackPressed();
        }
    }
}
