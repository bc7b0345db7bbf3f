package com.tornerix.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.task2.MainTask;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import base.BaseActivity;
import callback.HolderCallback;
import config.ConfigRequest;
import notify.Toaster;
import viewbinding.Binding;

/**
 * The launcher: asks the remote config, then shows the app's title and the config's message.
 */
public class MainActivity extends BaseActivity {

    public boolean exiting;

    private TextView text;

    @Override
    public Binding inflateBinding() {
        text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        return () -> text;
    }

    /** The first press asks for a second one within 2 s, which leaves. */
    @Override
    public void onBackPressed() {
        if (exiting) {
            finish();
            return;
        }
        exiting = true;
        Toaster.show(R.string.exit_hint);
        App.post(new MainTask(1, this), 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ConfigRequest(new HolderCallback(0, this)).start();
    }

    @Override
    public void updateTexts() {
        text.setText(Prefs.getString("title", getString(R.string.app_name)) + "\n" + Prefs.getString("app_message", ""));
    }
}
