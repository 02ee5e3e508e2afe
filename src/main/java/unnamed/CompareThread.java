/*
 * Background thread that sleeps stepDelay before each row and then posts a message whose code is
 * that row constant and whose object is the card list, from ROW_BOTTOM down to ROW_TOP, and
 * finally DONE. The helper handler carries each step to the thread it runs on.
 */
package unnamed;

import com.quanetor.danhbai.view.CardMB;
import com.quanetor.danhbai.view.MaubinhCardsView;

import java.util.List;

/**
 * Paces the reveal of a Mau Binh hand: the bottom row, then the middle row, then the top row, a
 * step apart, and then "done". Each step goes to the UI thread through the view's helper.
 */
public class CompareThread extends Thread {
    /** Milliseconds before each row is revealed. */
    public static long stepDelay = 1000;

    private final MaubinhCardsView view;
    private final List<CardMB> cards;

    public CompareThread(MaubinhCardsView view, List<CardMB> cards) {
        this.view = view;
        this.cards = cards;
    }

    @Override
    public void run() {
        MaubinhCardsHelper helper = MaubinhCardsView.getHelper(view);
        try {
            for (int row = MaubinhCardsHelper.ROW_BOTTOM; row >= MaubinhCardsHelper.ROW_TOP; row--) {
                Thread.sleep(stepDelay);
                helper.sendMessage(helper.obtainMessage(row, cards));
            }
        } catch (InterruptedException e) {
            // An interrupt during any sleep ends the thread without sending DONE, so the reveal
            // stops part-way.
            return;
        }
        helper.sendMessage(helper.obtainMessage(MaubinhCardsHelper.DONE, cards));
    }
}
