/*
 * Forwards a click to HomeGridAdapter.handleItemClick, passing the adapter position fixed when
 * onBindViewHolder created this listener for a cell's item view.
 */
package app.home.grid;

import android.view.View;

public final class CellClickListener implements View.OnClickListener {

    public final HomeGridAdapter adapter;
    public final int position;

    public CellClickListener(HomeGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.handleItemClick(position);
    }
}
