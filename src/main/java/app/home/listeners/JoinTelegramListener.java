/*
 * Both calls go through the stored fragment when the click happens, so if fragment.dialog is null
 * then, openTelegram has already run by the time dismiss throws NullPointerException.
 */
package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import android.view.View;

/**
 * Attached to the Telegram option. It opens Telegram first and then closes fragment.dialog.
 */
public final class JoinTelegramListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public JoinTelegramListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openTelegram();
        fragment.dialog.dismiss();
    }
}
