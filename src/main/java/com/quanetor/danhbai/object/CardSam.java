/*
 * Immutable holder for a pos and a sam value.
 */
package com.quanetor.danhbai.object;

public class CardSam {
    public final int pos;
    public final int sam;

    public CardSam(String username, int pos, int sam) {
        this.pos = pos;
        this.sam = sam;
    }
}
