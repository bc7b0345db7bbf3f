package parse;

import app.player.Task;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Parse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks every json parser of a list for one video address at once (Task 2 each), checks each
 * answer (Task 1) and reports the first success once to the callback (Task 3), which stops the rest.
 */
public final class ParseTask {

    /**
     * Told the playable address, the parser it came from and the headers to play it with.
     */
    public interface Callback {
        void onParseSuccess(String url, String from, Map<String, String> headers);
    }

    public final Callback callback;
    private final OkHttpClient client = new OkHttpClient();
    private volatile boolean finished;
    private boolean reported;

    public ParseTask(Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns when every parser has answered or failed; call it off the main thread.
     */
    public void start(List<Parse> parses, String url) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(parses.size());
        for (Parse parse : parses) App.execute(new Task(this, latch, parse, url));
        latch.await();
    }

    public void parse(Parse parse, String url, boolean failed) throws IOException {
        if (finished) return;
        try (Response response = client.newCall(new Request.Builder().url(parse.getUrl() + url).build()).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            App.post(new Task(this, parse, json, new boolean[]{failed}, 1));
        }
    }

    /**
     * The answer's "header" object as a map.
     */
    public Map<String, String> getHeaders(JsonObject json) {
        Map<String, String> headers = new HashMap<>();
        JsonElement header = json.get("header");
        if (header != null && header.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : header.getAsJsonObject().entrySet()) headers.put(entry.getKey(), entry.getValue().getAsString());
        }
        return headers;
    }

    public void handleSuccess(String url, String name, Map<String, String> headers) {
        if (reported) return;
        reported = true;
        App.post(new Task(this, url, headers, name));
    }

    public void finish() {
        finished = true;
        client.dispatcher().cancelAll();
    }
}
