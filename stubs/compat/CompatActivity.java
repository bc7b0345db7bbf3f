package compat;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for AppCompatActivity: a plain Activity with a fragment manager.
 */
public class CompatActivity extends Activity {

    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager fragmentManager() {
        return fragments;
    }
}
