package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import app.share.ShareHelper;

import android.view.View;

public final class DrugsShareListener implements View.OnClickListener {

    public final DrugsFragment fragment;
    public DrugsShareListener(DrugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Starts the app share, then closes the dialog that ShowDrugsShareDialogListener stored in
        // fragment.dialog.
        ShareHelper.shareApp(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
