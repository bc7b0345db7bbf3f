/*
 * Wraps one ProgressBar in a FrameLayout. The bar starts GONE, so it takes no space, and callers
 * show it through the public progressBar field.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a progress bar, hidden until work runs.
 */
public final class ProgressHolder extends FrameLayout {

    public final ProgressBar progressBar;

    public ProgressHolder(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
    }
}
