/*
 * Ends one card-shift animation of a reorder. Each end hides the moving view and shows the hand
 * card at toIndex. Only when fromIndex equals toIndex does it also call switchCard with the drag
 * index and the focus saved at drop time, show the card at index and clear the moving views list.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.quanetor.danhbai.animation.AnimationCard;

public class CardSwapEndListener implements Animation.AnimationListener {
    final AnimationCard animationCard;
    final  View movingView;
    final int fromIndex;
    final int toIndex;
    final int index;

    public CardSwapEndListener(AnimationCard animationCard, View movingView, int fromIndex,
                               int toIndex, int index) {
        this.animationCard = animationCard;
        this.movingView = movingView;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.index = index;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        movingView.setVisibility(View.INVISIBLE);
        // Only the shift whose two indexes match takes this branch, so the hand is switched once
        // rather than once per card.
        if (fromIndex == toIndex) {
            AnimationCard.getHandView(animationCard).switchCard(AnimationCard.getDragIndex(animationCard), fromIndex,
                    AnimationCard.getDraggedFocus(animationCard));
            AnimationCard.getHandView(animationCard).getCards().get(index).setVisibility(View.VISIBLE);
            AnimationCard.getMovingViews(animationCard).clear();
        }
        AnimationCard.getHandView(animationCard).getCards().get(toIndex).setVisibility(View.VISIBLE);
        AnimationCard.setRunningAnimation(animationCard, null);
    }
}
