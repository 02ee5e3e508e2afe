/*
 * Starts ScreenBaCay from an intent as the lobby would, over a seeded database with three seats,
 * English text and a game amount of BET, then plays rounds through clicks. Worker threads sleep in
 * real time, but the looper's clock moves only when idled. So until() polls with step(), which
 * brings the looper up to the wall time passed since until began, never beyond cap. dealt() swaps
 * in fixed hands so each settlement can be checked exactly, and pass() moves the looper alone
 * through fixed waits.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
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
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.utils.CardsCal;
import com.quanetor.danhbai.utils.CardsCompare;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.bacay.Card3CPool;
import com.quanetor.danhbai.view.bacay.Card3CPoolFactory;
import com.quanetor.danhbai.view.bacay.GroupCard3C;
import com.quanetor.danhbai.widget.vibration.view.AviaryWheel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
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
    /**
     * Written as the game amount in setUp: after a plain deal tap the own stake equals it, and the
     * wheel at 50 shows three times it. By the card-id rule below, ROUND1's second hand {0, 3, 4}
     * has values 1, 4 and 5, a sum of 10, which counts as 10.
     */
    private static final long BET = 1000L;
    // Card ids: suit * 9 + (value - 1); a hand scores the sum of values mod 10 (0 counts as 10).
    private static final int[][] ROUND1 = {{10, 11, 9}, {0, 3, 4}, {23, 24, 18}, {27, 28, 29}}; // 6, 10, 4, 6
    // 9, 8, 3 points, and 8 with a higher card than the dealer's (the ace of the best suit)
    private static final int[][] ROUND2 = {{30, 32, 35}, {19, 24, 26}, {0, 11, 8}, {18, 2, 3}};
    // Three aces, three fives for the dealer, 6 points
    private static final int[][] ROUND3 = {{0, 9, 18}, {4, 13, 22}, {10, 11, 27}};

    private Context ctx;
    private DatabaseDAO dao;
    /**
     * The local player's id, read after seeding.
     */
    private long userId;
    /**
     * wall0 (nanoseconds) and clock0 (uptime milliseconds) are read together at the start of each
     * until, and step measures from them.
     */
    private long wall0;
    private long clock0;
    /** How far (uptime) the looper's clock may go; the wall clock may run ahead. */
    private long cap = Long.MAX_VALUE;

    @Before
    public void setUp() {
        // Frames come only as the clock is moved on; they do not move it themselves.
        ShadowChoreographer.setPaused(true);
        ctx = RuntimeEnvironment.getApplication();
        dao = DatabaseDAO.getInstance(ctx);
        // What the first start and the lobby's set-up dialog leave behind.
        Data.createDatabase(ctx, dao);
        userId = MyPreference.getUserID(ctx);
        // Three seats, a game amount of BET and English text.
        MyPreference.setNumberPlayers(ctx, 3);
        MyPreference.setAmount(ctx, BET);
        MyPreference.setLanguage(ctx, "en");
    }

    @After
    public void tearDown() {
        // The paused state is static, so it is undone for the tests that follow.
        ShadowChoreographer.setPaused(false);
    }

    private ScreenBaCay start() {
        Intent intent = new Intent(ctx, ScreenBaCay.class)
                .putExtra("type game", ctx.getString(R.string.ba_cay_title));
        return Robolectric.buildActivity(ScreenBaCay.class, intent).setup().get();
    }

    /** Moves the looper's clock on by ms, frame by frame, running what falls due. */
    private static void pass(long ms) {
        // Steps of 16 ms with a shorter last one, so pass(40) idles 16, 16 and 8 ms; zero or a
        // negative ms does nothing.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    /** Lets 20 ms of wall time pass and brings the looper's clock up to the wall clock. */
    private void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // idle first runs whatever the workers posted for the current time.
        shadowOf(Looper.getMainLooper()).idle();
        // The target is clock0 plus the wall milliseconds since until began, limited by cap, and
        // only the gap from the current uptime is run. With clock0 at 1000, 250 ms of wall time
        // and uptime at 1200, this passes 50 ms; if the looper is already ahead, the gap is
        // negative and nothing moves.
        pass(Math.min(clock0 + (System.nanoTime() - wall0) / 1000000, cap) - SystemClock.uptimeMillis());
    }

    private void until(String what, BooleanSupplier done) {
        // The anchors are reset on every call, so wall time spent before this wait is not replayed
        // on the looper.
        wall0 = System.nanoTime();
        clock0 = SystemClock.uptimeMillis();
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // Each wait fails with its name after 20 s of wall time.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            step();
        }
    }

    private static void click(ScreenBaCay a, int id) {
        View v = a.findViewById(id);
        // A hidden or disabled button fails the test instead of silently ignoring the click.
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
    private void dealt(ScreenBaCay a, int[][] hands) {
        // Seat 0 holding three cards marks the end of the deal. With hands given, each player's
        // cards and the seat's group view are replaced, passing true only for seat 0; null keeps
        // the random deal.
        until("the deal", () -> a.groupCards[0].getCards().size() == 3);
        for (int i = 0; hands != null && i < a.players.length; i++) {
            a.players[i].setCards(hand(hands[i]));
            a.groupCards[i].setCardVector(a.players[i].getCards(), i == 0);
        }
    }

    /** Plays the opening round to its end and the table's clearing. */
    private void openingRound(ScreenBaCay a, int[][] hands) {
        click(a, R.id.toggle_btn);
        dealt(a, hands);
        // isOpenCar turns false at the settlement, and the 7000 ms after it bring the table to its
        // next round before the caller taps again.
        until("the settlement", () -> !ScreenBaCay.isOpenCar(a));
        pass(7000);
    }

    @Test
    public void firstRoundPicksTheBestHandAsDealerAndTheNextRoundPlaysAgainstIt() {
        ScreenBaCay a = start();
        long[] before = new long[3];
        for (int i = 0; i < 3; i++) {
            before[i] = a.players[i].getBalance();
        }
        // Seat 0 is the local player.
        assertEquals(a.players[0].getId(), userId);

        click(a, R.id.toggle_btn);
        // After the tap the deal button is gone, Commit is off and the own stake is BET. The other
        // stakes are each a multiple of BET from BET to 5 * BET, and totalPot is their sum.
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
        // Nine distinct ids from 0 to 35 mean the three hands share no card.
        Set<Integer> ids = new HashSet<Integer>();
        for (User u : a.players) {
            assertEquals(3, u.getCards().size());
            for (Object id : u.getCards()) {
                assertTrue((Integer) id >= 0 && (Integer) id < 36);
                ids.add((Integer) id);
            }
        }
        assertEquals(9, ids.size());
        // The rest runs on a known deck, so that the next round finds the player at a stake.
        dealt(a, ROUND1);
        until("the settlement", () -> !ScreenBaCay.isOpenCar(a));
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
        // The winner becomes currentTurn, the dealer of the next round.
        assertEquals(best, a.currentTurn);
        for (int i = 0; i < 3; i++) {
            // Each seat lost its stake and the winner also got the whole pot. For example, stakes
            // of 1000, 3000 and 2000 make a pot of 6000, so seat 1 ends 3000 up and the total
            // stays the same.
            assertEquals(before[i] - stake[i] + (i == best ? pot : 0), a.players[i].getBalance());
            assertEquals(View.VISIBLE, a.seatSlots[i].getVisibility());
        }
        assertEquals(before[0] + before[1] + before[2], sum(a.players));
        // Every hand is turned face up and its points shown.
        pass(400);
        for (int i = 0; i < 3; i++) {
            assertTrue(a.groupCards[i].checkShowCard());
        }
        assertEquals(Utils.formatScore(ctx, CardsCal.calScoreBaCay(a.players[1].getCards())),
                a.scoreTexts[1].getText().toString());

        // After 5000 ms the balances are stored, and the first history row is game 4 for the local
        // player with win 0, since seat 0 lost.
        pass(5000);
        // The result is stored: balances and the history row of game 4.
        for (User u : a.players) {
            assertEquals(u.getBalance(), UserTable.getOneUser(dao, u.getId()).getBalance());
        }
        History h = HistoryTable.getHistory(dao).get(0);
        assertEquals(4, h.getGameID());
        assertEquals(userId, h.getUserID());
        assertEquals(0, h.getWin());

        // 2000 ms more bring the next round: hands emptied, seat slots gone, the deal button back,
        // and the dealer's name drawn in the filled-seat colour.
        pass(2000);
        // A new round: the table is cleared and the dealer is marked.
        for (int i = 0; i < 3; i++) {
            assertEquals(0, a.groupCards[i].getCards().size());
            assertEquals(View.GONE, a.seatSlots[i].getVisibility());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.toggle_btn).getVisibility());
        assertEquals(((GradientDrawable) ctx.getDrawable(R.drawable.bg_username_seat_filled)).getColor(),
                ((GradientDrawable) a.nameTexts[best].getBackground()).getColor());
        assertFalse(ScreenBaCay.getActionCommit(a).isEnabled());

        // Once the own stake is collected, while the count-down still runs, it can no longer be
        // changed.
        long[] start = {a.players[0].getBalance(), a.players[1].getBalance(), a.players[2].getBalance()};
        // cap keeps the looper within 4900 ms of now while the wall clock goes on, so the
        // count-down text is still showing when the own stake is taken.
        cap = SystemClock.uptimeMillis() + 4900;
        click(a, R.id.toggle_btn);
        assertTrue(ScreenBaCay.getActionCommit(a).isEnabled());
        until("the own stake", () -> a.players[0].getBalance() == start[0] - BET);
        assertEquals(View.VISIBLE, a.findViewById(R.id.count_down_text).getVisibility());
        assertFalse(ScreenBaCay.getActionCommit(a).isEnabled());
        // Lifted again so that later waits follow the wall clock fully.
        cap = Long.MAX_VALUE;

        // The dealer's three of a kind is paid three times: it loses so to three aces and wins
        // so from 6 points, at the stakes that were paid.
        long s2 = a.scores[2];
        dealt(a, ROUND3);
        until("the show button", () -> ScreenBaCay.getActionShowCar(a).isEnabled());
        click(a, R.id.btn_1);
        // The settlement sets the own score to three stakes, so the test waits for that.
        until("the settlement", () -> a.scores[0] == 3 * BET);
        // Seat 0 gains 3 * BET, the dealer pays that and takes 3 * s2, and seat 2 pays 3 * s2;
        // with s2 = 2000 the dealer ends 3000 up.
        assertEquals(start[0] + 3 * BET, a.players[0].getBalance());
        assertEquals(start[1] - 3 * BET + 3 * s2, a.players[1].getBalance());
        assertEquals(start[2] - 3 * s2, a.players[2].getBalance());
        assertEquals(start[0] + start[1] + start[2], sum(a.players));
    }

    @Test
    public void laterRoundSettlesEachStakeAgainstTheDealer() {
        // With four seats ROUND1's fourth hand is used too, and its 6 points still leave seat 1
        // with 10 as dealer.
        MyPreference.setNumberPlayers(ctx, 4);
        ScreenBaCay a = start();
        openingRound(a, ROUND1);
        assertEquals(1, a.currentTurn);
        long[] before = new long[4];
        for (int i = 0; i < 4; i++) {
            before[i] = a.players[i].getBalance();
        }

        click(a, R.id.toggle_btn);
        // Stake 50 on the wheel: three bets, committed before it is collected.
        ((AviaryWheel) a.findViewById(R.id.aviaryWheel)).setValue(50);
        assertEquals(Utils.formatMoneyNormal(3 * BET), ((TextView) a.findViewById(R.id.chip_all)).getText().toString());
        click(a, R.id.btn_2);
        assertFalse(ScreenBaCay.getActionCommit(a).isEnabled());
        assertEquals(3 * BET, a.scores[0]);
        // The dealer stakes nothing.
        assertEquals(0, a.scores[1]);
        assertEquals(Utils.formatMoneyNormal(3 * BET), a.statusTexts[0].getText().toString());
        long[] s = a.scores.clone();

        dealt(a, ROUND2);
        until("the show button", () -> ScreenBaCay.getActionShowCar(a).isEnabled());
        // By the time Show is enabled, every stake has left its owner's balance.
        for (int i = 0; i < 4; i++) {
            assertEquals(before[i] - s[i], a.players[i].getBalance());
        }
        // A tap turns one own card; Show then turns the rest, the settlement waits for the others.
        a.groupCards[0].getCards().get(0).performClick();
        pass(400);
        // After 400 ms the tapped card reports isFlip false while the next card still reports
        // true.
        assertFalse(a.groupCards[0].getCards().get(0).isFlip());
        assertTrue(a.groupCards[0].getCards().get(1).isFlip());
        click(a, R.id.btn_1);
        // Show turns off after use, and the own 9 points are shown.
        assertFalse(ScreenBaCay.getActionShowCar(a).isEnabled());
        assertEquals(Utils.formatScore(ctx, 9), a.scoreTexts[0].getText().toString());
        until("the settlement", () -> a.players[1].getBalance() != before[1]);
        pass(400);
        for (int i = 0; i < 4; i++) {
            assertTrue(a.groupCards[i].checkShowCard());
        }
        assertEquals(Utils.formatScore(ctx, 3), a.scoreTexts[2].getText().toString());
        // Against the dealer's 8: 9 points win twice the stake, 3 points lose it, and an equal 8
        // with the higher card wins it once.
        assertEquals(before[0] + 2 * s[0], a.players[0].getBalance());
        // The dealer pays seat 0 twice its stake and seat 3 once, and takes seat 2's stake. With s
        // = {3000, 0, 2000, 1000}, the dealer ends 5000 down.
        assertEquals(before[1] - 2 * s[0] + s[2] - s[3], a.players[1].getBalance());
        assertEquals(before[2] - s[2], a.players[2].getBalance());
        assertEquals(before[3] + s[3], a.players[3].getBalance());
        assertEquals(before[0] + before[1] + before[2] + before[3], sum(a.players));
        // The dealer keeps the turn after a later round.
        assertEquals(1, a.currentTurn);

        pass(5000);
        assertEquals(before[0] + 2 * s[0], UserTable.getOneUser(dao, userId).getBalance());
        History h = HistoryTable.getHistory(dao).get(0);
        // The stored history row counts one win and one lose.
        assertEquals(1, h.getWin());
        assertEquals(1, h.getLose());
    }

    @Test
    public void tooLittleMoneyEndsThePlay() {
        // Starting at 10 * BET, the ROUND1 stake lost leaves 9 * BET, both in memory and stored.
        // The game then ends the play with a toast and no deal button.
        UserTable.updateMoneyExperience(dao, userId, 10 * BET, 0);
        ScreenBaCay a = start();
        openingRound(a, ROUND1);
        assertEquals(9 * BET, a.players[0].getBalance());
        assertEquals(9 * BET, UserTable.getOneUser(dao, userId).getBalance());
        assertEquals(ctx.getString(R.string.let_you_out_of_game), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.toggle_btn).getVisibility());
    }

    @Test
    public void exitAsksAndLeaves() {
        ScreenBaCay a = start();
        // Exit opens a confirm dialog, and only its OK button finishes the screen.
        click(a, R.id.exit_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());
        d.findViewById(R.id.btnOK).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSeatsPoolFilledByTwoCardsDealsThreeDistinctCards() {
        // A pool of three card views serves one seat. Dealing two ids and then three must leave
        // three distinct cards as the group's three children, with none left over from the first
        // set.
        GroupCard3C group = new GroupCard3C(ctx, new Card3CPool(new Card3CPoolFactory(ctx, Cards.cards_bc), 3));
        group.setCardVector(hand(new int[] {0, 1}), false);
        group.setCardVector(hand(new int[] {2, 3, 4}), false);
        assertEquals(3, new HashSet<Object>(group.getCards()).size());
        assertEquals(3, group.getChildCount());
    }
}
