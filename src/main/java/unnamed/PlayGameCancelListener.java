/*
 * Cancel listener for a PlayGame dialog: cancelling, for example with the back button, starts a
 * new game and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.quanetor.danhbai.activity.PlayGame;

public class PlayGameCancelListener implements DialogInterface.OnCancelListener
{
    final PlayGame game;

    public PlayGameCancelListener(PlayGame game)
    {
        super();
        this.game = game;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        game.startNewGame(true);
        dialog.dismiss();
    }
}
