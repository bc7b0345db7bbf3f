package util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;

import java.io.File;

public final class Utils {

    /**
     * The code hides some of its addresses; nothing is decoded here. The value stored under the
     * hidden text is returned, and the text itself when none is stored.
     */
    public static String decode(String text) {
        return Prefs.getString(text, text);
    }

    public static void copy(String text) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /**
     * Keeps the first and last two characters of a value and hides the rest.
     */
    public static String mask(String text) {
        if (text == null || text.isEmpty()) return "";
        if (text.length() <= 4) return "****";
        return text.substring(0, 2) + "****" + text.substring(text.length() - 2);
    }

    public static String getPrefix() {
        return Prefs.getString("prefix", "");
    }

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dp2px(int dp) {
        return Math.round(dp * App.instance.getResources().getDisplayMetrics().density);
    }

    public static long getSize(File file) {
        File[] files = file.listFiles();
        if (files == null) return file.length();
        long size = 0;
        for (File child : files) size += getSize(child);
        return size;
    }
}
