/*
 * Posts message 21, which makes the poker handler choose between continuing betting, moving to the
 * next stage or ending the hand. The screen is held strongly.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenPoker;

public class PokerNextTurnMessageRunnable implements Runnable {
    final ScreenPoker screen;

    public PokerNextTurnMessageRunnable(ScreenPoker screenPoker) {
        this.screen = screenPoker;
    }

    @Override
    public void run() {
        ScreenPoker.getHandler(this.screen).sendEmptyMessage(21);
    }
}
