package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import android.view.View;

public final class DetailsTelegramListener implements View.OnClickListener {

    public final DrugDetails fragment;

    public DetailsTelegramListener(DrugDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Opens Telegram through the fragment, then closes the dialog held in fragment.dialog.
        fragment.openTelegram();
        fragment.dialog.dismiss();
    }
}
