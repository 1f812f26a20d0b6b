package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugsFragment;

import android.view.View;

public final class DrugsTelegramListener implements View.OnClickListener {

    public final DrugsFragment fragment;
    public DrugsTelegramListener(DrugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Opens Telegram through the fragment, then closes the dialog held in fragment.dialog.
        fragment.openTelegram();
        fragment.dialog.dismiss();
    }
}
