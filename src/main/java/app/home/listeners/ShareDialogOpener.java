package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import ammanify.apps.drugs_in_jordan.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

public final class ShareDialogOpener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ShareDialogOpener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        // Without an attached activity there is no context for the builder, so the click is
        // ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        View layout = fragment
                .getLayoutInflater()
                .inflate(R.layout.dialog_homefragment, null);
        builder.setView(layout);

        final LinearLayout llShare = (LinearLayout) layout.findViewById(R.id.llShare);
        final LinearLayout llRate = (LinearLayout) layout.findViewById(R.id.llRate);
        final LinearLayout llFacebook = (LinearLayout) layout.findViewById(R.id.llFacebook);
        // The view with id llTelegram goes to JoinTelegramListener, which opens Telegram and then
        // dismisses the dialog.
        final LinearLayout llJoin = (LinearLayout) layout.findViewById(R.id.llTelegram);

        llJoin.setOnClickListener(new JoinTelegramListener(fragment));
        llShare.setOnClickListener(new ShareAppListener(fragment));
        llRate.setOnClickListener(new RateAppListener(fragment));
        llFacebook.setOnClickListener(new FacebookShareListener(fragment));

        EmptyDialogClickListener emptyDialogClickListener = EmptyDialogClickListener.INSTANCE;

        // Button text and listener of the dialog's "hide" button
        builder.setPositiveButton("Hide Dialog", emptyDialogClickListener);

        // Stored in fragment.dialog because every option listener closes the dialog through that
        // field when clicked.
        fragment.dialog = builder.create();

        fragment.dialog.show();
    }
}
