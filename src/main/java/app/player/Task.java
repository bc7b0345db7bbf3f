/*
 * Bundles several unrelated background or posted jobs into one Runnable, chosen by a kind code
 * fixed at construction. Four untyped slots carry each job's inputs and are cast in run() to the
 * types that kind expects. One kind shows the update dialog and wires its buttons to ClickAction.
 * Two kinds work on a parse task: one runs a parse and then counts down a latch, one checks a JSON
 * parse reply. A fourth delivers a parse success and finishes the task. The default kind releases
 * an AudioTrack and updates the shared release count in AudioOutput.
 */
package app.player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerix.android.tv.R;
import com.tornerix.android.tv.bean.Parse;
import com.tornerix.android.tv.Updater;
import com.google.gson.JsonObject;

import audio.AudioConfig;
import callback.CallbackTask;
import compat.AppAlertDialog;
import base.BaseActivity;
import compat.BaseDialog;
import databinding.SimpleBinding;
import dialog.DialogBuilder;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import listener.AudioListener;
import parse.ParseTask;
import playback.AudioOutput;
import util.Utils;
import viewutil.ViewFinder;

/**
 * The slots must be filled in the order the chosen kind reads them, or run() fails with a
 * ClassCastException.
 */
public final class Task implements Runnable {

    // selects which job run() performs
    public final int kind;
    /**
     * Meaning of owner, data, extra and extra2 depends on kind; see the matching case in run().
     */
    public final Object owner;
    public final Object data;
    public final Object extra;
    public final Object extra2;

    /**
     * Builds a kind 3 job that passes the URL, headers and source name to the parse callback.
     */
    public Task(final ParseTask owner, final String url, final Map<String, String> headers, final String from) {
        this.kind = 3;
        this.owner = owner;
        this.data = url;
        this.extra = headers;
        this.extra2 = from;
    }

    /**
     * Builds a kind 2 job; the latch is counted down after the parse, even when it throws.
     */
    public Task(final ParseTask owner, final CountDownLatch latch, final Parse parse, final String url) {
        this.kind = 2;
        this.owner = owner;
        this.extra = latch;
        this.extra2 = parse;
        this.data = url;
    }

    /**
     * Parameter order is owner, extra, data, extra2, kind, unlike the field order, so callers must
     * match this signature.
     */
    public Task(final Object owner, final Object extra, final Object data, final Object extra2, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void run() {

        switch (kind) {
            default: {
                // Any kind without a case lands here: owner is an AudioTrack, extra a listener,
                // data a Handler, extra2 an AudioConfig.
                final AudioTrack track = (AudioTrack) owner;
                final AudioListener listener = (AudioListener) extra;
                final Handler handler = (Handler) data;
                final AudioConfig attributes = (AudioConfig) extra2;
                try {
                    track.flush();
                    track.release();
                } finally {
                    // The post is skipped when there is no listener or the handler's looper thread
                    // has ended.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new CallbackTask(listener, attributes, 12));
                    }
                    releaseExecutor();
                }
                break;
            }
            case 0: {
                final Updater holder = (Updater) owner;
                final String name = (String) data;
                final BaseActivity activity = (BaseActivity) extra;

                // Kind 0: owner is the Updater, data the version name for the title, extra the
                // activity, extra2 the message text.
                final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_upgrade, null, false);
                final TextView textView = (TextView) ViewFinder.findChildViewById(view, R.dimen.upgrade_text);
                // Fails at once with the resource name if the layout lacks the text view.
                if (textView == null) {
                    final String resourceName = view.getResources().getResourceName(R.dimen.upgrade_text);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                final SimpleBinding upgradeBinding = new SimpleBinding((LinearLayout) view, textView, 2);
                holder.binding = upgradeBinding;
                // Closes any dialog the Updater already holds; exceptions from this are ignored so
                // the new dialog is still built.
                try {
                    final BaseDialog dialog = (AppAlertDialog) holder.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception ignored) {
                }

                final String title = Utils.getPrefix() + Utils.getString(R.string.update_title, name);
                final DialogBuilder builder = new DialogBuilder(activity).setTitle(title)
                        .setView(upgradeBinding.root)
                        .setNegativeButton(R.string.update_negative, null)
                        .setPositiveButton(null);
                // the dialog only closes through its buttons
                builder.params.cancelable = false;
                final Dialog dialog = builder.create();
                // Stored on the Updater so that ClickAction can later dismiss this same dialog.
                holder.dialog = dialog;
                dialog.show();

                ((AppAlertDialog) holder.dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new ClickAction(holder, 0));
                ((AppAlertDialog) holder.dialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setOnClickListener(new ClickAction(holder, 1));
                ((SimpleBinding) holder.binding).text.setText((String) extra2);
                break;
            }
            case 1: {
                // Kind 1: extra2 is a one-element boolean array used as an out flag; it is set to
                // true when the reply code is anything but "200".
                final ParseTask jsonParser = (ParseTask) owner;
                final Parse jsonParse = (Parse) extra;
                final JsonObject jsonObject = (JsonObject) data;
                System.out.println("APP - jsonParse " + jsonParse.getName() + " -> " + jsonObject);
                String url = com.github.catvod.utils.Json.safeString(jsonObject, "url");
                final String code = com.github.catvod.utils.Json.safeString(jsonObject, "code");
                ((boolean[]) extra2)[0] = !code.equals("200");
                if (url.isEmpty()) {
                    // An empty url is replaced with the result of decoding a fixed string.
                    url = Utils.decode("U1FCektUbGhtcnZUWnRqanhRT09TUT09I29jSURWRlE3aEtQSzJVaU43Y09xaVZOYUVhYkFTNjhaYUtrWE1zQ3RvYnpo,L3UDUvbG9NU0k4QW04U21iRnZvVEFGNDFhTDNCUmF1WUxWMzJiVlZDU1p3PT0jNHlxTVBvWlpweGpjTzhyWXZMZUE4UT09");
                }

                System.out.println("解析结果：" + !((boolean[]) extra2)[0] + "｜" + jsonParse.getName() + " -> " + url);
                System.out.println("header -> " + jsonParser.getHeaders(jsonObject));
                final Map headers = jsonParser.getHeaders(jsonObject);
                final String name = jsonParse.getName();
                final boolean failed = ((boolean[]) extra2)[0];
                // Success needs all three: a URL longer than 40 characters, no failure flag and
                // code "200". A "200" reply with a 30-character URL takes neither branch and logs
                // nothing.
                if (url.length() > 40 && !failed && code.equals("200")) {
                    System.out.println("checkResult: 解析成功 " + name + "｜" + code + "｜" + url + "｜" + headers);
                    jsonParser.handleSuccess(url, name, headers);
                } else if (failed) {
                    System.out.println("checkResult: 解析失败 " + name + "｜" + code);
                }
                break;
            }
            case 2: {
                // Kind 2: runs one parse for one Parse entry; the latch lets a waiting thread know
                // when every such job has ended.
                final CountDownLatch doneSignal = (CountDownLatch) extra;
                final Parse parseItem = (Parse) extra2;
                final String videoUrl = (String) data;
                final ParseTask jsonParser = (ParseTask) owner;
                try {
                    jsonParser.parse(parseItem, videoUrl, false);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Counting down in finally keeps a thread waiting on the latch from blocking
                    // forever when parse throws.
                    doneSignal.countDown();
                }
                break;
            }
            case 3: {
                final ParseTask listener = (ParseTask) owner;
                System.out.println("onParseSuccess: original url -> " + (String) data);
                System.out.println("onParseSuccess: original headers -> " + ((Map) extra).toString());
                System.out.println("onParseSuccess: original from -> " + (String) extra2);
                // The callback is optional, but finish() runs either way.
                if (listener.callback != null)
                    listener.callback.onParseSuccess((String) data, (String) extra2, (Map) extra);
                listener.finish();
                break;
            }
        }
    }

    /**
     * Under releaseLock, each call lowers the pending release count by one; the call that brings
     * it to 0 shuts down the shared executor and sets it to null.
     */
    private static void releaseExecutor() {
        synchronized (AudioOutput.releaseLock) {
            AudioOutput.pendingReleaseCount--;
            if (AudioOutput.pendingReleaseCount == 0) {
                AudioOutput.executor.shutdown();
                AudioOutput.executor = null;
            }
        }
    }

}
