package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import app.share.ShareHelper;

import android.view.View;

public final class DrugsFacebookListener implements View.OnClickListener {
    public final DrugsFragment fragment;
    public DrugsFacebookListener(DrugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        ShareHelper.shareOnFacebook(
                fragment.getActivity());

        // Closes the dialog that ShowDrugsShareDialogListener stored in fragment.dialog, after
        // the Facebook share call returns.
        fragment.dialog.dismiss();
    }
}
