/*
 * Task callback acting on an owner and a data object, with the action chosen by kind. Kind 0 syncs
 * keep lists, kind 1 opens a kept video, and any other kind reports a result for a ConfigFragment.
 * Each success path clears the cached history and home.
 */
package app.task2;

import android.text.TextUtils;

import cache.CacheUtil;

import callback.TaskCallback;

import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.ui.activity.KeepActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;

import java.util.List;

import notify.Toaster;

import setting.ConfigFragment;

public final class SyncCallback extends TaskCallback {
    public final int kind;

    public final Object owner;

    public final Object data;

    public SyncCallback(Object owner, Object data, int kind) {
        super(24);
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void error(String message) {
        // Kinds 0 and 1 only toast the message; the default also dismisses the current toast first
        // and clears the home and history caches.
        switch (this.kind) {
            case 0:
                Toaster.show(message);
                break;
            case 1:
                Toaster.show(message);
                break;
            default:
                ((ConfigFragment) this.owner).getClass();
                Toaster.dismiss();
                Toaster.show(message);
                CacheUtil.clearHome();
                CacheUtil.clearHistory();
                break;
        }
    }

    @Override
    public final void success() {
        Object data = this.data;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                CacheUtil.clearKeep();
                CacheUtil.clearHistory();
                CacheUtil.clearHome();
                Keep.sync((List) data, (List) owner);
                break;
            case 1:
                KeepActivity activity = (KeepActivity) owner;
                activity.getClass();
                Keep keep = (Keep) data;
                // Opens the video page for the kept item's site, id, name and picture, then clears
                // the history and home caches.
                VideoActivity.start(activity, keep.getSiteKey(), keep.getVodId(), keep.getVodName(), keep.getVodPic(), null, false);
                CacheUtil.clearHistory();
                CacheUtil.clearHome();
                break;
            default:
                ((ConfigFragment) owner).getClass();
                Toaster.dismiss();
                CacheUtil.clearHome();
                CacheUtil.clearHistory();
                // Empty or null text ends the callback without a toast.
                if (!TextUtils.isEmpty((String) data)) {
                    Toaster.show((String) data);
                    break;
                } else {
                    return;
                }
        }
    }

    /**
     * Shortcut for kind 0: the first list becomes data and the second becomes owner, and Keep.sync
     * receives them in that order.
     */
    public SyncCallback(List list, List otherList) {
        super(24);
        this.kind = 0;
        this.data = list;
        this.owner = otherList;
    }
}
