package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import ammanify.apps.drugs_in_jordan.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows the share dialog for DrugsFragment; each row's listener closes it through
 * fragment.dialog.
 */
public final class ShowDrugsShareDialogListener implements View.OnClickListener {
    public final DrugsFragment fragment;
    public ShowDrugsShareDialogListener(DrugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // A detached fragment has no activity to host the dialog, so the click does nothing then.
        if (fragment.getActivity() != null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());

            LayoutInflater inflater = fragment.getLayoutInflater();

            // Inflated without a parent; the view is handed to dialog.setView below rather than attached
            // here.
            View dialogView = inflater.inflate(R.layout.dialog_homefragment, null);

            dialog.setView(dialogView);

            LinearLayout shareButton = dialogView.findViewById(R.id.llShare);
            LinearLayout rateButton = dialogView.findViewById(R.id.llRate);
            LinearLayout facebookButton = dialogView.findViewById(R.id.llFacebook);
            LinearLayout telegramButton = dialogView.findViewById(R.id.llTelegram);

            telegramButton.setOnClickListener(new DrugsTelegramListener(fragment));
            shareButton.setOnClickListener(new DrugsShareListener(fragment));
            rateButton.setOnClickListener(new DrugsRateListener(fragment));
            facebookButton.setOnClickListener(new DrugsFacebookListener(fragment));

            // dialog button text and its listener
            dialog.setPositiveButton("Hide Dialog", DrugsHideDialogListener.INSTANCE);

            // The Drugs row listeners call dialog.dismiss(), so this must be set before show();
            // each click replaces the previous value.
            fragment.dialog = dialog.create();
            fragment.dialog.show();
        }
    }
}
