package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.data.Data;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.History;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.server.SessionManager;
import com.quanetor.danhbai.utils.CardsCal;
import com.quanetor.danhbai.utils.CardsCompare;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.widget.vibration.view.AviaryWheel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.function.BooleanSupplier;

/**
 * Ba Cay as the lobby starts it, driven like a user: tap the deal button, move the stake wheel,
 * tap Bet and Show. Payout, deal and reveal run on worker threads that sleep in real time, so the
 * looper's clock is moved along with the wall clock.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBaCayTest {
    private static final long BET = 1000L;
    // Card ids: suit * 9 + (value - 1); a hand scores the sum of values mod 10 (0 counts as 10).
    private static final int[][] ROUND1 = {{10, 11, 9}, {0, 3, 4}, {23, 24, 18}}; // 6, 10, 4 points
    private static final int[][] ROUND2 = {{30, 32, 35}, {19, 24, 26}, {0, 11, 8}}; // 9, 8, 3 points

    private Context ctx;
    private DatabaseDAO dao;
    private long userId;

    @Before
    public void setUp() {
        DatabaseDAO.resetInstance();
        SessionManager.resetInstance();
        ctx = RuntimeEnvironment.getApplication();
        dao = DatabaseDAO.getInstance(ctx);
        // What the first start and the lobby's set-up dialog leave behind.
        Data.createDatabase(ctx, dao);
        userId = MyPreference.getUserID(ctx);
        MyPreference.setNumberPlayers(ctx, 3);
        MyPreference.setAmount(ctx, BET);
    }

    @After
    public void tearDown() {
        DatabaseDAO.resetInstance();
        SessionManager.resetInstance();
    }

    private ScreenBaCay start() {
        Intent intent = new Intent(ctx, ScreenBaCay.class)
                .putExtra("type game", ctx.getString(R.string.ba_cay_title));
        return Robolectric.buildActivity(ScreenBaCay.class, intent).setup().get();
    }

    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        long u0 = android.os.SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        long u1 = android.os.SystemClock.uptimeMillis();
        if (u1 - u0 != 20) { System.err.println("DBG jump " + u0 + " -> " + u1); Thread.dumpStack(); }
    }

    private static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            step();
        }
    }

    private static void click(ScreenBaCay a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
    }

    private static long sum(User[] users) {
        long s = 0;
        for (User u : users) {
            s += u.getBalance();
        }
        return s;
    }

    private static Vector<Integer> hand(int[] ids) {
        Vector<Integer> v = new Vector<Integer>();
        for (int id : ids) {
            v.add(id);
        }
        return v;
    }

    /** Waits for the count-down's deal and, if hands are given, swaps in that deck's hands. */
    private static void dealt(ScreenBaCay a, int[][] hands) {
        until("the deal", () -> a.groupCards[0].getCards().size() == 3);
        for (int i = 0; hands != null && i < hands.length; i++) {
            a.players[i].setCards(hand(hands[i]));
            a.groupCards[i].setCardVector(a.players[i].getCards(), i == 0);
        }
    }

    /** Plays the opening round to its end and the table's clearing. */
    private static void openingRound(ScreenBaCay a, int[][] hands) {
        click(a, R.id.toggle_btn);
        dealt(a, hands);
        until("the settlement", () -> !ScreenBaCay.isOpenCar(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }

    @Test
    public void firstRoundPicksTheBestHandAsDealerAndANewRoundCanStart() {
        ScreenBaCay a = start();
        long[] before = new long[3];
        for (int i = 0; i < 3; i++) {
            before[i] = a.players[i].getBalance();
        }
        assertEquals(a.players[0].getId(), userId);

        final Thread main = Thread.currentThread();
        Thread w = new Thread(() -> { long last = android.os.SystemClock.uptimeMillis(); for (int k = 0; k < 20000; k++) { long u = android.os.SystemClock.uptimeMillis(); if (u - last > 100) { System.err.println("DBG watch " + last + " -> " + u); for (StackTraceElement e : main.getStackTrace()) System.err.println("DBG   " + e); } last = u; try { Thread.sleep(1); } catch (Exception e) {} } });
        w.setDaemon(true); w.start();
        System.err.println("DBG click " + System.nanoTime()/1000000 + " " + android.os.SystemClock.uptimeMillis());
        click(a, R.id.toggle_btn);
        assertEquals(View.GONE, a.findViewById(R.id.toggle_btn).getVisibility());
        assertFalse(ScreenBaCay.getActionCommit(a).isEnabled());
        assertEquals(BET, a.scores[0]);
        long[] stake = a.scores.clone();
        long pot = 0;
        for (int i = 0; i < 3; i++) {
            assertTrue(a.scores[i] % BET == 0 && a.scores[i] >= BET && a.scores[i] <= 5 * BET);
            pot += a.scores[i];
        }
        assertEquals(pot, a.totalPot);

        dealt(a, null);
        Set<Integer> ids = new HashSet<Integer>();
        for (User u : a.players) {
            assertEquals(3, u.getCards().size());
            for (Object id : u.getCards()) {
                assertTrue((Integer) id >= 0 && (Integer) id < 36);
                ids.add((Integer) id);
            }
        }
        assertEquals(9, ids.size());
        System.err.println("DBG dealt " + System.nanoTime()/1000000 + " " + android.os.SystemClock.uptimeMillis() + " " + Arrays.toString(stake) + " " + a.players[0].getBalance()+" "+a.players[1].getBalance()+" "+a.players[2].getBalance());
        until("the settlement", () -> !ScreenBaCay.isOpenCar(a));
        System.err.println("DBG settled " + System.nanoTime()/1000000 + " " + android.os.SystemClock.uptimeMillis() + " " + a.currentTurn + " " + a.players[0].getBalance()+" "+a.players[1].getBalance()+" "+a.players[2].getBalance());
        // Every stake has been paid and the best hand took the pot.
        int best = 0;
        for (int i = 1; i < 3; i++) {
            if (!CardsCompare.compareBaCay(a.players[best].getCards(), a.players[i].getCards())) {
                best = i;
            }
        }
        for (int j = 0; j < 3; j++) {
            assertTrue(j == best || CardsCompare.compareBaCay(a.players[best].getCards(), a.players[j].getCards()));
        }
        assertEquals(best, a.currentTurn);
        for (int i = 0; i < 3; i++) {
            assertEquals(before[i] - stake[i] + (i == best ? pot : 0), a.players[i].getBalance());
            assertTrue(a.groupCards[i].checkShowCard());
            assertEquals(View.VISIBLE, a.seatSlots[i].getVisibility());
        }
        assertEquals(before[0] + before[1] + before[2], sum(a.players));
        step();
        assertEquals(Utils.formatScore(ctx, CardsCal.calScoreBaCay(a.players[1].getCards())),
                a.scoreTexts[1].getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The result is stored: balances and the history row of game 4.
        for (User u : a.players) {
            assertEquals(u.getBalance(), UserTable.getOneUser(dao, u.getId()).getBalance());
        }
        History h = HistoryTable.getHistory(dao).get(0);
        assertEquals(4, h.getGameID());
        assertEquals(userId, h.getUserID());
        assertEquals(best == 0 ? 1 : 0, h.getWin());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A new round: the table is cleared and the dealer is marked.
        for (int i = 0; i < 3; i++) {
            assertEquals(0, a.groupCards[i].getCards().size());
            assertEquals(View.GONE, a.seatSlots[i].getVisibility());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.toggle_btn).getVisibility());
        assertEquals(ctx.getDrawable(R.drawable.bg_username_seat_filled).getClass(),
                a.nameTexts[best].getBackground().getClass());
        assertFalse(ScreenBaCay.getActionCommit(a).isEnabled());

        click(a, R.id.toggle_btn);
        assertEquals(best != 0, ScreenBaCay.getActionCommit(a).isEnabled());
        long paid = a.players[0].getBalance();
        if (best != 0) {
            // Once the own stake is collected it can no longer be changed.
            until("the own stake", () -> a.players[0].getBalance() == paid - a.scores[0]);
            assertFalse(ScreenBaCay.getActionCommit(a).isEnabled());
        }
    }
}
