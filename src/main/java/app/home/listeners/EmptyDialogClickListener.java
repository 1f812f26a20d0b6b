package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import android.content.DialogInterface;

/**
 * Has no state, so one shared INSTANCE serves every dialog as the "Hide Dialog" button's listener.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initialValue = HomeFragment.INITIAL_VALUE;
    }
}
