/*
 * Serves as an OkHttp and task callback whose behaviour is picked by kind, with target holding the
 * dialog, activity, fragment or data that kind acts on. Network failures and replies are answered
 * by posting tasks through App.post, among them MainTask 9 and 12 and ShowErrorTask. Task results
 * clear caches, refresh screens, apply configuration or start a backup upload. Kind 1 closes a
 * loop with MainTask 0, which receives this callback after a 3 second delay.
 */
package app.task2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.BackupDialog;
import app.dialog.SyncDialog;

import cache.CacheUtil;

import callback.TaskCallback;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.bean.Hot;
import com.tornerix.android.tv.ui.activity.LiveActivity;

import event.EventTask;

import java.io.File;
import java.io.IOException;
import java.util.List;

import notify.Toaster;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import ref.ObjectRef;
import ref.ValueRef;

import repository.HistoryRepository;

import setting.ConfigFragment;

import util.Utils;

import worker.WorkTask;

public final class NetCallback extends TaskCallback {
    public final int kind;

    public final Object target;

    public NetCallback(int kind, Object target) {
        super(24);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void error(String message) {
        switch (this.kind) {
            case 0:
                Toaster.show(message);
                break;
            case 2:
                Toaster.show(message);
                break;
            case 3:
                Toaster.show(message);
                BackupDialog dialog = (BackupDialog) this.target;
                dialog.binding.confirm.setEnabled(true);
                dialog.binding.confirmContent.setVisibility(View.VISIBLE);
                dialog.binding.progress.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        switch (this.kind) {
            case 4:
                App.post(new ShowErrorTask(iOException, 1));
                break;
            case 6:
                App.post(new WorkTask(this, iOException, 1));
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 4:
                // Kinds 4 and 6 close the answer and post a refresh. MainTask 9 and 12 read this
                // callback's target as a DeviceDialog and a SyncDialog.
                response.close();
                App.post(new MainTask(9, this));
                break;
            case 6:
                response.close();
                App.post(new MainTask(12, this));
                break;
            case 7:
                // Hot.get parses the reply body into the fragment's hotWords, which MainTask
                // branch 15 rotates through.
                System.out.println("APP - getHot: " + response);
                ((ConfigFragment) ((ValueRef) this.target).value).hotWords = Hot.get(response.body().string());
                break;
        }
    }

    @Override
    public void success() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // History and home caches are cleared before History.sync receives the target
                // list.
                CacheUtil.clearHistory();
                CacheUtil.clearHome();
                History.sync((List) target);
                break;
            case 1:
                // EventTask 13 is posted at once, and MainTask 0 follows three seconds later with
                // this callback to rebuild the repositories.
                App.post(new EventTask(13));
                App.post(new MainTask(0, this), 3000L);
                break;
            case 2:
                ((LiveActivity) target).refresh();
                break;
            case 3:
                CacheUtil.clearHistory();
                CacheUtil.clearHome();
                BackupDialog dialog = (BackupDialog) target;
                dialog.onRestored();
                dialog.binding.confirm.setEnabled(true);
                dialog.binding.confirmContent.setVisibility(View.VISIBLE);
                dialog.binding.progress.progressBar.setVisibility(View.GONE);
                break;
            case 8:
                Config config = HistoryRepository.config;
                // Falls back to the vod config when HistoryRepository has none; the saved result
                // is applied with the config_applied text only when it is not empty.
                if (config == null) config = Config.vod();
                Config saved = config.json("").save();
                if (saved.isEmpty()) break;
                String text = Utils.getString(R.string.config_applied);
                ((ConfigFragment) target).applyConfig(saved, text);
                break;
        }
    }

    @Override
    public void success(String text) {
        int kind = this.kind;
        switch (kind) {
            case 5:
                SyncDialog syncDialog = new SyncDialog();
                syncDialog.type = "push_restore";
                File file = new File(text);
                // Builds a multipart form holding the file name and the file itself in part
                // files-0, then opens a SyncDialog of type push_restore carrying that body in the
                // fragment's activity.
                MediaType mediaType = MediaType.parse("multipart/form-data");
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("name", file.getName());
                builder.addFormDataPart("files-0", file.getName(), RequestBody.create(mediaType, file));
                syncDialog.body = builder.build();
                syncDialog.show(((Fragment) ((ObjectRef) this.target).value).requireActivity());
                break;
        }
    }
}
