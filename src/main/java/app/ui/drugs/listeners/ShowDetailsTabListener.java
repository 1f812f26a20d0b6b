/*
 * Switches DrugDetails to the activeA tab: it hides similarDrugsLayout, shows componentsScroll at
 * its top, styles activeAButton as pressed with black text and the other two buttons as plain with
 * white text, then loads info for the id in activeIdA.
 */
package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import ammanify.apps.drugs_in_jordan.R;

import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

public final class ShowDetailsTabListener implements View.OnClickListener {

    public final DrugDetails fragment;

    public ShowDetailsTabListener(DrugDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.similarDrugsLayout.setVisibility(View.GONE);
        fragment.componentsScroll.setVisibility(View.VISIBLE);
        // Resets the scroll to the top so new content is not shown at the old offset.
        fragment.componentsScroll.fullScroll(ScrollView.FOCUS_UP);
        fragment.activeAButton.setBackgroundResource(R.drawable.menu_button_pressed);
        fragment.activeAButton.setTextColor(Color.BLACK);
        fragment.activeBButton.setBackgroundResource(R.drawable.menu_button);
        fragment.activeBButton.setTextColor(Color.WHITE);
        fragment.similarButton.setBackgroundResource(R.drawable.menu_button);
        fragment.similarButton.setTextColor(Color.WHITE);

        // A null or non-numeric activeIdA makes parseInt throw NumberFormatException after the
        // visuals above have already switched.
        fragment.loadActiveInfo(v, Integer.parseInt(fragment.activeIdA));
    }
}
