package androidx.fragment.app;

import android.view.View;

import compat.CompatActivity;

/**
 * Stand-in for AndroidX Fragment: a part of a CompatActivity's screen, added by its
 * FragmentManager; u() is its activity, onCreateView makes its view.
 */
public class t_2 {

    CompatActivity activity;

    public CompatActivity u() {
        return activity;
    }

    public View onCreateView(CompatActivity activity) {
        return new View(activity);
    }
}
