package callback;

import com.tornerix.android.tv.ui.activity.MainActivity;

/**
 * Tells the launcher the load ended: it refreshes its texts.
 */
public final class MainCallback extends TaskCallback {

    private final MainActivity activity;

    public MainCallback(MainActivity activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    @Override
    public void success() {
        activity.updateTexts();
    }

    @Override
    public void error(String message) {
        activity.updateTexts();
    }
}
