/*
 * Lists the stored devices in a dialog and posts a scan task. A click on a device sends an
 * asynchronous POST to it. scan and push are the kinds handed to MainTask and NetCallback, so
 * subclasses reuse the whole flow with other kinds. adapter is null until show() runs, so
 * refresh() and onList() must come after it. type and body may be replaced before a click.
 */
package app.dialog;

import android.widget.ListView;

import app.task2.MainTask;
import app.task2.NetCallback;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.ui.adapter.DeviceAdapter;

import compat.CompatActivity;
import compat.CompatDialog;

import config.Config;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import util.ListCallback;

/**
 * The known devices: shown, it checks which still answer (MainTask 8); a click pushes body to the
 * device as type (the config address by default), NetCallback 4 telling the result.
 */
public class DeviceDialog implements ListCallback {

    public DeviceAdapter adapter;
    public String type = "push";
    /**
     * Built once when the object is made, so a later change to the config address is not sent
     * unless body is replaced.
     */
    public RequestBody body = new FormBody.Builder().add("url", Config.getUrl()).build();
    private final int scan;
    private final int push;

    public DeviceDialog() {
        this(8, 4);
    }

    DeviceDialog(int scan, int push) {
        this.scan = scan;
        this.push = push;
    }

    public void show(CompatActivity activity) {
        adapter = new DeviceAdapter(activity, Device.all());
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        // For a device address U and type "push", the request is a POST to U/action?do=push
        // carrying body. It is enqueued off the main thread and reported to NetCallback with the
        // push kind.
        list.setOnItemClickListener((parent, view, position, id) -> new OkHttpClient().newCall(new Request.Builder().url(adapter.items.get(position).url + "/action?do=" + type).post(body).build()).enqueue(new NetCallback(push, this)));
        CompatDialog dialog = new CompatDialog(activity);
        dialog.setView(list);
        dialog.show();
        App.post(new MainTask(scan, this));
    }

    /** Shows the stored devices again. */
    public void refresh() {
        adapter.items.clear();
        adapter.items.addAll(Device.all());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onList(List list) {
        // Appends the found devices without comparing them to the listed ones, then saves the
        // merged list.
        adapter.items.addAll(list);
        Device.save(adapter.items);
        adapter.notifyDataSetChanged();
    }
}
