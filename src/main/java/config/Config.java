package config;

import com.github.catvod.utils.Prefs;

/**
 * The app's remote config. Its address is a setting; the system property "config.url" gives its
 * default, so a run points it at a local server.
 */
public final class Config {

    public static final String KEY = "config_url";

    public static String getUrl() {
        return Prefs.getString(KEY, System.getProperty("config.url", ""));
    }
}
