package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import android.view.View;

import app.share.ShareHelper;

/**
 * Rate option of the home dialog. It opens the store page and then closes fragment.dialog.
 */
public final class RateAppListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public RateAppListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.rateApp(fragment.getActivity());
        fragment.dialog.dismiss();
    }
}
