/*
 * Handles choosing a game in the lobby dialog. If the stored balance is too small it only shows a
 * toast; otherwise it saves the chosen game type, starts the lobby's start screen for a result and
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.activity.ScreenLobby;
import com.quanetor.danhbai.utils.Utils;

public class LobbyGameClickListener implements View.OnClickListener {
    final ScreenLobby lobby;
    final int gameType;
    final Dialog dialog;

    public LobbyGameClickListener(ScreenLobby screenLobby, int gameType, Dialog dialog) {
        this.lobby = screenLobby;
        this.gameType = gameType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // On a small balance it returns before anything is saved, so the dialog stays open and the
        // last game is unchanged.
        if (ScreenLobby.checkBalanceSmall(this.lobby, MyPreference.getAmount(this.lobby.getApplicationContext()))) {
            Utils.showToast(this.lobby.getApplicationContext(), this.lobby.getString(R.string.msg_not_enough_money));
            return;
        }
        MyPreference.setLastGame(this.lobby.getApplicationContext(), this.gameType);
        Intent i = new Intent(this.lobby, ScreenLobby.getStartScreen(this.lobby));
        // The extra is read from the lobby's own game type, not from this listener's gameType
        // field.
        i.putExtra("type game", ScreenLobby.getTypeGame(this.lobby));
        // The result comes back to the lobby's onActivityResult with request code 3689.
        this.lobby.startActivityForResult(i, 3689);
        this.dialog.dismiss();
    }
}
