package ui;

import com.tornerix.android.tv.R;

import notify.Toaster;

/**
 * Toasts a message: kind 15 that no token is set, 16 that only an m3u8 address can be submitted.
 */
public final class MessageRunnable implements Runnable {
    public final int kind;

    public MessageRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Toaster.show(kind == 15 ? R.string.info_no_token : R.string.info_m3u8_only);
    }
}
