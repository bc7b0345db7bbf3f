package viewutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX ViewBindings: finds a view by id below the root's children.
 */
public final class ViewFinder {

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
