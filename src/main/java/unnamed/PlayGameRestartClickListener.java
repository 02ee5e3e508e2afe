/*
 * Click listener for a restart button in a dialog: starts a new PlayGame game, then dismisses the
 * dialog, the same two steps PlayGameCancelListener takes on cancel.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quanetor.danhbai.activity.PlayGame;

public class PlayGameRestartClickListener implements View.OnClickListener
{
    final PlayGame game;
    final Dialog dialog;

    public PlayGameRestartClickListener(PlayGame game, Dialog dialog)
    {
        super();
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        game.startNewGame(true);
        dialog.dismiss();
    }
}
