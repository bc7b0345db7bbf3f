package util;

import android.widget.TextView;

import app.task2.MainTask;

import com.tornerix.android.tv.App;

import common.Holder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import listener.TimeListener;

/**
 * A clock: every second MainTask 19 writes the time into its views and tells its listener. The
 * holder keeps the format, the listener, the date and the views.
 */
public final class Clock {

    public final Holder holder;

    public Clock(TimeListener listener, TextView... views) {
        holder = new Holder(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()), listener, new Date(), Arrays.asList(views));
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                App.post(new MainTask(19, Clock.this));
            }
        }, 0, 1000);
    }
}
