/*
 * Shared do-nothing dialog button handler; the Hide Dialog button uses INSTANCE, because
 * AlertDialog closes itself on the click.
 */
package app.drugstore.listeners;

import android.content.DialogInterface;

public final class StoreListedNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final StoreListedNoOpDialogListener INSTANCE = new StoreListedNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
