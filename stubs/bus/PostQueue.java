package bus;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in for the event bus's queue of pending posts; poll() takes the next one. */
public final class PostQueue extends ConcurrentLinkedQueue<QueuedPost> {
}
