package callback;

/**
 * Marks a screen that edits the parse setting.
 */
public interface ParseCallback {
}
