package com.tornerix.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot search words.
 */
public final class Hot {

    /** The words of a JSON array; none when the text holds no JSON array of words. */
    public static List<String> get(String json) {
        try {
            List<String> words = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
            return words == null ? new ArrayList<>() : words;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
