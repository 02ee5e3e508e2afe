/*
 * Static helpers for the SQLite user table: createTable and dropTable manage the schema, and the
 * other methods insert, update, delete and read rows through a DatabaseDAO passed on each call.
 * Every method that returns User objects sends its cursor through readUsers, which builds one User
 * per row and closes the cursor. sex and is_friend are stored as integers that the schema limits
 * to 0 or 1. The class keeps no state between calls.
 */
package com.quanetor.danhbai.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserTable extends BaseTable {
    public static final String TABLE_NAME = "user";
    public static final String COL_USER_NAME = "user_name";
    public static final String COL_SEX = "sex";

    /**
     * Projection used by getMoney and getUserIDLocal; it names all nine schema columns in the
     * order createTable declares them.
     */
    private static final String[] COLUMNS = new String[]{
            "id",
            COL_USER_NAME,
            "avatar",
            COL_SEX,
            "balance",
            "experience",
            "is_friend",
            "level_id",
            "gang_id"
    };

    public static void createTable(SQLiteDatabase db) {
        // Only level_id and gang_id may be NULL, and sex and is_friend reject any value other than
        // 0 or 1.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                COL_USER_NAME + " TEXT NOT NULL, " +
                "avatar TEXT NOT NULL, " +
                COL_SEX + " BOOLEAN NOT NULL CHECK (" + COL_SEX + " IN (0,1)) DEFAULT 0, " +
                "balance INTEGER NOT NULL DEFAULT 0, " +
                "experience INTEGER NOT NULL DEFAULT 0, " +
                "is_friend BOOLEAN NOT NULL CHECK (is_friend IN (0,1)) DEFAULT 0, " +
                "level_id INTEGER, " +
                "gang_id INTEGER, " +
                "FOREIGN KEY(level_id) REFERENCES level(id)," +
                "FOREIGN KEY(gang_id) REFERENCES gang(id)" +
                ")");
    }

    public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS lets this run even before the table has been created.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * True only when a row with this id is present; the finally block closes the cursor even
     * though the result is returned inside try.
     */
    public static boolean existUser(DatabaseDAO dao, long idUser) {
        SQLiteDatabase db = dao.getWritableDatabase();
        String strSQL = "SELECT id FROM " + TABLE_NAME + " WHERE id = " + idUser;
        Cursor cursor = db.rawQuery(strSQL, null);
        try {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Deletes every row except the one with this id and returns how many went: ten rows including
     * id 5, called with 5, remove nine and return 9.
     */
    public static int deleteTable(DatabaseDAO dao, long idUser) {
        SQLiteDatabase db = dao.getWritableDatabase();
        return db.delete(TABLE_NAME, "id != ?", new String[]{String.valueOf(idUser)});
    }

    /**
     * Returns the new row id, or -1 when an exception is thrown, because idRow starts at -1 and
     * the catch returns it unchanged.
     */
    public static long insertUser(DatabaseDAO dao, String user_name, String avatar, boolean sex, long balance, long experience, boolean is_friend,
                                  long level_id, long gang_id) {
        long idRow = -1L;
        SQLiteDatabase db = dao.getWritableDatabase();
        SQLiteStatement sqLiteStatement = db.compileStatement("INSERT INTO " + TABLE_NAME + " (" +
                COL_USER_NAME + ", " +
                "avatar," +
                COL_SEX + ", " +
                "balance," +
                "experience, " +
                "is_friend, " +
                "level_id, " +
                "gang_id" +
                ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            // The insert is committed only if setTransactionSuccessful is reached; otherwise
            // endTransaction rolls it back.
            db.beginTransaction();
            sqLiteStatement.clearBindings();
            sqLiteStatement.bindString(1, user_name);
            sqLiteStatement.bindString(2, avatar);
            sqLiteStatement.bindLong(3, Utils.checkBoolean(sex));
            sqLiteStatement.bindLong(4, balance);
            sqLiteStatement.bindLong(5, experience);
            sqLiteStatement.bindLong(6, Utils.checkBoolean(is_friend));
            // level_id and gang_id are always bound as numbers, so rows inserted here never hold
            // NULL in them.
            sqLiteStatement.bindLong(7, level_id);
            sqLiteStatement.bindLong(8, gang_id);
            idRow = sqLiteStatement.executeInsert();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            return idRow;
        } finally {
            // finally also runs after the catch returns, so the transaction is ended and the
            // statement closed on both paths.
            db.endTransaction();
            sqLiteStatement.close();
        }
        return idRow;
    }

    /**
     * Overwrites both values with absolute amounts; since id is the primary key, the result is 1
     * when the row exists and 0 otherwise.
     */
    public static int updateMoneyExperience(DatabaseDAO dao, long idUser, long balance, long experience) {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("balance", balance);
        values.put("experience", experience);
        return db.update(TABLE_NAME, values, "id = ?", new String[]{String.valueOf(idUser)});
    }

    public static int updateAvatar(DatabaseDAO dao, long idUser, String avatar) {
        SQLiteDatabase db = dao.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("avatar", avatar);
        return db.update(TABLE_NAME, values, "id = ?", new String[]{String.valueOf(idUser)});
    }

    /**
     * The addition happens in SQL: a balance of 500 with money -200 becomes 300.
     */
    public static void updateMoney(DatabaseDAO dao, long money, long idUser) {
        SQLiteDatabase db = dao.getWritableDatabase();
        String strSQL = "UPDATE " + TABLE_NAME + " SET balance = balance + " + money + " WHERE id = " + idUser;
        db.execSQL(strSQL);
    }

    /**
     * Unlike updateMoney, this replaces balance with money instead of adding to it.
     */
    public static void updateMoneyRoulette(DatabaseDAO dao, long money, long idUser) {
        SQLiteDatabase db = dao.getWritableDatabase();
        String strSQL = "UPDATE " + TABLE_NAME + " SET balance = " + money + " WHERE id = " + idUser;
        db.execSQL(strSQL);
    }

    /**
     * Returns 0 when no row has this id.
     */
    public static long getMoney(DatabaseDAO dao, long idUser) {
        SQLiteDatabase db = dao.getWritableDatabase();
        long money = 0;
        Cursor c = db.query(TABLE_NAME, COLUMNS, "id = " + idUser, null, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                money = c.getLong(c.getColumnIndex("balance"));
            }
            if (!c.isClosed()) {
                c.close();
            }
        }
        return money;
    }

    /**
     * Returns the id of the first row whose user_name matches, or 1 when none does.
     */
    public static long getUserIDLocal(DatabaseDAO dao, String username) {
        SQLiteDatabase db = dao.getReadableDatabase();
        long id = 1;
        Cursor c = db.query(TABLE_NAME, COLUMNS, COL_USER_NAME + " = ?", new String[]{username}, null, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                id = c.getLong(c.getColumnIndex("id"));
            }
            if (!c.isClosed()) {
                c.close();
            }
        }
        return id;
    }

    /**
     * query is appended as the WHERE expression and sorts as the ORDER BY clause; a null or empty
     * query returns every row, and a null or empty sorts orders by id ascending, e.g. query
     * "balance > 0" with no sorts gives SELECT * FROM user WHERE balance > 0 ORDER BY id ASC.
     */
    public static List getAllUser(DatabaseDAO dao, String query, String sorts) {
        List list;
        String strSQL = "SELECT * FROM " + TABLE_NAME;
        if (!TextUtils.isEmpty(query)) {
            strSQL += " WHERE " + query;
        }
        if (!TextUtils.isEmpty(sorts)) {
            strSQL += " ORDER BY " + sorts;
        } else {
            strSQL += " ORDER BY id ASC";
        }
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor cursor = db.rawQuery(strSQL, null);
        list = readUsers(cursor);
        return list;
    }

    /**
     * Takes up to number random rows other than idUser whose balance is above zero; LIMIT 0,
     * number skips none, so fewer come back when fewer rows qualify.
     */
    public static List getPlayer(DatabaseDAO dao, int number, long idUser) {
        String strSQL = "SELECT * FROM " + TABLE_NAME + " WHERE id != " + idUser + " AND " + "balance > 0" + " "
                + " ORDER BY RANDOM() LIMIT 0, " + number;
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = db.rawQuery(strSQL, null);
        return readUsers(c);
    }

    /**
     * Returns null when no row has this id.
     */
    public static User getOneUser(DatabaseDAO dao, long id) {
        User user;
        String strSQL = "SELECT * FROM " + TABLE_NAME + " WHERE id = " + id;
        SQLiteDatabase db = dao.getReadableDatabase();
        Cursor c = db.rawQuery(strSQL, null);
        List list = readUsers(c);
        if (!list.isEmpty()) {
            user = (User) list.get(0);
        } else {
            user = null;
        }
        return user;
    }

    /**
     * Builds one User per row in cursor order and closes the cursor; a null or empty cursor gives
     * an empty list.
     */
    private static List readUsers(Cursor cursor) {
        List users = new ArrayList();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // moveToFirst has already placed the cursor on a row, so each pass reads first and
                // the loop ends once moveToNext finds no more.
                while (true) {
                    User user = new User();
                    long id = cursor.getLong(cursor.getColumnIndex("id"));
                    String userName = cursor.getString(cursor.getColumnIndex(COL_USER_NAME));
                    String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                    boolean sex = Utils.getBoolean(cursor.getInt(cursor.getColumnIndex(COL_SEX)));
                    long balance = cursor.getLong(cursor.getColumnIndex("balance"));
                    long experience = cursor.getLong(cursor.getColumnIndex("experience"));
                    boolean is_friend = Utils.getBoolean(cursor.getInt(cursor.getColumnIndex("is_friend")));
                    long level_id = cursor.getLong(cursor.getColumnIndex("level_id"));
                    long gang_id = cursor.getLong(cursor.getColumnIndex("gang_id"));
                    user.setId(id);
                    user.setUsername(userName);
                    user.setAvatar(avatar);
                    user.setSex(sex);
                    user.setBalance(balance);
                    user.setExperience(experience);
                    user.setIsFriend(is_friend);
                    user.setLevel_id(level_id);
                    user.setGang_id(gang_id);
                    users.add(user);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return users;
    }
}
