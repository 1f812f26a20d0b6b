/*
 * A shared no-op positive-button handler for the DrugUseFragment share dialog; the dialog closes
 * itself when the button is tapped.
 */
package app.ui.druguse.listeners;

import android.content.DialogInterface;

public final class HideDialogListener implements DialogInterface.OnClickListener {

    public static final HideDialogListener INSTANCE = new HideDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
