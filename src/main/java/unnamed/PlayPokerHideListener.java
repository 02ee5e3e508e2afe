/*
 * Animation listener that, when a hide animation ends, clears PlayPoker's current animation and
 * makes the status text invisible; start and repeat need no action.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.quanetor.danhbai.activity.PlayPoker;

public class PlayPokerHideListener implements Animation.AnimationListener
{
    final PlayPoker poker;
    final TextView statusText;

    public PlayPokerHideListener(PlayPoker poker, TextView statusText)
    {
        super();
        this.poker = poker;
        this.statusText = statusText;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Cleared before the text is hidden, so the game no longer points at the animation that
        // just ended.
        PlayPoker.setCurrentAnimation(poker, null);
        // Not GONE, so the text keeps its layout space, unlike the PlayGame
        // listeners.
        statusText.setVisibility(View.INVISIBLE);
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
