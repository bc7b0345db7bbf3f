package androidx.fragment.app;

import android.view.View;

import compat.CompatActivity;

/**
 * Stand-in for AndroidX Fragment: a part of a CompatActivity's screen, added by its
 * FragmentManager; requireActivity() is its activity, onCreateView makes its view.
 */
public class Fragment {

    CompatActivity activity;

    public CompatActivity requireActivity() {
        return activity;
    }

    public View onCreateView(CompatActivity activity) {
        return new View(activity);
    }
}
