package config;

import com.github.catvod.utils.Prefs;

/**
 * The app's remote config.
 */
public final class Config {

    public static final String KEY = "config_url";

    public static String getUrl() {
        return Prefs.getString(KEY, "");
    }
}
