/*
 * Runs off the UI thread. For each card index of the hand view it visits every user in array
 * order, sleeps stepDelay, then sends message 8 with the index and the user's seat to the
 * animation's handler. With 13 cards, 4 users and 50 ms that is 52 messages over about 2.6 s.
 */
package unnamed;

import com.quanetor.danhbai.animation.AnimationMauBinh;
import com.quanetor.danhbai.object.User;

/**
 * Deals one card to each seat in turn, a step apart, by sending message 8 (card index, seat) to
 * the animation's handler; then tells the end listener from this thread.
 */
public class ShareCardsThread extends Thread {
    /** Milliseconds between two cards. */
    public static long stepDelay = 50;

    private final AnimationMauBinh animation;
    private final User[] users;

    public ShareCardsThread(AnimationMauBinh animation, User[] users) {
        this.animation = animation;
        this.users = users;
    }

    @Override
    public void run() {
        // Counted once before dealing, so cards added later are not dealt.
        int count = AnimationMauBinh.getHandView(animation).getCards().size();
        try {
            for (int i = 0; i < count; i++) {
                for (User user : users) {
                    Thread.sleep(stepDelay);
                    MauBinhHandler handler = AnimationMauBinh.getHandler(animation);
                    handler.sendMessage(handler.obtainMessage(8, i, user.getPos()));
                }
            }
        } catch (InterruptedException e) {
            // An interrupt stops the deal at once and skips endCard.
            return;
        }
        AnimationMauBinh.getEndListener(animation).endCard(true);
    }
}
