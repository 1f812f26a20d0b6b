/*
 * Opens the reader's options dialog. It inflates dialog_homefragment into an AlertDialog and binds
 * its share, rate, Facebook and Telegram rows to listeners that all hold the same reader. It then
 * stores the built dialog on reader.dialog before showing it. Those row listeners call
 * reader.dialog.dismiss(), so this click must run before any of them. The Hide Dialog button gets
 * a shared do-nothing listener, because an AlertDialog button already closes the dialog.
 */
package app.barcode.listeners;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import ammanify.apps.drugs_in_jordan.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public final class BarCodeMoreOptionsListener implements View.OnClickListener {
    public final BarCodeReader reader;

    public BarCodeMoreOptionsListener(BarCodeReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        BarCodeReader bcr = reader;
        // Without an attached activity there is no context to build the dialog from, so the click
        // does nothing.
        if (bcr.getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(bcr.getActivity());
            View bsDialog = bcr.getLayoutInflater().inflate(R.layout.dialog_homefragment, null);
            builder.setView(bsDialog);

            LinearLayout shareButton = bsDialog.findViewById(R.id.llShare);
            LinearLayout rateButton = bsDialog.findViewById(R.id.llRate);
            LinearLayout facebookButton = bsDialog.findViewById(R.id.llFacebook);
            LinearLayout telegramButton = bsDialog.findViewById(R.id.llTelegram);

            telegramButton.setOnClickListener(new BarCodeTelegramListener(bcr));
            shareButton.setOnClickListener(new BarCodeShareListener(bcr));
            rateButton.setOnClickListener(new BarCodeRateListener(bcr));
            facebookButton.setOnClickListener(new BarCodeFacebookListener(bcr));

            BarCodeNoOpDialogListener hideListener = BarCodeNoOpDialogListener.INSTANCE;
            builder.setPositiveButton("Hide Dialog", hideListener);

            // Each click replaces dialog, which the four button listeners later dismiss.
            bcr.dialog = builder.create();
            bcr.dialog.show();
        }
    }
}
