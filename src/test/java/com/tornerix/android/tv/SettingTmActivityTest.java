/*
 * Checks that the launcher opens MainActivity and that the settings screen shows and edits stored
 * preferences. Rows are read through their text views and edited through the AlertDialog each row
 * opens, whose input is the first child of the custom view. Values are stored as Prefs.put(value,
 * key) and read back with Prefs getters or Config.getUrl.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.ui.activity.MainActivity;
import com.tornerix.android.tv.ui.activity.SettingTmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTmActivityTest {

    private static String text(SettingTmActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row, types into the dialog's EditText, confirms with the positive button and idles
     * the looper before the caller reads the row.
     */
    private static void edit(SettingTmActivity activity, int row, String value) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        input.setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpens() {
        Intent intent = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(activity.getWindow().getDecorView().isShown());
        assertFalse(activity.exiting);
    }

    @Test
    public void showsStoredValues() {
        Prefs.put("Hello", "app_message");
        Prefs.put("secret99", "storedPWD");
        Prefs.put(false, "remove_ad");
        Prefs.put("tok", "jx_token");
        Prefs.put("abc", "custom_parse");
        Prefs.put("http://cfg.example/x.json", config.Config.KEY);
        SettingTmActivity activity = Robolectric.buildActivity(SettingTmActivity.class).setup().get();
        assertEquals("Hello", text(activity, R.id.message_text));
        // Masking keeps the first two and last two characters, so "secret99" shows as "se****99",
        // while the three-character "abc" is fully masked as "****"; the token is shown plain.
        assertEquals("se****99", text(activity, R.id.password_text));
        assertEquals("Off", text(activity, R.id.remove_ad_text));
        assertEquals("tok", text(activity, R.id.token_text));
        assertEquals("****", text(activity, R.id.custom_parse_text));
        assertEquals("ht****on", text(activity, R.id.config_text));
    }

    @Test
    public void rowsEditAndShowNewValues() {
        SettingTmActivity activity = Robolectric.buildActivity(SettingTmActivity.class).setup().get();
        // With nothing stored the remove-ad row reads On; a click flips both the label and the
        // stored flag.
        assertEquals("On", text(activity, R.id.remove_ad_text));
        activity.findViewById(R.id.remove_ad).performClick();
        assertEquals("Off", text(activity, R.id.remove_ad_text));
        assertFalse(Prefs.getBoolean("remove_ad", true));

        // Surrounding spaces are trimmed before saving.
        edit(activity, R.id.token, " newtoken ");
        assertEquals("newtoken", Prefs.getString("jx_token", null));
        assertEquals("newtoken", text(activity, R.id.token_text));

        edit(activity, R.id.custom_parse, "https://parse.example/?url=");
        assertEquals("https://parse.example/?url=", Prefs.getString("custom_parse", null));
        assertEquals("ht****l=", text(activity, R.id.custom_parse_text));

        edit(activity, R.id.config, "http://127.0.0.1:9/config.json");
        assertEquals("http://127.0.0.1:9/config.json", config.Config.getUrl());
        assertEquals("ht****on", text(activity, R.id.config_text));

        // An empty entry is accepted and the row then shows empty text.
        edit(activity, R.id.token, "");
        assertEquals("", text(activity, R.id.token_text));
    }
}
