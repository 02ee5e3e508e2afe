/*
 * Shows the profile of the user whose id is in userId: name, balance, experience, game history and
 * avatar, all read from the inherited database. Tapping the avatar opens a picker dialog. Each
 * pick closes the dialog and saves the avatar name through UserTable.updateAvatar. Tapping the
 * name opens a name and sex dialog. Its listeners get this screen and reach the male flag, name
 * view and dialog through the static accessors. Both dialogs share the single dialog field, so
 * onClick dismisses whichever one was opened last.
 */
package com.quanetor.danhbai.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.adapter.HistoryAdapter;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.utils.Utils;

import java.util.List;

import unnamed.ProfileFemaleSelectListener;
import unnamed.ProfileMaleSelectListener;
import unnamed.ProfileNameSaveListener;

/**
 * Profile screen.
 */
public class ScreenProfile extends BaseGame implements View.OnClickListener {
    /**
     * Holds whichever dialog was built last by showAvatarDialog or showNameDialog. It is null
     * until one of them runs, and each call replaces it with a new Dialog.
     */
    private Dialog dialog;
    /**
     * Assigned in onCreate and changed again only after an avatar update succeeds.
     */
    private ImageView avatarView;
    /**
     * Assigned only when the user record exists, so it stays null otherwise and getUsernameView
     * then returns null.
     */
    private TextView usernameView;
    /**
     * Starts true and changes only through setMale.
     */
    private boolean male = true;

    // Accessors used by the name dialog listeners.
    public static boolean isMale(ScreenProfile profile) {
        return profile.male;
    }

    /**
     * Returns the value it stores, so a caller can set the flag and use the result in one
     * expression.
     */
    public static boolean setMale(ScreenProfile profile, boolean male) {
        profile.male = male;
        return male;
    }

    public static TextView getUsernameView(ScreenProfile profile) {
        return profile.usernameView;
    }

    public static Dialog getDialog(ScreenProfile profile) {
        return profile.dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view.
        setContentView(R.layout.screen_profile);

        // Initialize views.
        User user = UserTable.getOneUser(database, userId);
        // Without a user record the name view never gets this click listener, so the name dialog
        // cannot be opened.
        if (user != null) {
            usernameView = findViewById(R.id.txt_profile_name);
            usernameView.setOnClickListener(this);
            usernameView.setText(user.getUsername());

            TextView moneyView = findViewById(R.id.txt_user_money);
            moneyView.setText(Utils.formatMoneyNormal(user.getBalance()));

            TextView expView = findViewById(R.id.txt_profile_xp);
            expView.setText(Utils.formatExperience(user.getExperience()));
        }

        // Initialize history list.
        List entries = HistoryTable.getHistory(database);
        // The history list is built whether or not the user record was found.
        ListView historyList = findViewById(R.id.list_game_history);
        HistoryAdapter adapter = new HistoryAdapter(getApplicationContext(), R.layout.list_item_history, entries);
        historyList.setAdapter(adapter);

        // Initialize avatar view for user.
        avatarView = findViewById(R.id.avatar);
        // Fallback for a missing user record; otherwise the stored avatar name is used. Either
        // name is resolved to a drawable id at runtime below.
        String avatarName = "avatar_1";
        if (user != null) {
            avatarName = user.getAvatar();
        }
        int resource = Utils.getResourceFromName(getApplicationContext(), avatarName);
        avatarView.setImageResource(resource);
        avatarView.setOnClickListener(this);

    }

    /**
     * Initialize dialog for users to choose their avatars.
     */
    private void showAvatarDialog() {
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_avatar_select);
        dialog.findViewById(R.id.avatar_1).setOnClickListener(this);
        dialog.findViewById(R.id.avatar_2).setOnClickListener(this);
        dialog.findViewById(R.id.avatar_3).setOnClickListener(this);
        dialog.findViewById(R.id.avatar_4).setOnClickListener(this);
        dialog.findViewById(R.id.avatar_5).setOnClickListener(this);
        dialog.findViewById(R.id.avatar_6).setOnClickListener(this);
        dialog.findViewById(R.id.avatar_7).setOnClickListener(this);
        dialog.findViewById(R.id.btn_profile_avatar_cancel).setOnClickListener(this);
        dialog.show();
    }

    /**
     * Initialize dialog for users to enter their names.
     */
    private void showNameDialog() {
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_name);
        // The shared dialog_name layout also serves other screens, so its title and item row are
        // hidden here. That leaves only the name input, the sex choice and the save button.
        dialog.findViewById(R.id.txt_name_title).setVisibility(View.GONE);
        dialog.findViewById(R.id.lnl_name_item).setVisibility(View.GONE);

        EditText username = dialog.findViewById(R.id.edt_name_input);
        ImageView male = dialog.findViewById(R.id.male_select);
        ImageView female = dialog.findViewById(R.id.female_select);
        // Prefills the input with the inherited userName value.
        username.setText(userName);

        // Female is shown selected first, before the stored sex is applied below.
        female.setImageResource(R.drawable.feminineselected);
        male.setOnClickListener(new ProfileMaleSelectListener(this, male, female));
        female.setOnClickListener(new ProfileFemaleSelectListener(this, male, female));
        // Then the stored sex is shown selected and set as the flag.
        if (UserTable.getOneUser(database, userId).isSex()) {
            // callOnClick runs the male listener just as a tap would, so whatever it does to the
            // icons and the flag also happens on open.
            male.callOnClick();
        } else {
            // For a female record only the flag is set, because the female icon already looks
            // selected.
            setMale(this, false);
        }

        Button saveBtn = dialog.findViewById(R.id.btn_name_save_other);
        saveBtn.setText(getString(R.string.addName));
        // The save listener receives this screen and the input field. Through the accessors it can
        // reach usernameView and the open dialog.
        saveBtn.setOnClickListener(new ProfileNameSaveListener(this, username));

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each avatar case follows the same order: dismiss the dialog, save the name, then refresh
        // the image only if the save did not return -1.
        switch (view.getId()) {
            case R.id.avatar_7:
                dialog.dismiss();
                // On a -1 result the dialog is still closed but the old image stays. For example,
                // tapping avatar_7 stores "avatar_7" and resolves that same string to the drawable
                // shown.
                if (UserTable.updateAvatar(database, userId, "avatar_7") != -1) {
                    avatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(), "avatar_7"));
                }
                break;
            case R.id.avatar_6:
                dialog.dismiss();
                if (UserTable.updateAvatar(database, userId, "avatar_6") != -1) {
                    avatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(), "avatar_6"));
                }
                break;
            case R.id.avatar_5:
                dialog.dismiss();
                if (UserTable.updateAvatar(database, userId, "avatar_5") != -1) {
                    avatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(), "avatar_5"));
                }
                break;
            case R.id.avatar_4:
                dialog.dismiss();
                if (UserTable.updateAvatar(database, userId, "avatar_4") != -1) {
                    avatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(), "avatar_4"));
                }
                break;
            case R.id.avatar_3:
                dialog.dismiss();
                if (UserTable.updateAvatar(database, userId, "avatar_3") != -1) {
                    avatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(), "avatar_3"));
                }
                break;
            case R.id.avatar_2:
                dialog.dismiss();
                if (UserTable.updateAvatar(database, userId, "avatar_2") != -1) {
                    avatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(), "avatar_2"));
                }
                break;
            case R.id.avatar_1:
                dialog.dismiss();
                if (UserTable.updateAvatar(database, userId, "avatar_1") != -1) {
                    avatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(), "avatar_1"));
                }
                break;
            // Closes the picker without touching the database.
            case R.id.btn_profile_avatar_cancel:
                dialog.dismiss();
                break;
            // Each tap builds a new picker dialog rather than reusing an earlier one.
            case R.id.avatar:
                showAvatarDialog();
                break;
            // Opens the name and sex dialog. This id only receives clicks when the user record was
            // found in onCreate.
            case R.id.txt_profile_name:
                showNameDialog();
                break;
        }
    }
}
