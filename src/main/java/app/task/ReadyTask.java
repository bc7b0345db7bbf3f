/*
 * An empty final subclass of BaseTask that adds no fields or behaviour.
 */
package app.task;

public final class ReadyTask extends BaseTask {
}
