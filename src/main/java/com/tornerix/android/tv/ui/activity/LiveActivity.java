package com.tornerix.android.tv.ui.activity;

import android.app.Activity;

/**
 * The live screen; refresh() makes it again once the live config has loaded.
 */
public class LiveActivity extends Activity {

    public void refresh() {
        recreate();
    }
}
