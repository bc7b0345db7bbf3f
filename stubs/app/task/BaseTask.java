package app.task;

/** Stand-in for the concurrency library's task base class that ReadyTask extends; none of its members are used. */
public abstract class BaseTask {
}
