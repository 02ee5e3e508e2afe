/*
 * Acts only in onAnimationEnd: it first clears the game's stored animation through PlayGame's
 * static setter, then hides the status text. The start and repeat callbacks are empty, and the
 * game and text view stay fixed from construction.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.quanetor.danhbai.activity.PlayGame;

/**
 * Does the same work as PlayGameHideListener: clears the game's animation and removes the status
 * text.
 */
public class PlayGameLoseHideListener implements Animation.AnimationListener
{
    final PlayGame game;
    final TextView statusText;

    public PlayGameLoseHideListener(PlayGame game, TextView statusText)
    {
        super();
        this.game = game;
        this.statusText = statusText;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        PlayGame.setAnimation(game, null);
        // The text takes no layout space afterwards.
        statusText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
