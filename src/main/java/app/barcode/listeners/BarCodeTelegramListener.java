/*
 * Click handler for a BarCodeReader option: it calls the reader's openTelegram and then dismisses
 * the reader's dialog, which must be non-null by the time of the click.
 */
package app.barcode.listeners;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import android.view.View;

public final class BarCodeTelegramListener implements View.OnClickListener {
    public final BarCodeReader reader;

    public BarCodeTelegramListener(BarCodeReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        BarCodeReader bcr = reader;
        bcr.openTelegram();
        bcr.dialog.dismiss();
    }
}
