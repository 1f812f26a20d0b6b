/*
 * Gives grid positions 0 to 4 one span each and every later position two spans. The fragment
 * argument is ignored.
 */
package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import androidx.recyclerview.widget.GridLayoutManager;

public class CellSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public CellSpanSizeLookup(HomeFragment fragment){
    }

    @Override
    public int getSpanSize(int position) {
        return position > 4 ? 2 : 1;
    }
}
