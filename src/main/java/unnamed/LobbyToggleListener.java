/*
 * Click listener that inverts the lobby's start flag and swaps the given icon to match, so each
 * click alternates between the two states.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenLobby;

/**
 * Flips the license-accepted flag; the icon follows the new value (2130837715 for true, 2130837714
 * for false).
 */
public class LobbyToggleListener implements View.OnClickListener
{
    final ScreenLobby lobby;
    final ImageView toggleIcon;

    public LobbyToggleListener(ScreenLobby lobby, ImageView toggleIcon)
    {
        super();
        this.lobby = lobby;
        this.toggleIcon = toggleIcon;
    }

    @Override
    public void onClick(View v)
    {
        // Both branches write the icon and the flag together, so the two stay paired whichever
        // state came first.
        if(ScreenLobby.isStarted(lobby))
        {
            toggleIcon.setImageResource(2130837714);
            ScreenLobby.setStart(lobby, false);
        } else
        {
            toggleIcon.setImageResource(2130837715);
            ScreenLobby.setStart(lobby, true);
        }
    }
}
