/*
 * Supplies a flow item view with the grid item layout and the grid item margin dimension, given as
 * resource ids through two overrides.
 */
package app.layout;

import android.content.Context;

import com.tornerix.android.tv.R;

import flow.FlowItemView;

public final class GridItemStyle extends FlowItemView {

    public GridItemStyle(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_grid_flex_min;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.flow_layout_grid_item_margin;
    }

}
