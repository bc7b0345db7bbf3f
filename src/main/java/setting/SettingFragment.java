/*
 * Builds the settings page in code as a vertical column holding the cache-size text and two
 * buttons. MainTask 20 is run in the background with a SettingCallback of kind 0, whose success
 * writes the size into cacheText. Restore opens a BackupDialog, and push runs backup off the main
 * thread, because it copies a file. page and button are package-level helpers that SourceFragment
 * reuses to build the same layout.
 */
package setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.BackupDialog;
import app.task2.MainTask;
import app.task2.NetCallback;
import app.task2.ShowErrorTask;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import compat.CompatActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import ref.ObjectRef;

/**
 * The settings page: the cache size (MainTask 20), restoring the backup, and pushing a backup of
 * the database to another device (NetCallback 5).
 */
public final class SettingFragment extends Fragment {

    public TextView cacheText;

    @Override
    public View onCreateView(CompatActivity activity) {
        LinearLayout root = page(activity);
        cacheText = new TextView(activity);
        root.addView(cacheText);
        button(root, R.string.restore, view -> new BackupDialog(activity));
        button(root, R.string.push_backup, view -> App.execute(this::backup));
        // cacheText is assigned before this task starts, because the callback writes into it.
        App.execute(new MainTask(20, new SettingCallback(this, 0)));
        return root;
    }

    private void backup() {
        File[] files = BackupDialog.files();
        try {
            // files[0] is copied over files[1], replacing any file already there, and NetCallback
            // 5 then gets the copy's path on the main thread. An IOException posts a ShowErrorTask
            // of kind 0 instead.
            Files.copy(files[0].toPath(), files[1].toPath(), StandardCopyOption.REPLACE_EXISTING);
            App.post(() -> new NetCallback(5, new ObjectRef(this)).success(files[1].getPath()));
        } catch (IOException e) {
            App.post(new ShowErrorTask(e, 0));
        }
    }

    static LinearLayout page(CompatActivity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    static void button(LinearLayout root, int text, View.OnClickListener listener) {
        Button button = new Button(root.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button);
    }
}
