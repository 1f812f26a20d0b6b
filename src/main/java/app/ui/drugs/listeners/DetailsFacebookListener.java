package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import app.share.ShareHelper;

import android.view.View;

public final class DetailsFacebookListener implements View.OnClickListener {

    public final DrugDetails fragment;

    public DetailsFacebookListener(DrugDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Shares on Facebook, then closes the dialog stored in fragment.dialog by
        // ShowDetailsShareDialogListener.
        ShareHelper.shareOnFacebook( fragment.getActivity() );

        fragment.dialog.dismiss();
    }
}
