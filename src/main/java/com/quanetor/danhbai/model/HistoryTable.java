/*
 * Keeps one running-total row per player and game. updateHistory adds one round to that row and
 * inserts the row on first use; getHistory reads all rows back as History objects in insertion
 * order. hasNoHistory lets a screen seed a zeroed row for its game before any round is played.
 * Every method reaches the database through the shared DatabaseDAO and closes its cursor or
 * statement in a finally block.
 */
package com.quanetor.danhbai.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.object.History;

import java.util.ArrayList;
import java.util.List;

/**
 * The "history" table: each row accumulates the play time, money and number of rounds won/lost of
 * one player in one game.
 */
public class HistoryTable extends BaseTable {
    public static final String TABLE_NAME = "history";

    public static void createTable(SQLiteDatabase db) {
        // The FOREIGN KEY clauses are declared, but SQLite checks them only when foreign keys are
        // turned on for the connection.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "time INTEGER NOT NULL DEFAULT 0, " +
                "balance INTEGER NOT NULL DEFAULT 0, " +
                "win INTEGER NOT NULL DEFAULT 0, " +
                "lose INTEGER NOT NULL DEFAULT 0, " +
                "name TEXT, " +
                "user_id INTEGER, " +
                "game_id INTEGER, " +
                "FOREIGN KEY(user_id) REFERENCES user(id)," +
                "FOREIGN KEY(game_id) REFERENCES game(id))");
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * True when this game has no history row yet; the screens then insert a zeroed one.
     */
    public static boolean hasNoHistory(DatabaseDAO dao, long gameId) {
        // Matches any row for the game whatever its user_id, so a seeded row for one user is
        // enough to make this false for every user.
        Cursor c = dao.getReadableDatabase().rawQuery("SELECT id FROM " + TABLE_NAME + " WHERE game_id = ?",
                new String[]{String.valueOf(gameId)});
        try {
            return c.getCount() == 0;
        } finally {
            c.close();
        }
    }

    public static long insertHistory(DatabaseDAO dao, long time, long balance, long win, long lose, String name,
                                     long userId, long gameId) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("balance", balance);
        values.put("win", win);
        values.put("lose", lose);
        values.put("name", name);
        values.put("user_id", userId);
        values.put("game_id", gameId);
        return dao.getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Adds one round to the (game, player) row; inserts a new row if there is none yet.
     */
    public static int updateHistory(DatabaseDAO dao, long gameId, long userId, long playTime, long amount,
                                    boolean isWin, String name) {
        // One statement adds to all four counters at once, and each round counts as exactly one
        // win or one loss.
        SQLiteStatement st = dao.getWritableDatabase().compileStatement("UPDATE " + TABLE_NAME
                + " SET time = time + ?, balance = balance + ?, win = win + ?, lose = lose + ?"
                + " WHERE game_id = ? AND user_id = ?");
        int changed;
        try {
            // Bind indexes are 1-based and follow the order of the ? marks. Example: a row with
            // time 120, balance 5000, win 3 and lose 1, updated with playTime 30, amount -1000 and
            // isWin false, becomes 150, 4000, 3 and 2.
            st.bindLong(1, playTime);
            st.bindLong(2, amount);
            st.bindLong(3, isWin ? 1 : 0);
            st.bindLong(4, isWin ? 0 : 1);
            st.bindLong(5, gameId);
            st.bindLong(6, userId);
            changed = st.executeUpdateDelete();
        } finally {
            st.close();
        }
        // With no row for this game and user yet, the round is inserted as a new row and counted
        // as one change. If several rows share the pair, all of them were updated and changed
        // counts each one.
        if (changed == 0) {
            insertHistory(dao, playTime, amount, isWin ? 1 : 0, isWin ? 0 : 1, name, userId, gameId);
            changed = 1;
        }
        return changed;
    }

    public static List<History> getHistory(DatabaseDAO dao) {
        List<History> list = new ArrayList<History>();
        Cursor c = dao.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY id ASC", null);
        try {
            while (c.moveToNext()) {
                // Columns are looked up by name, so their order in the table does not matter, but
                // a renamed column throws here; a null name stays null.
                list.add(new History(
                        c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getLong(c.getColumnIndexOrThrow("time")),
                        c.getLong(c.getColumnIndexOrThrow("balance")),
                        c.getLong(c.getColumnIndexOrThrow("win")),
                        c.getLong(c.getColumnIndexOrThrow("lose")),
                        c.getString(c.getColumnIndexOrThrow("name")),
                        c.getLong(c.getColumnIndexOrThrow("user_id")),
                        c.getLong(c.getColumnIndexOrThrow("game_id"))));
            }
        } finally {
            c.close();
        }
        return list;
    }
}
