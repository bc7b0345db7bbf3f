package failure;

/** Stand-in for the concurrency library's fast failure access: a future that can tell its failure without waiting. */
public abstract class FailureHolder {

    /** The failure, or null when the future has none (yet). */
    public abstract Throwable getFailure();
}
