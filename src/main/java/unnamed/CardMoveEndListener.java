/*
 * Ends a card move animation by showing the source view, unless mode is 6, and hiding the animated
 * card. When cardIndex is the last position in the hand, the drag view is hidden as well. The
 * running animation is cleared at the end.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.quanetor.danhbai.animation.AnimationCard;
import com.quanetor.danhbai.view.CardView;

public class CardMoveEndListener implements Animation.AnimationListener{
    final AnimationCard animationCard;
    final int mode;
    final View sourceView;
    final CardView cardView;
    final int cardIndex;

    public CardMoveEndListener(AnimationCard animationCard, int mode, View sourceView,
                               CardView cardView, int cardIndex) {
        this.animationCard = animationCard;
        this.mode = mode;
        this.sourceView = sourceView;
        this.cardView = cardView;
        this.cardIndex = cardIndex;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        if (mode != 6)
            sourceView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.INVISIBLE);
        // With a 5-card hand, only cardIndex 4 takes this branch.
        if (cardIndex + 1 == AnimationCard.getHandView(animationCard).getCards().size()) {
            AnimationCard.getDragView(animationCard).setVisibility(View.INVISIBLE);
        }
        AnimationCard.setRunningAnimation(animationCard, null);
    }
}
