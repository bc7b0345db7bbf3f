package bus;

/** Stand-in for the event bus: hands a post's event to its subscriber. */
public class Dispatcher {

    public void deliver(QueuedPost post) {
        post.subscriber.accept(post.event);
    }
}
