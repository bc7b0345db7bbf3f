package analytics;

/**
 * Stand-in for a media library's merged event lambda: the event's time and kind.
 */
public final class ListenerEvent {

    public final Object eventTime;
    public final int kind;

    public ListenerEvent(Object eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }
}
