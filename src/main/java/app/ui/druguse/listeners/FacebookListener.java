package app.ui.druguse.listeners;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;

import app.share.ShareHelper;

import android.view.View;

public final class FacebookListener implements View.OnClickListener {

    public final DrugUseFragment fragment;

    public FacebookListener(DrugUseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        ShareHelper.shareOnFacebook(
                fragment.getActivity());

        // Closes the dialog that ShowShareDialogListener stored in fragment.dialog, after the
        // Facebook share call returns.
        fragment.dialog.dismiss();
    }
}
