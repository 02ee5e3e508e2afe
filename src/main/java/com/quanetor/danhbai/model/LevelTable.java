/*
 * Creates, drops and fills the level table, with one row per level and the experience that level
 * needs.
 */
package com.quanetor.danhbai.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.quanetor.danhbai.database.DatabaseDAO;

/**
 * The "level" table: player levels and the experience needed to reach each level.
 */
public class LevelTable extends BaseTable {
    public static final String TABLE_NAME = "level";

    public static void createTable(SQLiteDatabase db) {
        // experience defaults to 0 when it is left out, while level_name must be given.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "level_name TEXT NOT NULL, " +
                "experience INTEGER NOT NULL DEFAULT 0)");
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    public static long insertLevel(DatabaseDAO dao, String name, long experience) {
        ContentValues values = new ContentValues();
        values.put("level_name", name);
        values.put("experience", experience);
        // Returns the new id, which follows the insert order, or -1 if the insert fails.
        return dao.getWritableDatabase().insert(TABLE_NAME, null, values);
    }
}
