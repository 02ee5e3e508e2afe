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
 * CSDL chính của game (level, game, gang, user, history). Một thể hiện dùng chung cho cả ứng
 * dụng qua getInstance. Khóa ngoại không được bật: người chơi mẫu có gang_id = 0.
 */
public class DatabaseDAO extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "danhbai.db";
    public static final int DATABASE_VERSION = 1;

    private static DatabaseDAO instance;

    private final Context appContext;

    public static synchronized DatabaseDAO getInstance(Context context) {
        // Một thể hiện cho mỗi Application (kiểm thử tạo Application mới cho mỗi ca).
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new DatabaseDAO(context.getApplicationContext());
        }
        return instance;
    }

    /** Đóng và bỏ thể hiện dùng chung (cho kiểm thử). */
    public static synchronized void resetInstance() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public DatabaseDAO(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LevelTable.createTable(db);
        GangTable.createTable(db);
        GameTable.createTable(db);
        UserTable.createTable(db);
        HistoryTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        HistoryTable.dropTable(db);
        UserTable.dropTable(db);
        GameTable.dropTable(db);
        GangTable.dropTable(db);
        LevelTable.dropTable(db);
        onCreate(db);
    }

    /**
     * Xóa mọi dòng của bảng, giữ lại bảng. Trả về số dòng đã xóa.
     */
    public int deleteTable(String table) {
        return getWritableDatabase().delete(table, null, null);
    }

    public int updateRow(String table, ContentValues values, String whereClause) {
        return getWritableDatabase().update(table, values, whereClause, null);
    }
}
