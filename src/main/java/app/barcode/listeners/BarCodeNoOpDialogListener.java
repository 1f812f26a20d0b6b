/*
 * Shared do-nothing dialog button handler; the Hide Dialog button uses INSTANCE, since AlertDialog
 * closes itself on the click.
 */
package app.barcode.listeners;

import android.content.DialogInterface;

public final class BarCodeNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final BarCodeNoOpDialogListener INSTANCE = new BarCodeNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
