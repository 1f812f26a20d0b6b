package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import android.content.DialogInterface;

public final class DetailsHideDialogListener implements DialogInterface.OnClickListener {

    public static final DetailsHideDialogListener INSTANCE = new DetailsHideDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Reads DrugDetails.ZERO_INDEX into a local only; the click changes no state.
        int mode = DrugDetails.ZERO_INDEX;
    }
}
