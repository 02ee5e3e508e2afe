/*
 * Creates, drops and fills the game table, and can reset its id counter; the insert returns the
 * new row id, or -1 when the insert fails.
 */
package com.quanetor.danhbai.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.quanetor.danhbai.database.DatabaseDAO;

/**
 * The "game" table: the name and rules of each game. A row's id is the game code used in the app
 * (1 Sam, 2 Tien Len, 3 Mau Binh, 4 Ba Cay, ...).
 */
public class GameTable extends BaseTable {
    public static final String TABLE_NAME = "game";

    public static void createTable(SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite record the highest id used in sqlite_sequence, the table that
        // deleteSequence clears.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "game_name TEXT NOT NULL, " +
                "law TEXT)");
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    public static long insertGame(DatabaseDAO dao, String name, String law) {
        ContentValues values = new ContentValues();
        values.put("game_name", name);
        values.put("law", law);
        return dao.getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Resets the AUTOINCREMENT counter of the game table so that ids start again from 1.
     */
    public static void deleteSequence(DatabaseDAO dao) {
        // Once the sequence row is gone, the next id is the largest id in the table plus one, so
        // ids restart at 1 only if the table is empty by then.
        dao.getWritableDatabase().delete("sqlite_sequence", "name = ?", new String[]{TABLE_NAME});
    }
}
