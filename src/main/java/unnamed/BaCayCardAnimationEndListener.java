/*
 * Handles the end of one card's deal animation on the Ba Cay screen. It shows the dealt card,
 * hides the view that moved, hides the deck after the final card and clears the screen's stored
 * move animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.quanetor.danhbai.animation.AnimationBaCay;
import com.quanetor.danhbai.view.bacay.Card3C;

public class BaCayCardAnimationEndListener implements Animation.AnimationListener {
    final AnimationBaCay animation;
    final Card3C card;
    final View view;
    /**
     * cardIndex and playerIndex are zero-based, which is why each is compared with a size after
     * adding one.
     */
    final int cardIndex;
    final int playerIndex;

    public BaCayCardAnimationEndListener(AnimationBaCay animationBaCay, Card3C card3c, View view, int cardIndex, int playerIndex) {
        this.animation = animationBaCay;
        this.card = card3c;
        this.view = view;
        this.cardIndex = cardIndex;
        this.playerIndex = playerIndex;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.card.setVisibility(View.VISIBLE);
        this.view.setVisibility(View.INVISIBLE);
        // hide the deck once the last card of the last group has been dealt
        if (this.cardIndex + 1 == AnimationBaCay.getFirstGroup(this.animation).getCards().size() && this.playerIndex + 1 == AnimationBaCay.getGroups(this.animation).length) {
            // For example, with three cards in the first group and four groups, only the listener
            // built with cardIndex 2 and playerIndex 3 gets here. The first group's size is used
            // as the card count for every group.
            AnimationBaCay.getDeckView(this.animation).setVisibility(View.INVISIBLE);
        }
        // This runs after each card, not just the last, so the screen's move animation slot is
        // emptied whenever any deal finishes.
        AnimationBaCay.setMoveAnimation(this.animation, null);
    }
}
