/*
 * Refreshes the vod config on a worker thread and blocks on the network call. It downloads only
 * when force is nonzero or nothing is cached, and saves the text only after it parses as a JSON
 * object. Back on the main thread through App.post, it records the config in HistoryRepository,
 * rebuilds the source list and calls success. A failed download or parse instead posts error with
 * the exception message and leaves the cached json untouched.
 */
package loader;

import com.google.gson.JsonParser;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;

import java.io.IOException;

import callback.TaskCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import repository.HistoryRepository;
import repository.Repositories;

/**
 * Loads the vod config, from its address when forced or nothing is cached, keeps its json, reloads
 * the sources from it and reports to the callback on the main thread.
 */
public final class LoadTask implements Runnable {

    private final TaskCallback callback;

    private final int force;

    public LoadTask(HistoryRepository history, TaskCallback callback, int force, int kind) {
        this.callback = callback;
        this.force = force;
    }

    @Override
    public void run() {
        Config config = Config.vod();
        try {
            if (force != 0 || config.json.isEmpty()) {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(config.url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String json = response.body().string();
                    // The parsed result is dropped. This line exists only so that text which is
                    // not a JSON object throws before it can be saved.
                    JsonParser.parseString(json).getAsJsonObject();
                    config.json(json).save();
                }
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null" rather than passing null to
            // error.
            App.post(() -> callback.error(String.valueOf(e.getMessage())));
            return;
        }
        App.post(() -> {
            HistoryRepository.config = config;
            Repositories.source.clear();
            Repositories.source.init();
            callback.success();
        });
    }
}
