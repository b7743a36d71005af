/*
 * Wraps one read-only SQLiteDatabase handle used for category and message lookups. createDataBase
 * must run before any query, because it is what opens the handle. Each query builds a fresh list
 * from a cursor that try-with-resources closes.
 */
package com.pelverel.lvemessag.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelverel.lvemessag.model.Category;
import com.pelverel.lvemessag.model.Sms;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the messages that the app ships prebuilt in assets/lvemessag.db, which createDataBase copies
 * to the app's database path when it is not there yet.
 */
public class DatabaseHelper {
    private static final String DB_NAME = "lvemessag.db";
    private final Context context;
    /**
     * Stays null until createDataBase has run.
     */
    private SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public void createDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            // Creates the databases folder on first run, because Files.copy cannot write into a
            // missing parent.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                // An unreadable asset fails the call unchecked, and no handle is opened.
                throw new RuntimeException(e);
            }
        }
        // Runs on every call, whether the file was just copied or was already there.
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public List<Category> getAllcategory() {
        List<Category> categories = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT _id, name FROM category ORDER BY _id", null)) {
            while (c.moveToNext()) {
                categories.add(new Category(c.getInt(0), c.getString(1)));
            }
        }
        return categories;
    }

    /**
     * Re-queries all categories and scans them in order. The result is null when no _id matches.
     */
    public Category getCategory(int categoryId) {
        for (Category category : getAllcategory()) {
            if (category.getId() == categoryId) {
                return category;
            }
        }
        return null;
    }

    public List<Sms> getSmsInCategory(int categoryId) {
        List<Sms> smss = new ArrayList<>();
        // The id is bound as a string argument. A category with no rows gives an empty list.
        try (Cursor c = db.rawQuery("SELECT _id, note FROM sms WHERE category_id = ? ORDER BY _id",
                new String[]{String.valueOf(categoryId)})) {
            while (c.moveToNext()) {
                smss.add(new Sms(c.getLong(0), c.getString(1)));
            }
        }
        return smss;
    }
}
