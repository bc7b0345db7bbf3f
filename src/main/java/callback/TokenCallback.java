package callback;

/**
 * Marks a screen that edits the token setting.
 */
public interface TokenCallback {
}
