/*
 * Plays Texas Hold'em hands on ScreenPoker through its buttons and raise slider, against robots
 * whose strategies are either replaced by CallingRobot or left as the screen's own. start() seeds
 * the user and the robots in the database and preferences and builds the screen with the lobby's
 * intent. deal() presses the deal toggle, and waitFor then alternates short real sleeps with
 * main-looper idling while the robots act, until it is the player's turn or the hand is over.
 * Private state such as the board values, bettingRound and nextRoundRunnable is read or written by
 * reflection through field(). checkShowdown() re-ranks every unfolded seat's seven cards to
 * confirm the richest seat held the best hand.
 */
package com.quanetor.danhbai.activity;

import static android.os.Looper.getMainLooper;
import static com.quanetor.danhbai.utils.TestCards.poker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.android.RobotPoker;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.BettingRound;
import com.quanetor.danhbai.poker.BettingRoundName;
import com.quanetor.danhbai.poker.ContextAction;
import com.quanetor.danhbai.poker.HandPower;
import com.quanetor.danhbai.poker.HandStrengthEvaluator;
import com.quanetor.danhbai.poker.PlayerControll;
import com.quanetor.danhbai.poker.PokerState;
import com.quanetor.danhbai.poker.PokerUtils;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.widget.VerticalProgressSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScreenPokerTest {

	/**
	 * BET is the stored stake: the small blind is BET and the big blind 2 * BET. START is each
	 * robot's balance, and the player's unless a test gives another.
	 */
	static final long BET = 1000, START = 50000;

	final Context ctx = RuntimeEnvironment.getApplication();
	DatabaseDAO db;
	ScreenPoker a;

	/** Robots that call pre-flop and check, or call, after the flop. */
	static class CallingRobot extends PlayerControll {
		@Override
		public PokerState decidePreFlop(User player, Vector cards, int numberOfPlayers, boolean canCheck) {
			// Always calling pre-flop, and checking or calling later, means a hand only ends early
			// if the player folds.
			return PokerState.CALL;
		}

		@Override
		public PokerState decideAfterFlop(User player, Vector cardsOnTable, BettingRoundName stageOfRound,
				Vector deck, int raises, int numberOfPlayers, BettingRound bettingRound,
				List players, boolean canCheck, HandStrengthEvaluator evaluator) {
			return canCheck ? PokerState.CHECK : PokerState.CALL;
		}
	}

	/** Seeds the local user and the robots, then starts Poker with the intent the lobby sends. */
	void start(int numPlayers, long myBalance, boolean scripted) throws Exception {
		db = DatabaseDAO.getInstance(ctx);
		// The player is inserted first and made the current user; seats are later matched back to
		// rows through players[i].getId().
		long me = UserTable.insertUser(db, "Joker", "avatar_1", true, myBalance, 0, false, 1, 0);
		for (int i = 1; i < numPlayers; i++) {
			UserTable.insertUser(db, "Robot" + i, "avatar_2", false, START, 0, false, 1, 0);
		}
		MyPreference.setUserID(ctx, me);
		MyPreference.setNumberPlayers(ctx, numPlayers);
		MyPreference.setAmount(ctx, BET);
		Intent intent = new Intent(ctx, ScreenPoker.class).putExtra("type game", ctx.getString(R.string.poker_title));
		a = Robolectric.buildActivity(ScreenPoker.class, intent).setup().get();
		// Strategies are replaced only after setup, and only for the coming hand; showdown() does
		// it again before each deal.
		if (scripted) {
			callingRobots();
		}
	}

	/** Every hand draws new robot strategies; this makes them all call for the coming hand. */
	void callingRobots() throws Exception {
		for (RobotPoker robot : (RobotPoker[]) field("robotPokers")) {
			robot.playerControll = new CallingRobot();
		}
	}

	Object field(String name) throws Exception {
		// getDeclaredField finds only fields declared on ScreenPoker itself; setAccessible opens
		// private ones.
		Field f = ScreenPoker.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(a);
	}

	void waitFor(BooleanSupplier condition) throws Exception {
		// A deadline of 20 seconds of real time, because the robots act on their own schedule
		// while the looper is paused.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	Button button(int id) {
		return (Button) a.findViewById(id);
	}

	boolean myTurn() {
		// btCall is enabled only while the player is to act.
		return button(R.id.btCall).isEnabled();
	}

	boolean handOver() {
		try {
			// The hand is over once the screen has queued nextRoundRunnable on its handler to
			// start the next hand.
			return ScreenPoker.getHandler(a).hasCallbacks((Runnable) field("nextRoundRunnable"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	long sumBalances() {
		long sum = 0;
		for (User u : a.players) {
			sum += u.getBalance();
		}
		return sum;
	}

	void deal() throws Exception {
		a.findViewById(R.id.toggle_btn).performClick();
		// The deal toggle hides itself, and every seat then holds two cards, all distinct: 2 *
		// numPlayers in total.
		assertEquals(View.GONE, a.findViewById(R.id.toggle_btn).getVisibility());
		Set<Object> dealt = new HashSet<>();
		for (User u : a.players) {
			assertEquals(2, u.getCards().size());
			dealt.addAll(u.getCards());
		}
		assertEquals(2 * a.numPlayers, dealt.size());
	}

	/** The player checks or calls whenever it is their turn, until the hand is over. */
	void callUntilTheHandIsOver() throws Exception {
		waitFor(() -> {
			if (myTurn()) {
				// btCall checks when there is nothing to call and calls otherwise.
				button(R.id.btCall).performClick();
			}
			return handOver();
		});
	}

	/** The showdown's winner holds the best hand, and the balances are stored. */
	void checkShowdown() {
		int winner = -1;
		long best = -1;
		for (int i = 0; i < a.numPlayers; i++) {
			// The strict > keeps the lower seat on a tie; with equal stakes the richest seat after
			// the hand is the one that took the pot.
			if (a.players[i].getBalance() > best) {
				best = a.players[i].getBalance();
				winner = i;
			}
			assertEquals(Math.max(0, a.players[i].getBalance()),
					UserTable.getOneUser(db, a.players[i].getId()).getBalance());
		}
		HandPower top = power(winner);
		for (int i = 0; i < a.numPlayers; i++) {
			if (!a.players[i].isSkip()) {
				// No seat still in the hand may hold a stronger hand than the richest seat.
				assertTrue(top.compareTo(power(i)) >= 0);
			}
		}
	}

	HandPower power(int seat) {
		Vector<Integer> cards = new Vector<>();
		for (int id : new int[] {R.id.imvCard1, R.id.imvCard2, R.id.imvCard3, R.id.imvCard4, R.id.imvCard5}) {
			// All five board images must be visible, meaning the river was dealt.
			assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
		}
		try {
			for (String name : new String[] {"flopCard1Value", "flopCard2Value", "flopCard3Value", "turnCardValue",
					"riverCardValue"}) {
				cards.add((Integer) field(name));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		cards.addAll(a.players[seat].getCards());
		int rank = PokerUtils.rank(cards);
		// The seat's own hole cards and the rank's card list are what HandPower compares on.
		return new HandPower(0, rank, new Vector(a.players[seat].getCards()), PokerUtils.getCardRank(rank, cards));
	}

	@Test
	public void handWithBlindsCheckRaiseAllInAndShowdown() throws Exception {
		start(3, START, true);
		// The dealer is seat 2, so seat 1 posts the small blind and the player the big blind.
		assertEquals(2, a.currentTurn);
		deal();
		// Blinds are posted after the deal, so the test waits until seat 1's score is set.
		waitFor(() -> a.scores[1] != 0);
		assertEquals(BET, a.scores[1]);
		assertEquals(2 * BET, a.scores[0]);
		assertEquals(START - BET, a.players[1].getBalance());
		assertEquals(START - 2 * BET, a.players[0].getBalance());
		// Pot after the blinds: 1000 + 2000 = 3000, also shown in the waiting text.
		assertEquals(3 * BET, a.totalPot);
		assertEquals(Utils.formatMoneyNormal(3 * BET), a.waitingText.getText().toString());

		// Seat 2 calls, the small blind completes with one more bet, then seat 1 opens the flop.
		waitFor(this::myTurn);
		// Stage 2 is the flop: the third board card is visible and the fourth is not.
		assertEquals(2, ScreenPoker.getStage(a));
		assertEquals(View.VISIBLE, a.findViewById(R.id.imvCard3).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.imvCard4).getVisibility());
		for (User u : a.players) {
			assertEquals(START - 2 * BET, u.getBalance());
		}
		// Each of the three seats has put in 2000, so the pot is 6000.
		assertEquals(6 * BET, a.totalPot);
		assertEquals(a.getString(R.string.pokerCheck), button(R.id.btCall).getText().toString());

		// Check: recorded for the player, with pot odds of a free call.
		button(R.id.btCall).performClick();
		assertFalse(myTurn());
		ContextAction mine = ((BettingRound) field("bettingRound")).getContextActionForPlayer(a.players[0]);
		assertEquals(PokerState.CHECK, mine.getPokerDecision());
		// Pot odds of 1.0 are recorded for a check, where nothing has to be paid.
		assertEquals(1.0, mine.getPotOdds(), 1e-9);
		waitFor(this::myTurn);
		// Seat 2 acted once on the flop, then the turn is dealt.
		assertEquals(2, a.players[2].getListStates().size());
		assertEquals(3, ScreenPoker.getStage(a));
		assertEquals(View.VISIBLE, a.findViewById(R.id.imvCard4).getVisibility());

		// Raise: the first press opens the slider, the second commits the least raise.
		VerticalProgressSeekBar slider = ScreenPoker.getRaiseSeekBar(a);
		assertEquals(View.GONE, slider.getVisibility());
		button(R.id.btRaise).performClick();
		assertEquals(View.VISIBLE, slider.getVisibility());
		assertEquals(a.getString(R.string.btn_confirm), button(R.id.btRaise).getText().toString());
		button(R.id.btRaise).performClick();
		assertEquals(View.GONE, slider.getVisibility());
		assertEquals(0, ScreenPoker.getLastAggressor(a));
		// The least raise costs one more BET: 50000 - 3000 = 47000, with seat 0 as last aggressor.
		assertEquals(START - 3 * BET, a.players[0].getBalance());
		waitFor(this::myTurn);
		assertEquals(4, ScreenPoker.getStage(a));
		for (User u : a.players) {
			assertEquals(START - 3 * BET, u.getBalance());
		}
		// All three seats matched the raise: 3 * 3000 = 9000.
		assertEquals(9 * BET, a.totalPot);

		// All-in: the slider dragged to its top raises the whole balance.
		button(R.id.btRaise).performClick();
		// The slider has no size until laid out; at 70 by 180, a touch at y = 0, its top, selects
		// the largest raise, the whole 47000.
		slider.layout(0, 0, 70, 180);
		slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 35, 0, 0));
		assertEquals(START - 3 * BET, ScreenPoker.getRaiseAmount(a));
		button(R.id.btRaise).performClick();
		assertEquals(0, a.players[0].getBalance());
		assertEquals(a.getString(R.string.pokerAllIn), a.nameTexts[0].getText().toString());

		waitFor(this::handOver);
		// Chips are conserved: 3 * 50000 = 150000 across the table.
		assertEquals(3 * START, sumBalances());
		checkShowdown();

		// Next hand: the dealer moves one seat down; a broke player may not deal again.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, a.currentTurn);
		boolean broke = a.players[0].getBalance() < 10 * BET;
		assertEquals(broke ? View.GONE : View.VISIBLE, a.findViewById(R.id.toggle_btn).getVisibility());
	}

	@Test
	public void callCompletesBlindAndFoldOfTheClosingSeatEndsTheHand() throws Exception {
		// Two players: the player is the small blind and first to act on every street.
		start(2, 11 * BET, true);
		deal();
		waitFor(this::myTurn);
		assertEquals(a.getString(R.string.pokerCall), button(R.id.btCall).getText().toString());
		button(R.id.btCall).performClick();
		assertEquals(9 * BET, a.players[0].getBalance());
		assertEquals(4 * BET, a.totalPot);

		waitFor(this::myTurn);
		assertEquals(2, ScreenPoker.getStage(a));
		button(R.id.btFold).performClick();
		// Folding marks the seat skipped, clears its cards and shows the fold label.
		assertTrue(a.players[0].isSkip());
		assertTrue(a.groupCards[0].getCards().isEmpty());
		assertEquals(a.getString(R.string.pokerFoldAction), a.nameTexts[0].getText().toString());

		// The robot checks once and takes the pot.
		waitFor(this::handOver);
		assertEquals(9 * BET, a.players[0].getBalance());
		// The robot nets the player's 2000: 50000 + 2000 = 52000, also stored.
		assertEquals(START + 2 * BET, a.players[1].getBalance());
		assertEquals(START + 2 * BET, UserTable.getOneUser(db, a.players[1].getId()).getBalance());

		// 9,000 is below ten bets: the next hand is refused.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		// 9000 is below 10 * BET, so the next hand is refused with a toast and the dealer stays at
		// seat 0.
		assertEquals(a.getString(R.string.tlQuyCuaBanDaHetTienHayNapThem), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.findViewById(R.id.toggle_btn).getVisibility());
		assertEquals(0, a.currentTurn);
	}

	@Test
	public void twoSeatsTakeTurnsPostingTheBlinds() throws Exception {
		start(2, START, true);
		for (int hand = 0; hand < 2; hand++) {
			// The small blind is seat 0 in the first hand and seat 1 in the second.
			deal();
			waitFor(() -> a.totalPot != 0);
			// The small blind alternates with the hand number: seat 0 in hand 0 and seat 1 in hand
			// 1.
			int small = hand, big = 1 - hand;
			assertEquals(BET, a.scores[small]);
			assertEquals(2 * BET, a.scores[big]);
			assertEquals(Utils.formatMoneyNormal(3 * BET), a.waitingText.getText().toString());
			callUntilTheHandIsOver();
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		}
	}

	/**
	 * Two seats play a hand to the showdown on a fixed board and hole cards; returns how much each
	 * seat's balance changed.
	 */
	long[] showdown(String board, String hole0, String hole1) throws Exception {
		// The balances before the hand give the returned changes.
		long[] before = {a.players[0].getBalance(), a.players[1].getBalance()};
		callingRobots();
		deal();
		String[] names = {"flopCard1Value", "flopCard2Value", "flopCard3Value", "turnCardValue", "riverCardValue"};
		for (int i = 0; i < 5; i++) {
			Field f = ScreenPoker.class.getDeclaredField(names[i]);
			f.setAccessible(true);
			// The board values are overwritten after the deal and before anyone acts, together
			// with both hole-card hands below.
			f.setInt(a, (Integer) poker(board).get(i));
		}
		a.players[0].setCards(poker(hole0));
		a.players[1].setCards(poker(hole1));
		callUntilTheHandIsOver();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		return new long[] {a.players[0].getBalance() - before[0], a.players[1].getBalance() - before[1]};
	}

	@Test
	public void showdownPaysTheBetterHandOfOneCategory() throws Exception {
		start(2, START, true);
		// Two pair: Q-Q 8-8 9 beats 8-8 2-2 A, though the ace is the higher kicker.
		long[] won = showdown("2c 9d 2h 8h 8c", "Qs Qd", "Th As");
		// Both seats call to showdown, so the pot is 4000 and the winner nets 2000.
		assertEquals(2 * BET, won[0]);
		assertEquals(-2 * BET, won[1]);
		// The six-high straight beats the wheel (A-2-3-4-5).
		won = showdown("2c 3d 4h 5s Kc", "Ah Jd", "6h Jc");
		assertTrue(won[1] > 0);
		assertEquals(0, won[0] + won[1]);
		// The winner's new balance is also stored.
		assertEquals(a.players[1].getBalance(), UserTable.getOneUser(db, a.players[1].getId()).getBalance());
	}

	@Test
	public void robotsOfEveryPhasePlayAHandToItsEnd() throws Exception {
		start(7, START, false);
		PlayerControll[] controls = (PlayerControll[]) field("playerControls");
		RobotPoker[] robots = (RobotPoker[]) field("robotPokers");
		for (int i = 1; i < 7; i++) {
			// Robot i gets playerControls[i - 1], so each of the six strategies plays one seat.
			robots[i].playerControll = controls[i - 1];
		}
		deal();
		callUntilTheHandIsOver();
		assertEquals(7 * START, sumBalances());
		for (int i = 1; i < 7; i++) {
			// Every robot has made at least one decision before the hand ends.
			assertNotNull(robots[i].pokerState);
		}
		checkShowdown();
	}
}
