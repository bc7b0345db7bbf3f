/*
 * Runs one of many small UI and housekeeping jobs against the object in target, with kind choosing
 * which one; callers such as NetCallback hand it to App.post or run it directly. Each branch casts
 * target to the type it expects, so every kind must be paired with the matching target type or a
 * ClassCastException follows. Several branches reach shared singletons: the wallpaper, source and
 * history stores in Repositories, AppDatabase.instance and the force_refresh preference. Branches
 * 0 and 14 run the same reload sequence and differ only in the callback that receives the LoadTask
 * result.
 */
package app.task2;

import analytics.EventCollector;
import analytics.EventTime;
import analytics.ListenerEvent;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.ChoiceDialog;
import app.dialog.DeviceDialog;
import app.dialog.InfoDialog;
import app.dialog.MenuDialog;
import app.dialog.SyncDialog;
import app.dialog.TrackDialog;

import bind.BindingRef;

import binding.ListBinding;

import bridge.RendererRef;

import callback.HolderCallback;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.FetchTask;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.MainActivity;
import com.tornerix.android.tv.ui.adapter.DeviceAdapter;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import common.Holder;

import compat.CompatActivity;
import compat.CompatDialog;

import data.SourceRepository;

import widget.DragHelper;

import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;

import floating.FloatingView;
import floating.ShowFloatingTask;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegVideoRenderer;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonData;

import listener.TimeListener;

import loader.LoadTask;

import notify.Toaster;

import org.chromium.net.impl.CronetUrlRequest;
import org.chromium.net.impl.CronetUrlRequestContext;

import render.RenderMonitor;
import render.VideoRenderer;

import repository.HistoryRepository;
import repository.Repositories;

import setting.ConfigFragment;
import setting.ResetTask;
import setting.SettingCallback;
import setting.SettingFragment;
import setting.SourceFragment;

import sheet.SettleTask;
import sheet.SheetFragment;

import util.Clock;
import util.Utils;

import worker.WorkTask;

public final class MainTask implements Runnable {
    /**
     * Selects the branch of run; each value expects a specific target type, for example 9 and 12
     * expect a NetCallback whose own target is a DeviceDialog or a SyncDialog.
     */
    public final int kind;

    public final Object target;

    public MainTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Used only by branch 10; it stays 0 when no track is selected, so the list then scrolls
        // to the top.
        int position = 0;
        int kind = this.kind;
        switch (kind) {
            case 0:
                NetCallback callback = (NetCallback) this.target;
                callback.getClass();
                // The stored database instance is dropped first, then wallpaper, source and
                // history state are rebuilt; LoadTask is started last so it gets the reset
                // history, with force_refresh read from preferences and -1 when unset.
                AppDatabase.instance = null;
                ((ReloadHandler) callback.target).getClass();
                Repositories.wallpaper.update(Config.wall());
                SourceRepository source = Repositories.source;
                source.clear();
                source.init();
                HistoryRepository historyRepository = Repositories.history;
                historyRepository.reset();
                // On success, StatusCallback kind 1 dismisses the toast and clears the keep,
                // history and home caches.
                StatusCallback statusCallback = new StatusCallback(1);
                int forceRefresh = com.github.catvod.utils.Prefs.getInt("force_refresh", -1);
                App.execute(new LoadTask(historyRepository, statusCallback, forceRefresh, 2));
                break;
            case 1:
                ((MainActivity) this.target).exiting = false;
                break;
            case 2:
                ((CustomSeekView) this.target).update();
                break;
            case 3:
                FloatingView floatingView = ((ShowFloatingTask) this.target).view;
                // A popup is created only when none exists yet and an activity is available;
                // otherwise the branch does nothing.
                if (floatingView.popup == null) {
                    if (App.instance.activity == null) {
                        return;
                    }
                    // An Android view can have only one parent, so the floating view is detached
                    // from any previous container before the popup dialog takes it.
                    if (floatingView.getParent() != null) {
                        ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                    }
                    HolderCallback popupHolder = new HolderCallback(floatingView);
                    Dialog dialog = (CompatDialog) popupHolder.value;
                    // A zero dim amount leaves the screen behind the popup undarkened; the pending
                    // hide task is then cancelled so it does not remove the newly shown popup.
                    dialog.getWindow().setDimAmount(0.0f);
                    dialog.show();
                    floatingView.popup = popupHolder;
                    App.removeCallbacks(floatingView.hideTask);
                }
                break;
            case 4:
                MenuDialog menuDialog = (MenuDialog) this.target;
                DialogFragment infoDialog = new InfoDialog();
                CompatActivity activity = menuDialog.activity;
                // The info dialog is skipped while any SheetFragment is attached to the activity's
                // fragment manager.
                for (Fragment fragment : activity.fragmentManager().getFragments()) {
                    if (fragment instanceof SheetFragment) {
                        return;
                    }
                }
                infoDialog.show(activity.fragmentManager(), null);
                break;
            case 5:
                CustomRecyclerView sourceRecycler = ((ListBinding) ((BindingRef) this.target).binding).recycler;
                SourceRepository sourceRepository = Repositories.source;
                // Scrolls to the index of the current source within the repository list, the same
                // pattern branch 7 uses for history.
                sourceRecycler.scrollToPosition(sourceRepository.getItems().indexOf(sourceRepository.getCurrent()));
                break;
            case 6:
                ChoiceDialog choiceDialog = (ChoiceDialog) this.target;
                choiceDialog.binding.recycler.scrollToPosition(choiceDialog.adapter.position);
                break;
            case 7:
                // The third slot of the Holder binding holds the history recycler.
                CustomRecyclerView historyRecycler = (CustomRecyclerView) ((Holder) ((BindingRef) this.target).binding).third;
                HistoryRepository historyRepo = Repositories.history;
                historyRecycler.scrollToPosition(historyRepo.getItems().indexOf(historyRepo.getCurrent()));
                break;
            case 8:
                DeviceDialog deviceDialog = (DeviceDialog) this.target;
                FetchTask deviceTask = new FetchTask(deviceDialog);
                // The device list is read before the adapter items are cleared and the stored
                // devices deleted; WorkTask kind 8 receives it together with a FetchTask wrapping
                // this dialog. Branch 11 repeats these steps for a SyncDialog.
                ArrayList devices = deviceDialog.adapter.getDevices();
                App.execute(new WorkTask(deviceTask, devices, 8));
                DeviceAdapter deviceAdapter = deviceDialog.adapter;
                deviceAdapter.items.clear();
                Device.delete();
                deviceAdapter.notifyDataSetChanged();
                break;
            case 9:
                DeviceDialog doneDialog = (DeviceDialog) ((NetCallback) this.target).target;
                doneDialog.refresh();
                break;
            case 10:
                TrackDialog trackDialog = (TrackDialog) this.target;
                CustomRecyclerView trackRecycler = trackDialog.binding.recycler;
                int index = 0;
                // Linear scan for the first selected track; for example, tracks [a, b (selected),
                // c] give position 1.
                while (true) {
                    ArrayList tracks = (ArrayList) trackDialog.adapter.items;
                    if (index >= tracks.size()) {
                        break;
                    }
                    if (((Track) tracks.get(index)).isSelected()) {
                        position = index;
                        break;
                    }
                    index++;
                }
                trackRecycler.scrollToPosition(position);
                break;
            case 11:
                SyncDialog syncDialog = (SyncDialog) this.target;
                FetchTask syncTask = new FetchTask(syncDialog);
                ArrayList syncDevices = syncDialog.adapter.getDevices();
                App.execute(new WorkTask(syncTask, syncDevices, 8));
                DeviceAdapter syncAdapter = syncDialog.adapter;
                syncAdapter.items.clear();
                Device.delete();
                syncAdapter.notifyDataSetChanged();
                break;
            case 12:
                SyncDialog pushDialog = (SyncDialog) ((NetCallback) this.target).target;
                pushDialog.refresh();
                Toaster.dismiss();
                break;
            case 13:
                CompatActivity restartActivity = ((SettingFragment) this.target).requireActivity();
                // Starts the app's launch activity as the root of a new task, then ends the
                // process with status 0 so the app comes back up in a fresh process.
                restartActivity.startActivity(Intent.makeRestartActivityTask(restartActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(restartActivity.getBaseContext().getPackageName()).getComponent()));
                Runtime.getRuntime().exit(0);
                break;
            case 14:
                ResetTask resetTask = (ResetTask) this.target;
                resetTask.getClass();
                AppDatabase.instance = null;
                SourceFragment sourceFragment = resetTask.owner;
                sourceFragment.getClass();
                Repositories.wallpaper.update(Config.wall());
                SourceRepository resetSource = Repositories.source;
                resetSource.clear();
                resetSource.init();
                HistoryRepository resetHistory = Repositories.history;
                resetHistory.reset();
                // Same reload as branch 0, but the result goes to a SettingCallback bound to the
                // owning SourceFragment.
                SettingCallback settingCallback = new SettingCallback(sourceFragment, 1);
                int resetRefresh = com.github.catvod.utils.Prefs.getInt("force_refresh", -1);
                App.execute(new LoadTask(resetHistory, settingCallback, resetRefresh, 2));
                break;
            case 15:
                ConfigFragment configFragment = (ConfigFragment) this.target;
                // Reposts itself every 10 seconds, so the hot word keeps rotating. The word
                // changes only when at least 10 are loaded and is drawn from the first 11 at most:
                // with 25 words, nextInt(11) picks an index from 0 to 10. The words are filled in
                // by NetCallback kind 7.
                App.post(configFragment.hotTask, 10000L);
                if (!configFragment.hotWords.isEmpty() && configFragment.hotWords.size() >= 10) {
                    configFragment.binding.hotText.setText(configFragment.hotWords.get(new SecureRandom().nextInt(Math.min(configFragment.hotWords.size(), 11))));
                }
                break;
            case 16:
                SettleTask settleTask = (SettleTask) this.target;
                // The posted flag is cleared first. While the drag helper is still moving, settle
                // is called again with the target state; once motion stops, a sheet still in
                // STATE_SETTLING is set to that target state.
                settleTask.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleTask.behavior;
                DragHelper dragHelper = behavior.viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTask.settle(settleTask.targetState);
                    break;
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(settleTask.targetState);
                    break;
                }
                break;
            case 17:
                ((CronetUrlRequestContext) this.target).onRequestFinished();
                break;
            case 18:
                CronetUrlRequest.a((CronetUrlRequest) this.target);
                break;
            case 19:
                Holder clock = ((Clock) this.target).holder;
                // The shared Date is moved to now and the optional listener is told of the tick.
                // Each non-null TextView in the fourth slot then gets the date formatted by the
                // SimpleDateFormat in the first slot, and any exception ends the tick silently.
                Date date = (Date) clock.third;
                try {
                    date.setTime(System.currentTimeMillis());
                    TimeListener listener = (TimeListener) clock.second;
                    if (listener != null) listener.onTick();
                    for (TextView textView : (List<TextView>) clock.fourth) {
                        if (textView != null) textView.setText(((SimpleDateFormat) clock.first).format(date));
                    }
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case 20:
                long size = Utils.getSize(com.github.catvod.utils.Path.cache());
                String sizeText;
                // A zero or negative size shows as 0 KB. Otherwise the unit index is floor(log
                // base 1024 of size): 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06, so index 1,
                // and 1536/1024 = 1.5 formats as "1.5 KB".
                if (size <= 0) {
                    sizeText = "0 KB";
                } else {
                    String[] units = new String[]{"bytes", "KB", "MB", "GB", "TB"};
                    double value = size;
                    int idx = (int) (Math.log10(value) / Math.log10(1024.0));
                    DecimalFormat df = new DecimalFormat("#,##0.#");
                    sizeText = df.format(value / Math.pow(1024.0, idx)) + " " + units[idx];
                }
                // The size text reaches the SettingCallback through WorkTask kind 6, handed to
                // App.post.
                App.post(new WorkTask((SettingCallback) this.target, sizeText, 6));
                break;
            case 21:
                Toaster.show(((JsonData) this.target).getString("msg"));
                break;
            case 22:
                FetchTask listTask = (FetchTask) this.target;
                ArrayList list = (ArrayList) listTask.found;
                // Passes the list the FetchTask gathered to its callback's onList.
                listTask.callback.onList(list);
                break;
            case 23:
                ((ClearIconDelegate) this.target).toggle(true);
                break;
            case 24:
                DropdownIconDelegate dropdown = (DropdownIconDelegate) this.target;
                // The end icon is toggled to match whether the dropdown popup is open right now,
                // and that state is stored in popupShowing.
                boolean isPopupShowing = dropdown.editText.isPopupShowing();
                dropdown.toggle(isPopupShowing);
                dropdown.popupShowing = isPopupShowing;
                break;
            case 25:
                ((TextInputLayout) this.target).inputFrame.requestLayout();
                break;
            case 26:
                EventCollector collector = (EventCollector) this.target;
                EventTime eventTime = collector.currentEventTime();
                // Event 1028 is sent with the current event time before the listener set is
                // released.
                collector.sendEvent(eventTime, 1028, new ListenerEvent(eventTime, 19));
                collector.listeners.release();
                break;
            default:
                RenderMonitor monitor = (RenderMonitor) this.target;
                // Below 300000 elapsed nothing happens. At or above it, the renderer's flag is set
                // and elapsed restarts at 0. Renderer kind 3 sets reset on an FfmpegVideoRenderer,
                // and every other kind on a VideoRenderer.
                if (monitor.elapsed >= 300000L) {
                    RendererRef ref = monitor.rendererRef;
                    switch (ref.kind) {
                        case 3:
                            ((FfmpegVideoRenderer) ref.renderer).reset = true;
                            break;
                        default:
                            ((VideoRenderer) ref.renderer).reset = true;
                            break;
                    }
                    monitor.elapsed = 0L;
                    break;
                } else {
                    return;
                }
        }
    }
}
