package callback;

/**
 * Marks a screen that edits the password setting.
 */
public interface PasswordCallback {
}
