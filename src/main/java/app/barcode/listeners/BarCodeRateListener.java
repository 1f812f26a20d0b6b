/*
 * Click handler for the rate row of the reader's options dialog: it passes the reader's activity
 * to ShareHelper.rateApp, then dismisses reader.dialog, which must already be set.
 */
package app.barcode.listeners;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import android.view.View;

import app.share.ShareHelper;

public final class BarCodeRateListener implements View.OnClickListener {
    public final BarCodeReader reader;

    public BarCodeRateListener(BarCodeReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        BarCodeReader bcr = reader;
        ShareHelper.rateApp(bcr.getActivity());
        bcr.dialog.dismiss();
    }
}
