/*
 * Opens the screen for one video. start puts the video's key, id, name, picture, mark and collect
 * flag into the launching intent, and onCreate reads the name back.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A video's screen, titled with its name.
 */
public class VideoActivity extends Activity {

    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean collect) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic).putExtra("mark", mark).putExtra("collect", collect));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A start without a name extra leaves the title null.
        setTitle(getIntent().getStringExtra("name"));
    }
}
