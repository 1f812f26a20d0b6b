package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import android.content.DialogInterface;

public final class DrugsHideDialogListener implements DialogInterface.OnClickListener {

    public static final DrugsHideDialogListener INSTANCE = new DrugsHideDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Reads DrugsFragment.DEFAULT_INDEX into a local only; the click changes no state.
        int mode = DrugsFragment.DEFAULT_INDEX;
    }
}
