/*
 * Opens the options dialog for StoreListedDrugs. It inflates dialog_homefragment into an
 * AlertDialog and binds its share, rate, Facebook and Telegram rows to listeners that all hold
 * this fragment. It then stores the built dialog on the fragment's dialog field before showing it.
 * Those row listeners call dialog.dismiss() on that field, so this click must come first. The Hide
 * Dialog button gets a shared do-nothing listener, because an AlertDialog button already closes
 * the dialog.
 */
package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.StoreListedDrugs;

import ammanify.apps.drugs_in_jordan.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public final class StoreListedMoreOptionsListener implements View.OnClickListener {
    public final StoreListedDrugs storeListed;

    public StoreListedMoreOptionsListener(StoreListedDrugs storeListed) {
        this.storeListed = storeListed;
    }

    @Override
    public final void onClick(View v) {
        StoreListedDrugs sld = storeListed;
        // Without an attached activity there is no context to build the dialog from, so the click
        // does nothing.
        if (sld.getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(sld.getActivity());
            View bsDialog = sld.getLayoutInflater().inflate(R.layout.dialog_homefragment, null);
            builder.setView(bsDialog);

            LinearLayout shareButton = bsDialog.findViewById(R.id.llShare);
            LinearLayout rateButton = bsDialog.findViewById(R.id.llRate);
            LinearLayout facebookButton = bsDialog.findViewById(R.id.llFacebook);
            LinearLayout telegramButton = bsDialog.findViewById(R.id.llTelegram);

            telegramButton.setOnClickListener(new StoreListedTelegramListener(sld));
            shareButton.setOnClickListener(new StoreListedShareListener(sld));
            rateButton.setOnClickListener(new StoreListedRateListener(sld));
            facebookButton.setOnClickListener(new StoreListedFacebookListener(sld));

            StoreListedNoOpDialogListener hideListener = StoreListedNoOpDialogListener.INSTANCE;
            builder.setPositiveButton("Hide Dialog", hideListener);

            // Each click replaces dialog, which the four button listeners later dismiss.
            sld.dialog = builder.create();
            sld.dialog.show();
        }
    }
}
