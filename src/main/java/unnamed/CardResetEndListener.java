/*
 * When a reset animation ends, hides the view it was given and makes every card in the hand view
 * visible again, including cards hidden during a drag or a shift. It then clears AnimationCard's
 * running animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.quanetor.danhbai.animation.AnimationCard;

public class CardResetEndListener implements Animation.AnimationListener {
    final AnimationCard animationCard;
    final View hiddenView;

    public CardResetEndListener(AnimationCard animationCard, View hiddenView) {
        this.animationCard = animationCard;
        this.hiddenView = hiddenView;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        hiddenView.setVisibility(View.INVISIBLE);
        for (int i = 0, size = AnimationCard.getHandView(animationCard).getCards().size(); i < size; i++) {
            AnimationCard.getHandView(animationCard).getCards().get(i).setVisibility(View.VISIBLE);
        }
        AnimationCard.setRunningAnimation(animationCard, null);
    }
}
