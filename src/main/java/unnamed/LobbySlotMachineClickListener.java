/*
 * Spin button for the lobby's slot machine: it logs the spin, starts all three wheel views in the
 * dialog, and counts spins in preferences.
 */
package unnamed;

import android.view.View;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.activity.ScreenLobby;

public class LobbySlotMachineClickListener implements View.OnClickListener
{
    final ScreenLobby lobby;

    public LobbySlotMachineClickListener(ScreenLobby lobby)
    {
        super();
        this.lobby = lobby;
    }

    @Override
    public void onClick(View v)
    {
        lobby.trackEvent(lobby.getString(2131165308), lobby.getString(2131165298));
        ScreenLobby.spinWheel(lobby, ScreenLobby.getDialogSlotMachine(lobby).findViewById(2131624329));
        ScreenLobby.spinWheel(lobby, ScreenLobby.getDialogSlotMachine(lobby).findViewById(2131624330));
        ScreenLobby.spinWheel(lobby, ScreenLobby.getDialogSlotMachine(lobby).findViewById(2131624331));
        MyPreference.setCountSlotMachine(lobby.getApplicationContext(), MyPreference.getCountSlotMachine(lobby.getApplicationContext()) + 1);
        // Every tenth spin shows the popup and resets the count: spins 1 to 9 only store the
        // count, the tenth stores 10, shows the popup, then stores 0.
        if(MyPreference.getCountSlotMachine(lobby.getApplicationContext()) >= 10)
        {
            lobby.showPopup();
            MyPreference.setCountSlotMachine(lobby.getApplicationContext(), 0);
        }
    }
}
