/*
 * Click listener that dismisses the lobby's slot machine dialog, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.quanetor.danhbai.activity.ScreenLobby;

public class LobbyDismissListener implements View.OnClickListener
{
    final ScreenLobby lobby;

    public LobbyDismissListener(ScreenLobby lobby)
    {
        super();
        this.lobby = lobby;
    }

    @Override
    public void onClick(View v)
    {
        ScreenLobby.getDialogSlotMachine(lobby).dismiss();
    }
}
