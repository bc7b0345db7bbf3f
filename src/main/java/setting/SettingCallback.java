package setting;

import androidx.fragment.app.Fragment;

import callback.TaskCallback;

import com.tornerix.android.tv.R;

import notify.Toaster;

import util.Utils;

/**
 * A settings page's callback: kind 0 shows the cache size on a SettingFragment, kind 1 ends a
 * SourceFragment's reload, refreshing the page whether it loaded or failed.
 */
public final class SettingCallback extends TaskCallback {

    private final Fragment fragment;
    private final int kind;

    public SettingCallback(Fragment fragment, int kind) {
        super(kind);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void success(String text) {
        if (kind == 0) ((SettingFragment) fragment).cacheText.setText(Utils.getString(R.string.cache_size, text));
    }

    @Override
    public void success() {
        Toaster.dismiss();
        ((SourceFragment) fragment).refresh();
    }

    @Override
    public void error(String message) {
        if (kind == 1) ((SourceFragment) fragment).refresh();
        Toaster.show(message);
    }
}
