/*
 * Checks the Ba Cay helpers on hands built from raw codes. CardsCal.calScoreBaCay gives a hand's
 * points, CardsCheck detects and ranks three-of-a-kind (sap) hands, and CardsCompare.compareBaCay
 * returns true when the first hand wins. Most comparisons are also asserted in the mirrored order.
 */
package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.codes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Ba Cay (codes: suit * 9 + value - 1, ace = 1 .. 9), as ScreenBaCay scores and settles hands. */
public class BaCayRulesTest {

    @Test
    public void scoresAndComparisons() {
        assertEquals(6, CardsCal.calScoreBaCay(codes(0, 1, 2)));      // A 2 3
        // Points are the sum modulo 10, and a sum ending in 0 counts as 10: 3 + 8 + 9 = 20 scores
        // 10.
        assertEquals(10, CardsCal.calScoreBaCay(codes(2, 7, 8)));     // 3 8 9
        // Code 9 is suit 1 value 1, an ace, so 1 + 9 + 1 = 11 scores 1. For 9 9 9 the sum is 27,
        // so it scores 7.
        assertEquals(1, CardsCal.calScoreBaCay(codes(0, 8, 9)));      // A 9 A
        assertEquals(7, CardsCal.calScoreBaCay(codes(8, 17, 26)));    // 9 9 9

        // Codes 4, 13 and 22 are the 5 of suits 0, 1 and 2. Code 23 is the 6 of suit 2, so that
        // hand is not a sap.
        assertTrue(CardsCheck.checkThreeKindBC(codes(4, 13, 22)));
        assertFalse(CardsCheck.checkThreeKindBC(codes(4, 13, 23)));
        assertTrue(CardsCheck.compareTwoSapBC(codes(4, 13, 22), codes(2, 11, 20)));
        assertFalse(CardsCheck.compareTwoSapBC(codes(2, 11, 20), codes(4, 13, 22)));
        assertTrue(CardsCheck.compareTwoSapBC(codes(0, 9, 18), codes(8, 17, 26)));  // sap A is the best

        assertTrue(CardsCompare.compareBaCay(codes(1, 10, 19), codes(2, 7, 8)));   // sap 2 beats 10 points
        assertFalse(CardsCompare.compareBaCay(codes(2, 7, 8), codes(1, 10, 19)));
        assertTrue(CardsCompare.compareBaCay(codes(2, 7, 8), codes(0, 1, 2)));
        assertFalse(CardsCompare.compareBaCay(codes(0, 1, 2), codes(2, 7, 8)));
        // 6 points each: the best card decides, ro (diamonds) above bich (spades)
        assertTrue(CardsCompare.compareBaCay(codes(18, 10, 11), codes(0, 1, 2)));
        // This mirrors the tie above. Both hands total 6, code 18 is the ace of suit 2 and code 0
        // is the ace of suit 0.
        assertFalse(CardsCompare.compareBaCay(codes(0, 1, 2), codes(18, 10, 11)));
    }
}
