/*
 * A single shared no-op handler for the positive button; the dialog closes itself when that button
 * is tapped.
 */
package app.ui.drugs.listeners;

import android.content.DialogInterface;

public final class DetailsHideDialogListener implements DialogInterface.OnClickListener {

    public static final DetailsHideDialogListener INSTANCE = new DetailsHideDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
