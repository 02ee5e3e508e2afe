/*
 * Click listener that sets state instead of flipping it, so repeated clicks give the same result
 * as one. Its constructor takes the on icon first and the off icon second, the reverse of
 * LobbyToggleOffListener, which takes offIcon first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenLobby;

/**
 * Sets both icons (onIcon to 2130837715, offIcon to 2130837714) and sets the sex flag to male.
 */
public class LobbyToggleOnListener implements View.OnClickListener
{
    final ScreenLobby lobby;
    final ImageView onIcon;
    final ImageView offIcon;

    public LobbyToggleOnListener(ScreenLobby lobby, ImageView onIcon, ImageView offIcon)
    {
        super();
        this.lobby = lobby;
        this.onIcon = onIcon;
        this.offIcon = offIcon;
    }

    @Override
    public void onClick(View v)
    {
        onIcon.setImageResource(2130837715);
        offIcon.setImageResource(2130837714);
        ScreenLobby.setMale(lobby, true);
    }
}
