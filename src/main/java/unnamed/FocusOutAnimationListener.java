/*
 * When the running animation ends, sets the CardsView's stored focus-out animation to null through
 * its static setter; start and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.quanetor.danhbai.view.CardsView;

/**
 * Clears the view's focus-out animation once it has run.
 */
public class FocusOutAnimationListener implements Animation.AnimationListener {
    final CardsView view;

    public FocusOutAnimationListener(CardsView view) {
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        CardsView.setFocusOutAnimation(view, null);
    }
}
