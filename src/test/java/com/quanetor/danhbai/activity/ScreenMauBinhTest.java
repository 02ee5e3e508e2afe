/*
 * Plays Mau Binh through ScreenMauBinh's views at a four-seat table. Each test starts the screen
 * with the lobby's intent, deals, rearranges or sorts the user's thirteen cards by touch, presses
 * Done, then reads the revealed rows, the settlement, stored balances and history. Dealing and
 * revealing run on ShareCardsThread and CompareThread, whose static step delays are zeroed here
 * and restored after each test. waitFor sleeps real time and idles the main looper until the UI
 * shows the awaited state. The helpers share the screen and myCards fields set by start(), so
 * start() comes first; table, open, text, history, dialogMessage, ctx, dao and me come from
 * TableDriver.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanetor.danhbai.MyApplication;
import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.History;
import com.quanetor.danhbai.utils.CardsCompare;
import com.quanetor.danhbai.utils.CardsSort;
import com.quanetor.danhbai.utils.CardsWin;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.CardMB;
import com.quanetor.danhbai.view.MaubinhCardsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import unnamed.CompareThread;
import unnamed.ShareCardsThread;

/** Mau Binh driven as a user, from the lobby's start of the game. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMauBinhTest extends TableDriver {

	ScreenMauBinh screen;
	/**
	 * The user's own hand view at the 6 o'clock seat; the drag and sort helpers read its cards.
	 */
	MaubinhCardsView myCards;

	@Before
	public void setUp() {
		table(500000, 500000, 500000, 500000);
		// the dealing and reveal threads pace themselves in real time
		ShareCardsThread.stepDelay = 0;
		CompareThread.stepDelay = 0;
	}

	@After
	public void tearDown() {
		// The delays are static, so they are put back to 50 and 1000 for any other test that uses
		// these threads.
		ShareCardsThread.stepDelay = 50;
		CompareThread.stepDelay = 1000;
	}

	/** Starts the screen with the intent the lobby sends for Mau Binh. */
	void start() {
		screen = open(ScreenMauBinh.class, ctx.getString(R.string.mau_binh_title));
		// Lets start-up work posted by the screen run before the hand view is looked up.
		idle(100);
		myCards = screen.findViewById(R.id.cards_6h_mb);
	}

	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void waitFor(BooleanSupplier condition) {
		// A deadline of 30 seconds of real time: the worker threads run on the wall clock and do
		// not advance with the paused looper.
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// The short sleep gives the worker threads time to post, and the 50 ms idle then runs
			// what they posted on the main thread.
			SystemClock.sleep(2);
			idle(50);
		}
	}

	View view(int id) {
		return screen.findViewById(id);
	}

	void deal() {
		// performClick returns true only when a click listener ran, so this also proves the button
		// is wired.
		assertTrue(view(R.id.button_bat_dau).performClick());
		// The control bar appears once the deal is finished and the user may set rows.
		waitFor(() -> view(R.id.rlControlMB).getVisibility() == View.VISIBLE);
		idle(500);
		// a deal holding an instant win skips the compare that these tests drive: take a new table
		if (CardsWin.checkWinMB(screen.players)[0] >= 0) {
			start();
			deal();
		}
	}

	MaubinhCardsView handView(int i) {
		// Seat positions map to hand views: 6, 3 and 9 to their own views, and any other position
		// to 12 o'clock.
		int pos = screen.players[i].getPos();
		return (MaubinhCardsView) view(pos == 6 ? R.id.cards_6h_mb : pos == 3 ? R.id.cards_3h_mb
				: pos == 9 ? R.id.cards_9h_mb : R.id.cards_12h_mb);
	}

	CardMB card(int index) {
		return (CardMB) myCards.getCards().get(index);
	}

	/** Drags the card at index from onto the card at index to. */
	void drag(int from, int to) {
		// Window coordinates of both cards; +1 pixel puts each touch just inside the card's
		// corner.
		int[] a = new int[2];
		int[] b = new int[2];
		card(from).getLocationInWindow(a);
		card(to).getLocationInWindow(b);
		long t = SystemClock.uptimeMillis();
		CardMB c = card(from);
		// Down, move and up are all sent to the picked card, with the move and up over the target;
		// the one-second idle lets the swap finish.
		c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0] + 1, a[1] + 1, 0));
		c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, b[0] + 1, b[1] + 1, 0));
		c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, b[0] + 1, b[1] + 1, 0));
		idle(1000);
	}

	/** Clicks Done and waits until every hand has revealed its rows. */
	void done() {
		assertTrue(view(R.id.btnCompleteCard).performClick());
		// The top-row label becomes visible as each hand reveals its rows, so Done has finished
		// only when all four show it.
		waitFor(() -> {
			for (int i = 0; i < screen.players.length; i++) {
				TextView top = MaubinhCardsView.getTopLabel(handView(i));
				if (top == null || top.getVisibility() != View.VISIBLE) {
					return false;
				}
			}
			return true;
		});
	}

	Dialog waitForResult() {
		// Waits for the result dialog, which appears after the reveal.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	long[] amounts() {
		// Ordered by seat, 0 being the user.
		return new long[]{screen.myWinAmount, screen.player2WinAmount, screen.player3WinAmount,
				screen.player4WinAmount};
	}

	static Vector rowOf(Vector hand, int from, int to) {
		// Copies the range [from, to) so the row does not change with the hand.
		return new Vector(hand.subList(from, to));
	}

	@Test
	public void dealGivesEverySeatThirteenCards() {
		start();
		assertEquals(ctx.getString(R.string.mau_binh_title), text(R.id.text_game_type));
		assertEquals(View.VISIBLE, view(R.id.button_bat_dau).getVisibility());
		assertEquals(View.GONE, view(R.id.rlControlMB).getVisibility());

		deal();
		assertEquals(View.GONE, view(R.id.button_bat_dau).getVisibility());
		Set<Object> all = new HashSet<Object>();
		for (int i = 0; i < 4; i++) {
			assertEquals(13, screen.players[i].getCards().size());
			all.addAll(screen.players[i].getCards());
			assertEquals(13, handView(i).getCards().size());
		}
		// 52 distinct ids across four hands of 13 mean no card was dealt twice.
		assertEquals(52, all.size());
		assertEquals(screen.players[0].getCards(), myCards.getCardID());
		for (int i = 0; i < 13; i++) {
			assertEquals(View.VISIBLE, card(i).getVisibility());
		}
		// robots have set their rows; their hands show backs until the compare
		for (int i = 1; i < 4; i++) {
			assertFalse(CardsCompare.isBinhLung(screen.players[i].getCards()));
			// Every robot card reads -1 while face down.
			assertEquals(Collections.nCopies(13, -1), handView(i).getCardID());
		}
		assertNotEquals(View.VISIBLE, view(R.id.card_moving).getVisibility());
	}

	@Test
	public void draggingACardOntoAnotherSwapsThem() {
		start();
		deal();
		Vector before = myCards.getCardID();
		// Swapping positions 1 and 11 must leave the other eleven cards where they were.
		drag(1, 11);
		Vector after = myCards.getCardID();
		assertEquals(before.get(1), after.get(11));
		assertEquals(before.get(11), after.get(1));
		for (int i = 0; i < 13; i++) {
			if (i != 1 && i != 11) {
				assertEquals(before.get(i), after.get(i));
			}
			assertEquals(View.VISIBLE, card(i).getVisibility());
		}
		assertEquals(View.INVISIBLE, view(R.id.card_moving).getVisibility());
		// released where it was picked up, it goes back
		drag(4, 4);
		assertEquals(after, myCards.getCardID());
	}

	@Test
	public void sortSetsTheRowsAsTheRobotsDo() {
		start();
		deal();
		Vector before = myCards.getCardID();
		assertTrue(view(R.id.btnSortCard).performClick());
		// Sort must produce what CardsSort.sordCardMB gives for the same cards, and the result is
		// never a mis-set hand.
		assertEquals(CardsSort.sordCardMB(before), myCards.getCardID());
		assertFalse(CardsCompare.isBinhLung(myCards.getCardID()));
	}

	@Test
	public void doneComparesRowByRowNamesEachRowAndMarksAMisSetHand() {
		start();
		deal();
		// the user sets a mis-set hand by dragging
		Vector target = myCards.getCardID();
		// The fixed seed makes the shuffle repeatable; reshuffling continues until the order is
		// mis-set.
		Random random = new Random(3);
		while (!CardsCompare.isBinhLung(target)) {
			Collections.shuffle(target, random);
		}
		// Positions before p already hold their target cards, so each swap only moves the card at
		// p forward to q, and one pass settles all 13.
		for (int p = 0; p < 13; p++) {
			int q = myCards.getCardID().indexOf(target.get(p));
			if (q != p) {
				drag(q, p);
			}
		}
		assertEquals(target, myCards.getCardID());

		done();
		assertEquals(View.GONE, view(R.id.rlControlMB).getVisibility());
		assertEquals(target, screen.players[0].getCards());
		for (int i = 0; i < 4; i++) {
			MaubinhCardsView v = handView(i);
			Vector hand = screen.players[i].getCards();
			assertEquals(hand, v.getCardID());
			TextView[] labels = {MaubinhCardsView.getTopLabel(v), MaubinhCardsView.getMiddleLabel(v),
					MaubinhCardsView.getBottomLabel(v)};
			// Rows are cards 0-3 (top, three cards), 3-8 (middle) and 8-13 (bottom).
			int[][] rows = {{0, 3}, {3, 8}, {8, 13}};
			for (int r = 0; r < 3; r++) {
				assertEquals(View.VISIBLE, labels[r].getVisibility());
				assertEquals(Utils.getNameWin(ctx, CardsCompare.getChiType(rowOf(hand, rows[r][0], rows[r][1]))),
						labels[r].getText().toString());
			}
			// The hand view's last child is the mis-set overlay, shown only when that hand is
			// mis-set; the seat index is the failure message.
			View overlay = v.getChildAt(v.getChildCount() - 1);
			assertEquals(i + "", CardsCompare.isBinhLung(hand) ? View.VISIBLE : View.GONE, overlay.getVisibility());
		}
		// a mis-set hand loses all three rows to each robot whose hand is set right
		int setRight = 0;
		for (int i = 1; i < 4; i++) {
			setRight += CardsCompare.isBinhLung(screen.players[i].getCards()) ? 0 : 1;
		}
		waitForResult();
		// With three correctly set robots this is -3 * 1000 * 3 = -9000.
		assertEquals(-3 * 1000L * setRight, screen.myWinAmount);
	}

	@Test
	public void settlementSumsToZeroAndIsStored() {
		start();
		deal();
		view(R.id.btnSortCard).performClick();
		long[] before = new long[4];
		for (int i = 0; i < 4; i++) {
			before[i] = screen.players[i].getBalance();
		}
		done();
		Dialog dialog = waitForResult();

		long[] won = amounts();
		// Whatever one seat wins, the others lose: the four amounts always sum to zero.
		assertEquals(0, won[0] + won[1] + won[2] + won[3]);
		int units = 0;
		for (int j = 1; j < 4; j++) {
			// compareMauBinh gives the units the user wins (or loses, if negative) against each
			// robot; each unit is worth the 1000 stake.
			units += CardsCompare.compareMauBinh(screen.players[0].getCards(), screen.players[j].getCards());
		}
		assertEquals(units * 1000L, won[0]);
		for (int i = 0; i < 4; i++) {
			assertEquals(before[i] + won[i], screen.players[i].getBalance());
			// The database stores the balance floored at zero.
			assertEquals(Math.max(0, screen.players[i].getBalance()),
					UserTable.getOneUser(dao, screen.players[i].getId()).getBalance());
		}
		assertEquals(Utils.formatMoneyNormal(screen.players[0].getBalance()),
				text(R.id.text_user_balance));
		History row = history(3);
		assertEquals(won[0], row.getBalance());
		// One round is recorded as exactly one win or one loss.
		assertEquals(1, row.getWin() + row.getLose());
		assertEquals(ctx.getString(won[0] > 0 ? R.string.text_i_win : R.string.text_i_lose),
				dialogMessage());
		assertEquals(Utils.formatMoney(won[0]),
				((TextView) dialog.findViewById(R.id.text_my_win_amount)).getText().toString());
	}

	@Test
	public void anInstantWinIsPaidWithoutTheCompare() {
		// With two players there is one robot, at seat 1.
		MyPreference.setNumberPlayers(ctx, 2);
		start();
		deal();
		// the robot is dealt six pairs and a single from the cards the user does not hold
		Vector mine = screen.players[0].getCards();
		Vector robot = new Vector();
		// Card ids are suit * 13 + rank. For each rank the robot takes two cards the user does not
		// hold, stopping at 12 cards, which is six pairs.
		for (int rank = 0; rank < 13 && robot.size() < 12; rank++) {
			Vector same = new Vector();
			for (int suit = 0; suit < 4; suit++) {
				if (!mine.contains(suit * 13 + rank)) {
					same.add(suit * 13 + rank);
				}
			}
			if (same.size() >= 2) {
				robot.addAll(same.subList(0, 2));
			}
		}
		// The 13th card is the highest id that neither the user nor the robot already holds.
		for (int id = 51; robot.size() < 13; id--) {
			if (!mine.contains(id) && !robot.contains(id)) {
				robot.add(id);
			}
		}
		// Replacing the cards after the deal means the instant-win check at Done sees this hand.
		screen.players[1].setCards(robot);
		int[] win = CardsWin.checkWinMB(screen.players);
		// win[0] is the winning seat and win[1] the units paid.
		assertTrue(win[0] >= 0 && win[1] > 0);

		// Done takes the instant-win path: the robot's cards turn face up but no row labels appear
		// on either hand.
		assertTrue(view(R.id.btnCompleteCard).performClick());
		idle(100);
		MaubinhCardsView robotView = handView(1);
		assertEquals(robot, robotView.getCardID());
		assertNotEquals(View.VISIBLE, MaubinhCardsView.getTopLabel(robotView).getVisibility());
		assertNotEquals(View.VISIBLE, MaubinhCardsView.getBottomLabel(myCards).getVisibility());
		waitForResult();
		long paid = win[1] * 1000L;
		// paid is win[1] * 1000; the user gains it when seat 0 wins and pays it otherwise, and the
		// robot gets the opposite.
		assertEquals(win[0] == 0 ? paid : -paid, screen.myWinAmount);
		assertEquals(-screen.myWinAmount, screen.player2WinAmount);
	}

	@Test
	public void theNextRoundStartsFromTheResultDialog() {
		start();
		deal();
		done();
		Dialog dialog = waitForResult();
		int ads = MyPreference.getCountAdsNewGame(ctx);

		assertTrue(dialog.findViewById(R.id.button_choi_van_moi).performClick());
		idle(100);
		assertFalse(dialog.isShowing());
		// The new-game ad counter steps modulo 3, so a stored 2 becomes 0.
		assertEquals((ads + 1) % 3, MyPreference.getCountAdsNewGame(ctx));
		for (int i = 0; i < 4; i++) {
			// All hand views are emptied before the next deal.
			assertEquals(0, handView(i).getChildCount());
		}
		assertEquals(View.VISIBLE, view(R.id.button_bat_dau).getVisibility());
		assertEquals(View.GONE, view(R.id.rlControlMB).getVisibility());

		deal();
		assertEquals(13, myCards.getCards().size());
		assertEquals(Collections.nCopies(13, -1), handView(2).getCardID());
	}

	@Test
	public void tooLittleMoneyKeepsTheDealButtonHidden() {
		// 9999 is too little to play, so the deal button stays hidden and the empty_money toast
		// shows.
		UserTable.updateMoneyRoulette(dao, 9999, me);
		start();
		assertEquals(View.GONE, view(R.id.button_bat_dau).getVisibility());
		assertEquals(ctx.getString(R.string.empty_money), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitIsTrackedAsMauBinhAndAsksBeforeClosing() {
		start();
		view(R.id.image_exit).performClick();
		List<Map<String, String>> hits = ((MyApplication) ctx).getDefaultTracker().getHits();
		// The last recorded hit holds the event category under "&ec" and the action under "&ea".
		Map<String, String> hit = hits.get(hits.size() - 1);
		assertEquals(ctx.getString(R.string.mau_binh_game_category), hit.get("&ec"));
		assertEquals(ctx.getString(R.string.mau_binh_end_game_action), hit.get("&ea"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(screen.isFinishing());
		// Only OK in the exit dialog finishes the screen.
		dialog.findViewById(R.id.btnOK).performClick();
		assertTrue(screen.isFinishing());
	}
}
