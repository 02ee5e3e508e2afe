/*
 * Animates one round at a card table: dealing cards to seats, showing bets and showing scores.
 * setMyCards loads each user's cards into the matching card group, then deals. Dealing hides all
 * cards, centres the deck view and submits a dealing task to a single-thread executor; the task
 * sends one handler message per card, 100 ms apart. betMoney starts a payout task on its own
 * thread, while showCard queues a show-cards task on the same executor, so showing waits behind
 * any deal already queued. Private state and the animate and show methods are reachable through
 * the static methods that take the owner.
 */
package com.quanetor.danhbai.animation;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.interfaces.DefinePlayer;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.interfaces.EndShowCard;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.bacay.Card3C;
import com.quanetor.danhbai.view.bacay.GroupCard3C;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AnimationHandler;
import unnamed.BaCayCardAnimationEndListener;
import unnamed.PayoutTask;
import unnamed.ShowCardsTask;

public class AnimationBaCay implements DefinePlayer {

    /**
     * Dealer value that makes dealCards hand out cards in plain user order rather than from a
     * dealer seat.
     */
    public static final int DEFAULT_DEALER = -1;
    /**
     * Card-back views added to the container by animateCard; dealCards removes them all at its
     * start, so they last only until the next deal.
     */
    private final ArrayList movingViews = new ArrayList();
    private final RelativeLayout container;
    private final View deckView;
    /**
     * Both dealing tasks send their per-card messages through this handler.
     */
    private final AnimationHandler handler;
    private final Interpolator interpolator;
    private final float speedScale = 1.5f;
    private final Context context;
    /**
     * Indexed by seat; setMyCards pairs groups[i] with users[i], and groups[0] becomes firstGroup,
     * whose card count sets the number of dealing rounds.
     */
    private final GroupCard3C[] groups;
    private final GroupCard3C firstGroup;
    private final RelativeLayout[] betContainers;
    private final TextView[] betLabels;
    private final RelativeLayout panel;
    private final TextView[] scoreLabels;
    private final Runnable showCardTask;
    private final EndShowCard endShowCard;
    private final RunnableShareCard shareCardTask;
    private final RunnableShareCardPoker shareCardPokerTask;
    final EndCardListener cardListener;
    private final TextView title;
    /**
     * One worker thread, so dealing and show-cards tasks run one at a time in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private TranslateAnimation moveAnimation = null;
    /**
     * Copied from groups[1] in setMyCards; animateCard sizes its moving views with these, so they
     * stay 0 until setMyCards has run.
     */
    private int cardWidth;
    private int cardHeight;
    private Random random = new Random();
    /**
     * Reset to 0 by betMoney before each payout thread starts, and written through setBetTime.
     */
    private long betTime = 0;

    // Accessors used by the helper tasks and the animation handler
    public static long setBetTime(AnimationBaCay owner, long betTime) {
        owner.betTime = betTime;
        return betTime;
    }

    public static TranslateAnimation setMoveAnimation(AnimationBaCay owner, TranslateAnimation moveAnimation) {
        owner.moveAnimation = moveAnimation;
        return moveAnimation;
    }

    public static GroupCard3C getFirstGroup(AnimationBaCay owner) {
        return owner.firstGroup;
    }

    public static void animateCardFor(AnimationBaCay owner, float fromx, float fromy, float tox, float toy,
            Card3C card, int pos, int idx) {
        owner.animateCard(fromx, fromy, tox, toy, card, pos, idx);
    }

    public static void showScoreFor(AnimationBaCay owner, int pos, int score) {
        owner.showScore(pos, score);
    }

    public static void showBetFor(AnimationBaCay owner, int pos, long bet) {
        owner.showBet(pos, bet);
    }

    public static AnimationHandler getHandler(AnimationBaCay owner) {
        return owner.handler;
    }

    public static RelativeLayout getContainer(AnimationBaCay owner) {
        return owner.container;
    }

    public static GroupCard3C[] getGroups(AnimationBaCay owner) {
        return owner.groups;
    }

    public static long getBetTime(AnimationBaCay owner) {
        return owner.betTime;
    }

    public static RelativeLayout getPanel(AnimationBaCay owner) {
        return owner.panel;
    }

    public static TextView getTitle(AnimationBaCay owner) {
        return owner.title;
    }

    public static View getDeckView(AnimationBaCay owner) {
        return owner.deckView;
    }

    public static EndShowCard getEndShowCard(AnimationBaCay owner) {
        return owner.endShowCard;
    }

    public AnimationBaCay(Context context,
                          RelativeLayout container, GroupCard3C[] groups, View deckView,
                          EndCardListener cardListener,
                          RelativeLayout[] betContainers, TextView[] betLabels,
                          RelativeLayout panel, TextView title,
                          EndShowCard endShowCard, TextView[] scoreLabels) {

        // The handler and the show-cards task receive this instance before the remaining fields
        // below are assigned.
        this.handler = new AnimationHandler(this);
        this.showCardTask = new ShowCardsTask(this);
        this.context = context;
        this.container = container;
        this.groups = groups;
        // groups needs at least one entry here, and setMyCards also reads groups[1].
        this.firstGroup = groups[0];
        this.deckView = deckView;
        this.cardListener = cardListener;
        this.interpolator = new DecelerateInterpolator();
        this.betContainers = betContainers;
        this.betLabels = betLabels;
        this.panel = panel;
        this.title = title;
        this.endShowCard = endShowCard;
        this.scoreLabels = scoreLabels;
        this.shareCardTask = new RunnableShareCard(this);
        this.shareCardPokerTask = new RunnableShareCardPoker(this);
    }

    /**
     * Entry point for a deal: users[i] fills groups[i], so users.length must not exceed
     * groups.length; only the first group is given the flag true.
     */
    public void setMyCards(User[] users, int dealer) {
        for (int i = 0, len = users.length; i < len; i++) {
            if (i == 0) {
                groups[i].setCardVector(users[i].getCards(), true);
            } else {
                groups[i].setCardVector(users[i].getCards(), false);
            }
        }
        cardWidth = groups[1].getwCard();
        cardHeight = groups[1].gethCard();
        dealCards(users, dealer);
    }

    /**
     * Clears the previous deal before starting a new one: every card in every group is hidden and
     * the leftover moving views are removed.
     */
    private void dealCards(User[] users, int dealer) {
        Iterator itc;
        for (GroupCard3C group : groups) {
            itc = group.getCards().iterator();
            while (itc.hasNext()) {
                Card3C card = (Card3C) itc.next();
                card.setVisibility(View.INVISIBLE);
            }
        }
        for (int i = 0; i < movingViews.size(); ++i) {
            View v = (View) movingViews.get(i);
            container.removeView(v);
        }
        movingViews.clear();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                firstGroup.getwCard(), firstGroup.gethCard());
        // Centres the deck on the container, e.g. a container of 800x480 with 60x80 cards gives
        // leftMargin (800-60)/2 = 370 and topMargin (480-80)/2 = 200.
        lp.leftMargin = (container.getWidth() - firstGroup.getwCard()) / 2;
        lp.topMargin = (container.getHeight() - firstGroup.gethCard()) / 2;
        deckView.setLayoutParams(lp);
        deckView.setBackgroundResource(R.drawable.card_back);
        deckView.setVisibility(View.VISIBLE);
        // DEFAULT_DEALER uses the plain task; any other value uses the poker task, which starts
        // from that dealer index.
        if (dealer == DEFAULT_DEALER) {
            // The same task object serves every deal, and setUsers replaces the array it reads
            // before it is queued again.
            handler.removeCallbacks(shareCardTask);
            shareCardTask.setUsers(users);
            executor.submit(shareCardTask);
        } else {
            handler.removeCallbacks(shareCardPokerTask);
            shareCardPokerTask.setUsers(users);
            shareCardPokerTask.setDealer(dealer);
            executor.submit(shareCardPokerTask);
        }
    }

    /**
     * Flies one card-back view from (fromx, fromy) to (tox, toy) for the card at index idx of seat
     * pos.
     */
    private void animateCard(float fromx, float fromy, float tox, float toy, Card3C card, int pos, int idx) {
        View movingView = new View(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                cardWidth, cardHeight);
        movingView.setLayoutParams(lp);
        movingView.setBackgroundResource(R.drawable.card_back);
        // A card that has not been laid out yet reports width 0, so a minimum size equal to the
        // dealt card size is given to it.
        if (card.getWidth() == 0) {
            card.setMinimumWidth(cardWidth);
            card.setMinimumHeight(cardHeight);
        }
        // Tracked so that the next dealCards can remove this view from the container.
        movingViews.add(movingView);
        container.addView(movingView);
        moveAnimation = new TranslateAnimation(fromx, tox, fromy, toy);
        // Each flight lasts 50 ms, shorter than the 100 ms gap between dealing messages.
        moveAnimation.setDuration(50);
        movingView.startAnimation(moveAnimation);
        moveAnimation.setInterpolator(interpolator);
        // The listener is built with the card, the moving view, the seat and the card index, so
        // the end of the flight can be tied to that card.
        moveAnimation
                .setAnimationListener(new BaCayCardAnimationEndListener(this, card, movingView, pos, idx));
    }

    /**
     * Resets betTime, then runs the payout on a new thread rather than on the executor, so it can
     * overlap a deal or a show-cards task.
     */
    public void betMoney(User[] players, long[] betsStacks, int dealerPos) {
        betTime = 0;
        Thread betThread = new Thread(new PayoutTask(this, players, dealerPos,
                betsStacks));
        betThread.start();
    }

    /**
     * Queued on the single-thread executor, so it starts only after any deal already submitted has
     * finished.
     */
    public void showCard() {
        executor.submit(showCardTask);
    }

    /**
     * endShowCard.showBet is told about every pos, but labels change only for pos 1 to 8; pos 0 or
     * anything above 8 updates no view. Both arrays need at least 9 entries.
     */
    private void showBet(int pos, long bet) {
        endShowCard.showBet(pos);
        switch (pos) {
            case 1:
                betContainers[1].setVisibility(View.VISIBLE);
                betLabels[1].setText(Utils.formatMoneyNormal(bet));
                break;
            case 2:
                betContainers[2].setVisibility(View.VISIBLE);
                betLabels[2].setText(Utils.formatMoneyNormal(bet));
                break;
            case 3:
                betContainers[3].setVisibility(View.VISIBLE);
                betLabels[3].setText(Utils.formatMoneyNormal(bet));
                break;
            case 4:
                betContainers[4].setVisibility(View.VISIBLE);
                betLabels[4].setText(Utils.formatMoneyNormal(bet));
                break;
            case 5:
                betContainers[5].setVisibility(View.VISIBLE);
                betLabels[5].setText(Utils.formatMoneyNormal(bet));
                break;
            case 6:
                betContainers[6].setVisibility(View.VISIBLE);
                betLabels[6].setText(Utils.formatMoneyNormal(bet));
                break;
            case 7:
                betContainers[7].setVisibility(View.VISIBLE);
                betLabels[7].setText(Utils.formatMoneyNormal(bet));
                break;
            case 8:
                betContainers[8].setVisibility(View.VISIBLE);
                betLabels[8].setText(Utils.formatMoneyNormal(bet));
                break;
        }
    }

    /**
     * Positions 0 to 8 show and fill their score label; any other pos does nothing, so scoreLabels
     * needs at least 9 entries.
     */
    private void showScore(int pos, int score) {
        switch (pos) {
            case 0:
                scoreLabels[0].setVisibility(View.VISIBLE);
                scoreLabels[0].setText(Utils.formatScore(context, score));
                break;
            case 1:
                scoreLabels[1].setVisibility(View.VISIBLE);
                scoreLabels[1].setText(Utils.formatScore(context, score));
                break;
            case 2:
                scoreLabels[2].setVisibility(View.VISIBLE);
                scoreLabels[2].setText(Utils.formatScore(context, score));
                break;
            case 3:
                scoreLabels[3].setVisibility(View.VISIBLE);
                scoreLabels[3].setText(Utils.formatScore(context, score));
                break;
            case 4:
                scoreLabels[4].setVisibility(View.VISIBLE);
                scoreLabels[4].setText(Utils.formatScore(context, score));
                break;
            case 5:
                scoreLabels[5].setVisibility(View.VISIBLE);
                scoreLabels[5].setText(Utils.formatScore(context, score));
                break;
            case 6:
                scoreLabels[6].setVisibility(View.VISIBLE);
                scoreLabels[6].setText(Utils.formatScore(context, score));
                break;
            case 7:
                scoreLabels[7].setVisibility(View.VISIBLE);
                scoreLabels[7].setText(Utils.formatScore(context, score));
                break;
            case 8:
                scoreLabels[8].setVisibility(View.VISIBLE);
                scoreLabels[8].setText(Utils.formatScore(context, score));
                break;
        }
    }

    /**
     * Deals in user-array order: one card per user per round.
     */
    public static class RunnableShareCard implements Runnable {
        final AnimationBaCay owner;
        private User[] users;

        public RunnableShareCard(AnimationBaCay c3cAnimation) {
            this.owner = c3cAnimation;
        }

        public void setUsers(User[] users) {
            this.users = users;
        }

        @Override
        public void run() {
            int j;
            // The round count is taken once from the first group; for 3 cards and 4 users this
            // sends 12 messages over about 1.2 s.
            for (int i = 0, count = AnimationBaCay.getFirstGroup(owner).getCards().size(); i < count; i++) {
                for (j = 0; j < users.length; j++) {
                    try {
                        // An interrupt only prints its stack trace, and dealing goes on.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Message code 8 carries the card index in arg1, the user index in arg2, and
                    // that user's seat from getPos as obj.
                    Message msg = AnimationBaCay.getHandler(owner).obtainMessage(8, i, j,
                            users[j].getPos());
                    AnimationBaCay.getHandler(owner).sendMessage(msg);
                }
            }
            // Runs on the executor thread once the last message has been sent.
            owner.cardListener.endCard(true);
        }
    }

    /**
     * Deals starting from a dealer index and counting down with wrap-around; the dealer itself
     * gets the first card of each round.
     */
    public static class RunnableShareCardPoker implements Runnable {
        final AnimationBaCay owner;
        private User[] users;
        private int dealer;

        public RunnableShareCardPoker(AnimationBaCay c3cAnimation) {
            this.owner = c3cAnimation;
        }

        public void setDealer(int dealer) {
            this.dealer = dealer;
        }

        public void setUsers(User[] users) {
            this.users = users;
        }

        @Override
        public void run() {
            int j;
            for (int i = 0, count = AnimationBaCay.getFirstGroup(owner).getCards().size(); i < count; i++) {
                for (j = 0; j < users.length; j++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // With 4 users and dealer 2, the first round goes to users 2, 1, 0, then -1
                    // wraps to 3, leaving dealer at 2 again, so every round repeats that order.
                    if (dealer < 0)
                        dealer = users.length - 1;
                    // Same message code 8 as the plain task, but arg2 and obj come from the
                    // current dealer index instead of j.
                    Message msg = AnimationBaCay.getHandler(owner).obtainMessage(8, i, dealer,
                            users[dealer].getPos());
                    AnimationBaCay.getHandler(owner).sendMessage(msg);
                    // The dealer field itself is decremented, so its value after a run differs
                    // from the one set; setDealer must be called before each deal.
                    dealer--;
                }
            }
            owner.cardListener.endCard(true);
        }
    }
}
