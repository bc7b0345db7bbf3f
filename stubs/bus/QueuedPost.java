package bus;

import common.ValueConsumer;

/** Stand-in for the event bus's pending post: an event and the subscriber it goes to. */
public final class QueuedPost {

    public Object event;

    public ValueConsumer subscriber;
}
