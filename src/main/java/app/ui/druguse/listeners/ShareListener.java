/*
 * The share row of the DrugUseFragment share dialog: it starts the app share through ShareHelper,
 * then dismisses the dialog that ShowShareDialogListener stored in fragment.dialog.
 */
package app.ui.druguse.listeners;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;

import app.share.ShareHelper;

import android.view.View;

public final class ShareListener implements View.OnClickListener {

    public final DrugUseFragment fragment;

    public ShareListener(DrugUseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.shareApp(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
