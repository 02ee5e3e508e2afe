/*
 * Animation listener for the first half of a Card3C turn, chaining into the second half when it
 * ends.
 */
package unnamed;

import android.view.animation.Animation;

import com.quanetor.danhbai.view.bacay.Card3C;

/**
 * First half of a card turn: when the back has narrowed to an edge, the face is put on and the
 * second half (the hide animation) widens it again. A turn always ends on the face.
 */
public class FlipStartListener implements Animation.AnimationListener {
    final Card3C card;

    public FlipStartListener(Card3C card) {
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
        // The face image is the entry at the card's id in the card's resource array.
        card.setBackgroundResource(Card3C.getCardResources(card)[Card3C.getCardId(card)]);
        // False marks the face as showing, so CardClickListener ignores later taps on this card.
        Card3C.setFaceUp(card, false);
        card.clearAnimation();
        card.setAnimation(Card3C.getHideAnimation(card));
        card.startAnimation(Card3C.getHideAnimation(card));
        Card3C.setShowAnimation(card, null);
    }
}
