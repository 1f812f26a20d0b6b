package app.drugstore.listeners;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;

import ammanify.apps.drugs_in_jordan.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

public final class DrugStoreMoreOptionsListener implements View.OnClickListener {
    public final DrugStoreFragment fragment;

    public DrugStoreMoreOptionsListener(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DrugStoreFragment dsf = fragment;
        if (dsf.getActivity() != null) {
            d.b.c.h_2.a_2 builder = new d.b.c.h_2.a_2(dsf.getActivity());
            // With a null root, no parent layout params apply to the inflated view.
            View bsDialog = dsf.getLayoutInflater().inflate(R.layout.dialog_homefragment, null);
            builder.b(bsDialog);

            // All four ids must exist in dialog_homefragment, or setOnClickListener below throws
            // NullPointerException.
            LinearLayout shareButton = bsDialog.findViewById(R.id.llShare);
            LinearLayout rateButton = bsDialog.findViewById(R.id.llRate);
            LinearLayout facebookButton = bsDialog.findViewById(R.id.llFacebook);
            LinearLayout telegramButton = bsDialog.findViewById(R.id.llTelegram);

            telegramButton.setOnClickListener(new DrugStoreDismissListener(dsf));
            shareButton.setOnClickListener(new DrugStoreShareListener(dsf));
            rateButton.setOnClickListener(new DrugStoreRateListener(dsf));
            facebookButton.setOnClickListener(new DrugStoreFacebookListener(dsf));

            DrugStoreNoOpDialogListener hideListener = DrugStoreNoOpDialogListener.INSTANCE;
            AlertController.b_2 params = builder.a;
            params.f = "Hide Dialog";
            params.g = hideListener;

            // Each click replaces helper, which the four button listeners later dismiss.
            dsf.helper = builder.a();
            dsf.helper.show();
        }
    }
}
