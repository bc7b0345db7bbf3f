package worker;

import android.support.v4.media.session.q_2;

import app.task2.MainTask;

import com.tornerix.android.tv.App;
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
 * Kind 1 toasts a failed push (b the error), 6 hands the text b to the SettingCallback a, any other
 * kind asks each device of the list b in the background and hands those that answer to the q_2 a
 * (MainTask 22).
 */
public final class WorkTask implements Runnable {

    public final Object a;
    public final Object b;
    public final int kind;

    public WorkTask(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Toaster.show(((Exception) b).getMessage());
                break;
            case 6:
                ((SettingCallback) a).success((String) b);
                break;
            default:
                OkHttpClient client = new OkHttpClient.Builder().callTimeout(3, TimeUnit.SECONDS).build();
                List<Device> found = new ArrayList<>();
                for (Device device : (List<Device>) b) {
                    try (Response response = client.newCall(new Request.Builder().url(device.url).build()).execute()) {
                        if (response.isSuccessful()) found.add(device);
                    } catch (Exception ignored) {
                    }
                }
                ((q_2) a).d = found;
                App.post(new MainTask(22, a));
        }
    }
}
