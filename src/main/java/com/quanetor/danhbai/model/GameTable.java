package com.quanetor.danhbai.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.quanetor.danhbai.database.DatabaseDAO;

/**
 * Bảng "game": tên và luật của từng trò. Id của dòng là mã game dùng trong ứng dụng
 * (1 Sâm, 2 Tiến Lên, 3 Mậu Binh, 4 Ba Cây, ...).
 */
public class GameTable extends BaseTable {
    public static final String TABLE_NAME = "game";

    public static void createTable(SQLiteDatabase db) {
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
     * Đặt lại bộ đếm AUTOINCREMENT của bảng game để id bắt đầu lại từ 1.
     */
    public static void deleteSequence(DatabaseDAO dao) {
        dao.getWritableDatabase().delete("sqlite_sequence", "name = ?", new String[]{TABLE_NAME});
    }
}
