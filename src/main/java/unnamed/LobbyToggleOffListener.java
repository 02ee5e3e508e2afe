/*
 * Click listener that writes a fixed state instead of flipping one, so a second click changes
 * nothing. It holds both icons of the pair, so one click can redraw the pair before the lobby's
 * male flag is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenLobby;

public class LobbyToggleOffListener implements View.OnClickListener
{
    final ScreenLobby lobby;
    final ImageView offIcon;
    final ImageView onIcon;

    public LobbyToggleOffListener(ScreenLobby lobby, ImageView offIcon, ImageView onIcon)
    {
        super();
        this.lobby = lobby;
        this.offIcon = offIcon;
        this.onIcon = onIcon;
    }

    /**
     * Sets the same icon ids as LobbyToggleOnListener, then sets the sex flag to female.
     */
    @Override
    public void onClick(View v)
    {
        offIcon.setImageResource(2130837714);
        onIcon.setImageResource(2130837715);
        ScreenLobby.setMale(lobby, false);
    }
}
