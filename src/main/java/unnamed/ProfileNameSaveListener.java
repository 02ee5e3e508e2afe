/*
 * Checks and saves the name typed on the profile screen. A blank name only shows a warning.
 * Otherwise the user row is updated, and the screen's name field, preference and label follow if
 * the update succeeds. The profile dialog then closes.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.activity.ScreenProfile;
import com.quanetor.danhbai.utils.Utils;

/**
 * Saves the edited name and the sex flag (the screen's male flag) to the "user" row for the
 * screen's userId.
 */
public class ProfileNameSaveListener implements View.OnClickListener {
    final ScreenProfile screen;
    final EditText nameInput;

    public ProfileNameSaveListener(ScreenProfile screenProfile, EditText editText) {
        this.screen = screenProfile;
        this.nameInput = editText;
    }

    @Override
    public void onClick(View v) {
        // Returning early keeps the dialog open with the rejected input.
        if (TextUtils.isEmpty(this.nameInput.getText().toString())) {
            Utils.showToast(this.screen.getApplicationContext(), this.screen.getString(R.string.tvwarning_blankname));
            return;
        }
        ContentValues values = new ContentValues();
        values.put("user_name", this.nameInput.getText().toString());
        values.put("sex", Boolean.valueOf(ScreenProfile.isMale(this.screen)));
        // The name field, preference and label change only when updateRow reports a positive
        // count, so they match the stored row.
        if (this.screen.database.updateRow("user", values, "id = " + this.screen.userId) > 0) {
            this.screen.userName = this.nameInput.getText().toString();
            MyPreference.setUserName(this.screen.getApplicationContext(), this.screen.userName);
            ScreenProfile.getUsernameView(this.screen).setText(this.screen.userName);
        }
        // The dialog closes even when no row was updated, so a failed save shows no message.
        ScreenProfile.getDialog(this.screen).dismiss();
    }
}
