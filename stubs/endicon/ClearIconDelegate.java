package endicon;

import android.view.View;

/**
 * Stand-in for Material's clear-text end icon: toggle shows or hides the icon.
 */
public final class ClearIconDelegate {

    public final View icon;

    public ClearIconDelegate(View icon) {
        this.icon = icon;
    }

    public void toggle(boolean show) {
        icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
