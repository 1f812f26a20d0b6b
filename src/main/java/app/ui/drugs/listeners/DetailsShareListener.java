package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import app.share.ShareHelper;

import android.view.View;

public final class DetailsShareListener implements View.OnClickListener {

    public final DrugDetails fragment;

    public DetailsShareListener(DrugDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Starts the app share, then closes the dialog that ShowDetailsShareDialogListener stored
        // in fragment.dialog.
        ShareHelper.shareApp(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
