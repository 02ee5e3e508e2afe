/*
 * Animation listener that, when a hide animation ends, clears PlayGame's stored animation and
 * hides the status text; start and repeat need no action.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.quanetor.danhbai.activity.PlayGame;

public class PlayGameHideListener implements Animation.AnimationListener
{
    final PlayGame game;
    final TextView statusText;

    public PlayGameHideListener(PlayGame game, TextView statusText)
    {
        super();
        this.game = game;
        this.statusText = statusText;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Cleared first, so the game no longer holds the animation that just ended.
        PlayGame.setAnimation(game, null);
        // The text also gives up its layout space.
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
