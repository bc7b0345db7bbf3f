/*
 * Keeps the last toast in a static field, so each show first cancels the toast still on screen.
 * dismiss cancels it and forgets it, and does nothing when none is held.
 */
package notify;

import android.widget.Toast;

import com.tornerix.android.tv.App;

/**
 * Shows one toast at a time.
 */
public final class Toaster {

    private static Toast toast;

    public static void show(String text) {
        dismiss();
        toast = Toast.makeText(App.instance, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(App.instance.getString(resId));
    }

    public static void dismiss() {
        if (toast != null) toast.cancel();
        toast = null;
    }
}
