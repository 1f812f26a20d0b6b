package app.ui.druguse.listeners;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;

import android.view.View;

public final class TelegramListener implements View.OnClickListener {

    public final DrugUseFragment fragment;

    public TelegramListener(DrugUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Opens Telegram through the fragment, then closes the dialog held in fragment.dialog.
        fragment.openTelegram();
        fragment.dialog.dismiss();
    }
}
