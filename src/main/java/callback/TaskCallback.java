package callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A task's or a request's callback; each method does nothing unless a subclass overrides it.
 */
public class TaskCallback implements Callback {

    public TaskCallback(int unused) {
    }

    public void error(String message) {
    }

    public void success() {
    }

    public void success(String text) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }
}
