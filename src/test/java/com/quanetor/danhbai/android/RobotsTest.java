/*
 * Checks the Tien Len and Sam robots without a screen: init() sorts a hand into 2s, straights,
 * pairs, fours of a kind and singles, masterCardPlay() answers a play from those groups,
 * getCardPlay() leads, and getCardCurrent() shows what is left after each step.
 */
package com.quanetor.danhbai.android;

import static com.quanetor.danhbai.utils.TestCards.c;
import static com.quanetor.danhbai.utils.TestCards.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Vector;

/** The robots group a dealt hand, lead from it and answer plays. */
@RunWith(RobolectricTestRunner.class)
public class RobotsTest {

    /**
     * Turns the text cards into the Integer[] that masterCardPlay() must beat.
     */
    private static Integer[] play(String cards) {
        Vector v = v(cards);
        return (Integer[]) v.toArray(new Integer[v.size()]);
    }

    @Test
    public void tienLenRobotGroupsItsHandAndSpendsTheLowestWinningCard() {
        RobotTLMN robot = new RobotTLMN();
        robot.init(v("7d Kc 9s 2h 4c Jd Qh 3s Js 9c 5d Ah Jh"));
        assertEquals(v("2h"), robot.listHeo);
        assertEquals(v("Js Qh Kc Ah"), robot.listStraight);
        assertEquals(v("9s 9c Jd Jh"), robot.listPairs);
        assertEquals(v("3s 4c 5d 7d"), new Vector(robot.listCards));
        assertEquals(13, robot.getCardCurrent().size());

        // Each answer is the lowest group that beats the play, 4c over 4s and the 9s over the 8s;
        // against kings it passes, its best pair being jacks.
        assertEquals(v("4c"), robot.masterCardPlay(play("4s"), 13));
        assertEquals(v("9s 9c"), robot.masterCardPlay(play("8h 8d"), 13));
        assertTrue(robot.masterCardPlay(play("Ks Kd"), 13).isEmpty());
        assertEquals(v("Js Qh Kc Ah"), new Vector(robot.getCardPlay(1)));
        // The 4c, both 9s and the straight are gone: answers and leads take their cards out of the
        // hand.
        assertEquals(v("3s 5d 7d Jd Jh 2h"), robot.getCardCurrent());

        RobotTLMN second = new RobotTLMN();
        second.init(v("7d Kc 9s 2h 4c Jd Qh 3s Js 9c 5d Ah Jh"));
        assertEquals(v("Qh Kc Ah"), second.masterCardPlay(play("Kd Jd Qd"), 13)); // played in any order
    }

    @Test
    public void tienLenRobotAnswersAThreeCardStraightFromFive() {
        RobotTLMN robot = new RobotTLMN();
        robot.init(v("5s 6c 7d 8h 9s Jd Kh"));
        // The answer is cut from the middle of the five-card straight; the 5s and 6c left over
        // join the singles and the straight group empties.
        assertEquals(v("7d 8h 9s"), robot.masterCardPlay(play("6h 7h 8c"), 13));
        assertEquals(v("5s 6c Jd Kh"), new Vector(robot.listCards));
        assertTrue(robot.listStraight.isEmpty());
    }

    @Test
    public void tienLenRobotCutsThreePairsWithOneFourOfAKind() {
        RobotTLMN robot = new RobotTLMN();
        robot.init(v("7s 7c 7d 7h 9s 9c 9d 9h 3s 5d Jh Kc As"));
        // The first four of a kind, the 7s, cuts three pairs; the 9s stay grouped.
        assertEquals(v("7s 7c 7d 7h"), robot.masterCardPlay(play("4d 4h 5c 5h 6s 6c"), 13));
        assertTrue(robot.isChatFourKind());
        assertEquals(v("9s 9c 9d 9h"), robot.listFourKind);
    }

    @Test
    public void samRobotAnswersStraightsByRankOnly() {
        RobotSam robot = new RobotSam();
        robot.init(v("10h Ks 4h 8d 6c Qs 5d 9c Kd 7c"));
        assertEquals(v("4h 5d 6c 7c 8d 9c 10h"), robot.listStraight);
        assertEquals(v("Ks Kd"), robot.listPairs);
        // Straights compare by rank and length only: its best six-card run, 5..10, ties the spade
        // run and so cannot beat it.
        assertTrue(robot.masterCardPlay(play("5s 6s 7s 8s 9s 10s"), 10).isEmpty()); // equal straight
        // The out-of-order 3..8 is met by 4..9, leaving 10h as the lowest card.
        assertEquals(v("4h 5d 6c 7c 8d 9c"), robot.masterCardPlay(play("8s 3s 4s 5s 6s 7s"), 10));
        assertEquals(v("10h Qs"), robot.getCardCurrent().subList(0, 2));
    }

    @Test
    public void samRobotTakesEachOpenCardOnce() {
        RobotSam robot = new RobotSam();
        robot.init(v("3s 5d 7h 9c Js"));
        Vector open = v("7s 10d");
        robot.processCard(open);
        assertEquals(v("7s 7h"), robot.listPairs);
        assertEquals(v("3s 5d 7s 7h 9c 10d Js"), robot.getCardCurrent());
        assertTrue(open.isEmpty());

        RobotSam second = new RobotSam();
        second.init(v("3s 5d 5h 8c Js"));
        second.listCards.add(c("8h"));                     // as a cut straight leaves it
        // Open cards that match a single or a pair join it, so all four 5s and 8s end in the hand.
        second.processCard(v("5s 5c 8s 8d"));
        assertEquals(v("3s 5s 5c 5d 5h 8s 8c 8d 8h Js"), second.getCardCurrent());

        RobotSam third = new RobotSam();
        third.init(v("5d 5h 9c 9h"));                     // no singles
        third.processCard(v("Js"));
        assertEquals(v("Js"), new Vector(third.listCards));
    }

    @Test
    public void samRobotDeclaringNineStraightAndHeoLeadsBoth() {
        RobotSam robot = new RobotSam();
        robot.init(v("7s 3s 5d 2h 6h 4c 9d Js 8c 10h"));
        // Nine in a row plus a 2 makes isBao() true; the robot leads the straight, then the 2,
        // which ends its hand.
        assertTrue(robot.isBao());
        assertEquals(v("3s 4c 5d 6h 7s 8c 9d 10h Js"), robot.getCardPlay(10, false));
        assertEquals(v("2h"), robot.getCardPlay(10, false));
        assertTrue(robot.isEndGame());
    }
}
