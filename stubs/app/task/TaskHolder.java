package app.task;

/** Stand-in for Guava's interruptible task (not public there), the task an OwnedRunnable blocks for. */
public abstract class TaskHolder {
}
