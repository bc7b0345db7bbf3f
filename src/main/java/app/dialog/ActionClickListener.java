/*
 * Handles clicks on an InfoPanel, with kind choosing the action. Kind 0 checks the stored tokens
 * and the panel's URL. If both pass, it sends the panel's details as a JSON POST through OkHttp.
 * The response goes to a HolderCallback that holds the panel. Any other kind passes the panel's
 * title to its TextChoiceCallback and closes the dialog.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import callback.HolderCallback;

import com.github.catvod.utils.Prefs;

import java.util.HashMap;

import databinding.InfoPanelBinding;
import json.JsonUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import ui.MessageRunnable;
import util.Utils;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoPanel owner;

    public ActionClickListener(InfoPanel panel, int kind) {
        this.kind = kind;
        this.owner = panel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InfoPanel panel = this.owner;
                String token = Prefs.getString("jx_token", "");
                InfoPanelBinding binding = panel.binding;
                // Either stored token is enough to go on; the request is refused only when both
                // are empty.
                if (token.isEmpty() && Prefs.getString("related_jxtoken", "").isEmpty()) {
                    binding.scrollView.post(new MessageRunnable(15));
                    // A main-looper Handler delays the dismiss by 1000 ms, so the dialog stays
                    // open for one second after the message is posted.
                    new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(panel, 0), 1000L);
                    return;
                }
                if (panel.url.isEmpty() || panel.url.contains("127.0.0.1") || !panel.url.toLowerCase().contains("m3u8")) {
                    binding.scrollView.post(new MessageRunnable(16));
                    new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(panel, 1), 1000L);
                    return;
                }
                OkHttpClient okHttpClient = new OkHttpClient();
                HashMap hashMap = new HashMap();
                hashMap.put("title", panel.title);
                hashMap.put("url", panel.url);
                hashMap.put("tsUrl", panel.tsUrl);
                hashMap.put("header", panel.header);
                hashMap.put("duration", panel.duration);
                hashMap.put("user", Prefs.getString("related_user", ""));
                // The endpoint comes from Utils.decode at run time, and JsonUtil turns the map
                // into a UTF-8 JSON body.
                Request request = new Request.Builder().url(Utils.decode("ZTUySU1aVTlUNFlxZktLdUM1dFJGQT09I3plWXpXcE8vUDJpRThZRURhcm4rajI1NVAvdjRmR2w43dPZWZNVEF5NUVqVXEwa2JZbDBDUFFONkNHeW5CN0RHcDEjQ2Nid01pUWhQdmRGOHdxcmZHRFhtQT09")).post(RequestBody.create(JsonUtil.toJson(hashMap), MediaType.get("application/json; charset=utf-8"))).build();
                HolderCallback callback = new HolderCallback(14, panel);
                // enqueue returns at once; OkHttp runs the callback later on its own thread.
                okHttpClient.newCall(request).enqueue(callback);
                return;
            default:
                InfoPanel current = this.owner;
                current.callback.onTextChosen(current.title);
                current.dialog.dismiss();
                return;
        }
    }
}
