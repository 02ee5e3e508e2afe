/*
 * Handles each touch on the Mau Binh hand in raw screen coordinates: down records the touched
 * card, moves past the threshold place a floating drag view under the finger, and up or cancel
 * settles a swap and hands the floating view to animateReleaseCard. The drag state lives in the
 * AnimationMauBinh object through its static accessors, so it lasts between events. Every event is
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.animation.AnimationMauBinh;
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.view.CardMB;
import com.quanetor.danhbai.view.MaubinhCardsView;

/**
 * Arranges the Mau Binh hand by dragging. Travel beyond 15 px lifts the touched card into a floating
 * copy that follows the finger; released over another card, the two cards swap places (in any
 * rows) and the copy slides onto the target, otherwise it slides back.
 */
public class MauBinhDragTouchListener implements View.OnTouchListener {
    final AnimationMauBinh animation;

    public MauBinhDragTouchListener(AnimationMauBinh animation) {
        this.animation = animation;
    }

    public boolean onTouch(View view, MotionEvent event) {
        MaubinhCardsView hand = AnimationMauBinh.getHandView(animation);
        View dragView = AnimationMauBinh.getDragView(animation);
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                AnimationMauBinh.setTouchDown(animation, x, y);
                AnimationMauBinh.setDragging(animation, false);
                // The index found here holds for the whole gesture; one outside the hand makes
                // later moves do nothing.
                AnimationMauBinh.setDragIndex(animation, AnimationMauBinh.findCardIndex(animation, hand, x, y));
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = AnimationMauBinh.getDragIndex(animation);
                if (index < 0 || index >= hand.getCards().size()) {
                    return true;
                }
                float dx = x - AnimationMauBinh.getTouchDownX(animation);
                float dy = y - AnimationMauBinh.getTouchDownY(animation);
                CardMB picked = (CardMB) hand.getCards().get(index);
                if (!AnimationMauBinh.isDragging(animation)) {
                    // Travel of 15 px or less still counts as a tap: dx 9 and dy 12 give exactly
                    // 15 and start no drag.
                    if (Math.sqrt(dx * dx + dy * dy) <= 15) {
                        return true;
                    }
                    AnimationMauBinh.setDragging(animation, true);
                    // The picked card is hidden, so only the floating copy, showing the same card
                    // image, is seen.
                    picked.setVisibility(View.INVISIBLE);
                    dragView.setBackgroundResource(Cards.cards_mb[picked.getCardId()]);
                    dragView.setVisibility(View.VISIBLE);
                }
                int[] origin = new int[2];
                AnimationMauBinh.getRootLayout(animation).getLocationInWindow(origin);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hand.getwCard(), hand.gethCard());
                // Centres the copy under the finger in the root layout's coordinates: a finger at
                // x 400 with 80 px cards and the root at x 0 gives a left margin of 360.
                params.leftMargin = (int) x - hand.getwCard() / 2 - origin[0];
                params.topMargin = (int) y - hand.gethCard() / 2 - origin[1];
                dragView.setLayoutParams(params);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A gesture that never passed the threshold ends here, so a plain tap changes
                // nothing.
                if (!AnimationMauBinh.isDragging(animation)) {
                    return true;
                }
                AnimationMauBinh.setDragging(animation, false);
                int from = AnimationMauBinh.getDragIndex(animation);
                CardMB picked = (CardMB) hand.getCards().get(from);
                // A cancel never swaps, so the copy slides back to the picked card.
                int to = event.getActionMasked() == MotionEvent.ACTION_UP
                        ? AnimationMauBinh.findCardIndex(animation, hand, x, y) : -1;
                CardMB target = picked;
                if (to >= 0 && to != from) {
                    target = (CardMB) hand.getCards().get(to);
                    // Only card ids are exchanged; both views stay where they are. The picked slot
                    // is shown again, and the target slot, where the copy lands, is hidden.
                    int pickedId = picked.getCardId();
                    picked.setCardId(target.getCardId());
                    target.setCardId(pickedId);
                    picked.setVisibility(View.VISIBLE);
                    target.setVisibility(View.INVISIBLE);
                }
                int[] origin = new int[2];
                AnimationMauBinh.getRootLayout(animation).getLocationInWindow(origin);
                int[] end = new int[2];
                target.getLocationInWindow(end);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                // Passes the distance from the copy's current margins to the target's window
                // position, so the copy travels on from where the finger left it.
                AnimationMauBinh.animateReleaseCard(animation, 0, 0,
                        end[0] - origin[0] - params.leftMargin, end[1] - origin[1] - params.topMargin,
                        dragView, target);
                return true;
            }
            default:
                return true;
        }
    }
}
