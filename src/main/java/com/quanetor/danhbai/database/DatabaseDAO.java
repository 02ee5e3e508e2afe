/*
 * Opens and versions the main database file. It creates its five tables on the first open and
 * rebuilds them on any version change. getInstance hands out one helper bound to the application
 * context, and the two helpers at the end run plain deletes and updates on any table named by the
 * caller.
 */
package com.quanetor.danhbai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanetor.danhbai.model.GameTable;
import com.quanetor.danhbai.model.GangTable;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.model.LevelTable;
import com.quanetor.danhbai.model.UserTable;

/**
 * The game's main database (level, game, gang, user, history). One instance is shared by the whole
 * app through getInstance. Foreign keys are not enabled: the sample players have gang_id = 0.
 */
public class DatabaseDAO extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "danhbai.db";
    public static final int DATABASE_VERSION = 1;

    private static DatabaseDAO instance;

    public static synchronized DatabaseDAO getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseDAO(context.getApplicationContext());
        }
        return instance;
    }

    public DatabaseDAO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables that others refer to are created first, and history comes last.
        LevelTable.createTable(db);
        GangTable.createTable(db);
        GameTable.createTable(db);
        UserTable.createTable(db);
        HistoryTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the tables in reverse order, dependents first, then rebuilds them; every stored
        // row is lost on a version change.
        HistoryTable.dropTable(db);
        UserTable.dropTable(db);
        GameTable.dropTable(db);
        GangTable.dropTable(db);
        LevelTable.dropTable(db);
        onCreate(db);
    }

    /**
     * Deletes every row of the table, keeping the table. Returns the number of rows deleted.
     */
    public int deleteTable(String table) {
        // A null where clause matches every row, so the return is the table's whole row count
        // before the call.
        return getWritableDatabase().delete(table, null, null);
    }

    public int updateRow(String table, ContentValues values, String whereClause) {
        // The where clause is used as given, with no bound arguments; a null clause updates every
        // row.
        return getWritableDatabase().update(table, values, whereClause, null);
    }
}
