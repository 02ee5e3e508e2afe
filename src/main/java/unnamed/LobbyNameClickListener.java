/*
 * Saves the name entered in the lobby dialog once the lobby reports it has started. A blank name
 * only shows a warning. Otherwise the name and the lobby's male flag are written to the user row,
 * and the success toast shows. The first-run preference is cleared and the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.activity.ScreenLobby;
import com.quanetor.danhbai.utils.Utils;

public class LobbyNameClickListener implements View.OnClickListener {
    final ScreenLobby lobby;
    final EditText nameInput;
    final Dialog dialog;

    public LobbyNameClickListener(ScreenLobby screenLobby, EditText editText, Dialog dialog) {
        this.lobby = screenLobby;
        this.nameInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is saved until the license is accepted. Until then only a wait message shows and
        // the dialog stays open.
        if (ScreenLobby.isStarted(this.lobby)) {
            // A blank name only shows a warning; the dialog stays open so the player can type
            // again.
            if (TextUtils.isEmpty(this.nameInput.getText().toString())) {
                Utils.showToast(this.lobby.getApplicationContext(), this.lobby.getString(R.string.tvwarning_blankname));
            } else {
                ContentValues values = new ContentValues();
                values.put("user_name", this.nameInput.getText().toString());
                values.put("sex", Boolean.valueOf(ScreenLobby.isMale(this.lobby)));
                // The in-memory name, the label and the saved preference change only when
                // updateRow returns a positive count, so they match the stored row.
                if (this.lobby.database.updateRow("user", values, "id = " + this.lobby.userId) > 0) {
                    this.lobby.userName = this.nameInput.getText().toString();
                    ScreenLobby.getUsernameText(this.lobby).setText(this.lobby.userName);
                    MyPreference.setUserName(this.lobby.getApplicationContext(), this.lobby.userName);
                }
                // The dialog closes, the first-run flag clears and the success toast shows even
                // when the update changed no row.
                this.dialog.dismiss();
                MyPreference.setPrefFirst(this.lobby.getApplicationContext(), false);
                // The success message is always filled with the fixed amount 50000.
                Utils.showToast(this.lobby.getApplicationContext(), String.format(this.lobby.getString(R.string.msg_rolling_success), new Object[]{Long.valueOf(50000L)}));
            }
        } else {
            Utils.showToast(this.lobby.getApplicationContext(), this.lobby.getString(R.string.msg_wait_roll));
        }
    }
}
