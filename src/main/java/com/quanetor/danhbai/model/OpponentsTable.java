/*
 * Stores opponent statistics per betting context in SQLite and reads them back as one pooled
 * estimate. createTable and dropTable run on a SQLiteDatabase they are given, while getRetrieve
 * opens the readable database of a PokerDatabase itself. A ContextAction becomes five text keys,
 * the three numeric ones bucketed through the valueFor enums. Every matching row adds its
 * hand_strength weighted by its count, so the result is the mean over all samples rather than over
 * rows.
 */
package com.quanetor.danhbai.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.poker.ContextAction;
import com.quanetor.danhbai.poker.ContextPlayers;
import com.quanetor.danhbai.poker.ContextPotOdds;
import com.quanetor.danhbai.poker.ContextRaises;
import com.quanetor.danhbai.poker.ModelResult;

/**
 * The "opponents" table of the Poker database: the average hand strength an opponent holds when
 * making a decision in a context (betting round, number of raises, number of players, pot odds).
 */
public class OpponentsTable extends BaseTable {
    /**
     * Every statement below builds its SQL from this name, so changing it renames the table for
     * create, drop and query alike.
     */
    public static final String TABLE_NAME = "opponents";

    public static void createTable(SQLiteDatabase db) {
        // The five context columns are text and must hold exactly the strings getRetrieve binds:
        // String.valueOf of the round and of the decision, and the enum constant names for raises,
        // players and pot odds; hand_strength and count are the columns the query reads.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "player TEXT, " +
                "betting_round TEXT, " +
                "action TEXT, " +
                "raises TEXT, " +
                "players TEXT, " +
                "pot_odds TEXT, " +
                "hand_strength REAL NOT NULL DEFAULT 0, " +
                "deviation REAL NOT NULL DEFAULT 0, " +
                "count INTEGER NOT NULL DEFAULT 0)");
    }

    public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS lets this run on a database where the table was never made.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * The model result for the action's context, pooled by sample count; null when there is no
     * data yet.
     */
    public static ModelResult getRetrieve(ContextAction action, PokerDatabase database) {
        // A null context gets the same null answer as a context with no data.
        if (action == null) {
            return null;
        }
        // No player column is filtered, so rows of every player in the same context are pooled.
        // Example: rows (0.6, count 10) and (0.3, count 20) give (6 + 6) / 30 = 0.4.
        Cursor c = database.getReadableDatabase().rawQuery("SELECT SUM(hand_strength * count), "
                        + "SUM(count) FROM " + TABLE_NAME
                        + " WHERE betting_round = ? AND action = ? AND raises = ? AND players = ? AND pot_odds = ?",
                new String[]{
                        String.valueOf(action.getBettingRoundName()),
                        String.valueOf(action.getPokerDecision()),
                        ContextRaises.valueFor(action.getNumberOfRaises()).name(),
                        ContextPlayers.valueFor(action.getNumberOfPlayers()).name(),
                        ContextPotOdds.valueFor(action.getPotOdds()).name()});
        try {
            // Column 0 is the weighted sum and column 1 the sample count; a positive count is
            // required, which also keeps the division off zero.
            if (c.moveToFirst() && c.getInt(1) > 0) {
                return new ModelResult(c.getDouble(0) / c.getInt(1));
            }
            return null;
        } finally {
            // The finally closes the cursor on both return paths and when reading it throws.
            c.close();
        }
    }
}
