package app.ui.druguse.listeners;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;

import app.share.ShareHelper;

import android.view.View;

/**
 * Rate row of the DrugUseFragment share dialog: opens rating, then dismisses fragment.dialog.
 */
public final class RateListener implements View.OnClickListener {
    public final DrugUseFragment fragment;

    public RateListener(DrugUseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        ShareHelper.rateApp(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
