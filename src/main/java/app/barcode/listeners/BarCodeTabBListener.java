/*
 * Switches the reader to tab B: it hides the similar-drugs list, shows the components scroll view,
 * marks only activeBButton as pressed, then shows details for the id in drugInfoIdB.
 */
package app.barcode.listeners;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import ammanify.apps.drugs_in_jordan.R;

import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

public final class BarCodeTabBListener implements View.OnClickListener {
    public final BarCodeReader reader;

    public BarCodeTabBListener(BarCodeReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        BarCodeReader bcr = reader;
        bcr.similarDrugsLayout.setVisibility(View.GONE);
        bcr.componentsScrollView.setVisibility(View.VISIBLE);
        // Jumps the scroll view to its top, so the new content does not open at an old scroll
        // position.
        bcr.componentsScrollView.fullScroll(ScrollView.FOCUS_UP);
        bcr.activeAButton.setBackgroundResource(R.drawable.menu_button);
        bcr.activeAButton.setTextColor(Color.WHITE);
        bcr.activeBButton.setBackgroundResource(R.drawable.menu_button_pressed);
        bcr.activeBButton.setTextColor(Color.BLACK);
        bcr.similarButton.setBackgroundResource(R.drawable.menu_button);
        bcr.similarButton.setTextColor(Color.WHITE);
        // Integer.parseInt turns the stored string into the id, e.g. "34" becomes 34; a null or
        // non-numeric value throws NumberFormatException.
        bcr.showActiveDetails(v, Integer.parseInt(bcr.drugInfoIdB));
    }
}
