package com.tornerix.android.tv;

import app.player.Task;
import app.task.StartupTask;
import app.task2.ShowErrorTask;

import com.github.catvod.utils.Server;
import com.github.catvod.utils.Json;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's updater: reads the channel's version file ({"code", "name", "notes"}) under Server's
 * address and offers a newer version in the update dialog (Task 0). dev picks the dev channel,
 * binding holds the dialog's binding and dialog the dialog.
 */
public final class Updater {

    public final boolean dev;
    public Object binding;
    public Object dialog;

    public Updater(int unused, boolean dev) {
        this.dev = dev;
    }

    /**
     * Checks in the background; when asked for by the user (manual) an app already up to date
     * says so. A failure is toasted.
     */
    public void check(boolean manual) {
        String url = Server.url("update/" + (dev ? "dev" : "release"), "version.json");
        App.execute(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                int current = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionCode;
                if (json.get("code").getAsInt() > current) {
                    App.post(new Task(this, App.instance.activity, Json.safeString(json, "name"), Json.safeString(json, "notes"), 0));
                } else if (manual) {
                    App.post(new StartupTask(2));
                }
            } catch (Exception e) {
                App.post(new ShowErrorTask(e, 0));
            }
        });
    }
}
