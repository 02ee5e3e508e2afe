/*
 * Finishes a poker card's deal animation: it removes the animation from the view, shows the card
 * face chosen by cardIndex and clears the screen's stored deal animation.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenPoker;
import com.quanetor.danhbai.utils.Cards;

public class PokerCardAnimationEndListener implements Animation.AnimationListener {
    final ScreenPoker screen;
    final ImageView cardView;
    /**
     * An index into Cards.cards_mb; it must be within that array, and it must not be null because
     * it is unboxed.
     */
    final Integer cardIndex;

    public PokerCardAnimationEndListener(ScreenPoker screenPoker, ImageView cardView, Integer cardIndex) {
        this.screen = screenPoker;
        this.cardView = cardView;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.cardView.clearAnimation();
        this.cardView.setAnimation(ScreenPoker.getDealAnimation(this.screen));
        this.cardView.setAnimation(ScreenPoker.getDealAnimation(this.screen));
        // The face is set only after the move ends, so it appears once the card has arrived.
        this.cardView.setImageResource(Cards.cards_mb[this.cardIndex.intValue()]);
        // The animation is cleared last because the calls above still read it from the screen.
        ScreenPoker.setDealAnimation(this.screen, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
