package com.tornerix.android.tv;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.task2.ShowErrorTask;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import util.ListCallback;

/**
 * The app's APK download: start() fetches the address into the file in the background, then
 * closes the updater's dialog and offers the file to install. A failure is toasted. Made from a
 * ListCallback, it holds a device scan's result instead.
 */
public final class FetchTask {

    private final String url;
    private final File file;
    private final Updater updater;
    public ListCallback callback;
    public Object found;

    public FetchTask(String url, File file, Updater updater) {
        this.url = url;
        this.file = file;
        this.updater = updater;
    }

    /** A device scan: found is the list found, handed to the callback. */
    public FetchTask(ListCallback callback) {
        this(null, null, null);
        this.callback = callback;
    }

    public void start() {
        App.execute(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                }
                App.post(this::install);
            } catch (Exception e) {
                App.post(new ShowErrorTask(e, 0));
            }
        });
    }

    private void install() {
        ((Dialog) updater.dialog).dismiss();
        App.instance.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
