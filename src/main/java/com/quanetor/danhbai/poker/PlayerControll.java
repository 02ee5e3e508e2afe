/*
 * Chooses a poker action for a player: decide joins the table cards with the player's cards, and a
 * total of two cards sends the call to decidePreFlop, while anything else goes to decideAfterFlop
 * with the full round context. Subclasses supply both branches.
 */
package com.quanetor.danhbai.poker;

import com.quanetor.danhbai.object.User;

import java.util.List;
import java.util.Vector;

public abstract class PlayerControll {
	public PokerState decide(User player, Vector cardsOnTable,
			BettingRoundName stageOfRound, Vector deck, int raises,
			int numberOfPlayers, BettingRound bettingRound,
			List players, boolean canCheck,
			HandStrengthEvaluator evaluator) {

		Vector playersCards = new Vector();

		playersCards.addAll(cardsOnTable);
		playersCards.addAll(player.getCards());
		// The two branches get different card sets: decidePreFlop receives the combined vector,
		// while decideAfterFlop receives only the table cards.
		boolean preflop = playersCards.size() == 2;

		return preflop ? decidePreFlop(player, playersCards, numberOfPlayers, canCheck)
				: decideAfterFlop(player, cardsOnTable, stageOfRound,
						deck, raises, numberOfPlayers, bettingRound,
						players, canCheck, evaluator);
	}

	public abstract PokerState decidePreFlop(User player,
			Vector cards, int numberOfPlayers, boolean canCheck);

	public abstract PokerState decideAfterFlop(User player,
			Vector cardsOnTable, BettingRoundName stageOfRound,
			Vector deck, int raises, int numberOfPlayers,
			BettingRound bettingRound, List players,
			boolean canCheck, HandStrengthEvaluator evaluator);
}
