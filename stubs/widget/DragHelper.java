package widget;

import android.view.View;
import android.widget.OverScroller;

/** Stand-in for AndroidX's view drag helper: settles a view to a left edge, a step per call. */
public class DragHelper {

    private final View view;

    private final OverScroller scroller;

    public DragHelper(View view, int left) {
        this.view = view;
        scroller = new OverScroller(view.getContext());
        scroller.startScroll(view.getLeft(), 0, left - view.getLeft(), 0);
    }

    /** Moves the view a step; true while it has not reached the edge. */
    public boolean continueSettling() {
        boolean more = scroller.computeScrollOffset();
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        return more;
    }
}
