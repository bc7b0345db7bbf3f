package viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX ViewBinding: a screen's views, with the root to show.
 */
public interface Binding {
    View getRoot();
}
