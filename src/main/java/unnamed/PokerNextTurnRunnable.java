/*
 * Sends the same message 21 as the other next-turn runnable, but keeps only a weak reference to
 * the screen. It does nothing once the screen has been collected.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenPoker;

import java.lang.ref.WeakReference;

public class PokerNextTurnRunnable implements Runnable {
    private final WeakReference<ScreenPoker> pokerReference;

    public PokerNextTurnRunnable(ScreenPoker screenPoker) {
        this.pokerReference = new WeakReference<ScreenPoker>(screenPoker);
    }

    @Override
    public void run() {
        ScreenPoker poker = this.pokerReference.get();
        if (poker != null) {
            ScreenPoker.getHandler(poker).sendEmptyMessage(21);
        }
    }
}
