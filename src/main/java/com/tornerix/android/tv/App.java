/*
 * The application stores itself in the static instance on creation, makes a Handler on the main
 * looper and registers itself for activity lifecycle callbacks. execute() runs work on a shared
 * cached thread pool. post() and removeCallbacks() go through the handler to the main thread.
 * These static helpers read instance, so they only work after onCreate.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: keeps the resumed activity, runs work in the background and posts to the main
 * thread.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static App instance;

    /**
     * A cached pool starts threads as needed and reuses idle ones. Being static, it exists before
     * onCreate.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * The resumed activity, or null while none is resumed.
     */
    public Activity activity;

    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(this);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        // instance and handler are set in onCreate. Calling this earlier throws
        // NullPointerException.
        instance.handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        instance.handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        instance.handler.removeCallbacks(runnable);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The comparison keeps a pause that arrives after another activity's resume from clearing
        // that newer activity.
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
