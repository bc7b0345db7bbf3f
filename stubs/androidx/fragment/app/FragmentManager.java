package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import compat.CompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX FragmentManager: adds fragments to an activity's views and lists them.
 */
public final class FragmentManager {

    private final List<Fragment> fragments = new ArrayList<>();
    private final CompatActivity activity;

    public FragmentManager(CompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike AndroidX, adding needs no transaction or commit. The view is made at once.
     */
    public View add(ViewGroup container, Fragment fragment) {
        fragment.activity = activity;
        fragments.add(fragment);
        View view = fragment.onCreateView(activity);
        if (container != null) container.addView(view);
        return view;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void remove(Fragment fragment) {
        fragments.remove(fragment);
    }
}
