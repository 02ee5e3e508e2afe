/*
 * Animation listener for one dealt card, created with that card's seat and index; when the flight
 * ends it changes which views show and clears the running animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.quanetor.danhbai.animation.AnimationMauBinh;
import com.quanetor.danhbai.view.CardMB;

/**
 * Ends one dealt card's flight: the flying back is hidden, the user's hand card shows when the
 * seat is 6, and the deck is hidden after the last card.
 */
public class MauBinhFlyEndListener implements Animation.AnimationListener {
    final AnimationMauBinh animation;
    final int seat;
    final View handCard;
    final CardMB flyingCard;
    final int index;

    public MauBinhFlyEndListener(AnimationMauBinh animation, int seat, View handCard,
            CardMB flyingCard, int index) {
        this.animation = animation;
        this.seat = seat;
        this.handCard = handCard;
        this.flyingCard = flyingCard;
        this.index = index;
    }

    public void onAnimationStart(Animation a) {
    }

    public void onAnimationRepeat(Animation a) {
    }

    public void onAnimationEnd(Animation a) {
        // Only for seat 6 is the hand card itself made visible on landing.
        if (seat == 6) {
            handCard.setVisibility(View.VISIBLE);
        }
        flyingCard.setVisibility(View.GONE);
        // Last card of the hand: with 13 cards, index 12 gives 13 >= 13, and the drag view is
        // hidden.
        if (index + 1 >= AnimationMauBinh.getHandView(animation).getCards().size()) {
            AnimationMauBinh.getDragView(animation).setVisibility(View.INVISIBLE);
        }
        AnimationMauBinh.setRunningAnimation(animation, null);
    }
}
