package com.tornerix.android.tv.bean;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornerix.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * A watched video: its key, name, the position reached and when, kept in the database.
 */
public final class History {

    public String key;

    public String name;

    public long position;

    public long time;

    /** The items of a json array; none for an empty text. */
    public static List<History> arrayFrom(String json) {
        List<History> items = new Gson().fromJson(json, new TypeToken<List<History>>() {}.getType());
        return items == null ? new ArrayList<>() : items;
    }

    /** Stores the items, each replacing a stored one of its key unless that one is newer. */
    public static void sync(List<History> items) {
        for (History item : items) {
            AppDatabase.get().execSQL("INSERT INTO history (key, name, position, time) VALUES (?, ?, ?, ?) ON CONFLICT (key) DO UPDATE SET name = excluded.name, position = excluded.position, time = excluded.time WHERE excluded.time > history.time", new Object[]{item.key, item.name, item.position, item.time});
        }
    }

    /** The stored items, the latest first. */
    public static List<History> getAll() {
        List<History> items = new ArrayList<>();
        try (Cursor cursor = AppDatabase.get().rawQuery("SELECT key, name, position, time FROM history ORDER BY time DESC", null)) {
            while (cursor.moveToNext()) {
                History item = new History();
                item.key = cursor.getString(0);
                item.name = cursor.getString(1);
                item.position = cursor.getLong(2);
                item.time = cursor.getLong(3);
                items.add(item);
            }
        }
        return items;
    }
}
