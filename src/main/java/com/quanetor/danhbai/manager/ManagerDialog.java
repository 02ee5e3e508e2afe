package com.quanetor.danhbai.manager;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.utils.Utils;

/**
 * Các hộp thoại dùng chung: đánh giá ứng dụng, rời bàn chơi, thoát game.
 */
public class ManagerDialog {

    /**
     * Hỏi người chơi đánh giá ứng dụng. "Đánh giá" mở trang ứng dụng trên chợ, "Để sau" không hỏi
     * lại cho tới khi sảnh xóa cờ NotNow.
     */
    public static Dialog rateGame(final Activity activity, String question) {
        final Dialog dialog = createDialog(activity, R.layout.dialog_rate, activity.getString(R.string.title_dialog_rate),
                question, activity.getString(R.string.btn_rate_now), activity.getString(R.string.btn_not_now));
        dialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPreference.setPrefRateNow(activity.getApplicationContext(), true);
                dialog.dismiss();
                Utils.rateApp(activity);
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPreference.setPrefNotNow(activity.getApplicationContext(), true);
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Xác nhận rời bàn chơi; đồng ý thì đóng màn hình game và quay về sảnh.
     */
    public static Dialog exitGame(Activity game) {
        return confirmFinish(game);
    }

    /**
     * Xác nhận thoát game từ sảnh; đồng ý thì đóng sảnh.
     */
    public static Dialog quitGame(Activity lobby) {
        return confirmFinish(lobby);
    }

    private static Dialog confirmFinish(final Activity activity) {
        final Dialog dialog = createDialog(activity, R.layout.dialog_quit, activity.getString(R.string.quit_game),
                activity.getString(R.string.msg_quit_game), activity.getString(R.string.btn_quit),
                activity.getString(R.string.btn_cancel));
        dialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    private static Dialog createDialog(Activity activity, int layout, String title, String message, String ok,
                                       String cancel) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        ((TextView) dialog.findViewById(R.id.titleDialog)).setText(title);
        ((TextView) dialog.findViewById(R.id.msg)).setText(message);
        ((Button) dialog.findViewById(R.id.btnOK)).setText(ok);
        ((Button) dialog.findViewById(R.id.btnCancel)).setText(cancel);
        return dialog;
    }
}
