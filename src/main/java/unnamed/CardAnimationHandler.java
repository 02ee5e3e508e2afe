/*
 * Handles three card-movement messages for an AnimationCard held through a WeakReference, working
 * out pixel points before calling its animation methods. Code 8 deals a hand card, code 9 moves a
 * taken card and code 10 moves a hand card. For each, arg1 is the card position and arg2 is a seat
 * code that picks a screen edge. Seats 3, 9 and 12 map to the right edge, the left edge and the
 * top, while seat 6 uses the real window location of a card. Points stay at 0, 0 when the seat
 * code matches none of these.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quanetor.danhbai.animation.AnimationCard;

import java.lang.ref.WeakReference;

public class CardAnimationHandler extends Handler {
    private final WeakReference<AnimationCard> cardRef;

    public CardAnimationHandler(AnimationCard animationCard) {
        cardRef = new WeakReference<AnimationCard>(animationCard);
    }

    @Override
    public void handleMessage(Message msg) {
        AnimationCard animation = cardRef.get();
        if (animation != null) {
            int index = msg.arg1;
            int seat = msg.arg2;
            int x = 0;
            int y = 0;
            int x2 = 0;
            int y2 = 0;
            // Shared buffer for getLocationInWindow; each read overwrites it, so its values are
            // copied out right after.
            int[] location = new int[2];
            switch (msg.what) {
                case 8:
                    // x, y is the spot where a card sits centred in the root layout; with a 1080
                    // px wide root and 120 px cards, x = 480.
                    x = (animation.getRootLayout(animation).getWidth() - AnimationCard.getHandView(animation)
                            .getwCard()) / 2;
                    y = (animation.getRootLayout(animation).getHeight() - AnimationCard.getHandView(animation)
                            .gethCard()) / 2;
                    // The seat point goes into x2, y2. For seat 3, the same sizes give x2 = 1080 -
                    // 120 = 960, flush with the right edge and centred vertically.
                    switch (seat) {
                        case 3:
                            x2 = animation.getRootLayout(animation).getWidth()
                                    - AnimationCard.getHandView(animation).getwCard();
                            y2 = (animation.getRootLayout(animation).getHeight() - AnimationCard.getHandView(animation)
                                    .gethCard()) / 2;
                            break;
                        case 6:
                            AnimationCard.getHandView(animation).getCards().get(index)
                                    .getLocationInWindow(location);
                            x2 = location[0];
                            y2 = location[1];
                            break;
                        case 9:
                            x2 = 0;
                            y2 = (animation.getRootLayout(animation).getHeight() - AnimationCard.getHandView(animation)
                                    .gethCard()) / 2;
                            break;
                        case 12:
                            x2 = (animation.getRootLayout(animation).getWidth() - AnimationCard.getHandView(animation)
                                    .getwCard()) / 2;
                            y2 = 0;
                            break;
                    }
                    // The centre point and the seat point are passed as the first and second
                    // coordinate pairs, together with the hand card at arg1.
                    animation.animateDealCard(animation, x, y, x2, y2, AnimationCard.getHandView(animation)
                            .getCards().get(index), index, seat);
                    break;
                case 9:
                    // For a taken card, the seat point fills x, y instead, and x2, y2 are read
                    // from the taken card itself further down.
                    switch (seat) {
                        case 3:
                            x = animation.getRootLayout(animation).getWidth() - AnimationCard.getTakenCardsView(animation)
                                    .getwCard();
                            y = (animation.getRootLayout(animation).getHeight() - AnimationCard.getTakenCardsView(animation)
                                    .gethCard()) / 2;
                            break;
                        case 6:
                            // Seat 6 matches by card id against the table view and reads the first
                            // match; if no table card has that id, x, y stay at 0, 0.
                            for (int i = 0; i < AnimationCard.getTableView(animation).getCards().size(); i++) {
                                if (AnimationCard.getTableView(animation).getCards().get(i).getCardId() ==
                                        AnimationCard.getTakenCardsView(animation).getCards().get(index).getCardId()) {
                                    AnimationCard.getTableView(animation).getCards().get(i)
                                            .getLocationInWindow(location);
                                    x = location[0];
                                    y = location[1];
                                    break;
                                }
                            }
                            break;
                        case 9:
                            x = 0;
                            y = (animation.getRootLayout(animation).getHeight() - AnimationCard.getTakenCardsView(animation)
                                    .gethCard()) / 2;
                            break;
                        case 12:
                            x = (animation.getRootLayout(animation).getWidth() - AnimationCard.getTakenCardsView(animation)
                                    .getwCard()) / 2;
                            y = 0;
                            break;
                    }
                    AnimationCard.getTakenCardsView(animation).getCards().get(index)
                            .getLocationInWindow(location);
                    x2 = location[0];
                    y2 = location[1];
                    // The final flag is always false for taken cards.
                    animation.animateDropCard(animation, x, y, x2, y2, AnimationCard.getTakenCardsView(animation)
                            .getCards().get(index), AnimationCard.getTakenCardsView(animation).getCards().get(index).
                            getCardId(), false);
                    break;
                case 10:
                    // This loop does not stop at a match: every table card with the same id is
                    // hidden, and the point of the last match is kept.
                    for (int i = 0; i < AnimationCard.getTableView(animation).getCards().size(); i++) {
                        if (AnimationCard.getTableView(animation).getCards().get(i)
                                .getCardId() == AnimationCard.getHandView(animation).getCards()
                                .get(index).getCardId()) {
                            AnimationCard.getTableView(animation).getCards().get(i).getLocationInWindow(location);
                            x = location[0];
                            y = location[1];
                            AnimationCard.getTableView(animation).getCards().get(i).setVisibility(View.INVISIBLE);
                        }
                    }
                    AnimationCard.getHandView(animation).getCards().get(index)
                            .getLocationInWindow(location);
                    x2 = location[0];
                    y2 = location[1];
                    // The flag is true only for the last card of the hand: with 3 cards, index 2
                    // passes true while indexes 0 and 1 pass false.
                    if ((index + 1) == AnimationCard.getHandView(animation).getCards().size()) {
                        animation.animateDropCard(animation, x, y, x2, y2, AnimationCard.getHandView(animation)
                                .getCards().get(index), AnimationCard.getHandView(animation).getCards()
                                .get(index).getCardId(), true);
                    } else {
                        animation.animateDropCard(animation, x, y, x2, y2, AnimationCard.getHandView(animation)
                                .getCards().get(index), AnimationCard.getHandView(animation).getCards()
                                .get(index).getCardId(), false);
                    }
                    break;
            }
        }
    }
}
