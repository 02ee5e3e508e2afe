/*
 * Handler that turns message 8 into one card-deal animation by working out start and end positions
 * and passing them, with the hand card, its index and its seat, to animateDealCard. Every flight
 * starts from a card-sized spot at the centre of the root layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quanetor.danhbai.animation.AnimationMauBinh;
import com.quanetor.danhbai.view.MaubinhCardsView;

import java.lang.ref.WeakReference;

/**
 * The deal step of AnimationMauBinh. Message 8 flies one card (arg1 = card index) from the centre
 * of the layout to the seat in arg2: 3 the right edge, 9 the left edge, 12 the top, 6 the hand card
 * itself. The animation is held weakly, so queued messages do not keep it alive.
 */
public class MauBinhHandler extends Handler {
    private final WeakReference<AnimationMauBinh> animationRef;

    public MauBinhHandler(AnimationMauBinh animationMauBinh) {
        // The no-argument Handler constructor binds to the looper of the thread that creates it.
        animationRef = new WeakReference<AnimationMauBinh>(animationMauBinh);
    }

    @Override
    public void handleMessage(Message msg) {
        AnimationMauBinh animation = animationRef.get();
        if (animation == null || msg.what != 8) {
            return;
        }
        int index = msg.arg1;
        int seat = msg.arg2;
        MaubinhCardsView hand = AnimationMauBinh.getHandView(animation);
        int layoutWidth = AnimationMauBinh.getRootLayout(animation).getWidth();
        int layoutHeight = AnimationMauBinh.getRootLayout(animation).getHeight();
        // Top-left of a centred card: a 1080 by 1920 layout with 120 by 160 cards gives 480, 880.
        int x = (layoutWidth - hand.getwCard()) / 2;
        int y = (layoutHeight - hand.gethCard()) / 2;
        int x2 = 0;
        int y2 = 0;
        // A seat not listed leaves the end at 0, 0.
        switch (seat) {
            case 3:
                x2 = layoutWidth - hand.getwCard();
                y2 = y;
                break;
            case 6:
                int[] location = new int[2];
                ((View) hand.getCards().get(index)).getLocationInWindow(location);
                // Seat 6 ends on the hand card's own position in the window.
                x2 = location[0];
                y2 = location[1];
                break;
            case 9:
                x2 = 0;
                y2 = y;
                break;
            case 12:
                x2 = x;
                y2 = 0;
                break;
        }
        AnimationMauBinh.animateDealCard(animation, x, y, x2, y2,
                (View) hand.getCards().get(index), index, seat);
    }
}
