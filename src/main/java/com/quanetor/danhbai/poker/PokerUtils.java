/*
 * Static poker helpers: rank maps a card vector to a category score from 14 for a straight flush
 * down to 6 for high card. getCardRank extracts the cards that decide ties for that score, and the
 * other helpers label face cards, detect suited pairs and compute pot odds.
 */
package com.quanetor.danhbai.poker;

import com.quanetor.danhbai.utils.CardsCheck;
import com.quanetor.danhbai.utils.CardsSort;

import java.util.Vector;

public class PokerUtils {
	/**
	 * Checks run from strongest to weakest and the first match wins, so a full house, which also
	 * holds three of a kind, gets 12 rather than 9.
	 */
	public static int rank(Vector vCard) {
		if (CardsCheck.haveStraightFlush(vCard, 5))
			return 14;
		if (CardsCheck.checkFourKind(vCard))
			return 13;
		if (CardsCheck.checkFullHouse(vCard))
			return 12;
		if (CardsCheck.checkFlushPoker(vCard, 5))
			return 11;
		if (CardsCheck.haveStraight(vCard, 5))
			return 10;
		if (CardsCheck.checkThreeKind(vCard))
			return 9;
		if (CardsCheck.checkTwoPairsPoker(vCard))
			return 8;
		if (CardsCheck.checkPair(vCard))
			return 7;
		return 6;
	}

	public static Vector getCardRank(int rank, Vector vCard) {
		switch (rank) {
		case 14:
			return CardsCheck.getStraightFlush(vCard, 5);
		case 13:
			return CardsCheck.getTieBreakPoker(vCard, CardsCheck.getFourKind(vCard));
		case 12:
			return CardsCheck.getTieBreakPoker(vCard, CardsCheck.getFullHouseChi(vCard));
		case 11:
			return CardsCheck.getFlushChi(vCard, 5);
		case 10:
			return CardsCheck.getStraightChi(vCard, 5);
		case 9:
			return CardsCheck.getTieBreakPoker(vCard, CardsCheck.getThreeKind(vCard));
		case 8:
			return CardsCheck.getTieBreakPoker(vCard, CardsCheck.getTwoPairsChi(vCard));
		case 7:
			return CardsCheck.getTieBreakPoker(vCard, CardsCheck.getPair(vCard));
		case 6:
			return CardsSort.sortCardSuit(vCard);
		}

		// Scores outside 6 to 14 give null.
		return null;
	}

	public static String convertCard(int card) {
		return card == 11 ? "J" : card == 12 ? "Q" : card == 13 ? "K"
				: card == 14 ? "A" : String.valueOf(card);
	}

	public static String checkType(Integer card, Integer other) {
		// Cards 0 to 51 fall into four blocks of 13; two cards are suited only when both lie in
		// the same block, for example 13 and 25 but not 12 and 13.
		if ((card.intValue() >= 0 && card.intValue() <= 12)
				&& (other.intValue() >= 0 && other.intValue() <= 12))
			return "SUITED";
		if ((card.intValue() >= 13 && card.intValue() <= 25)
				&& (other.intValue() >= 13 && other.intValue() <= 25))
			return "SUITED";
		if ((card.intValue() >= 26 && card.intValue() <= 38)
				&& (other.intValue() >= 26 && other.intValue() <= 38))
			return "SUITED";
		if ((card.intValue() >= 39 && card.intValue() <= 51)
				&& (other.intValue() >= 39 && other.intValue() <= 51)) {
			return "SUITED";
		}
		return "UNSUITED";
	}

	public static double calculatePotOdds(long overallPot, long toCall,
			Long callsSum) {
		if (callsSum == null) {
			callsSum = new Long(0L);
		}
		// Calls already made are taken out of the pot; for example, pot 100, calls 20 and 20 to
		// call give 80/100 = 0.8. A null sum counts as zero.
		long currentPot = overallPot - callsSum.longValue();

		return (double) currentPot / (currentPot + toCall);
	}
}
