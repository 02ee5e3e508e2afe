/*
 * Sets up and plays a card table for a screen test through its views. A test calls table() to fill
 * the database and preferences, open() to start the screen with the lobby's intent extra, deal()
 * to replace the random deal with fixed hands, and then tap() or click() to act, while idle() and
 * later() move the main looper on. Every bus event passes through record() before the screen sees
 * it, so moves and samEvents show what the game did.
 */
package com.quanetor.danhbai.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.android.RobotSam;
import com.quanetor.danhbai.android.RobotTLMN;
import com.quanetor.danhbai.animation.AnimationCard;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.CardReceiver;
import com.quanetor.danhbai.object.History;
import com.quanetor.danhbai.server.SessionManager;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.CardsSort;
import com.quanetor.danhbai.utils.CardsUtils;
import com.quanetor.danhbai.view.CardView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Drives a Tien Len, Sam or Mau Binh table the way the user does: a fresh database holding the
 * user and the robots, the preferences the lobby's set-up dialog writes, the screen started with
 * the lobby's intent, then clicks on its views and the looper advanced.
 */
class TableDriver {
    static final long STAKE = 1000;
    Context ctx;
    DatabaseDAO dao;
    long me;
    final List<Long> robotIds = new ArrayList<Long>();
    /** Every move that went through SessionManager, in order. */
    final List<CardReceiver> moves = new ArrayList<CardReceiver>();
    int samEvents;
    /** The screen open() started last. */
    PlayGame opened;

    /** The user and one robot per balance given; the lobby's stake and player count. */
    void table(long myBalance, long... robotBalances) {
        // These CardsUtils flags are static and outlive a test, so each table starts with all of
        // them off.
        CardsUtils.isChatFourPair = CardsUtils.isChatThreePair = CardsUtils.isChatFourKind = false;
        CardsUtils.isTuQuyChatHeo = CardsUtils.isTuQuyChatTuQuy = false;
        ctx = RuntimeEnvironment.getApplication();
        dao = DatabaseDAO.getInstance(ctx);
        me = UserTable.insertUser(dao, "Joker", "avatar_1", true, myBalance, 0, false, 1, 1);
        for (int i = 0; i < robotBalances.length; i++) {
            robotIds.add(UserTable.insertUser(dao, "Robot" + i, "avatar_2", false, robotBalances[i], 0, false, 1, 1));
        }
        MyPreference.setUserID(ctx, me);
        MyPreference.setUserName(ctx, "Joker");
        MyPreference.setLanguage(ctx, "en");
        MyPreference.setNumberPlayers(ctx, robotBalances.length + 1);
        MyPreference.setAmount(ctx, STAKE);
    }

    <T extends PlayGame> T open(Class<T> screen, String title) {
        final T g = Robolectric.buildActivity(screen, new Intent().putExtra("type game", title)).setup().get();
        opened = g;
        // Runs what setup posted before the listener is swapped, so only events from here on are
        // recorded.
        idle();
        // Listens in on the bus, then hands every event on to the screen as before.
        SessionManager.getInstance().setEventListener(e -> record(e) && g.dispatch(e));
        return g;
    }

    private boolean record(TBEvent e) {
        // A service 101 event carries the move as its first argument, kept here in arrival order.
        if (e.getService() == 101) {
            moves.add((CardReceiver) e.getArgs()[0]);
        } else if (e.getService() == 103) {
            samEvents++;
        }
        // Always true, so the && in open() always reaches dispatch and the listener returns the
        // screen's own answer.
        return true;
    }

    /** Clicks deal and gives everyone the hand the test needs, then waits for the deal to end. */
    void deal(PlayGame g, List robots, Integer[]... hands) throws Exception {
        click(g, R.id.button_bat_dau);
        for (int i = 0; i < hands.length; i++) {
            // The player's copy is sorted by suit, while the robot gets a separate unsorted Vector
            // of the same cards, so the two never share a list.
            g.players[i].setCards(CardsSort.sortCardSuit(new Vector<Integer>(Arrays.asList(hands[i]))));
            Vector<Integer> hand = new Vector<Integer>(Arrays.asList(hands[i]));
            if (g instanceof ScreenTLMN) {
                RobotTLMN r = new RobotTLMN();
                r.init(hand);
                // robots must already hold an entry per hand, as List.set throws
                // IndexOutOfBoundsException otherwise; any screen but ScreenTLMN gets a RobotSam.
                robots.set(i, r);
            } else {
                RobotSam r = new RobotSam();
                r.init(hand);
                robots.set(i, r);
            }
        }
        g.tableCards.setCardVector(g.players[0].getCards());
        g.dealerCards.setCardVector(g.players[0].getCards());
        idle();
        // The deal runs on the animation's own thread: wait until it has handed over.
        Field f = AnimationCard.class.getDeclaredField("executor");
        f.setAccessible(true);
        ((ExecutorService) f.get(g.cardAnimation)).submit(() -> { }).get(30, TimeUnit.SECONDS);
        idle();
    }

    /** Taps each card of the hand with one of these ids. */
    void tap(PlayGame g, Integer... ids) {
        for (int id : ids) {
            // Iterates over a copy because a click can change the card list; every card with a
            // matching id is clicked.
            for (CardView v : new ArrayList<CardView>(g.tableCards.getCards())) {
                if (v.getCardId() == id) {
                    v.performClick();
                }
            }
        }
        idle();
    }

    void click(PlayGame g, int id) {
        g.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) opened.findViewById(id)).getText().toString();
    }

    String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_congrat_message)).getText().toString();
    }

    boolean shown(PlayGame g, int id) {
        return g.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock; later()
     * moves the clock too, so delayed posts fire.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Card of rank 3..15 (11 J, 12 Q, 13 K, 14 A, 15 the "heo" 2) and suit 0 spades .. 3 hearts. */
    static Integer c(int rank, int suit) {
        // For example c(3, 0) = 0 and c(15, 3) = 39 + 12 = 51, so codes run 0..51, thirteen per
        // suit.
        return suit * 13 + rank - 3;
    }

    History history(long gameId) {
        // Returns the first history row of that game for the user, or null when none exists.
        for (History h : HistoryTable.getHistory(dao)) {
            if (h.getGameID() == gameId && h.getUserID() == me) {
                return h;
            }
        }
        return null;
    }
}
