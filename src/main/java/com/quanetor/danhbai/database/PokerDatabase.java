package com.quanetor.danhbai.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanetor.danhbai.model.OpponentsTable;

/**
 * CSDL mô hình đối thủ Poker (bảng opponents), tệp riêng với CSDL chính.
 * createDatabase tạo tệp và bảng ở lần chạy đầu; ứng dụng không kèm sẵn dữ liệu nào.
 */
public class PokerDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "poker.db";
    public static final int DATABASE_VERSION = 1;

    private static PokerDatabase instance;

    private final Context appContext;

    public static synchronized PokerDatabase getInstance(Context context) {
        // Một thể hiện cho mỗi Application (kiểm thử tạo Application mới cho mỗi ca).
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new PokerDatabase(context.getApplicationContext());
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

    private PokerDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        appContext = context.getApplicationContext();
    }

    /**
     * Tạo CSDL nếu chưa có (mở một lần để onCreate dựng bảng).
     */
    public void createDatabase() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        OpponentsTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        OpponentsTable.dropTable(db);
        onCreate(db);
    }
}
