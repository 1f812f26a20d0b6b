/*
 * Click handler for the share row of the fragment's options dialog: it passes the fragment's
 * activity to ShareHelper.shareApp, then dismisses fragment.dialog, which must already be set.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import android.view.View;

import app.share.ShareHelper;

public final class DrugStoreShareListener implements View.OnClickListener {
    public final DrugStoreFragment fragment;

    public DrugStoreShareListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DrugStoreFragment dsf = fragment;
        ShareHelper.shareApp(dsf.getActivity());
        dsf.dialog.dismiss();
    }
}
