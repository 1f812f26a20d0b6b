package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import app.share.ShareHelper;

import android.view.View;

/**
 * Rate row of the DrugDetails share dialog: opens rating, then dismisses the dialog held in
 * fragment.dialog.
 */
public final class DetailsRateListener implements View.OnClickListener {
    public final DrugDetails fragment;

    public DetailsRateListener(DrugDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        ShareHelper.rateApp(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
