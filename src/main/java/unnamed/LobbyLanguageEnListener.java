/*
 * Click listener for a language dialog: switches the lobby to "en", logs a tracking event built
 * from two string resources, then closes the dialog it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanetor.danhbai.activity.ScreenLobby;

public class LobbyLanguageEnListener implements View.OnClickListener
{
    final ScreenLobby lobby;
    final Dialog dialog;

    public LobbyLanguageEnListener(ScreenLobby lobby, Dialog dialog)
    {
        super();
        this.lobby = lobby;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        ScreenLobby.setLanguage(lobby, "en");
        lobby.trackEvent(lobby.getString(2131165308), lobby.getString(2131165271));
        dialog.dismiss();
    }
}
