package app.dialog;

import android.app.AlertDialog;

import app.task2.MainTask;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import compat.CompatActivity;

/**
 * The menu: Info opens the info dialog once the menu has closed (MainTask 4).
 */
public final class MenuDialog {

    public final CompatActivity activity;

    public MenuDialog(CompatActivity activity) {
        this.activity = activity;
        new AlertDialog.Builder(activity).setItems(new String[]{activity.getString(R.string.info)}, (dialog, which) -> App.post(new MainTask(4, this))).show();
    }
}
