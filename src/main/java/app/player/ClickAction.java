/*
 * Acts on taps on the buttons of the update dialog, which share one Updater. The positive button
 * starts a background download of the APK into the cache folder. The negative button records the
 * choice in preferences and closes the dialog that the same Updater holds.
 */
package app.player;

import android.view.View;

import com.tornerix.android.tv.FetchTask;
import com.tornerix.android.tv.Updater;

import compat.AppAlertDialog;

import java.io.File;

/**
 * Handles the update dialog buttons: kind 0 starts the APK download, any other kind calls
 * Prefs.put(false, "update") and dismisses owner.dialog.
 */
public final class ClickAction implements View.OnClickListener {

    /**
     * Fixed when the listener is built: 0 is given to the positive button, 1 to the negative one.
     */
    public final int kind;
    public final Updater owner;

    public ClickAction(final Updater owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {

        final Updater owner = this.owner;

        switch (kind) {
            default: {
                com.github.catvod.utils.Prefs.put(false, "update");
                ((AppAlertDialog) owner.dialog).dismiss();
                break;
            }
            case 0: {
                // owner.dev chooses the dev or release path for the download.
                final String release = owner.dev ? "dev" : "release";
                // Builds the same URL as the next line, only to log it.
                System.out.println("APP - Upgrade getApk: " + com.github.catvod.utils.Server.url("update/" + release, "mobile-python-arm64_v8a"));
                final String apkUrl = com.github.catvod.utils.Server.url("update/" + release, "mobile-python-arm64_v8a");
                final File file = com.github.catvod.utils.Path.cache("update.apk");
                // The Updater is handed to the download task along with the URL and target file.
                final FetchTask task = new FetchTask(apkUrl, file, owner);
                task.start();
                // Disabling the tapped button means a second tap cannot start another download
                // while this one runs.
                view.setEnabled(false);
                break;
            }
        }
    }
}
