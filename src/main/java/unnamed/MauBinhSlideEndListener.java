/*
 * Holds the animation and the two views it was built with, and acts only in onAnimationEnd; the
 * start and repeat callbacks are empty. The hand view's cards are cast to View, so that list must
 * hold views only.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.quanetor.danhbai.animation.AnimationMauBinh;

/**
 * Ends the slide of a released card: the sliding copy is hidden, the card it lands on shows, and
 * every hand card is visible again.
 */
public class MauBinhSlideEndListener implements Animation.AnimationListener {
    final AnimationMauBinh animation;
    final View slidingView;
    final View dropView;

    public MauBinhSlideEndListener(AnimationMauBinh animation, View slidingView, View dropView) {
        this.animation = animation;
        this.slidingView = slidingView;
        this.dropView = dropView;
    }

    public void onAnimationStart(Animation a) {
    }

    public void onAnimationRepeat(Animation a) {
    }

    public void onAnimationEnd(Animation a) {
        slidingView.setVisibility(View.INVISIBLE);
        dropView.setVisibility(View.VISIBLE);
        for (Object card : AnimationMauBinh.getHandView(animation).getCards()) {
            ((View) card).setVisibility(View.VISIBLE);
        }
        // Set to null only after every visibility change, as the last step of the slide.
        AnimationMauBinh.setRunningAnimation(animation, null);
    }
}
