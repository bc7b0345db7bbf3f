package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Media3's analytics collector: keeps the ids of the events sent to its listeners
 * until they are released.
 */
public final class EventCollector {

    public static final class Listeners {
        public boolean released;

        public void release() {
            released = true;
        }
    }

    public final Listeners listeners = new Listeners();
    public final List<Integer> sent = new ArrayList<>();

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime time, int id, Object event) {
        if (!listeners.released) sent.add(id);
    }
}
