/*
 * Asks each poker robot for a decision on fixed hole cards and board, in the card code the class
 * comment gives. decide() puts the cards in the user's hand and passes the deck that remains both
 * to a fresh HandStrengthEvaluator and to the control, together with the shared players list and
 * the current BettingRound. The phase III controls also read opponent rows that seed() writes to
 * the PokerDatabase and the opponent decisions stored in round.
 */
package com.quanetor.danhbai.poker;

import static org.junit.Assert.assertEquals;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.phase1.PlayerPhaseINormal;
import com.quanetor.danhbai.poker.phase2.PlayerPhaseIIBluff;
import com.quanetor.danhbai.poker.phase2.PlayerPhaseIINormal;
import com.quanetor.danhbai.poker.phase3.PlayerPhaseIIIAgressive;
import com.quanetor.danhbai.poker.phase3.PlayerPhaseIIIConservative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/** Cards are suit * 13 + r, with r 0 = '2' .. r 12 = 'A'. */
@RunWith(RobolectricTestRunner.class)
public class PokerRobotsTest {

	final PokerDatabase database = PokerDatabase.getInstance(RuntimeEnvironment.getApplication());
	final User me = user(), other = user();
	final List<User> players = Arrays.asList(me, other, user());
	/**
	 * Not final: the last section swaps in a new round so it holds only the later decision.
	 */
	BettingRound round = new BettingRound();

	static User user() {
		User u = new User();
		u.setCards(new Vector());
		return u;
	}

	static Vector<Integer> cards(Integer... c) {
		return new Vector<>(Arrays.asList(c));
	}

	/** Deals the hole cards and asks the control, with the deck that is left for the evaluator. */
	PokerState decide(PlayerControll control, Vector<Integer> hole, Vector<Integer> board, boolean canCheck) {
		me.setCards(hole);
		Vector<Integer> deck = new Vector<>();
		// The 52 codes minus the known cards: 50 before the flop, 47 with a three-card board.
		for (int c = 0; c < 52; c++) {
			if (!hole.contains(c) && !board.contains(c)) {
				deck.add(c);
			}
		}
		HandStrengthEvaluator evaluator = new HandStrengthEvaluator();
		evaluator.init(deck);
		// Any non-empty board counts as POST_FLOP.
		BettingRoundName name = board.isEmpty() ? BettingRoundName.PRE_FLOP : BettingRoundName.POST_FLOP;
		return control.decide(me, board, name, deck, 0, players.size(), round, new ArrayList<>(players), canCheck,
				evaluator);
	}

	// A pocket pair of twos on a king-high board: a pair, counted once.
	final Vector<Integer> twos = cards(0, 13), dryBoard = cards(11, 33, 42);
	// Seven-two off suit against nothing: the weakest holding.
	final Vector<Integer> sevenTwo = cards(5, 13), rainbow = cards(11, 20, 29);

	@Test
	public void phaseOneCountsItsHoleCardsOnceAfterTheFlop() {
		PlayerPhaseINormal normal = new PlayerPhaseINormal();
		assertEquals(PokerState.RAISE, decide(normal, twos, new Vector<>(), false));
		assertEquals(PokerState.FOLD, decide(normal, sevenTwo, new Vector<>(), false));
		// Codes 11, 33 and 42 are a king, a 9 and a 5 of three suits, so the twos make no more
		// than one pair and only call.
		assertEquals(PokerState.CALL, decide(normal, twos, dryBoard, false));
	}

	@Test
	public void phaseTwoPlaysByPreFlopKeyAndHandStrength() {
		PlayerPhaseIINormal normal = new PlayerPhaseIINormal(database);
		// Ace-king, a suited ace and seven-two.
		assertEquals(PokerState.RAISE, decide(normal, cards(12, 24), new Vector<>(), false));
		// 12 with 24 is the ace of suit 0 and the king of suit 1, which raises; 12 with 3 is that
		// ace with the 5 of its suit, which calls.
		assertEquals(PokerState.CALL, decide(normal, cards(12, 3), new Vector<>(), false));
		assertEquals(PokerState.FOLD, decide(normal, sevenTwo, new Vector<>(), false));
		// Four of a kind raises; nothing checks or folds.
		assertEquals(PokerState.RAISE, decide(normal, twos, cards(26, 39, 11), false));
		// Codes 26 and 39 are the other two 2s, four of a kind; for 7-2 on the rainbow board,
		// canCheck alone picks CHECK or FOLD.
		assertEquals(PokerState.CHECK, decide(normal, sevenTwo, rainbow, true));
		assertEquals(PokerState.FOLD, decide(normal, sevenTwo, rainbow, false));

		PlayerPhaseIIBluff bluff = new PlayerPhaseIIBluff(database);
		assertEquals(PokerState.RAISE, decide(bluff, sevenTwo, rainbow, false));
		// The bluffer raises 7-2 off suit on the rainbow board and 2-7 of one suit pre-flop.
		assertEquals(PokerState.RAISE, decide(bluff, cards(0, 5), new Vector<>(), false));
	}

	void seed(PokerState action, double strength) {
		// Adds one post-flop opponent row with the given action and mean hand strength, a
		// deviation of 0.1 and a count of 5, under fixed category names.
		database.getWritableDatabase().execSQL("INSERT INTO opponents (player, betting_round, action, raises, players,"
				+ " pot_odds, hand_strength, deviation, count) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] {"", "POST_FLOP", action.name(), "FEW", "MANY", "HIGH", strength, 0.1, 5});
	}

	@Test
	public void phaseThreeBetsOnItsModelOfTheOpponents() {
		PlayerPhaseIINormal normal = new PlayerPhaseIINormal(database);
		PlayerPhaseIIIAgressive aggressive = new PlayerPhaseIIIAgressive(normal, database);
		PlayerPhaseIIIConservative conservative = new PlayerPhaseIIIConservative(normal, database);
		// Nobody modelled: the phase II player decides.
		assertEquals(PokerState.CHECK, decide(aggressive, twos, dryBoard, true));
		assertEquals(PokerState.CHECK, decide(conservative, twos, dryBoard, true));

		// An opponent whose raise is usually a strong hand.
		seed(PokerState.RAISE, 0.99);
		// Puts the other player's raise into the round, where the phase III players can match it
		// to the seeded row.
		round.applyDecision(new ContextInformation(
				new ContextAction(other, PokerState.RAISE, BettingRoundName.POST_FLOP, 0, 3, 0.5), 0.0));
		assertEquals(PokerState.RAISE, decide(aggressive, twos, dryBoard, true));
		assertEquals(PokerState.CHECK, decide(conservative, twos, dryBoard, true));

		// An opponent whose call is usually a weak hand.
		seed(PokerState.CALL, 0.01);
		round = new BettingRound();
		round.applyDecision(new ContextInformation(
				new ContextAction(other, PokerState.CALL, BettingRoundName.POST_FLOP, 0, 3, 0.5), 0.0));
		// The RAISE row from the first seed is still stored, but this fresh round holds only the
		// call, which the model rates weak.
		assertEquals(PokerState.FOLD, decide(aggressive, twos, dryBoard, false));
		assertEquals(PokerState.RAISE, decide(conservative, twos, dryBoard, false));
	}
}
