/*
 * Click handler for the rate row of the StoreListedDrugs options dialog: it passes the fragment's
 * activity to ShareHelper.rateApp, then dismisses its dialog, which must already be set.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.StoreListedDrugs;

import android.view.View;

import app.share.ShareHelper;

public final class StoreListedRateListener implements View.OnClickListener {
    public final StoreListedDrugs storeListed;

    public StoreListedRateListener(StoreListedDrugs storeListed) {
        this.storeListed = storeListed;
    }

    @Override
    public final void onClick(View v) {
        StoreListedDrugs sld = storeListed;
        ShareHelper.rateApp(sld.getActivity());
        sld.dialog.dismiss();
    }
}
