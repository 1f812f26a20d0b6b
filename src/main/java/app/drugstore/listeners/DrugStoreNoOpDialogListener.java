/*
 * Shared do-nothing dialog button handler; the Hide Dialog button uses INSTANCE, since AlertDialog
 * closes itself on the click.
 */
package app.drugstore.listeners;

import android.content.DialogInterface;

public final class DrugStoreNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final DrugStoreNoOpDialogListener INSTANCE = new DrugStoreNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
