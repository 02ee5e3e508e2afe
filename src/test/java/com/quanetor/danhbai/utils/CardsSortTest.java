/*
 * Checks that CardsSort.sortCardSuit orders cards by rank, then by suit within a rank, in the s c
 * d h code order (3s before 3h, 3c before 3d).
 */
package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.v;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsSortTest {

    @Test
    public void handsAreShownByRankThenSuit() {
        assertEquals(v("3c 3d 4h"), CardsSort.sortCardSuit(v("4h 3c 3d")));
        assertEquals(v("3s 3h 4s 5s"), CardsSort.sortCardSuit(v("5s 3h 4s 3s")));
    }
}
