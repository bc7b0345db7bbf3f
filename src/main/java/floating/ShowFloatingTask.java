package floating;

/**
 * Asks to show a floating view (MainTask 3).
 */
public final class ShowFloatingTask {

    public final FloatingView view;

    public ShowFloatingTask(FloatingView view) {
        this.view = view;
    }
}
