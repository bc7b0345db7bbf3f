package com.github.catvod.utils;

import com.tornerix.android.tv.App;

import java.io.File;

/**
 * Stand-in for the catvod library's paths: the cache folder.
 */
public final class Path {

    public static File cache() {
        return App.instance.getCacheDir();
    }

    public static File cache(String name) {
        return new File(cache(), name);
    }
}
