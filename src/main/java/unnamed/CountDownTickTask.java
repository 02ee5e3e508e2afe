/*
 * Does one tick per run: a positive count is shown, animated and lowered by one; a count of zero
 * hides the text and calls onCountDownEnd.
 */
package unnamed;

import android.view.View;

import com.quanetor.danhbai.animation.CountDownAnimation;

/**
 * One second of a count-down: shows the remaining count with the count-down's animation, and when
 * nothing remains hides the text and tells the listener.
 */
public class CountDownTickTask implements Runnable {
    final CountDownAnimation countDown;

    public CountDownTickTask(CountDownAnimation countDown) {
        this.countDown = countDown;
    }

    @Override
    public void run() {
        int remaining = CountDownAnimation.getRemaining(countDown);
        // Starting from 3, the runs show 3, 2 and 1, and the fourth run ends the count-down.
        if (remaining > 0) {
            CountDownAnimation.getTextView(countDown).setText("" + remaining);
            CountDownAnimation.getTextView(countDown).startAnimation(countDown.getAnimation());
            CountDownAnimation.setRemaining(countDown, remaining - 1);
        } else {
            CountDownAnimation.getTextView(countDown).setVisibility(View.GONE);
            CountDownAnimation.getListener(countDown).onCountDownEnd(countDown);
        }
    }
}
