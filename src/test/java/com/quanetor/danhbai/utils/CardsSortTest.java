package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.codes;
import static com.quanetor.danhbai.utils.TestCards.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class CardsSortTest {

    @Test
    public void handsAreShownByRankThenSuit() {
        assertEquals(v("3c 3d 4h"), CardsSort.sortCardSuit(v("4h 3c 3d")));
        assertEquals(v("3s 3h 4s 5s"), CardsSort.sortCardSuit(v("5s 3h 4s 3s")));
    }

    @Test
    public void mauBinhSplitsThirteenCardsFiveFiveThree() {
        // quad of 7 (codes 5 18 31 44), triple of 8, pair of 9, 2 3 4 5 of four suits
        Vector hand = codes(5, 18, 31, 44, 6, 19, 32, 7, 20, 0, 14, 28, 42);
        Vector rows = CardsSort.sordCardMB(hand);
        assertEquals(13, rows.size());
        assertTrue(rows.subList(8, 13).containsAll(codes(5, 18, 31, 44)));   // back row
        assertTrue(rows.subList(3, 8).containsAll(codes(6, 19, 32, 7, 20))); // middle: full house
        assertEquals(13, hand.size());
    }
}
