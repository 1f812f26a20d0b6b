/*
 * Switches DrugDetails to the similar-drugs tab: it shows similarDrugsLayout, hides
 * componentsScroll, and styles similarButton as pressed with black text while both active buttons
 * go back to the plain style in white.
 */
package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import ammanify.apps.drugs_in_jordan.R;

import android.graphics.Color;
import android.view.View;

public final class ShowOtherTabListener implements View.OnClickListener {

    public final DrugDetails fragment;

    public ShowOtherTabListener(DrugDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Unlike the other two tabs, nothing is loaded or scrolled here; the layout shows whatever
        // it already holds.
        fragment.similarDrugsLayout.setVisibility(View.VISIBLE);
        fragment.componentsScroll.setVisibility(View.GONE);
        fragment.activeAButton.setBackgroundResource(R.drawable.menu_button);
        fragment.activeAButton.setTextColor(Color.WHITE);
        fragment.activeBButton.setBackgroundResource(R.drawable.menu_button);
        fragment.activeBButton.setTextColor(Color.WHITE);
        fragment.similarButton.setBackgroundResource(R.drawable.menu_button_pressed);
        fragment.similarButton.setTextColor(Color.BLACK);
    }
}
