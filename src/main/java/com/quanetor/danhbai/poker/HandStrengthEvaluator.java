/*
 * Estimates hand strength by enumeration. init stores a deck and builds every two-card pair from
 * it. evaluate removes the known hole and board cards, rebuilds the pairs, ranks each pair with
 * the same board as an opponent's holding, and turns the wins, ties and losses into a score. init
 * must run before evaluate, and evaluate removes cards from the stored deck, so the deck shrinks
 * across calls.
 */
package com.quanetor.danhbai.poker;

import java.util.Iterator;
import java.util.Vector;

public class HandStrengthEvaluator {
	private Vector deck;
	private Vector couplesOfCard;

	public void init(Vector deck) {
		this.deck = deck;

		fromDeckToCouplesOfCard(deck);
	}

	public double evaluate(Vector cardsHole, Vector cardsBoard, int pow) {
		if (cardsBoard == null || cardsBoard.isEmpty()) {
			return 0.0D;
		}
		deck.removeAll(cardsHole);
		deck.removeAll(cardsBoard);
		// The opponents' holdings are made again from what is left, so none holds a known card.
		fromDeckToCouplesOfCard(deck);
		int wins = 0;
		int ties = 0;
		int losses = 0;

		Vector cardsCombined = new Vector();

		cardsCombined.addAll(cardsHole);
		cardsCombined.addAll(cardsBoard);
		int handStrength = PokerUtils.rank(cardsCombined);

		for (Iterator it = couplesOfCard.iterator(); it.hasNext();) {
			cardsCombined.clear();
			cardsCombined.addAll((Vector) it.next());
			cardsCombined.addAll(cardsBoard);
			int opHandStrength = PokerUtils.rank(cardsCombined);

			if (handStrength > opHandStrength) {
				wins++;
			} else if (handStrength < opHandStrength) {
				losses++;
			} else {
				ties++;
			}
		}
		return calculateStrength(wins, ties, losses, pow);
	}

	private double calculateStrength(int wins, int ties, int losses, int pow) {
		// Ties count as half a win; for example, 30 wins, 10 ties and 60 losses with pow 1 give
		// 35/100 = 0.35, and pow 2 gives 0.1225.
		return Math.pow((wins + 0.5D * ties) / (wins + losses + ties), pow);
	}

	public void fromDeckToCouplesOfCard(Vector deck) {
		if (couplesOfCard == null)
			couplesOfCard = new Vector();
		else if (!couplesOfCard.isEmpty()) {
			couplesOfCard.clear();
		}

		for (int i = 0; i < deck.size(); i++)
			for (int j = i + 1; j < deck.size(); j++) {
				Vector couple = new Vector();
				couple.add(deck.get(i));
				couple.add(deck.get(j));
				couplesOfCard.add(couple);
			}
	}
}
