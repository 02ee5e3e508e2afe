/*
 * Computes the point score of a Ba Cay hand from its card codes.
 */
package com.quanetor.danhbai.utils;

import java.util.Vector;

/**
 * Point counts. A Ba Cay card is suit * 9 + value - 1 (value 1 = ace .. 9), see Cards.
 */
public class CardsCal {

    /**
     * Ba Cay points of a hand: the last digit of the sum of the values, a sum ending in 0 counts 10.
     */
    public static int calScoreBaCay(Vector cards) {
        int sum = 0;
        for (Object card : cards) {
            // card % 9 + 1 is the value: code 0 is 1, the ace, code 17 is 9. Example: 7, 8 and 9
            // sum to 24 and score 4; 4, 3 and 3 sum to 10 and score 10.
            sum += (Integer) card % 9 + 1;
        }
        int score = sum % 10;
        // An empty vector sums to 0 and so scores 10.
        return score == 0 ? 10 : score;
    }
}
