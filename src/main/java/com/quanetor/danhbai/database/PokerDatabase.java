/*
 * Keeps the opponents table in its own database file, reached through one helper on the
 * application context. createDatabase only forces the first open, which makes SQLiteOpenHelper run
 * onCreate and build the table.
 */
package com.quanetor.danhbai.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanetor.danhbai.model.OpponentsTable;

/**
 * The Poker opponent model database (the opponents table), a file separate from the main database.
 * createDatabase creates the file and the table on the first run; the app ships no data.
 */
public class PokerDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "poker.db";
    public static final int DATABASE_VERSION = 1;

    private static PokerDatabase instance;

    public static synchronized PokerDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PokerDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private PokerDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates the database if it does not exist yet (opens it once so that onCreate builds the
     * table).
     */
    public void createDatabase() {
        // Later calls only open the existing file, so onCreate runs once per file.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        OpponentsTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the table and all its rows before recreating it.
        OpponentsTable.dropTable(db);
        onCreate(db);
    }
}
