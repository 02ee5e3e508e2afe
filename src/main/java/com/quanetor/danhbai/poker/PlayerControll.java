package com.quanetor.danhbai.poker;

import com.quanetor.danhbai.object.User;

import java.util.List;
import java.util.Vector;

/**
 * Sends each decision to the pre-flop or post-flop strategy that a subclass supplies.
 */
public abstract class PlayerControll {
	public PokerState decide(User player, Vector cardsOnTable,
			BettingRoundName stageOfRound, Vector communityCards, int currentPot,
			int currentBet, BettingRound bettingRound,
			List opponentPokerDecisions, boolean canRaise,
			HandStrengthEvaluator evaluator) {

		Vector playersCards = new Vector();

		// Table cards go first, then the player's own cards.
		playersCards.addAll(cardsOnTable);
		playersCards.addAll(player.getCards());
		// Two cards in total means no table cards yet, so play counts as pre-flop whatever
		// stageOfRound says.
		boolean preflop = playersCards.size() == 2;

		return preflop ? decidePreFlop(player, playersCards, currentBet, canRaise)
				: decideAfterFlop(player, cardsOnTable, stageOfRound,
						communityCards, currentPot, currentBet, bettingRound,
						opponentPokerDecisions, canRaise, evaluator);
	}

	public abstract PokerState decidePreFlop(User player,
			Vector cards, int currentBet, boolean canRaise);

	public abstract PokerState decideAfterFlop(User player,
			Vector cardsOnTable, BettingRoundName stageOfRound,
			Vector communityCards, int currentPot, int currentBet,
			BettingRound bettingRound, List opponentPokerDecisions,
			boolean canRaise, HandStrengthEvaluator evaluator);
}
