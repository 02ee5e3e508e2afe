/*
 * Click listener that opens ScreenLicense on top of the lobby and then logs a tracking event; the
 * lobby is not finished here, so it stays beneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quanetor.danhbai.activity.ScreenLicense;
import com.quanetor.danhbai.activity.ScreenLobby;

public class LobbyLicenseClickListener implements View.OnClickListener
{
    final ScreenLobby lobby;

    public LobbyLicenseClickListener(ScreenLobby lobby)
    {
        super();
        this.lobby = lobby;
    }

    @Override
    public void onClick(View v)
    {
        lobby.startActivity(new Intent(lobby, ScreenLicense.class));
        lobby.trackEvent(lobby.getString(2131165308), lobby.getString(2131165273));
    }
}
