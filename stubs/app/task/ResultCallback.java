package app.task;

/** Stand-in for the concurrency library's future callback: gets a future's value or its failure. */
public interface ResultCallback {

    void onSuccess(Object value);

    void onFailure(Throwable t);
}
