package app.task2;

/**
 * Asks for a reload after the stored data were replaced: NetCallback 1 posts MainTask 0 for it.
 */
public final class ReloadHandler {
}
