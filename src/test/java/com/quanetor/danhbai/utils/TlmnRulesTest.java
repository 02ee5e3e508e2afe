/*
 * Checks Tien Len play validation. CardsUtils.checkCardTLMN(selection, previous) is true when the
 * selection may be played, and an empty previous play means the selection opens a round. Ties
 * between equal ranks go to the higher suit, in the s c d h order the codes use, and the cutting
 * cases set static flags on CardsUtils, which are read right after the call.
 */
package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tien Len plays as ScreenTLMN judges them: CardsUtils.checkCardTLMN(selection, previous play). */
@RunWith(RobolectricTestRunner.class)
public class TlmnRulesTest {

    private static void check(String choose, String prev, boolean expected) {
        assertEquals(choose + " over [" + prev + "]", expected, CardsUtils.checkCardTLMN(v(choose), v(prev)));
    }

    @Test
    public void openingPlays() {
        check("3s 4s 5s", "", true);
        check("5d 3s 4c", "", true);
        // Q-K-A is a straight, but K-A-2 below is not, because the 2 never joins a straight.
        check("Qs Kc Ad", "", true);
        check("3s 4s 6s", "", false);
        check("Ks As 2s", "", false);
        check("5s 6h", "", false);
        check("7s 7c 7d 7h", "", true);
        check("3s 3c 4s 4c 5s 5c", "", true);
        // Pairs 3, 4 and 6 skip the 5, so they are not a run of pairs.
        check("3s 3c 4s 4c 6s 6c", "", false);
        check("3s 5c 9d Jh As", "", false);
        check("3s 4s 5s 6s 7s 8s 9s 10s Js Qs Ks", "", true); // 11 cards
    }

    @Test
    public void answersBeatTheSameShapeOnly() {
        // The higher card decides: 5h beats 5c. In the next case, 5d is below 5h.
        check("5h 5d", "5s 5c", true);
        check("5c 5d", "5s 5h", false);
        check("2h", "2d", true);
        // The 2 is the top rank, so a 3 cannot follow it.
        check("3h", "2s", false);
        check("4s", "3h", true);
        check("Js Jc Jd", "9s 9c 9h", true);
        check("6s 4s 5s", "5h 3h 4h", true);                // selection order does not matter
        check("4h 5h 6h", "4s 5s 6s", true);
        // Same ranks, but 6s is below 6h, so the straight loses.
        check("4s 5s 6s", "4h 5h 6h", false);
        check("6d 7d 8d", "5s 5c 5h", false);               // a straight is no triple
        check("3s 9h Kd Ah", "4s 5s 6s 7s", false);
        check("10s Js Qs Kh", "9s 9c 9d 9h", false);
        check("3s 5c 9d Jh As", "4s 5s 6s 7s 8s", false);
        check("5s 6s 7s 8s 9h", "4s 5c 6s 7s 8s", true);
        check("7s 7c 7d 7h", "3s 4s 5s 6s 7s 8s", false);   // a quad cuts pairs, not a straight
        // An 11-card straight answers only an 11-card straight with a higher top card.
        check("4s 5s 6s 7s 8s 9s 10s Js Qs Ks Ah", "3s 4s 5s 6s 7s 8s 9s 10s Js Qs Ks", true);
    }

    @Test
    public void cuttingHeoAndPairStraights() {
        // A run of three pairs cuts a single 2 and sets isChatThreePair. The same run against a
        // pair of 2s is rejected below.
        assertTrue(CardsUtils.checkCardTLMN(v("3s 3c 4s 4c 5s 5c"), v("2s")));
        assertTrue(CardsUtils.isChatThreePair);
        // A quad cuts a pair of 2s. A higher quad cuts a quad, and both cases set isChatFourKind.
        assertTrue(CardsUtils.checkCardTLMN(v("7s 7c 7d 7h"), v("2s 2c")));
        assertTrue(CardsUtils.isChatFourKind);
        check("3s 3c 4s 4c 5s 5c", "2s 2c", false);
        assertTrue(CardsUtils.checkCardTLMN(v("Js Jc Jd Jh"), v("9s 9c 9d 9h")));
        assertTrue(CardsUtils.isChatFourKind);
        check("7s 7c 7d 7h", "3s 3c 4s 4c 5s 5c", true);
        // A run of four pairs beats a run of three pairs and sets isChatFourPair.
        assertTrue(CardsUtils.checkCardTLMN(v("5s 5c 6s 6c 7s 7c 8s 8c"), v("3s 3c 4s 4c 5d 5h")));
        assertTrue(CardsUtils.isChatFourPair);
        // The cards 5d and 6h break the pairs, so the selection is no run of four pairs.
        check("3s 3c 4s 4c 5d 6h 6d 7h", "3d 3h 4d 4h 5s 5c", false);
        check("4s 4c 5s 5c 6s 6c", "3s 3c 4d 4h 5d 5h", true);
    }
}
