package listener;

import android.widget.EditText;

import android.view.View;

import com.tornerix.android.tv.Updater;
import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.R;
import com.tornerix.android.tv.ui.activity.SettingTmActivity;

import config.Config;
import dialog.DialogBuilder;

/**
 * A row of the settings screen: 0 checks for an update, 1 edits the token, 2 turns remove_ad over,
 * 3 edits the custom parse and any other kind the config address.
 */
public final class SettingTmClickListener implements View.OnClickListener {
    public final SettingTmActivity activity;
    public final int kind;

    public SettingTmClickListener(SettingTmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                new Updater(0, false).check(true);
                break;
            case 1:
                edit("jx_token", R.string.setting_token);
                break;
            case 2:
                Prefs.put(!Prefs.getBoolean("remove_ad", true), "remove_ad");
                activity.updateTexts();
                break;
            case 3:
                edit("custom_parse", R.string.setting_custom_parse);
                break;
            default:
                edit(Config.KEY, R.string.setting_config);
                break;
        }
    }

    /**
     * Asks for a new value; an empty entry clears the setting.
     */
    private void edit(String key, int title) {
        EditText input = new EditText(activity);
        input.setText(Prefs.getString(key, ""));
        new DialogBuilder(activity).setTitle(activity.getString(title)).setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton((dialog, which) -> {
                    Prefs.put(input.getText().toString().trim(), key);
                    activity.updateTexts();
                }).create().show();
    }
}
