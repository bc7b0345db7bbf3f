package worker;

import app.task2.MainTask;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.FetchTask;
import com.tornerix.android.tv.bean.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import notify.Toaster;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import setting.SettingCallback;

/**
 * Kind 1 toasts a failed push (data the error), 6 hands the text data to the SettingCallback
 * target, any other kind asks each device of the list data in the background and hands those that
 * answer to the FetchTask target (MainTask 22).
 */
public final class WorkTask implements Runnable {

    public final Object target;
    public final Object data;
    public final int kind;

    public WorkTask(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Toaster.show(((Exception) data).getMessage());
                break;
            case 6:
                ((SettingCallback) target).success((String) data);
                break;
            default:
                OkHttpClient client = new OkHttpClient.Builder().callTimeout(3, TimeUnit.SECONDS).build();
                List<Device> found = new ArrayList<>();
                for (Device device : (List<Device>) data) {
                    try (Response response = client.newCall(new Request.Builder().url(device.url).build()).execute()) {
                        if (response.isSuccessful()) found.add(device);
                    } catch (Exception ignored) {
                    }
                }
                ((FetchTask) target).found = found;
                App.post(new MainTask(22, target));
        }
    }
}
