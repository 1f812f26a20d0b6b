/*
 * Handles the rate row of the share dialog that ShowDrugsShareDialogListener builds for
 * DrugsFragment.
 */
package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import app.share.ShareHelper;

import android.view.View;

public final class DrugsRateListener implements View.OnClickListener {
    public final DrugsFragment fragment;
    public DrugsRateListener(DrugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Opens rating, then dismisses the dialog held in fragment.dialog.
        ShareHelper.rateApp(fragment.getActivity());
        // Relies on fragment.dialog having been set before the dialog was shown.
        fragment.dialog.dismiss();
    }
}
