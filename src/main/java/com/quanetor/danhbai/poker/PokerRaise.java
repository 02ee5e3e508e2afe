/*
 * Picks POT or POT_1_2 with equal chance via Math.random.
 */
package com.quanetor.danhbai.poker;

public enum PokerRaise {
	POT, POT_1_2;

	public static PokerRaise getRandom() {
		return values()[(int) (values().length * Math.random())];
	}
}
