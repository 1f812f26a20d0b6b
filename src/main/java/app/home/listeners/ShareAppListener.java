package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import android.view.View;

import app.share.ShareHelper;

/**
 * Share option of the home dialog. It opens the system share chooser and then closes
 * fragment.dialog.
 */
public final class ShareAppListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ShareAppListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.shareApp(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
