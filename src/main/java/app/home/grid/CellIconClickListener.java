/*
 * Does the same as the item-view listener but is set on a cell's icon view, so a tap on the icon
 * takes the same handleItemClick(position) route.
 */
package app.home.grid;

import android.view.View;

public final class CellIconClickListener implements View.OnClickListener {

    public final HomeGridAdapter adapter;
    public final int position;

    public CellIconClickListener(HomeGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.handleItemClick(position);
    }
}
