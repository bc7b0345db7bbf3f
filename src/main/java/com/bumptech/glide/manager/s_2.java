package com.bumptech.glide.manager;

import app.player.Task;
import app.task.StartupTask;
import app.task2.ShowErrorTask;

import com.github.catvod.utils.a_2;
import com.github.catvod.utils.c_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerix.android.tv.App;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's updater, placed in this package by the shrinker: reads the channel's version file
 * ({"code", "name", "notes"}) under a_2's address and offers a newer version in the update dialog
 * (Task 0). b picks the dev channel, c holds the dialog's binding and d the dialog.
 */
public final class s_2 {

    public final boolean b;
    public Object c;
    public Object d;

    public s_2(int unused, boolean b) {
        this.b = b;
    }

    /**
     * Checks in the background; when asked for by the user (manual) an app already up to date
     * says so. A failure is toasted.
     */
    public void check(boolean manual) {
        String url = a_2.b("update/" + (b ? "dev" : "release"), "version.json");
        App.execute(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                int current = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionCode;
                if (json.get("code").getAsInt() > current) {
                    App.post(new Task(this, App.instance.activity, c_2.J(json, "name"), c_2.J(json, "notes"), 0));
                } else if (manual) {
                    App.post(new StartupTask(2));
                }
            } catch (Exception e) {
                App.post(new ShowErrorTask(e, 0));
            }
        });
    }
}
