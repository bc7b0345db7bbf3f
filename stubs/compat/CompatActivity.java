package compat;

import android.app.Activity;

/**
 * Stand-in for AppCompatActivity: a plain Activity.
 */
public class CompatActivity extends Activity {
}
