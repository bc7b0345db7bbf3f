package com.tornerix.android.tv.ui.activity;

import android.widget.TextView;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.R;

import base.BaseActivity;
import viewbinding.Binding;

/**
 * The launcher: shows the app's title and the message of its remote config.
 */
public class MainActivity extends BaseActivity {

    public static int clinit;

    public boolean exiting;

    private TextView text;

    @Override
    public Binding inflateBinding() {
        text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        return () -> text;
    }

    @Override
    public void updateTexts() {
        text.setText(Prefs.getString("title", getString(R.string.app_name)) + "\n" + Prefs.getString("app_message", ""));
    }
}
