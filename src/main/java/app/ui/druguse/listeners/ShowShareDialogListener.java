package app.ui.druguse.listeners;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;

import ammanify.apps.drugs_in_jordan.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows the share, rate, Facebook and Telegram dialog for DrugUseFragment; each row's
 * listener closes the dialog after acting.
 */
public final class ShowShareDialogListener implements View.OnClickListener {

    public final DrugUseFragment fragment;

    public ShowShareDialogListener(DrugUseFragment fragment) {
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

            telegramButton.setOnClickListener(new TelegramListener(fragment));
            shareButton.setOnClickListener(new ShareListener(fragment));
            rateButton.setOnClickListener(new RateListener(fragment));
            facebookButton.setOnClickListener(new FacebookListener(fragment));

            // dialog button text and its listener
            dialog.setPositiveButton("Hide Dialog", HideDialogListener.INSTANCE);

            // The row listeners call fragment.dialog.dismiss(), so this must be set before
            // show() lets a row be tapped; each click replaces the previous value.
            fragment.dialog = dialog.create();
            fragment.dialog.show();
        }
    }
}
