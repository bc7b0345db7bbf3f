/*
 * Shows a confirm dialog. A click on it copies the backup file over the database file on a
 * background thread, then reports success or the exception text back on the main thread through a
 * NetCallback. Binding builds the views, and the constructor wires the click and shows the dialog
 * right away. restore() does the copy and onRestored() closes the dialog and starts the reload.
 * files() is where both paths are defined: index 0 is the database and index 1 is the backup.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.task2.NetCallback;
import app.task2.ReloadHandler;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import compat.CompatDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import widget.ProgressHolder;

/**
 * Restores the backup: confirm copies the backup file over the database, showing the progress
 * (NetCallback 3); once restored the dialog closes and the data reload (NetCallback 1).
 */
public final class BackupDialog {

    public static final class Binding {
        public final FrameLayout confirm;
        public final FrameLayout confirmContent;
        public final ProgressHolder progress;

        /**
         * Builds the view tree in code. The text sits inside confirmContent so restore() can hide
         * it as one unit, and the progress holder is a sibling in the same frame.
         */
        Binding(Context context) {
            confirm = new FrameLayout(context);
            confirmContent = new FrameLayout(context);
            progress = new ProgressHolder(context);
            TextView text = new TextView(context);
            text.setText(R.string.restore);
            confirmContent.addView(text);
            confirm.addView(confirmContent);
            confirm.addView(progress);
        }
    }

    public final Binding binding;
    private final CompatDialog dialog;

    public BackupDialog(Context context) {
        binding = new Binding(context);
        binding.confirm.setOnClickListener(view -> restore());
        dialog = new CompatDialog(context);
        dialog.setView(binding.confirm);
        dialog.show();
    }

    /** The database file and its backup. */
    public static File[] files() {
        return new File[]{App.instance.getDatabasePath("app.db"), new File(App.instance.getFilesDir(), "backup.db")};
    }

    private void restore() {
        // Disabling the click target first means a second press cannot start another copy while
        // the first one is running.
        binding.confirm.setEnabled(false);
        binding.confirmContent.setVisibility(View.GONE);
        binding.progress.progressBar.setVisibility(View.VISIBLE);
        NetCallback callback = new NetCallback(3, this);
        App.execute(() -> {
            try {
                // REPLACE_EXISTING is needed because the database file normally exists already.
                // Without it Files.copy throws FileAlreadyExistsException, an IOException, which
                // would be reported through error().
                Files.copy(files()[1].toPath(), files()[0].toPath(), StandardCopyOption.REPLACE_EXISTING);
                // Both outcomes are posted so that the callback runs on the main thread, where the
                // dialog's views may be touched.
                App.post(callback::success);
            } catch (IOException e) {
                App.post(() -> callback.error(e.toString()));
            }
        });
    }

    public void onRestored() {
        dialog.dismiss();
        new NetCallback(1, new ReloadHandler()).success();
    }
}
