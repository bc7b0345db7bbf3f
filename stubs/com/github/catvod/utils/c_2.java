package com.github.catvod.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornerix.android.tv.App;

import java.io.File;

/**
 * Stand-in for the catvod library's small helpers: JSON members and the cache folder.
 */
public final class c_2 {

    /**
     * The member as a string, "" when it is absent or null.
     */
    public static String J(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    public static File a() {
        return App.instance.getCacheDir();
    }

    public static File b(String name) {
        return new File(a(), name);
    }
}
