package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.StoreListedDrugs;

import ammanify.apps.drugs_in_jordan.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

public final class StoreListedMoreOptionsListener implements View.OnClickListener {
    public final StoreListedDrugs storeListed;

    public StoreListedMoreOptionsListener(StoreListedDrugs storeListed) {
        this.storeListed = storeListed;
    }

    @Override
    public final void onClick(View v) {
        StoreListedDrugs sld = storeListed;
        if (sld.getActivity() != null) {
            d.b.c.h_2.a_2 builder = new d.b.c.h_2.a_2(sld.getActivity());
            // With a null root, no parent layout params apply to the inflated view.
            View bsDialog = sld.getLayoutInflater().inflate(R.layout.dialog_homefragment, null);
            builder.b(bsDialog);

            // All four ids must exist in dialog_homefragment, or setOnClickListener below throws
            // NullPointerException.
            LinearLayout shareButton = bsDialog.findViewById(R.id.llShare);
            LinearLayout rateButton = bsDialog.findViewById(R.id.llRate);
            LinearLayout facebookButton = bsDialog.findViewById(R.id.llFacebook);
            LinearLayout telegramButton = bsDialog.findViewById(R.id.llTelegram);

            telegramButton.setOnClickListener(new StoreListedDismissListener(sld));
            shareButton.setOnClickListener(new StoreListedShareListener(sld));
            rateButton.setOnClickListener(new StoreListedRateListener(sld));
            facebookButton.setOnClickListener(new StoreListedFacebookListener(sld));

            StoreListedNoOpDialogListener hideListener = StoreListedNoOpDialogListener.INSTANCE;
            AlertController.b_2 params = builder.a;
            params.f = "Hide Dialog";
            params.g = hideListener;

            // Each click replaces toolbarHolder, which the four button listeners later dismiss.
            sld.toolbarHolder = builder.a();
            sld.toolbarHolder.show();
        }
    }
}
