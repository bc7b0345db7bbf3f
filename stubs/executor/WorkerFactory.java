package executor;

import java.util.concurrent.ThreadFactory;

import app.task.PendingTask;

/** Stand-in for Glide's executor thread factory: each thread runs its work through PendingTask's default kind. */
public final class WorkerFactory implements ThreadFactory {

    public final boolean preventNetwork;

    public WorkerFactory(boolean preventNetwork) {
        this.preventNetwork = preventNetwork;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new PendingTask(runnable, this, 12));
    }
}
