/*
 * Checks instant-win detection on dealt hands. Each hand is put in a User seat, and the result is
 * expected to be the index of the seat holding the instant win, or -1 when no seat has one. It
 * also checks that the four-threes deal mode gives all four 3s to a single hand.
 */
package com.quanetor.danhbai.utils;

import static com.quanetor.danhbai.utils.TestCards.codes;
import static com.quanetor.danhbai.utils.TestCards.v;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.quanetor.danhbai.object.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Vector;

/** Instant wins ("toi trang") as the screens check them on the dealt hands. */
@RunWith(RobolectricTestRunner.class)
public class CardsWinTest {

    private static User[] seats(Vector... hands) {
        // One seat is made for each hand, in argument order, so a seat's index is its hand's
        // position.
        User[] users = new User[hands.length];
        for (int i = 0; i < hands.length; i++) {
            users[i] = new User();
            users[i].setCards(hands[i]);
        }
        return users;
    }

    private static int tlmn(String hand) {
        // Seat 0 always holds this hand, which has no instant win, so a result of 1 can only come
        // from seat 1, the hand under test.
        return CardsWin.checkWinTLMN(seats(v("3h 4h 6c 8d 10c Qd 2d 5c 7h 9h Jd Kh 2h"), v(hand)));
    }

    @Test
    public void tienLen() {
        assertEquals(1, tlmn("3s 4c 5d 6h 7s 8s 9s 10s Js Qs Ks As 2c"));   // dragon 3..A
        assertEquals(1, tlmn("3s 3c 4s 4c 5s 5c 6s 6c 7s 7c 9h Jh Kh"));  // five pair straights
        assertEquals(1, tlmn("3s 3h 5s 5h 7s 7c 9s 9c Js Jd Ks Kc Ah"));  // six pairs
        assertEquals(1, tlmn("2s 2c 2d 2h 4c 5s 7c 8s 9c Js Qc Ks As"));  // four 2s
        assertEquals(1, tlmn("3s 4s 6s 8s 10s Qs 3c 5c 7c 9c Jc Kc Ah")); // twelve black
        // This hand has no dragon, no run of pairs and no four 2s, so no seat wins.
        assertEquals(-1, tlmn("3s 3c 5s 7s 9c Jc 4d 6d 8h 8d Qh Ad Kh"));
    }

    @Test
    public void fourThreesModeDealsTheFourThreesToOneHand() {
        // The result is four hands of 13 cards. The test requires that exactly one hand contains
        // all four 3s.
        List hands = CardsWin.chiaBai(4, CardsWin.MODE_FOUR_KIND_THREE, 13);
        assertEquals(4, hands.size());
        int withThrees = 0;
        for (Object hand : hands) {
            assertEquals(13, ((Vector) hand).size());
            if (((Vector) hand).containsAll(v("3s 3c 3d 3h"))) withThrees++;
        }
        assertEquals(1, withThrees);
    }

    @Test
    public void sam() {
        // Sam hands are ten cards. An ordinary hand in the only seat gives -1, and each
        // instant-win hand below gives 0, that seat's index.
        assertEquals(-1, CardsWin.checkWinSam(seats(v("3s 3c 5s 7s 9c Jc 4d 6d 8h Ad"))));
        assertEquals(0, CardsWin.checkWinSam(seats(v("As 2d 3c 4h 5c 6d 7c 8h 9c 10c"))));
        assertEquals(0, CardsWin.checkWinSam(seats(v("3s 3h 5s 5h 7s 7c 9d 9c Js Jc"))));
        assertEquals(0, CardsWin.checkWinSam(seats(v("3s 3c 3d 5s 5c 5d 7s 7c 7d Kh"))));
        assertEquals(0, CardsWin.checkWinSam(seats(v("3d 4d 6d 8d 10d 5h 7h 9h Jh Kh"))));
    }

    @Test
    public void mauBinh() {
        // Codes 0 to 12 are all thirteen ranks of suit 0, and the second value expected is 78.
        assertArrayEquals(new int[]{0, 78}, CardsWin.checkWinMB(seats(codes(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))));
        // The ranks are 2 to A again, but spread over the four suits, and 39 is expected.
        assertArrayEquals(new int[]{0, 39},
                CardsWin.checkWinMB(seats(codes(0, 14, 28, 42, 4, 18, 32, 7, 21, 35, 10, 24, 38))));
        // Six pairs (ranks 0, 2, 4, 6, 8 and 10) and code 36, a third card of rank 10, expect 18.
        // With a lone ace, code 38, the next case expects 9.
        assertArrayEquals(new int[]{0, 18},
                CardsWin.checkWinMB(seats(codes(0, 13, 2, 15, 4, 17, 6, 19, 8, 21, 10, 23, 36))));
        assertArrayEquals(new int[]{0, 9},
                CardsWin.checkWinMB(seats(codes(0, 13, 2, 15, 4, 17, 6, 19, 8, 21, 10, 23, 38))));
        assertArrayEquals(new int[]{0, 9},                                  // 3 thung: suits 5/5/3
                CardsWin.checkWinMB(seats(codes(0, 2, 4, 7, 9, 13, 16, 18, 20, 24, 26, 31, 35))));
        // Changing two codes leaves suits of 5, 5, 2 and 1 and only four pairs, so the checker
        // returns -1 for both values.
        assertArrayEquals(new int[]{-1, -1},
                CardsWin.checkWinMB(seats(codes(0, 2, 4, 7, 9, 13, 16, 18, 20, 24, 27, 31, 48))));
    }
}
