package com.quanetor.danhbai.poker;

import static com.quanetor.danhbai.utils.TestCards.codes;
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
        assertEquals(14, PokerUtils.rank(codes(8, 9, 10, 11, 12, 13, 26)));   // royal flush
        assertEquals(14, PokerUtils.rank(codes(12, 0, 1, 2, 3, 20, 33)));    // A-2-3-4-5 suited
        assertEquals(13, PokerUtils.rank(codes(5, 18, 31, 44, 0, 1, 2)));
        assertEquals(12, PokerUtils.rank(codes(5, 18, 31, 6, 19, 0, 1)));
        assertEquals(11, PokerUtils.rank(codes(0, 2, 4, 6, 9, 13, 27)));
        assertEquals(10, PokerUtils.rank(codes(0, 14, 28, 42, 4, 20, 33)));
        assertEquals(10, PokerUtils.rank(codes(12, 13, 27, 41, 3, 20, 33))); // wheel, mixed suits
        assertEquals(9, PokerUtils.rank(codes(5, 18, 31, 0, 14, 29, 46)));
        assertEquals(8, PokerUtils.rank(codes(0, 13, 1, 14, 5, 20, 35)));
        assertEquals(7, PokerUtils.rank(codes(0, 13, 3, 17, 6, 22, 36)));
        assertEquals(6, PokerUtils.rank(codes(0, 14, 29, 45, 7, 22, 37)));
        assertEquals(codes(8, 9, 10, 11, 12), PokerUtils.getCardRank(14, codes(8, 9, 10, 11, 12, 13, 26)));
        assertEquals(codes(5, 18, 31, 6, 19), PokerUtils.getCardRank(12, codes(5, 18, 31, 6, 19, 0, 1)));
    }

    @Test
    public void equalHandsGoByTheHighestHoleCard() {
        // board 2s 2c 7d 9h Js: both hold the pair of 2s; A-3 beats K-Q
        Vector board = codes(0, 13, 31, 46, 9);
        Vector aceThree = codes(12 + 39, 1 + 26), kingQueen = codes(11 + 13, 10 + 26);
        HandPower a = power(1, board, aceThree), b = power(2, board, kingQueen);
        assertEquals(7, a.getLevel());
        assertTrue(a.compareTo(b) > 0);
        assertTrue(b.compareTo(a) < 0);
    }

    private static HandPower power(long id, Vector board, Vector hole) {
        Vector cards = new Vector(board);
        cards.addAll(hole);
        int rank = PokerUtils.rank(cards);
        return new HandPower(id, rank, hole, PokerUtils.getCardRank(rank, cards));
    }
}
