/*
 * Finishes a card drop animation by showing the target view and hiding the animated card. When
 * dropAll is set, it also hides every table card and then passes AnimationCard's drop cards to the
 * table view's dropcard.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.quanetor.danhbai.animation.AnimationCard;
import com.quanetor.danhbai.view.CardView;

public class CardDropEndListener implements Animation.AnimationListener{
  final AnimationCard animationCard;
  final View targetView;
  final CardView cardView;
  final boolean dropAll;

    public CardDropEndListener(AnimationCard animationCard, View targetView, CardView cardView,
                               boolean dropAll) {
        this.animationCard = animationCard;
        this.targetView = targetView;
        this.cardView = cardView;
        this.dropAll = dropAll;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.INVISIBLE);
        if (dropAll) {
            for (CardView card_view : AnimationCard.getTableView(animationCard).getCards()) {
                card_view.setVisibility(View.INVISIBLE);
            }
            AnimationCard.getTableView(animationCard).dropcard(AnimationCard.getDropCards(animationCard));
        }
        // Clearing the running animation marks AnimationCard as idle again.
        AnimationCard.setRunningAnimation(animationCard, null);
    }
}
