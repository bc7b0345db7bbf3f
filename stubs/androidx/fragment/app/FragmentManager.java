package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX FragmentManager: adds fragments to an activity's views; c.u() lists them.
 */
public final class FragmentManager {

    public static final class Store {
        final List<t_2> fragments = new ArrayList<>();

        public List<t_2> u() {
            return fragments;
        }
    }

    public final Store c = new Store();
    private final CompatActivity activity;

    public FragmentManager(CompatActivity activity) {
        this.activity = activity;
    }

    public View add(ViewGroup container, t_2 fragment) {
        fragment.activity = activity;
        c.fragments.add(fragment);
        View view = fragment.onCreateView(activity);
        if (container != null) container.addView(view);
        return view;
    }

    public void remove(t_2 fragment) {
        c.fragments.remove(fragment);
    }
}
