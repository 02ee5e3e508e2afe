/*
 * Starts a new poker game with startNewGame(true), then queues message 5, which the handler turns
 * into nextTurn, so the first turn comes after setup.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenPoker;

public class PokerNewGameRunnable implements Runnable {
    final ScreenPoker screen;

    public PokerNewGameRunnable(ScreenPoker screenPoker) {
        this.screen = screenPoker;
    }

    @Override
    public void run() {
        this.screen.startNewGame(true);
        ScreenPoker.getHandler(this.screen).sendEmptyMessage(5);
    }
}
