package com.tornerix.android.tv.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tornerix.android.tv.App;

/**
 * The app's SQLite store: the configs with their cached json, and the watch history. Setting
 * instance to null drops the open store; the next use opens it again.
 */
public final class AppDatabase extends SQLiteOpenHelper {

    public static AppDatabase instance;

    private AppDatabase() {
        super(App.instance, "app.db", null, 1);
    }

    public static synchronized SQLiteDatabase get() {
        if (instance == null) instance = new AppDatabase();
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE config (url TEXT PRIMARY KEY, json TEXT NOT NULL)");
        db.execSQL("CREATE TABLE history (key TEXT PRIMARY KEY, name TEXT, position INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
