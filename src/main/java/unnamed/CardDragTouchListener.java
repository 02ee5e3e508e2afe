/*
 * Lets the user drag a card in the hand to a new slot, using a floating drag view and a shadow
 * view owned by AnimationCard. A press records the raw touch point. Once a move goes past 15 px,
 * the card is hidden and the drag view takes its place; it then follows the finger and focuses the
 * hand card under it. On release, findCardIndex gives the drop slot, the cards between the two
 * slots are animated one slot over, and the shadow view animates into the new slot or back to
 * where the drag began. The dragging flag, drag index, start point and saved focus are stored on
 * AnimationCard, where CardSwapEndListener reads the drag index and focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.animation.AnimationCard;
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.view.CardView;

public class CardDragTouchListener implements View.OnTouchListener{
    final AnimationCard animationCard;

    public CardDragTouchListener(AnimationCard animationCard) {
        this.animationCard = animationCard;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only views with an id from 0 to 51 are handled; any other view gets false, so the event
        // is not consumed here.
        if (view.getId() >= 52 || view.getId() < 0) {
            return false;
        }

        // This cast requires the drag view to sit in a RelativeLayout, because its position is set
        // through margins.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) AnimationCard.getDragView(animationCard)
                .getLayoutParams();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AnimationCard.setTouchDownX(animationCard, motionEvent.getRawX());
                AnimationCard.setTouchDownY(animationCard, motionEvent.getRawY());
                break;

            case MotionEvent.ACTION_MOVE:

                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                // Straight-line distance from the down point in raw screen pixels; a move of 9
                // across and 12 down gives exactly 15.
                float distance = (float) Math.sqrt((x - AnimationCard.getTouchDownX(animationCard))
                        * (x - AnimationCard.getTouchDownX(animationCard))
                        + (y - AnimationCard.getTouchDownY(animationCard))
                        * (y - AnimationCard.getTouchDownY(animationCard)));

                if (AnimationCard.isDragging(animationCard)) {
                    // Keeps the card's bottom edge at the finger and its centre under it: rawX 500
                    // with a 100 px wide card gives leftMargin 450.
                    params.topMargin = (int) motionEvent.getRawY() - view.getHeight();
                    params.leftMargin = (int) motionEvent.getRawX() - (view.getWidth() / 2);
                    AnimationCard.getDragView(animationCard).setLayoutParams(params);
                    // Index of the hand card under the finger, or -1 when there is none.
                    int stt = AnimationCard.findCardIndex(animationCard, AnimationCard.getHandView(animationCard), x, y);
                    if (stt != -1 && !AnimationCard.getHandView(animationCard).getCards().get(stt).isFocus()) {
                        AnimationCard.getHandView(animationCard).setFocus(AnimationCard.getHandView(animationCard).getCards()
                                .get(stt).getCardId());
                    }
                    if (stt != -1) {
                        // setFocus is called again with the id of each card that is focused at
                        // this point.
                        for (int i = 0; i < AnimationCard.getHandView(animationCard).getCards().size(); i++) {
                            if (AnimationCard.getHandView(animationCard).getCards().get(i).isFocus()) {
                                AnimationCard.getHandView(animationCard).setFocus(AnimationCard.getHandView(animationCard)
                                        .getCards().get(i).getCardId());
                            }
                        }
                    }
                    // Returns false while dragging, so the move event is not reported as consumed.
                    return false;
                }

                // With the 15 px threshold, the 9, 12 move stays below it, while 9, 13 (about 15.8
                // px) starts a drag.
                if (distance > 15) {
                    AnimationCard.setDragging(animationCard, true);
                    // The drag index is the CardView's own stt value, which is later used as a
                    // position in the hand.
                    AnimationCard.setDragIndex(animationCard, ((CardView) view).getStt());
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    int x_view = location[0];
                    int y_view = location[1];
                    AnimationCard.setDragStartX(animationCard, x_view);
                    AnimationCard.setDragStartY(animationCard, y_view);
                    // The drag view gets the card's size and window position, so it appears
                    // exactly over the card being hidden.
                    params.height = view.getHeight();
                    params.width = view.getWidth();
                    params.topMargin = y_view;
                    params.leftMargin = x_view;
                    view.setVisibility(View.INVISIBLE);
                    AnimationCard.getDragView(animationCard).setLayoutParams(params);
                    AnimationCard.getDragView(animationCard).setVisibility(View.VISIBLE);
                    // Both floating views show the card's face from Cards.cards, indexed by card
                    // id.
                    AnimationCard.getDragView(animationCard).setBackgroundResource(Cards.cards[((CardView) view)
                            .getCardId()]);
                    AnimationCard.getShadowView(animationCard).setBackgroundResource(Cards.cards[((CardView) view)
                            .getCardId()]);
                    for (CardView cardView : AnimationCard.getHandView(animationCard).getCards()) {
                        if (cardView.isFocus()) {
                            AnimationCard.getHandView(animationCard).setFocus(cardView.getCardId());
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // The drag ends first on release, so later move events no longer reposition the
                // drag view.
                if (AnimationCard.isDragging(animationCard)) {
                    AnimationCard.setDragging(animationCard, false);
                    params.topMargin = (int) motionEvent.getRawY() - view.getHeight();
                    params.leftMargin = (int) motionEvent.getRawX() - (view.getWidth() / 2);
                    AnimationCard.getDragView(animationCard).setLayoutParams(params);
                    // The shadow view takes over from the drag view, and it is the view animated
                    // into place.
                    AnimationCard.getShadowView(animationCard).setVisibility(View.VISIBLE);
                    AnimationCard.getDragView(animationCard).setVisibility(View.INVISIBLE);
                    x = motionEvent.getRawX();
                    y = motionEvent.getRawY();
                    int to = AnimationCard.findCardIndex(animationCard, AnimationCard.getHandView(animationCard), x, y);
                    // Dropping outside the hand or on the card's own slot sends the shadow back to
                    // the drag start and reorders nothing.
                    if (to == -1 || AnimationCard.getDragIndex(animationCard) == to) {
                        AnimationCard.animateReleaseCard(animationCard, params.leftMargin, params.topMargin,
                                AnimationCard.getDragStartX(animationCard),
                                AnimationCard.getDragStartY(animationCard),
                                AnimationCard.getShadowView(animationCard));
                        return true;
                    }
                    int[] location = new int[2];
                    AnimationCard.getHandView(animationCard).getCards().get(to).getLocationInWindow(location);
                    // The target point combines the target card's x with the dragged card's y, so
                    // the shadow stays on the hand's row.
                    int x_to = location[0];
                    AnimationCard.getHandView(animationCard).getCards().get(AnimationCard.getDragIndex(animationCard))
                            .getLocationInWindow(location);
                    int y_to = location[1];

                    // Views still in the moving list are removed from the root layout before the
                    // new shifts start.
                    for (int i = 0; i < AnimationCard.getMovingViews(animationCard).size(); i++) {
                        AnimationCard.getRootLayout(animationCard).removeView(AnimationCard.getMovingViews(animationCard).get(i));
                    }

                    location = new int[2];
                    AnimationCard.getHandView(animationCard).getLocationInWindow(location);
                    int x_start;
                    int y_start;

                    // The dragged card's focus is saved before the loops below copy focus flags
                    // between neighbouring cards.
                    AnimationCard.setDraggedFocus(animationCard, AnimationCard.getHandView(animationCard).getCards().get(AnimationCard.getDragIndex(animationCard)).isFocus());

                    // Moving right, cards dragIndex+1 through to each slide one slot left:
                    // dragging from 1 to 3 moves cards 2 and 3 into slots 1 and 2.
                    if (AnimationCard.getDragIndex(animationCard) < to) {
                        for (int i = AnimationCard.getDragIndex(animationCard) + 1; i <= to; i++) {
                            AnimationCard.getHandView(animationCard).getCards().get(i).setVisibility(View.INVISIBLE);
                            AnimationCard.getHandView(animationCard).getCards().get(i).getLocationInWindow(location);
                            x_start = location[0];
                            y_start = location[1];
                            // Card i's focus is copied onto card i-1, the slot it slides into; the
                            // end x is that slot's x and the y is unchanged.
                            AnimationCard.getHandView(animationCard).getCards().get(i - 1).setFocus(AnimationCard.getHandView(animationCard).getCards().get(i).isFocus());
                            AnimationCard.getHandView(animationCard).getCards().get(i - 1).getLocationInWindow(location);
                            AnimationCard.animateShiftCard(animationCard, x_start, y_start, location[0],
                                    y_start, AnimationCard.getHandView(animationCard).getCards().get(i)
                                            .getCardId(), to, i, AnimationCard.getDragIndex(animationCard));
                        }
                    } else {
                        // Moving left, cards to through dragIndex-1 each slide one slot right:
                        // dragging from 4 to 1 moves cards 1, 2 and 3 into slots 2, 3 and 4.
                        for (int i = to; i < AnimationCard.getDragIndex(animationCard); i++) {
                            AnimationCard.getHandView(animationCard).getCards().get(i).setVisibility(View.INVISIBLE);
                            AnimationCard.getHandView(animationCard).getCards().get(i).getLocationInWindow(location);
                            x_start = location[0];
                            y_start = location[1];
                            // Card i's focus is copied onto card i+1, and its end x is read from
                            // that slot.
                            AnimationCard.getHandView(animationCard).getCards().get(i + 1).setFocus(AnimationCard.getHandView(animationCard).getCards().get(i).isFocus());
                            AnimationCard.getHandView(animationCard).getCards().get(i + 1).getLocationInWindow(location);
                            AnimationCard.animateShiftCard(animationCard, x_start, y_start,
                                    location[0], y_start, AnimationCard.getHandView(animationCard).getCards()
                                            .get(i).getCardId(), to, i, AnimationCard.getDragIndex(animationCard));
                        }
                    }
                    // The shadow then animates from the release point into the target slot.
                    AnimationCard.animateReleaseCard(animationCard, params.leftMargin, params.topMargin, x_to, y_to,
                            AnimationCard.getShadowView(animationCard));
                    return true;
                }
                // not dragging: record the touch position as on ACTION_DOWN
                AnimationCard.setTouchDownX(animationCard, motionEvent.getRawX());
                AnimationCard.setTouchDownY(animationCard, motionEvent.getRawY());
                break;
        }
        return false;
    }

}
