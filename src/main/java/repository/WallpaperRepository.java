package repository;

import com.tornerix.android.tv.bean.Config;

/**
 * The wallpaper: the config the background image is taken from.
 */
public final class WallpaperRepository {

    public Config config;

    public void update(Config config) {
        this.config = config;
    }
}
