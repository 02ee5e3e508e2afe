/*
 * Animates the cards for one player's hand: dealing face-down cards from a centred deck view,
 * sliding released cards, flying swapped cards and moving played cards onto the drop area.
 * setMyCards loads both hand views from one vector and submits the deal loop to a single-thread
 * executor, which posts numbered messages to the handler. The handler, drag listener and end
 * listeners in the unnamed package reach private state through the static accessors and start the
 * next move through the static wrappers around the private animation methods.
 */
package com.quanetor.danhbai.animation;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.interfaces.DefinePlayer;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.view.CardView;
import com.quanetor.danhbai.view.GroupCards;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CardAnimationHandler;
import unnamed.CardDragTouchListener;
import unnamed.CardDropEndListener;
import unnamed.CardMoveEndListener;
import unnamed.CardResetEndListener;
import unnamed.CardSwapEndListener;

public class AnimationCard implements DefinePlayer {
    /**
     * With one worker thread, a deal submitted while an earlier one is still sleeping through its
     * loop waits until that loop finishes.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Interpolator interpolator;
    private final Context context;
    private final RelativeLayout layout;
    private float downX, downY;
    private boolean dragging = false;
    private float moveX = 0, moveY = 0;
    private boolean draggedFocus = false;
    private final View backView, anchorView;
    private final GroupCards myCards, myShownCards;
    private final GroupCards dropCards;
    private final RunnableShareCard shareTask;
    /**
     * Starts at -1, the same value findCardIndex returns when no card is hit.
     */
    private int selectedIndex = -1;
    final EndCardListener endListener;
    private Vector droppedCards;
    /**
     * Temporary views added to the layout for cards in flight; they are removed when the next deal
     * starts and when cards are dropped.
     */
    private ArrayList animViews = new ArrayList();
    /**
     * Pixels per millisecond: durations are distance / 1.5, so a 300 px move takes 200 ms.
     */
    private final float speedFactor = 1.5F;
    /**
     * Lower bound in milliseconds for speed-based durations, and the fixed length of each
     * dealt-card move.
     */
    private final int minDuration = 50;
    /**
     * Holds the most recently started animation; each animate method overwrites it, and helpers
     * can replace it through setRunningAnimation.
     */
    private TranslateAnimation translateAnim = null;
    final CardAnimationHandler handler = new CardAnimationHandler(this);
    public final View.OnTouchListener dragTouchListener = new CardDragTouchListener(this);

    public AnimationCard(Context context, RelativeLayout layout, GroupCards myCards, GroupCards myShownCards, View backView, View anchorView, EndCardListener endListener, GroupCards dropCards) {
        super();
        this.context = context;
        this.layout = layout;
        this.myCards = myCards;
        this.backView = backView;
        this.myShownCards = myShownCards;
        this.anchorView = anchorView;
        this.endListener = endListener;
        this.dropCards = dropCards;
        interpolator = new AnticipateOvershootInterpolator();
        shareTask = new RunnableShareCard(this);
    }

    /**
     * A null or empty vector becomes card ids 0 to 12. An empty vector is filled in place, so the
     * caller's vector changes as well. The loop indexes myShownCards by the size of myCards, which
     * works because both views were set from the same vector.
     */
    public void setMyCards(Vector cards, User[] users) {
        if (cards == null) {
            cards = new Vector();
            for (int i = 0; i < 13; i++) {
                cards.add(i);
            }
        } else {
            if (cards.isEmpty()) {
                for (int i = 0; i < 13; i++) {
                    cards.add(i);
                }
            }
        }
        myCards.setCardVector(cards);
        myShownCards.setCardVector(cards);
        for (int i = 0; i < myCards.getCards().size(); i++) {
            myShownCards.getCards().get(i).setVisibility(View.INVISIBLE);
        }
        myShownCards.setVisibility(View.INVISIBLE);
        startShare(cards, users);
    }

    /**
     * Hides one hand slot per card id, removes views left from an earlier deal, centres the
     * face-down deck, then hands the message loop to the executor.
     */
    private void startShare(Vector myCards, User[] users) {
        for (int i = 0; i < myCards.size(); i++) {
            this.myCards.getCards().get(i).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < animViews.size(); i++) {
            layout.removeView((View) animViews.get(i));
        }
        animViews = new ArrayList();
        RelativeLayout.LayoutParams backViewParams = new RelativeLayout.LayoutParams(this.myCards.getwCard(), this.myCards.gethCard());
        // With a 1080 px wide layout and 120 px cards, leftMargin is (1080 - 120) / 2 = 480.
        // Before the layout is measured, its width and height are 0, so the margins come out
        // negative.
        backViewParams.leftMargin = (layout.getWidth() - this.myCards.getwCard()) / 2;
        backViewParams.topMargin = (layout.getHeight() - this.myCards.gethCard()) / 2;
        backView.setLayoutParams(backViewParams);
        backView.setBackgroundResource(R.drawable.back0);
        backView.setVisibility(View.VISIBLE);
        // run iterates over this array, so it is set before submitting. shareTask is a single
        // instance that every deal reuses.
        shareTask.setUsers(users);
        executor.submit(shareTask);
    }

    /**
     * Adds a face-down card sized like the target view and moves it toward the target over a fixed
     * 50 ms. When the move ends, CardMoveEndListener receives the seat, the target view, the
     * moving card and the slot.
     */
    private void animateCardFrom(float fromX, float fromY, float toX, float toY, View view, int slot, int seat) {
        CardView card = new CardView(context, 0, null, null);
        card.setLayoutParams(new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight()));
        card.setBackgroundResource(R.drawable.back0);
        animViews.add(card);
        layout.addView(card);
        translateAnim = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnim.setDuration(minDuration);
        card.startAnimation(this.translateAnim);
        translateAnim.setInterpolator(interpolator);
        translateAnim.setAnimationListener(new CardMoveEndListener(this, seat, view, card, slot));
    }

    /**
     * Scans from the last card to the first, so where cards overlap the later one in the list
     * wins. Bounds are exclusive, so a touch exactly on an edge misses. Returns the card's stt
     * value rather than its list index, or -1 when nothing is hit.
     */
    private int findCardIndex(GroupCards cards, float downx, float downy) {
        int stt = -1;
        for (int i = cards.getCards().size() - 1; i >= 0; i--) {
            int[] location = new int[2];
            cards.getCards().get(i).getLocationInWindow(location);
            int x1 = location[0];
            int y1 = location[1];
            int x2 = x1 + cards.getCards().get(i).getWidth();
            int y2 = y1 + cards.getCards().get(i).getHeight();
            if ((x1 < downx) && (downx < x2) && (y1 < downy)
                    && (downy < y2)) {
                stt = cards.getCards().get(i).getStt();
                break;
            }
        }
        return stt;
    }

    /**
     * Builds a face-up view for cardId and moves it at speedFactor: 90 px takes 60 ms, while 60 px
     * gives 40 ms, which is raised to 50. CardSwapEndListener receives stt, slot and dragIndex
     * once the view lands.
     */
    private void flyCard(float x1, float y1, float x2, float y2, int cardId,
                         int stt, int slot, int dragIndex) {
        double distance = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1)
                * (y2 - y1));
        int animDuration = (int) (distance / speedFactor);
        if (animDuration < minDuration) {
            animDuration = minDuration;
        }
        View newView = new View(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                myCards.getwCard(), myCards.gethCard());
        newView.setLayoutParams(lp);
        newView.setBackgroundResource(Cards.cards[cardId]);
        animViews.add(newView);
        int layoutSize = layout.getChildCount();
        int count = 0;
        // If anchorView is child 4, count becomes 5 and the new view is inserted at 4, pushing the
        // anchor to 5. If the anchor is absent, count stays 0 and index -1 appends the view at the
        // end.
        for (int i = 0; i < layoutSize; i++) {
            if (layout.getChildAt(i).equals(anchorView))
                count = i + 1;
        }
        // insert the flying card just below the anchor view
        layout.addView(newView, count - 1);
        translateAnim = new TranslateAnimation(x1, x2, y1, y2);
        translateAnim.setDuration(animDuration);
        newView.startAnimation(translateAnim);

        translateAnim
                .setAnimationListener(new CardSwapEndListener(this, newView,
                        stt, slot, dragIndex));
    }

    /**
     * Uses the same speed-based duration as flyCard, with the overshooting interpolator;
     * CardResetEndListener receives the view when the slide ends.
     */
    private void slideToView(float startX, float startY, float endX,
                             float endY, View view) {
        double distance = Math.sqrt((endX - startX) * (endX - startX)
                + (endY - startY) * (endY - startY));
        int animDuration = (int) (distance / speedFactor);
        if (animDuration < minDuration) {
            animDuration = minDuration;
        }
        translateAnim = new TranslateAnimation(startX, endX, startY, endY);
        translateAnim.setDuration(animDuration);
        view.startAnimation(translateAnim);
        translateAnim.setInterpolator(interpolator);
        translateAnim.setAnimationListener(new CardResetEndListener(this, view));
    }

    /**
     * size is read after setDroppedCardWithAnimated, so it counts the new drop-area contents. Each
     * card gets one type 9 message, carrying its index as arg1 and the seat stt as arg2.
     */
    private void sendDroppedCards(Vector cards, int stt) {
        dropCards.setDroppedCardWithAnimated(cards);
        for (View view : (ArrayList<View>) animViews) {
            layout.removeView(view);
        }
        animViews.clear();
        int size = dropCards.getCards().size();
        for (int i = 0; i < size; i++) {
            Message msg = handler.obtainMessage(9, i, stt);
            handler.sendMessage(msg);
        }
    }

    /**
     * The card is face up when cardId indexes Cards.cards and face down for -1. Durations have a
     * 250 ms floor: 300 px gives 200 ms, which is raised to 250, and 600 px gives 400 ms.
     * CardDropEndListener receives the target view, the moving card and the finished flag.
     */
    private void animateDropCard(float fromX, float fromY, float toX,
                                 float toY, View view, int cardId, boolean finished) {
        CardView card = new CardView(context, cardId, null, null);
        card.setLayoutParams(new RelativeLayout.LayoutParams(myCards.getwCard(), myCards.gethCard()));
        if (cardId != -1) {
            card.setBackgroundResource(Cards.cards[cardId]);
        } else {
            card.setBackgroundResource(R.drawable.back0);
        }
        animViews.add(card);
        layout.addView(card);
        translateAnim = new TranslateAnimation(fromX, toX, fromY, toY);
        double distance = Math.sqrt((toX - fromX) * (toX - fromX) + (toY - fromY) * (toY - fromY));
        int animDuration = (int) (distance / speedFactor);
        if (animDuration < 250)
            animDuration = 250;
        if (animDuration < minDuration)
            animDuration = minDuration;
        translateAnim.setDuration(animDuration);
        translateAnim.setInterpolator(new DecelerateInterpolator());
        card.startAnimation(this.translateAnim);
        translateAnim
                .setAnimationListener(new CardDropEndListener(this, view, card, finished));
    }

    /**
     * Hides each face-up card whose id matches a played id; the list must hold Integer values for
     * the unboxing compare. Then one type 10 message is queued per card that myCards holds after
     * dropcard, with the slot index as arg1.
     */
    public void setMyDroppedCards(Vector cards) {
        droppedCards = cards;
        for (CardView card : myCards.getCards())
            card.setVisibility(View.INVISIBLE);
        for (int i = 0; i < myCards.getCards().size(); i++) {
            myCards.getCards().get(i).setVisibility(View.VISIBLE);
        }
        myShownCards.setVisibility(View.VISIBLE);
        myCards.dropcard(droppedCards);
        int size = myShownCards.getCards().size();
        for (int i = 0; i < size; i++) {
            int dropsize = cards.size();
            for (int j = 0; j < dropsize; j++) {
                if (myShownCards.getCards().get(i).getCardId() == (Integer) cards
                        .get(j))
                    myShownCards.getCards().get(i).setVisibility(View.INVISIBLE);
            }
        }

        int slot = myCards.getCards().size();
        for (int i = 0; i < slot; i++) {
            Message msg = handler.obtainMessage(10, i, 0);
            handler.sendMessage(msg);
        }
    }

    /**
     * Sends the cards once for each user whose position equals stt; with no match, nothing is
     * animated.
     */
    public void dropCard(Vector cards, int stt, User[] users) {
        for (User u : users)
            if (u.getPos() == stt) {
                sendDroppedCards(cards, u.getPos());
            }
    }

    /**
     * Each static accessor takes the instance to act on as owner, so the helper classes can read
     * and set private fields.
     */
    public static RelativeLayout getRootLayout(AnimationCard owner) {
        return owner.layout;
    }

    public static GroupCards getHandView(AnimationCard owner) {
        return owner.myCards;
    }

    public static GroupCards getTableView(AnimationCard owner) {
        return owner.myShownCards;
    }

    public static GroupCards getTakenCardsView(AnimationCard owner) {
        return owner.dropCards;
    }

    public static Vector getDropCards(AnimationCard owner) {
        return owner.droppedCards;
    }

    public static View getDragView(AnimationCard owner) {
        return owner.backView;
    }

    public static View getShadowView(AnimationCard owner) {
        return owner.anchorView;
    }

    public static ArrayList<View> getMovingViews(AnimationCard owner) {
        return (ArrayList<View>) owner.animViews;
    }

    public static float getTouchDownX(AnimationCard owner) {
        return owner.downX;
    }

    public static void setTouchDownX(AnimationCard owner, float x) {
        owner.downX = x;
    }

    public static float getTouchDownY(AnimationCard owner) {
        return owner.downY;
    }

    public static void setTouchDownY(AnimationCard owner, float y) {
        owner.downY = y;
    }

    public static boolean isDragging(AnimationCard owner) {
        return owner.dragging;
    }

    public static void setDragging(AnimationCard owner, boolean dragging) {
        owner.dragging = dragging;
    }

    public static int getDragIndex(AnimationCard owner) {
        return owner.selectedIndex;
    }

    public static void setDragIndex(AnimationCard owner, int index) {
        owner.selectedIndex = index;
    }

    public static float getDragStartX(AnimationCard owner) {
        return owner.moveX;
    }

    public static void setDragStartX(AnimationCard owner, int x) {
        owner.moveX = x;
    }

    public static float getDragStartY(AnimationCard owner) {
        return owner.moveY;
    }

    public static void setDragStartY(AnimationCard owner, int y) {
        owner.moveY = y;
    }

    public static boolean getDraggedFocus(AnimationCard owner) {
        return owner.draggedFocus;
    }

    public static void setDraggedFocus(AnimationCard owner, boolean focus) {
        owner.draggedFocus = focus;
    }

    public static void setRunningAnimation(AnimationCard owner, TranslateAnimation anim) {
        owner.translateAnim = anim;
    }

    public static void animateDealCard(AnimationCard owner, float fromX, float fromY, float toX, float toY, View view, int slot, int seat) {
        owner.animateCardFrom(fromX, fromY, toX, toY, view, slot, seat);
    }

    public static void animateDropCard(AnimationCard owner, float fromX, float fromY, float toX, float toY, View view, int cardId, boolean finished) {
        owner.animateDropCard(fromX, fromY, toX, toY, view, cardId, finished);
    }

    public static int findCardIndex(AnimationCard owner, GroupCards cards, float x, float y) {
        return owner.findCardIndex(cards, x, y);
    }

    public static void animateReleaseCard(AnimationCard owner, float startX, float startY, float endX, float endY, View view) {
        owner.slideToView(startX, startY, endX, endY, view);
    }

    public static void animateShiftCard(AnimationCard owner, float x1, float y1, float x2, float y2, int cardId, int stt, int slot, int dragIndex) {
        owner.flyCard(x1, y1, x2, y2, cardId, stt, slot, dragIndex);
    }

    /**
     * For each hand slot and each user, sleeps 50 ms and then posts a type 8 message with the slot
     * as arg1 and the seat as arg2; 13 cards to 4 users make 52 posts over about 2.6 s.
     * endCard(true) runs on the worker thread straight after the last post, possibly before the
     * handler has processed it.
     */
    public static class RunnableShareCard implements Runnable {
        private User[] users;
        final AnimationCard owner;

        public RunnableShareCard(AnimationCard owner) {
            super();
            this.owner = owner;
        }

        @Override
        public void run() {
            int size = owner.myCards.getCards().size();
            for (int i = 0; i < size; i++) {
                for (User u : users) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; the loop goes on posting.
                        e.printStackTrace();
                    }
                    Message msg = owner.handler.obtainMessage(8, i, u.getPos());
                    owner.handler.sendMessage(msg);
                }
            }
            owner.endListener.endCard(true);
        }

        public void setUsers(User[] users) {
            this.users = users;
        }

    }
}
