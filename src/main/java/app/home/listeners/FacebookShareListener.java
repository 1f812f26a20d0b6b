package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import android.view.View;

import app.share.ShareHelper;

/**
 * Facebook option of the home dialog. It shares first and then closes the dialog held in
 * fragment.dialog.
 */
public final class FacebookShareListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public FacebookShareListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.shareOnFacebook(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
