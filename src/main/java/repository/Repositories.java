package repository;

import data.SourceRepository;

/**
 * The app's repositories: the wallpaper, the vod sources and the watch history.
 */
public final class Repositories {

    public static final WallpaperRepository wallpaper = new WallpaperRepository();

    public static final SourceRepository source = new SourceRepository();

    public static final HistoryRepository history = new HistoryRepository();
}
