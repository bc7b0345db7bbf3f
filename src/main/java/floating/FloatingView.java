package floating;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import app.task2.MainTask;

import callback.HolderCallback;
import com.tornerix.android.tv.App;

/**
 * A view floating over the screens in a popup: show() opens it, hide(delay) closes it later,
 * if it is open then.
 */
public class FloatingView extends FrameLayout {

    public HolderCallback popup;
    public final Runnable hideTask = () -> {
        if (popup == null) return;
        ((Dialog) popup.value).dismiss();
        popup = null;
    };

    public FloatingView(Context context) {
        super(context);
    }

    public void show() {
        App.post(new MainTask(3, new ShowFloatingTask(this)));
    }

    public void hide(long delay) {
        App.post(hideTask, delay);
    }
}
