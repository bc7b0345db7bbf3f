package app.task;

/** Stand-in for the concurrency library's interruptible task, the task an OwnedRunnable blocks for. */
public abstract class TaskHolder {
}
