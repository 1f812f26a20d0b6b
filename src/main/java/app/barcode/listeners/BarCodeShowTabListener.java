/*
 * Switches the reader's detail area to the similar-drugs tab: it shows similarDrugsLayout, hides
 * componentsScrollView, and restyles the three tab buttons so only similarButton looks pressed.
 */
package app.barcode.listeners;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import ammanify.apps.drugs_in_jordan.R;

import android.graphics.Color;
import android.view.View;

public final class BarCodeShowTabListener implements View.OnClickListener {
    public final BarCodeReader reader;

    public BarCodeShowTabListener(BarCodeReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        BarCodeReader bcr = reader;
        bcr.similarDrugsLayout.setVisibility(View.VISIBLE);
        bcr.componentsScrollView.setVisibility(View.GONE);
        // The A and B buttons get the plain drawable with white text; the pressed drawable with
        // black text marks the one selected tab, the same rule the A and B tab listeners follow.
        bcr.activeAButton.setBackgroundResource(R.drawable.menu_button);
        bcr.activeAButton.setTextColor(Color.WHITE);
        bcr.activeBButton.setBackgroundResource(R.drawable.menu_button);
        bcr.activeBButton.setTextColor(Color.WHITE);
        bcr.similarButton.setBackgroundResource(R.drawable.menu_button_pressed);
        bcr.similarButton.setTextColor(Color.BLACK);
    }
}
