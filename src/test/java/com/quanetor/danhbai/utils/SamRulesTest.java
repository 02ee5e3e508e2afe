/*
 * Checks Sam play validation. CardsUtils.checkCardSam(selection, previous) is true when the
 * selection may be played, and an empty previous play means the selection opens a round. Some
 * calls also set static flags on CardsUtils, which are read right after the call.
 */
package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sam plays as ScreenSam judges them: CardsUtils.checkCardSam(selection, previous play). */
@RunWith(RobolectricTestRunner.class)
public class SamRulesTest {

    private static void check(String choose, String prev, boolean expected) {
        assertEquals(choose + " over [" + prev + "]", expected, CardsUtils.checkCardSam(v(choose), v(prev)));
    }

    @Test
    public void playsIgnoreSuitsAndAllowAceTwoLow() {
        // A-2-3 is a legal straight, so the ace and the 2 can both play low.
        check("3s As 2s", "", true);
        check("2s 3c 4d", "", true);
        // A straight cannot wrap past the ace to the 2.
        check("Ks As 2s", "", false);
        check("As 2s 3s 4s 5s 6s 7s 8s 9s 10s", "", true);
        // Suits never break ties in Sam, so a card of the same rank cannot beat the previous card.
        check("5h", "5s", false);
        check("6s", "5h", true);
        check("2s", "As", true);
        check("9s 9c", "8h 8d", true);
        check("8s 8c", "8h 8d", false);
        // 3-4-5 beats A-2-3, so the low-ace straight ranks lowest.
        check("3h 4h 5h", "3s As 2s", true);
        check("4h 5h 6h", "3s 4s 5s", true);
        check("3h 4h 5h", "3s 4s 5s", false);
        check("5h 3h 4h", "3s 4s 5s", false);                // selection order does not matter
        check("3h 4h 2h", "3s As 2s", false);                // house rule: two straights holding a 2
        check("6d 7d 8d", "5s 5c 5h", false);                // a straight is no triple
        check("5s 9h Kd Ah", "4s 5c 6s 7s", false);
        // A straight with different ranks but a different shape does not beat one running to 7.
        check("Js Qs Ks Ah 2h", "3s 4s 5s 6s 7s", false);
        check("4s 5c 6d 7h 8s", "3s 4s 5s 6s 7s", true);
        // A quad beats a single 2 and sets isTuQuyChatHeo.
        assertTrue(CardsUtils.checkCardSam(v("9s 9c 9d 9h"), v("2s")));
        assertTrue(CardsUtils.isTuQuyChatHeo);
        // Two quads beat a pair of 2s and set the same flag.
        assertTrue(CardsUtils.checkCardSam(v("3s 3c 3d 3h 9s 9c 9d 9h"), v("2s 2h")));
        assertTrue(CardsUtils.isTuQuyChatHeo);
        check("Js Jc Jd Jh", "9s 9c 9d 9h", true);
        assertTrue(CardsUtils.isTuQuyChatTuQuy);
    }
}
