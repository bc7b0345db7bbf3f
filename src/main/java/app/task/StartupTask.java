/*
 * Runs one startup job chosen by kind: registering an application state listener once, showing a
 * toast that the app is up to date, or loading EmojiCompat inside a trace section. Kind 0 and any
 * unknown kind do nothing.
 */
package app.task;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;
import com.github.catvod.utils.Prefs;
import observer.ListenerList;
import org.chromium.base.ApplicationStatus;
import state.StateListener;
import notify.Toaster;

public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int k) { this.kind = k; }

    private void noopFirst() { }

    private void noopSecond() { }

    @Override
    public final void run() {
        switch (kind) {
            case 0: break;
            case 1:
                // The check on an existing listener keeps repeated runs from registering twice;
                // the listener list is created the first time one is needed.
                if (ApplicationStatus.applicationStateListener != null) return;
                StateListener listener = new StateListener(9);
                ApplicationStatus.applicationStateListener = listener;
                ListenerList registry = ApplicationStatus.applicationStateListeners;
                if (registry == null) registry = ApplicationStatus.applicationStateListeners = new ListenerList();
                registry.add(listener);
                return;
            case 2: {
                String msg = Prefs.getString("prefix", "") + " 已是最新版本，你真棒";
                System.out.println(msg);
                Toaster.show(msg);
                return;
            }
            case 3:
                try {
                    // endSection is in finally so the trace section closes even if load throws;
                    // loading is skipped when EmojiCompat has no instance.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.instance != null) EmojiCompat.get().load();
                } finally {
                    Trace.endSection();
                }
                return;
            default: return;
        }
    }
}
