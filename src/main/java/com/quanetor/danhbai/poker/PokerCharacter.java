/*
 * Picks a character uniformly; Math.random below 1 keeps the index in range.
 */
package com.quanetor.danhbai.poker;

public enum PokerCharacter {

	FISH, NORMAL, AGGRESSIVE, BLUFF, SHARK;

	public static PokerCharacter getRandom() {
		return values()[(int) (values().length * Math.random())];
	}
}
