/*
 * Wheel change listener that shows the slot result only while no spin is rolling; changes during a
 * spin are skipped, and LobbyWheelScrollListener shows the result once scrolling finishes.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenLobby;
import com.quanetor.danhbai.widget.wheel.OnWheelChangedListener;
import com.quanetor.danhbai.widget.wheel.WheelView;

public class LobbyWheelChangeListener implements OnWheelChangedListener
{
    final ScreenLobby lobby;

    public LobbyWheelChangeListener(ScreenLobby lobby)
    {
        super();
        this.lobby = lobby;
    }

    @Override
    public void onChanged(WheelView wheelview, int oldValue, int newValue)
    {
        if(!ScreenLobby.isRolling(lobby))
            ScreenLobby.showSlotResult(lobby);
    }
}
