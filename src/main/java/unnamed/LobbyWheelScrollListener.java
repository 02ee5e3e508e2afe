/*
 * Tracks through the lobby's rolling flag whether a slot wheel is scrolling;
 * LobbyWheelChangeListener reads that flag to hold back results during a spin.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenLobby;
import com.quanetor.danhbai.widget.wheel.OnWheelScrollListener;
import com.quanetor.danhbai.widget.wheel.WheelView;

public class LobbyWheelScrollListener implements OnWheelScrollListener
{
    final ScreenLobby lobby;

    public LobbyWheelScrollListener(ScreenLobby lobby)
    {
        super();
        this.lobby = lobby;
    }

    @Override
    public void onScrollingFinished(WheelView wheelview)
    {
        // Cleared first, so change events that come after this point show results again.
        ScreenLobby.setRolling(lobby, false);
        ScreenLobby.showSlotResult(lobby);
    }

    @Override
    public void onScrollingStarted(WheelView wheelview)
    {
        ScreenLobby.setRolling(lobby, true);
    }
}
