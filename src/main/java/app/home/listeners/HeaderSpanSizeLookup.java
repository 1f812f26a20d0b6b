/*
 * Works as the inverse of CellSpanSizeLookup: positions 0 to 4 take two spans and position 5
 * onward takes one. The fragment argument goes unused.
 */
package app.home.listeners;

import a.apps.drugs_in_jordan.ui.home.HomeFragment;

import androidx.recyclerview.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public HeaderSpanSizeLookup(HomeFragment fragment){
    }

    @Override
    public int getSpanSize(int position) {
        return position > 4 ? 1 : 2;
    }
}
