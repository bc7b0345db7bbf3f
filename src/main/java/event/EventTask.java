package event;

import android.app.Activity;

import com.tornerix.android.tv.App;

/**
 * An app event (13: the config was reset): the shown screen is made again to show it.
 */
public final class EventTask implements Runnable {

    public final int kind;

    public EventTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = App.instance.activity;
        if (activity != null) activity.recreate();
    }
}
