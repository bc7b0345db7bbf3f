/*
 * Fetches the config from the address Config.getUrl gives, using an OkHttp call that is enqueued
 * rather than run on the calling thread. Each of start, onFailure and onResponse ends by posting
 * one PendingTask 11 that carries the answer text and this request. So the receiver always gets
 * exactly one answer per start, even when no request is sent.
 */
package config;

import com.tornerix.android.tv.App;

import java.io.IOException;

import app.task.PendingTask;
import callback.HolderCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the remote config and posts PendingTask 11 with the answer, "" when the request fails.
 */
public final class ConfigRequest implements Callback {

    public final HolderCallback callback;

    public ConfigRequest(HolderCallback callback) {
        this.callback = callback;
    }

    public void start() {
        HttpUrl url = HttpUrl.parse(Config.getUrl());
        // An empty or malformed address makes HttpUrl.parse return null, so "" is posted at once
        // and no call is made.
        if (url == null) App.post(new PendingTask("", this, 11));
        else new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        App.post(new PendingTask("", this, 11));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the status is checked, so an error page is read in full and then
        // replaced by "".
        String body = response.body().string();
        App.post(new PendingTask(response.isSuccessful() ? body : "", this, 11));
    }
}
