/*
 * Click listener for a language dialog: switches the lobby to "zh", logs a tracking event built
 * from two string resources, then closes the dialog it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanetor.danhbai.activity.ScreenLobby;

public class LobbyLanguageZhListener implements View.OnClickListener
{
    final ScreenLobby lobby;
    final Dialog dialog;

    public LobbyLanguageZhListener(ScreenLobby lobby, Dialog dialog)
    {
        super();
        this.lobby = lobby;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        ScreenLobby.setLanguage(lobby, "zh");
        lobby.trackEvent(lobby.getString(2131165308), lobby.getString(2131165270));
        dialog.dismiss();
    }
}
