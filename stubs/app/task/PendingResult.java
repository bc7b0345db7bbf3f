package app.task;

import java.util.concurrent.Future;

/** Stand-in for the concurrency library's listenable future: a future whose result callbacks wait on. */
public interface PendingResult<V> extends Future<V> {
}
