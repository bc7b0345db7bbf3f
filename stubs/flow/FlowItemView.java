package flow;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the flow layout library's item view: inflates the item layout and pads it with
 * the item margin.
 */
public abstract class FlowItemView extends FrameLayout {

    public FlowItemView(Context context) {
        super(context);
        inflate(context, getItemLayoutResId(), this);
        int margin = getResources().getDimensionPixelSize(getItemDefaultMarginResId());
        setPadding(margin, margin, margin, margin);
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();
}
