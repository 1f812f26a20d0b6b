/*
 * Switches DrugDetails to the activeB tab in the same way as ShowDetailsTabListener: it hides the
 * similar list, shows componentsScroll at its top, styles activeBButton as pressed and the others
 * as plain, then loads info for activeIdB.
 */
package app.ui.drugs.listeners;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import ammanify.apps.drugs_in_jordan.R;

import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

public final class ShowThirdTabListener implements View.OnClickListener {

    public final DrugDetails fragment;

    public ShowThirdTabListener(DrugDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.similarDrugsLayout.setVisibility(View.GONE);

        fragment.componentsScroll.setVisibility(View.VISIBLE);

        fragment.componentsScroll.fullScroll(ScrollView.FOCUS_UP);

        // Exactly one of the three buttons gets menu_button_pressed with black text; each tab
        // listener keeps this in step.
        fragment.activeAButton.setBackgroundResource(R.drawable.menu_button);
        fragment.activeAButton.setTextColor(Color.WHITE);
        fragment.activeBButton.setBackgroundResource(R.drawable.menu_button_pressed);
        fragment.activeBButton.setTextColor(Color.BLACK);
        fragment.similarButton.setBackgroundResource(R.drawable.menu_button);
        fragment.similarButton.setTextColor(Color.WHITE);

        // A null or non-numeric activeIdB makes parseInt throw after the visuals above have
        // switched.
        fragment.loadActiveInfo(v, Integer.parseInt(fragment.activeIdB));
    }
}
