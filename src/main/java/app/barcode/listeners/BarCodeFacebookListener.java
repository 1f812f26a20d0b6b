/*
 * Click handler for the Facebook row of the reader's options dialog: it passes the reader's
 * activity to ShareHelper.shareOnFacebook, then dismisses reader.dialog, which must already have
 * been set.
 */
package app.barcode.listeners;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import android.view.View;

import app.share.ShareHelper;

public final class BarCodeFacebookListener implements View.OnClickListener {
    public final BarCodeReader reader;

    public BarCodeFacebookListener(BarCodeReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        BarCodeReader bcr = reader;
        ShareHelper.shareOnFacebook(bcr.getActivity());
        bcr.dialog.dismiss();
    }
}
