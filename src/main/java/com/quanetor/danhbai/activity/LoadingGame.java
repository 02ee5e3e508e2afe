package com.quanetor.danhbai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.widget.HorizontalPokerProgressBar;

import java.util.Timer;

import unnamed.DatabaseInitRunnable;
import unnamed.LoadingProgressRunnable;
import unnamed.StartLobbyTask;

/**
 * Màn hình tải game (Loading Screen).
 * <p>
 * - Khởi tạo cơ sở dữ liệu và thông tin người dùng.
 * - Ẩn thanh HorizontalPokerProgressBar lúc đầu.
 * - Nếu cờ CreateDB tắt và cờ CopyDB bật, chuyển sang Lobby sau 1 giây.
 * - Ngược lại, chạy tiến trình tải và khởi tạo DB.
 */
public class LoadingGame extends Activity {

    // Thanh tiến trình tùy chỉnh với họa tiết poker
    private HorizontalPokerProgressBar progressBar;

    // Cờ đánh dấu hoàn tất tải
    private boolean loaded;

    // Cơ sở dữ liệu
    private DatabaseDAO database;

    // ID người dùng hiện tại
    private long userId = 0l;

    // Tên người dùng hiện tại
    private String userName = "Joker";

    /**
     * These static accessors expose private fields to code outside this class. The setters return
     * the value they set.
     */
    public static long setUserId(LoadingGame game, long userId) {
        game.userId = userId;
        return userId;
    }

    public static HorizontalPokerProgressBar getProgressBar(LoadingGame game) {
        return game.progressBar;
    }

    public static boolean setLoaded(LoadingGame game, boolean loaded) {
        game.loaded = loaded;
        return loaded;
    }

    public static boolean isLoaded(LoadingGame game) {
        return game.loaded;
    }

    public static DatabaseDAO getDatabase(LoadingGame game) {
        return game.database;
    }

    public static String getUserName(LoadingGame game) {
        return game.userName;
    }

    public static long getUserId(LoadingGame game) {
        return game.userId;
    }

    /**
     * Khởi tạo màn hình:
     * - Ẩn thanh tiêu đề, hiện toàn màn hình.
     * - Thiết lập giao diện loading_game.
     * - Khởi tạo DB, lấy thông tin người dùng.
     * - Nếu cờ CreateDB tắt và cờ CopyDB bật: tạm dừng 1 giây rồi chuyển sang Lobby.
     * - Ngược lại: khởi động tiến trình cập nhật và khởi tạo DB.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loading_game);
        database = DatabaseDAO.getInstance(getApplicationContext());
        userId = MyPreference.getUserID(getApplicationContext());
        userName = MyPreference.getUserName(getApplicationContext());
        // finish() does not stop this method, so the view lookups and the loading branch below
        // still run.
        if (!this.getPackageName().equals("com.quanetor.danhbai")) {
            finish();
        }
        progressBar = findViewById(R.id.progress_loading);
        progressBar.setVisibility(View.GONE);
        // Kiểm tra cờ CreateDB và CopyDB
        if (!MyPreference.getCreateDB(getApplicationContext()) && MyPreference.getCopyDB(getApplicationContext())) {
            // The DB is flagged as copied and not awaiting creation, so loading is skipped. The
            // lobby starts after 1000 ms, and the task runs on the Timer's background thread, not
            // the UI thread.
            new Timer().schedule(new StartLobbyTask(this), 1000);

        } else {
            // Progress and DB initialisation run on two separate threads at the same time. Neither
            // waits for the other, so their order is not fixed.
            new Thread(new LoadingProgressRunnable(LoadingGame.this)).start();
            // Create or init DB

            new Thread(new DatabaseInitRunnable(LoadingGame.this)).start();

        }
    }

    /**
     * Vô hiệu hóa nút Back vật lý trên màn hình loading.
     * Trả về false mà không gọi super để ngăn thoát khỏi màn hình.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	        return false;
	    default:
	        return super.onKeyDown(keyCode, event);
	    }
	}
}
