/*
 * Picks one of the four states with equal chance, CHECK included.
 */
package com.quanetor.danhbai.poker;

public enum PokerState {
	FOLD, CHECK, CALL, RAISE;

	public static PokerState getRandom() {
		return values()[(int) (values().length * Math.random())];
	}
}
