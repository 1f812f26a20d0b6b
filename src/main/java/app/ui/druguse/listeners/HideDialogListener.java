package app.ui.druguse.listeners;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;

import android.content.DialogInterface;

public final class HideDialogListener implements DialogInterface.OnClickListener {

    public static final HideDialogListener INSTANCE = new HideDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Reads DrugUseFragment.NO_SELECTION into a local only; the click changes no state.
        int mode = DrugUseFragment.NO_SELECTION;
    }
}
