/*
 * Holds one MaubinhCardsView and calls invalidate on it when the animation ends, so the view is
 * drawn again once the dimming has finished; the start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.quanetor.danhbai.view.MaubinhCardsView;

/**
 * Listens to the dimming animation of a compare: the view is redrawn when it ends.
 */
public class MaubinhAnimationListener implements Animation.AnimationListener {
    final MaubinhCardsView view;

    public MaubinhAnimationListener(MaubinhCardsView view) {
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        view.invalidate();
    }
}
