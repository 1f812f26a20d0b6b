/*
 * Fills the home screen grid in a RecyclerView with a header row, one row per cell entry after the
 * first, and a trailing footer row. The item type chosen per position drives both view creation
 * and binding, and HomeCellViewHolder looks up only the views its type uses. Cell rows get click
 * listeners that call back into handleItemClick, which either navigates to a top-level destination
 * or runs ShareHelper's share or rate action with the context saved in onCreateViewHolder.
 */
package app.home.grid;

import a.apps.drugs_in_jordan.App;
import a.apps.drugs_in_jordan.MainActivity;

import ammanify.apps.drugs_in_jordan.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.drugs.DrugConfig;
import app.home.model.HomeCell;
import app.share.ShareHelper;

import java.util.ArrayList;

public class HomeGridAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<HomeCell> cells;
    public HomeGridAdapter(ArrayList<HomeCell> cards) {
        cells = cards;
    }

    @Override
    public int getItemCount() {
        // Adds one slot beyond the list. With 8 cells the count is 9, so positions run from 0 to
        // 8, with 0 as the header and 8 as the footer.
        return cells.size()+ 1;
    }

    // 0 = header, 1 = cell, 2 = footer
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Cell entry 0 backs the header, so cell rows are positions 1 to size-1, and position
        // size, the extra slot, is the footer.
        if (position < cells.size()) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a HomeCellViewHolder for every view
        // type.
        HomeCellViewHolder h = (HomeCellViewHolder) holder;
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                h.backgroundLayout.setBackgroundColor(cells.get(position).backgroundColor);
                h.titleView.setBackgroundColor(cells.get(position).textColor);
                h.titleView.setText(cells.get(position).title);
                h.titleView.setTextColor(ContextCompat.getColor(App.appContext, DrugConfig.colors[0]));
                h.iconView.setImageResource(cells.get(position).iconResId);
                h.iconView.setOnClickListener(new CellIconClickListener(this, position));
                h.itemView.setOnClickListener(new CellClickListener(this, position));
            }
        } else {
            // The header takes its text from cells entry 0, so the list needs at least one entry.
            h.headerTitleView.setText(cells.get(position).title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecyclerView.ViewHolder holder;
        // Kept for handleItemClick, which hands it to ShareHelper. It is set when the first view
        // is created, before any row can be clicked.
        context = viewGroup.getContext();

        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_home_cell_header,
                    viewGroup,
                    false
            );
            holder = new HomeCellViewHolder(view, 0);
        } else if (i == 1 ) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_home_cell,
                    viewGroup,
                    false
            );
            holder = new HomeCellViewHolder(view, 1);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.list_item_card_footer,
                    viewGroup,
                    false
            );
            holder = new HomeCellViewHolder(view, 2);
        }

        return holder;
    }

    public static class HomeCellViewHolder extends RecyclerView.ViewHolder {

        public TextView headerTitleView;
        public TextView titleView;
        public RelativeLayout backgroundLayout;
        public AppCompatImageView iconView;

        public HomeCellViewHolder(View itemView, int type) {
            super(itemView);
            // The footer (type 2) looks up no views, so all four fields stay null for it, and the
            // header leaves the cell fields null.
            if (type != 0) {
                if (type == 1) {
                    titleView = itemView.findViewById(R.id.tv_home_cell);
                    backgroundLayout = itemView.findViewById(R.id.rl_home_cell_bg);
                    iconView = itemView.findViewById(R.id.sb_home_cell_icon);
                }
            } else {
                headerTitleView = itemView.findViewById(R.id.tv_home_cell);
            }
        }

    }

    // The last two positions are the share and rate entries, the rest navigate
    public final void handleItemClick(int position){
        try {
            // With 8 cells the count is 9, so positions 1 to 5 navigate to
            // topLevelDestinationIds[position], 6 shares and 7 rates. Array entry 0 is never
            // reached from a cell.
            if (position <= (getItemCount() - 4)  ){
                MainActivity.navController.navigate(MainActivity.topLevelDestinationIds[position],null, null);
                return;
            }
            if (position == (getItemCount() - 3)) {
                ShareHelper.shareApp(context);
            } else {
                ShareHelper.rateApp(context);
            }
        } catch (Exception e) {
            // An exception from the array lookup, navigation or ShareHelper is printed here rather
            // than thrown back into the click handler.
            e.printStackTrace();
        }
    }
}
