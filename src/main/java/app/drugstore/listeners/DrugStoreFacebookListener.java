/*
 * Click handler for the Facebook row of the fragment's options dialog: it passes the fragment's
 * activity to ShareHelper.shareOnFacebook, then dismisses fragment.dialog, which must already be
 * set.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import android.view.View;

import app.share.ShareHelper;

public final class DrugStoreFacebookListener implements View.OnClickListener {
    public final DrugStoreFragment fragment;

    public DrugStoreFacebookListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DrugStoreFragment dsf = fragment;
        ShareHelper.shareOnFacebook(dsf.getActivity());
        dsf.dialog.dismiss();
    }
}
