/*
 * Task callback for status toasts, with behaviour chosen by kind. An error dismisses any current
 * toast and shows the message, and success dismisses the toast; kind 1 also clears the keep,
 * history and home caches. MainTask branch 0 uses kind 1 for its reload.
 */
package app.task2;

import cache.CacheUtil;

import callback.TaskCallback;

import com.tornerix.android.tv.R;

import notify.Toaster;

public final class StatusCallback extends TaskCallback {
    public final int kind;

    public StatusCallback(int kind) {
        super(24);
        this.kind = kind;
    }

    @Override
    public void error(String message) {
        switch (this.kind) {
            case 0:
                Toaster.dismiss();
                Toaster.show(message);
                break;
            case 1:
                Toaster.dismiss();
                Toaster.show(message);
                break;
        }
    }

    @Override
    public void success() {
        switch (this.kind) {
            case 0:
                Toaster.dismiss();
                break;
            case 1:
                Toaster.dismiss();
                CacheUtil.clearKeep();
                CacheUtil.clearHistory();
                CacheUtil.clearHome();
                break;
        }
    }

    @Override
    public void success(String text) {
        // Kind 1 shows the given text; kind 2 ignores it and shows the status_done string instead.
        switch (this.kind) {
            case 1:
                Toaster.show(text);
                break;
            case 2:
                Toaster.show(R.string.status_done);
                break;
        }
    }
}
