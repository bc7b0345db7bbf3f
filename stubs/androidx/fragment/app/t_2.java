package androidx.fragment.app;

import compat.CompatActivity;

/**
 * Stand-in for AndroidX Fragment: a part of a CompatActivity's screen; u() is its activity.
 */
public class t_2 {

    CompatActivity activity;

    public CompatActivity u() {
        return activity;
    }
}
