/*
 * A shared no-op handler for the positive button of the DrugsFragment share dialog; tapping it
 * closes the dialog.
 */
package app.ui.drugs.listeners;

import android.content.DialogInterface;

public final class DrugsHideDialogListener implements DialogInterface.OnClickListener {

    public static final DrugsHideDialogListener INSTANCE = new DrugsHideDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
