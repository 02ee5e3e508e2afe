/*
 * Immutable holder pairing a username and pos with a cardID array, kept as passed in.
 */
package com.quanetor.danhbai.object;

public class CardReceiver {
    public final int pos;
    public final Integer[] cardID;
    public final String username;

    public CardReceiver(String username, int pos, Integer[] cardID) {
        this.username = username;
        this.pos = pos;
        this.cardID = cardID;
    }
}
