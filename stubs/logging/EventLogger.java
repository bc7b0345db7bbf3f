package logging;

import android.util.Log;

/** Stand-in for Jetty's logger: writes to the Android log, ignored failures at debug level. */
public class EventLogger {

    public void warn(Throwable t) {
        Log.w("Jetty", t);
    }

    public void ignore(Throwable t) {
        Log.d("Jetty", "ignored", t);
    }
}
