/*
 * Creates, drops and fills the gang table; insertGang returns the new row id.
 */
package com.quanetor.danhbai.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.quanetor.danhbai.database.DatabaseDAO;

/**
 * The "gang" table: the players' guilds.
 */
public class GangTable extends BaseTable {
    public static final String TABLE_NAME = "gang";

    public static void createTable(SQLiteDatabase db) {
        // gang_name is NOT NULL, so inserting a null name fails and insertGang returns -1.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "gang_name TEXT NOT NULL)");
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    public static long insertGang(DatabaseDAO dao, String name) {
        ContentValues values = new ContentValues();
        values.put("gang_name", name);
        return dao.getWritableDatabase().insert(TABLE_NAME, null, values);
    }
}
