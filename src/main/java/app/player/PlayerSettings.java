/*
 * Reads player and display settings from stored preferences, each getter passing its own fallback
 * value. Two methods derive grid geometry: the column count mixes screen orientation and width
 * with the stored size, and the item size builds on that count.
 */
package app.player;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.Updater;

import base.BaseActivity;

import java.util.Locale;

import util.Utils;

/**
 * 播放器设置，KEY 对应各设置项
 */
public abstract class PlayerSettings {

    public static volatile Updater cache = new Updater(5, false);

    /**
     * Fallback is 0 for a non-Chinese locale, 1 for zh-CN and 2 for other zh regions, so zh-TW
     * gives 2 unless "language" was stored.
     */
    public static int getLanguageIndex() {
        String language = Locale.getDefault().getLanguage();
        boolean chinese = language.equals("zh");
        boolean mainland = Locale.getDefault().getCountry().equals("CN");
        int fallback = (!chinese ? 0 : mainland ? 1 : 2);
        return com.github.catvod.utils.Prefs.getInt("language", fallback);
    }

    public static int getPlayerType() {
        return com.github.catvod.utils.Prefs.getInt("player", 2);
    }

    public static int getDecodeMode(int playerType) {
        // The key is built per player type, so each player keeps its own mode; for type 2 the key
        // is "decode_2".
        return com.github.catvod.utils.Prefs.getInt("decode_" + playerType, 1);
    }

    public static boolean isExoTunnel() {
        return com.github.catvod.utils.Prefs.getBoolean("exo_tunnel", false);
    }

    public static boolean isCaptionEnabled() {
        return com.github.catvod.utils.Prefs.getBoolean("caption", false);
    }

    public static boolean isDisplaySpeed() {
        return com.github.catvod.utils.Prefs.getBoolean("display_speed", false);
    }

    public static String getCustomDanmu() {
        return com.github.catvod.utils.Prefs.getString("custom_danmu", "");
    }

    public static float getDanmuSize() {
        float v = com.github.catvod.utils.Prefs.getFloat("danmu_size", 1.0f);
        // Clamps the stored value to the range 0.6 to 2.0, so a stored 3.0 reads as 2.0.
        return Math.min(Math.max(v, 0.6f), 2.0f);
    }

    public static int getBackground() {
        return com.github.catvod.utils.Prefs.getInt("background", 2);
    }

    public static int getColumnCount(BaseActivity activity) {
        // Base is 7 in landscape and 5 otherwise, plus 1 when the smallest screen width is at
        // least 600dp. With the stored size at its fallback of 2, a landscape tablet gives |2 - 8|
        // = 6 columns and a portrait phone |2 - 5| = 3.
        int width = (Utils.isLandscape(activity) ? 7 : 5) + (App.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0);
        return Math.abs(com.github.catvod.utils.Prefs.getInt("size", 2) - width);
    }

    public static int[] getItemSize(BaseActivity activity, Style style) {
        int total = activity.getResources().getDisplayMetrics().widthPixels;
        int column = getColumnCount(activity) - (style.isLand() ? 1 : 0);
        int padding = Utils.dp2px(32);
        // Spacing is the 32dp padding plus 16dp between each pair of columns; oval styles add
        // another 16dp per column.
        int spacing = Utils.dp2px((column - 1) * 16) + padding;
        if (style.isOval()) spacing += Utils.dp2px(column * 16);
        // With 3 columns, if spacing comes to 64 px on a 1000 px wide screen, width is (1000 - 64)
        // / 3 = 312 by integer division, and a ratio of 0.75 gives height 416.
        int width = (total - spacing) / column;
        return new int[]{width, (int) (width / style.getRatio())};
    }

    public static boolean isHomeDisplayName() {
        return com.github.catvod.utils.Prefs.getBoolean("home_display_name", false);
    }

}
