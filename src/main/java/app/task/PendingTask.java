/*
 * Runs one of several unrelated small jobs, picked by the integer kind, that read their inputs
 * from the two fields payload and target. The jobs are: delivering a finished future to a
 * FutureCallback, steps of activity recreation, handing a typeface or value to a consumer,
 * continuing a swipe-dismiss settle, setting a biometric help message, reporting a parse result,
 * dispatching one queued post, driving an HTTP connection, applying a downloaded configuration, or
 * running a worker under an optional strict network policy. The constructors fix kind and both
 * fields. The types that run casts payload and target to depend only on kind, so a mismatched pair
 * fails with ClassCastException at run time.
 */
package app.task;

import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.biometric.BiometricFragment;
import androidx.lifecycle.MutableLiveData;
import bus.Dispatcher;
import bus.PostQueue;
import bus.QueuedPost;
import callback.HolderCallback;
import callback.MainCallback;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.activity.MainActivity;
import com.github.catvod.utils.Prefs;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import common.ParseSession;
import common.ValueConsumer;
import config.ConfigRequest;
import data.SourceRepository;
import executor.WorkerFactory;
import font.FontRequest;
import loader.LoadTask;
import net.ConnectionHandler;
import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.client.HttpConnection;
import org.eclipse.jetty.client.HttpDestination;
import org.eclipse.jetty.client.HttpExchange;
import recreate.RecreationCallbacks;
import recreate.Recreator;
import repository.HistoryRepository;
import repository.Repositories;
import text.DescriptionBuilder;
import text.ValueHolder;
import typeface.TypefaceTarget;
import widget.DragHelper;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

public final class PendingTask implements Runnable {
    /**
     * Values 0 to 11 have their own case in run; any other value takes the default worker branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public PendingTask(Object p, Object t, int k){this.kind = k; this.payload = p; this.target = t;}

    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through into the next.
        switch (kind) {
            case 0: {
                ListenableFuture pr = (ListenableFuture) payload;
                FutureCallback cb = (FutureCallback) target;
                // The internal fast path reads a stored failure without throwing; a null result
                // means there was no readable failure, and the slower getDone path decides
                // instead.
                if (pr instanceof InternalFutureFailureAccess) {
                    Throwable err = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) pr);
                    if (err != null) {
                        cb.onFailure(err);
                        return;
                    }
                }
                Object value;
                try {
                    // Futures.getDone requires a completed future; if the future is not done, its
                    // IllegalStateException is caught below and passed to onFailure.
                    value = Futures.getDone(pr);
                } catch (ExecutionException ex) {
                    // The ExecutionException wrapper is removed so the callback sees the failure
                    // the future itself recorded.
                    cb.onFailure(ex.getCause());
                    return;
                } catch (Throwable ex) {
                    cb.onFailure(ex);
                    return;
                }
                // onSuccess sits outside the try, so an exception thrown by the callback
                // propagates instead of being reported back to it as onFailure.
                cb.onSuccess(value);
                return;
            }
            case 1:
                ((RecreationCallbacks) payload).currentActivity = target;
                return;
            case 2:
                ((Application) payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) target);
                return;
            // Prefers the stop method that takes a reason string; if that method is absent, it
            // falls back to the older two-argument performStop.
            case 3:
                try {
                    Method method = Recreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(payload, target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        Recreator.performStop.invoke(payload, target, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException ex) {
                    // Only a plain RuntimeException whose message begins "Unable to stop" is
                    // rethrown; a subclass, or a message such as "Activity paused", is swallowed
                    // quietly.
                    if (ex.getClass() != RuntimeException.class) {
                        return;
                    }
                    if (ex.getMessage() == null || !ex.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw ex;
                } catch (Throwable t) {
                    // Reflection failures such as an IllegalAccessException or
                    // InvocationTargetException reach here and are only logged, so recreation
                    // carries on.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 4: {
                TypefaceTarget typefaceTarget;
                typefaceTarget = ((FontRequest) payload).callback;
                // A request with no registered target silently drops the typeface.
                if (typefaceTarget == null) return;
                typefaceTarget.applyTypeface((Typeface) target);
                return;
            }
            case 5:
                ((ValueConsumer) payload).accept(target);
                return;
            case 6: {
                // This task reposts itself once per animation frame while the drag helper is still
                // settling, and stops when settling ends or no helper exists.
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
                DragHelper dragHelper = swipeDismissBehavior.viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) payload).postOnAnimation(this);
                    return;
                } else {
                    return;
                }
            }
            case 7: {
                BiometricFragment fragment = (BiometricFragment) target;
                CharSequence text = (CharSequence) payload;
                // The LiveData is created on first use; setValue must run on the main thread.
                if (fragment.viewModel.helpMessage == null) {
                    fragment.viewModel.helpMessage = new MutableLiveData();
                }
                fragment.viewModel.helpMessage.setValue(text);
                return;
            }
            case 8: {
                ParseSession session = (ParseSession) target;
                String result = (String) payload;
                // Without a listener the parse result is dropped and nothing is printed.
                if (session.listener != null) {
                    System.out.println("APP - 时光机解析完成: " + result);
                    session.listener.onParsed(result);
                }
                return;
            }
            case 9: {
                PostQueue queue = (PostQueue) payload;
                // Each run takes exactly one post from the queue, so runs must match posts one to
                // one; an empty queue throws.
                QueuedPost post = queue.poll();
                if (post != null) {
                    ((Dispatcher) target).deliver(post);
                } else {
                    throw new IllegalStateException("No pending post available");
                }
                return;
            }
            case 10:
                try {
                    HttpDestination destination = (HttpDestination) target;
                    ConnectionHandler current = (HttpConnection) payload;
                    // Keep handling until the handler stops handing over to another one
                    while (true) {
                        // A handler returns itself when it is finished, or a different handler to
                        // take over, so the loop ends at the first self-return.
                        ConnectionHandler next = current.handle();
                        if (next != current) {
                            current = next;
                        } else {
                            return;
                        }
                    }
                } catch (IOException e) {
                    // An interrupted read is ignored. Any other I/O failure frees the
                    // pending-connection slot and fails the oldest queued exchange, all while
                    // holding the destination's lock.
                    if (e instanceof InterruptedIOException) {
                        HttpClient.LOG.ignore(e);
                    } else {
                        HttpClient.LOG.warn(e);
                        synchronized (target) {
                            --((HttpDestination) target).pendingConnections;
                            if (((HttpDestination) target).queue.size() > 0) {
                                HttpExchange exchange = ((HttpDestination) target).queue.remove(0);
                                // setStatus returns true only when this call moved the exchange to
                                // the excepted state, so the listener is told once.
                                if (exchange.setStatus(HttpExchange.STATUS_EXCEPTED)) {
                                    exchange.getEventListener().onConnectionFailed(e);
                                }
                            }
                        }
                    }
                } finally {
                    // Runs on success and failure alike, so the connection always goes back to its
                    // destination.
                    try {
                        ((HttpDestination) target).returnConnection((HttpConnection) payload, true);
                    } catch (IOException e) {
                        HttpClient.LOG.warn(e);
                    }
                }
                return;
            case 11:
                HolderCallback holder = ((ConfigRequest) target).callback;
                String str = (String) payload;
                // Prefs.put takes the value first and the key second. All fields except history
                // are required: a missing one throws at that line, leaves the keys before it
                // already stored, and is caught below. For example, JSON lacking "title" stores
                // force_refresh through prefix, then stops.
                if (!str.isEmpty()) {
                    try {
                        JsonObject jsonObject = JsonParser.parseString(str).getAsJsonObject();
                        Prefs.put(jsonObject.get("force_refresh").getAsInt(), "force_refresh");
                        Prefs.put(jsonObject.get("app_upgrade").getAsInt(), "app_upgrade");
                        Prefs.put(jsonObject.get("source").getAsString(), "source");
                        Prefs.put(jsonObject.get("source_plus").getAsString(), "source_plus");
                        Prefs.put(jsonObject.get("app_message").getAsString(), "app_message");
                        Prefs.put(jsonObject.getAsJsonArray("filter").toString(), "filter");
                        if (jsonObject.has("history")) Prefs.put(jsonObject.getAsJsonArray("history").toString(), "history");
                        Prefs.put(jsonObject.get("prefix").getAsString(), "prefix");
                        Prefs.put(jsonObject.get("title").getAsString(), "title");
                        Prefs.put(jsonObject.get("jxUrl").getAsString(), "jxUrl");
                        Prefs.put(jsonObject.get("danmuUrl").getAsString(), "danmuUrl");
                        Prefs.put(jsonObject.get("parse_no_header").getAsInt(), "parse_no_header");
                        Prefs.put(jsonObject.get("live").getAsString(), "live");
                        Prefs.put(jsonObject.get("upgrade").getAsString(), "upgrade");
                        Prefs.put(jsonObject.get("source_backdoor").getAsString(), "source_backdoor");
                        Prefs.put(jsonObject.get("source_backdoor_plus").getAsString(), "source_backdoor_plus");
                        Prefs.put(jsonObject.get("customization").getAsInt(), "customization");
                        // These two entries are written with fixed values, whatever the JSON
                        // holds.
                        Prefs.put(Boolean.TRUE, "remove_ad");
                        Prefs.put("org.example.mediabox", "app_name");
                        System.out.println("APP - initConfig: 更新缓存成功");
                    } catch (Exception e) {
                        System.out.println("APP - initConfig: 动态配置解析 json 异常");
                    }
                } else {
                    System.out.println("APP - initConfig: 更新缓存失败: " + str);
                }
                // The rest runs whether or not parsing succeeded, so it works from whatever Prefs
                // holds now; the token is printed masked.
                System.out.println("APP - vip_level: " + Prefs.getInt("vip_level", 0));
                System.out.println("APP - related_user: " + Prefs.getString("related_user", ""));
                String jxToken = Prefs.getString("related_jxtoken", "");
                System.out.println("APP - related_jxtoken: " + (jxToken == null || jxToken.isEmpty() ? "" : "***"));
                System.out.println("APP - source: " + Prefs.getString("source", ""));
                System.out.println("APP - source_plus: " + Prefs.getString("source_plus", ""));
                System.out.println("APP - source_backdoor: " + Prefs.getString("source_backdoor", ""));
                System.out.println("APP - source_backdoor_plus: " + Prefs.getString("source_backdoor_plus", ""));
                System.out.println("APP - live: " + Prefs.getString("live", ""));
                System.out.println("APP - title: " + Prefs.getString("title", ""));
                System.out.println("APP - prefix: " + Prefs.getString("prefix", ""));
                System.out.println("APP - app_upgrade: " + Prefs.getInt("app_upgrade", 0));
                System.out.println("APP - parse_no_header: " + Prefs.getInt("parse_no_header", 0));
                System.out.println("APP - customization: " + Prefs.getInt("customization", 0));
                System.out.println("APP - upgrade: " + Prefs.getString("upgrade", ""));
                System.out.println("APP - history: " + Prefs.getString("history", ""));
                System.out.println("APP - app_name: " + Prefs.getString("app_name", ""));
                System.out.println("APP - danmuUrl: " + Prefs.getString("danmuUrl", ""));
                // History, wallpaper and the source and history repositories are all rebuilt from
                // the freshly stored Prefs.
                History.sync(History.arrayFrom(Prefs.getString("history", "")));
                Repositories.wallpaper.update(Config.wall());
                SourceRepository siteLoader = Repositories.source;
                siteLoader.clear();
                siteLoader.init();
                HistoryRepository historyRepository = Repositories.history;
                historyRepository.reset();

                MainActivity mainActivity = (MainActivity) holder.value;
                MainCallback mainCallback = new MainCallback(mainActivity, 0);
                // A missing force_refresh yields -1. Only 0 selects the LoadTask with mode 18; any
                // other value, such as -1, is passed through with mode 2.
                int forceRefresh = Prefs.getInt("force_refresh", -1);

                if (forceRefresh == 0) {
                    App.execute(new LoadTask(historyRepository, mainCallback, 0, 18));
                } else {
                    App.execute(new LoadTask(historyRepository, mainCallback, forceRefresh, 2));
                }
                return;
            default:
                // Workers whose factory prevents network access run under a strict thread policy
                // that kills the process on any network call. A throwable from the payload is only
                // logged, and only when logging at ERROR is enabled for this tag.
                WorkerFactory factory = (WorkerFactory) target;
                if (factory.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                } catch (Throwable t) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
                return;
        }
    }

    /**
     * Only kind 0 has a custom description, which names the callback; every other kind uses
     * Object's default.
     */
    public final String toString() {
        if (kind == 0) {
            DescriptionBuilder builder = new DescriptionBuilder(PendingTask.class.getSimpleName());
            ValueHolder valueHolder = new ValueHolder();
            // A value is appended by linking it after the current tail and then moving the tail to
            // it.
            builder.tail.next = valueHolder;
            builder.tail = valueHolder;
            valueHolder.value = (FutureCallback) target;
            return builder.toString();
        }
        return super.toString();
    }

    public PendingTask(SwipeDismissBehavior swipeDismissBehavior, View viewGroup, boolean bl) {
        this.kind = 6;
        this.target = swipeDismissBehavior;
        this.payload = viewGroup;
    }

    public PendingTask(BiometricFragment fragment, int n, CharSequence charSequence) {
        this.kind = 7;
        this.target = fragment;
        this.payload = charSequence;
    }

    /**
     * Starts with a new empty queue, so posts must be added to payload before run or run throws.
     */
    public PendingTask(Dispatcher dispatcher) {
        this.kind = 9;
        this.target = dispatcher;
        this.payload = new PostQueue();
    }

    /**
     * Takes target before payload, the opposite of the three-argument constructor's (payload,
     * target, kind) order.
     */
    public PendingTask(Object object2, Object object3, int i, boolean bl) {
        this.kind = i;
        this.target = object2;
        this.payload = object3;
    }
}
