/*
 * Checks PokerUtils.rank() and getCardRank() on seven-card hands, then orders hands within each
 * category by building HandPower values as power() does and comparing neighbours both ways.
 * codes() builds a Vector from card codes and poker() from text such as "Ah Kd", with T for ten.
 */
package com.quanetor.danhbai.poker;

import static com.quanetor.danhbai.utils.TestCards.codes;
import static com.quanetor.danhbai.utils.TestCards.poker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

/** Poker hands as ScreenPoker ranks them (codes: rank 0 = 2 .. 12 = ace, suit = code / 13). */
@RunWith(RobolectricTestRunner.class)
public class PokerUtilsTest {

    @Test
    public void handRanks() {
        // rank() gives 14 for a straight flush down to 6 for high card; A-2-3-4-5 counts as a
        // straight both suited and with mixed suits.
        assertEquals(14, PokerUtils.rank(codes(8, 9, 10, 11, 12, 13, 26)));   // royal flush
        assertEquals(14, PokerUtils.rank(codes(12, 0, 1, 2, 3, 20, 33)));    // A-2-3-4-5 suited
        // Codes 5, 18, 31 and 44 are the 7 of each suit, four of a kind, 13; with the 8s (6, 19)
        // beside three 7s it is a full house, 12.
        assertEquals(13, PokerUtils.rank(codes(5, 18, 31, 44, 0, 1, 2)));
        assertEquals(12, PokerUtils.rank(codes(5, 18, 31, 6, 19, 0, 1)));
        assertEquals(11, PokerUtils.rank(codes(0, 2, 4, 6, 9, 13, 27)));
        assertEquals(10, PokerUtils.rank(codes(0, 14, 28, 42, 4, 20, 33)));
        assertEquals(10, PokerUtils.rank(codes(12, 13, 27, 41, 3, 20, 33))); // wheel, mixed suits
        assertEquals(9, PokerUtils.rank(codes(5, 18, 31, 0, 14, 29, 46)));
        assertEquals(8, PokerUtils.rank(codes(0, 13, 1, 14, 5, 20, 35)));
        assertEquals(7, PokerUtils.rank(codes(0, 13, 3, 17, 6, 22, 36)));
        assertEquals(6, PokerUtils.rank(codes(0, 14, 29, 45, 7, 22, 37)));
        // getCardRank() returns the five cards that make the category; for the full house the pair
        // of 8s comes before the three 7s.
        assertEquals(codes(8, 9, 10, 11, 12), PokerUtils.getCardRank(14, codes(8, 9, 10, 11, 12, 13, 26)));
        assertEquals(codes(6, 19, 5, 18, 31), PokerUtils.getCardRank(12, codes(5, 18, 31, 6, 19, 0, 1)));
    }

    @Test
    public void handsOfOneCategoryFollowTheStandardOrder() {
        // Seven cards each (the last two the hole cards), weakest first, each beating the one before.
        String[] hands = {
                "Ah Kd 9s 7c 5h 3d 2c", "Ah Kd 9s 8c 5h 3d 2c",     // high card: the 4th card decides
                "2s 2c Kd Qh Js 7c 4d", "2s 2c Ad 9h 7s 4c 3d",     // pair: the kicker decides
                "3s 3c 5d 6h 8s 9c Td",                             // then the higher pair
                "2c 9d 2h 8h 8c Th As", "2c 9d 2h 8h 8c Qs Qd",     // two pair: the high pair before the kicker
                "5s 5c 5d Kh 9s 3c 2d", "5s 5c 5d Ah 9s 3c 2d",     // trips: the kicker decides
                "Ah 2d 3s 4c 5h 9d Jc", "2d 3s 4c 5h 6s 9d Jc",     // the wheel is the lowest straight
                "2h 4h 6h 8h Th Kc Qd", "2h 4h 6h 9h Th 3c 3d",     // flush: card by card from the top
                "9s 9c 9d Kh Ks 2c 4d", "Ts Tc Td 3h 3s 4c 6d",     // full house: the three before the pair
                "7s 7c 7d 7h 2s 3c 4d", "7s 7c 7d 7h Ks 3c 4d",     // four of a kind: the kicker decides
                "Ah 2h 3h 4h 5h 9d Jc", "2h 3h 4h 5h 6h 9d Jc"};    // straight flush: the steel wheel is lowest
        for (int i = 1; i < hands.length; i++) {
            HandPower lower = power(hands[i - 1]), higher = power(hands[i]);
            // Both signs are checked, so compareTo must be antisymmetric, and the failing hand
            // names the assert.
            assertTrue(hands[i], higher.compareTo(lower) > 0);
            assertTrue(hands[i], lower.compareTo(higher) < 0);
        }
    }

    private static HandPower power(String hand) {
        Vector cards = poker(hand);
        int rank = PokerUtils.rank(cards);
        // The last two of the seven cards go in as the hole cards, and 0 as the first argument for
        // every hand.
        return new HandPower(0, rank, new Vector(cards.subList(5, 7)), PokerUtils.getCardRank(rank, cards));
    }
}
