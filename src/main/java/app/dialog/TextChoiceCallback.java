/*
 * Receives the chosen text; InfoPanel's default click branch passes its title.
 */
package app.dialog;

public interface TextChoiceCallback {
    void onTextChosen(CharSequence text);
}
