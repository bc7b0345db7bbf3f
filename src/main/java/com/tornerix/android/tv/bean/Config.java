package com.tornerix.android.tv.bean;

import android.database.Cursor;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.db.AppDatabase;

/**
 * A config address (the vod sources or the wallpaper) with the json last loaded from it, kept in
 * the database.
 */
public final class Config {

    public final String url;

    public String json;

    private Config(String url) {
        this.url = url;
        try (Cursor cursor = AppDatabase.get().rawQuery("SELECT json FROM config WHERE url = ?", new String[]{url})) {
            json = cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /** The vod config: the "source" address of the remote config. */
    public static Config vod() {
        return new Config(Prefs.getString("source", ""));
    }

    public static Config wall() {
        return new Config(Prefs.getString("wall", ""));
    }

    public Config json(String json) {
        this.json = json;
        return this;
    }

    public Config save() {
        AppDatabase.get().execSQL("INSERT OR REPLACE INTO config (url, json) VALUES (?, ?)", new Object[]{url, json});
        return this;
    }

    public boolean isEmpty() {
        return url.isEmpty();
    }
}
