/*
 * Handles a choice from a lobby dialog list. Each of the four positions logs its own tracking
 * event and opens ScreenSolitaire for a result, passing INTENT_RULE_SOLITAIRE as the position plus
 * one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quanetor.danhbai.activity.ScreenLobby;
import com.quanetor.danhbai.solitaire.ScreenSolitaire;

public class LobbyRuleDialogListener implements android.content.DialogInterface.OnClickListener
{
    final ScreenLobby lobby;

    public LobbyRuleDialogListener(ScreenLobby lobby)
    {
        super();
        this.lobby = lobby;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Any position outside 0 to 3 matches no case, so it logs nothing and opens nothing.
        switch(i)
        {
        case 0:
            lobby.trackEvent(lobby.getString(2131165312), lobby.getString(2131165299));
            // All four branches share request code 3689; only the extra tells them apart, for
            // example 1 for position 0 and 4 for position 3.
            lobby.startActivityForResult((new Intent(lobby, ScreenSolitaire.class)).putExtra("INTENT_RULE_SOLITAIRE", 1), 3689);
            break;

        case 1:
            lobby.trackEvent(lobby.getString(2131165312), lobby.getString(2131165300));
            lobby.startActivityForResult((new Intent(lobby, ScreenSolitaire.class)).putExtra("INTENT_RULE_SOLITAIRE", 2), 3689);
            break;

        case 2:
            lobby.trackEvent(lobby.getString(2131165312), lobby.getString(2131165267));
            lobby.startActivityForResult((new Intent(lobby, ScreenSolitaire.class)).putExtra("INTENT_RULE_SOLITAIRE", 3), 3689);
            break;

        case 3:
            lobby.trackEvent(lobby.getString(2131165312), lobby.getString(2131165266));
            lobby.startActivityForResult((new Intent(lobby, ScreenSolitaire.class)).putExtra("INTENT_RULE_SOLITAIRE", 4), 3689);
            break;
        }
    }
}
