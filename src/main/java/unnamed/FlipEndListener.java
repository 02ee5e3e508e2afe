/*
 * Animation listener for the second half of a Card3C turn; start and repeat are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.quanetor.danhbai.view.bacay.Card3C;

/**
 * Second half of a card turn: once the face has widened, the card drops its animation.
 */
public class FlipEndListener implements Animation.AnimationListener {
    final Card3C card;

    public FlipEndListener(Card3C card) {
        this.card = card;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        card.clearAnimation();
        // FlipStartListener has already cleared the show animation, so after this the card holds
        // neither half.
        Card3C.setHideAnimation(card, null);
    }
}
