package callback;

/**
 * Marks a screen that edits the message setting.
 */
public interface MessageCallback {
}
