package com.github.catvod.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the catvod library's JSON helper.
 */
public final class Json {

    /**
     * The member as a string, "" when it is absent or null.
     */
    public static String safeString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
