/*
 * When a poker card's hide animation ends, clears the screen's stored hide animation and removes
 * any animation from the card view. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.quanetor.danhbai.activity.ScreenPoker;

public class PokerClearAnimationListener implements Animation.AnimationListener {
    final ScreenPoker screen;
    final ImageView cardView;

    public PokerClearAnimationListener(ScreenPoker screenPoker, ImageView imageView) {
        this.screen = screenPoker;
        this.cardView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs on every end, so the screen no longer keeps the finished animation.
        ScreenPoker.setHideAnimation(this.screen, null);
        this.cardView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
