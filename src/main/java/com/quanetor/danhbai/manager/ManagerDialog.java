/*
 * Builds the app's small two-button dialogs from one pattern. createDialog makes a dialog with no
 * title bar and fills in its title, message and two button labels; each public method then wires
 * the two buttons and shows the dialog. Rating writes one of two preference flags before
 * dismissing. The exit and quit dialogs share confirmFinish and differ only in which activity is
 * finished.
 */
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
 * Shared dialogs: rating the app, leaving the table, quitting the game.
 */
public class ManagerDialog {

    /**
     * Asks the player to rate the app. "Rate" opens the app's page in the store, "Not now" does not
     * ask again until the lobby clears the NotNow flag.
     */
    public static Dialog rateGame(final Activity activity, String question) {
        final Dialog dialog = createDialog(activity, R.layout.dialog_rate, activity.getString(R.string.title_dialog_rate),
                question, activity.getString(R.string.btn_rate_now), activity.getString(R.string.btn_not_now));
        dialog.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons write through the application context, so the flag lands in the
                // shared preferences file whichever activity shows the dialog.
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
        // The returned dialog is already showing.
        dialog.show();
        return dialog;
    }

    /**
     * Confirms leaving the table; on yes, closes the game screen and goes back to the lobby.
     */
    public static Dialog exitGame(Activity game) {
        return confirmFinish(game);
    }

    /**
     * Confirms quitting the game from the lobby; on yes, closes the lobby.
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
                // The dialog is dismissed before finish, so its window closes before the activity
                // goes.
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
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every layout passed in must contain titleDialog, msg, btnOK and btnCancel; a missing id
        // gives null and the cast and setText lines below throw.
        dialog.setContentView(layout);
        ((TextView) dialog.findViewById(R.id.titleDialog)).setText(title);
        ((TextView) dialog.findViewById(R.id.msg)).setText(message);
        ((Button) dialog.findViewById(R.id.btnOK)).setText(ok);
        ((Button) dialog.findViewById(R.id.btnCancel)).setText(cancel);
        return dialog;
    }
}
