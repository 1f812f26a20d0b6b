/*
 * Opens the fragment's options dialog. It inflates dialog_homefragment into an AlertDialog and
 * binds its share, rate, Facebook and Telegram rows to listeners that all hold this fragment. It
 * then stores the built dialog on fragment.dialog before showing it. Those row listeners call
 * fragment.dialog.dismiss(), so this click must come first. The Hide Dialog button gets a shared
 * do-nothing listener, because an AlertDialog button already closes the dialog.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import ammanify.apps.drugs_in_jordan.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public final class DrugStoreMoreOptionsListener implements View.OnClickListener {
    public final DrugStoreFragment fragment;

    public DrugStoreMoreOptionsListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DrugStoreFragment dsf = fragment;
        // Without an attached activity there is no context to build the dialog from, so the click
        // does nothing.
        if (dsf.getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dsf.getActivity());
            View bsDialog = dsf.getLayoutInflater().inflate(R.layout.dialog_homefragment, null);
            builder.setView(bsDialog);

            LinearLayout shareButton = bsDialog.findViewById(R.id.llShare);
            LinearLayout rateButton = bsDialog.findViewById(R.id.llRate);
            LinearLayout facebookButton = bsDialog.findViewById(R.id.llFacebook);
            LinearLayout telegramButton = bsDialog.findViewById(R.id.llTelegram);

            telegramButton.setOnClickListener(new DrugStoreTelegramListener(dsf));
            shareButton.setOnClickListener(new DrugStoreShareListener(dsf));
            rateButton.setOnClickListener(new DrugStoreRateListener(dsf));
            facebookButton.setOnClickListener(new DrugStoreFacebookListener(dsf));

            DrugStoreNoOpDialogListener hideListener = DrugStoreNoOpDialogListener.INSTANCE;
            builder.setPositiveButton("Hide Dialog", hideListener);

            // Each click replaces dialog, which the four button listeners later dismiss.
            dsf.dialog = builder.create();
            dsf.dialog.show();
        }
    }
}
