/*
 * A shared no-op dialog listener. ShareDialogOpener sets INSTANCE on the Hide Dialog button, so a
 * click there only brings the dialog's default dismissal.
 */
package app.home.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
