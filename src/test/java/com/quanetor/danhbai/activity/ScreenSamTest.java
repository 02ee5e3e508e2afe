/*
 * Plays ScreenSam against one robot seat, with hands fixed through TableDriver, and checks the
 * declaration phase, turn order and settlement in stakes. start sets both balances, opens the
 * table and deals the given hands, the user's first. play taps cards and presses the button that
 * sends the selection outside the declaration phase. later lets scheduled time pass so the robot
 * acts. Moves are read back in play order from the recorded list, passes included, and money is
 * read from g.players or the database once the result dialog is up.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.quanetor.danhbai.MyApplication;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreenSamTest extends TableDriver {

    ScreenSam g;

    /**
     * The robot always starts with 200000, so every settlement assert adds stakes to or takes
     * stakes from that figure.
     */
    void start(long myBalance, Integer[] mine, Integer[] robots) throws Exception {
        table(myBalance, 200000);
        g = open(ScreenSam.class, "Sam");
        deal(g, ScreenSam.getRobots(g), mine, robots);
    }

    /**
     * In the declaration phase the same button declares Sam, so play is only meant for turns after
     * that phase.
     */
    void play(Integer... cards) {
        tap(g, cards);
        click(g, R.id.button_khong_choi_nua);
    }

    /** Leads STRONG's straight of 3 to 7, then its three aces, each followed by one second. */
    void leadStraightThenAces() {
        play(c(3, 0), c(4, 2), c(5, 1), c(6, 3), c(7, 0));
        later(1);
        play(c(14, 0), c(14, 1), c(14, 2));
        later(1);
    }

    // An 8-card straight for the user; the robot holds a higher one and two loose cards.
    static final Integer[] LOW_RUN = {c(3, 0), c(4, 1), c(5, 0), c(6, 1), c(7, 0), c(8, 1), c(9, 0), c(10, 1), c(13, 2), c(15, 1)};
    /**
     * Each card of HIGH_RUN's straight ranks two above the matching card of LOW_RUN's, so it beats
     * the user's eight-card straight. Its last two cards are what it keeps afterwards.
     */
    static final Integer[] HIGH_RUN = {c(5, 2), c(6, 3), c(7, 2), c(8, 3), c(9, 2), c(10, 3), c(11, 2), c(12, 3), c(3, 3), c(14, 1)};

    @Test
    public void dealTenEachAllDeclineThenPlayPassAndTheOneCardWarning() throws Exception {
        start(500000, LOW_RUN, HIGH_RUN);
        // Opening the table already stores a history row for game type 1, the type the profile
        // test's Sam row uses.
        assertNotNull(history(1));
        assertEquals(10, g.players[0].getCards().size());
        assertEquals(10, g.players[1].getCards().size());
        // The user decides first whether to declare Sam.
        assertTrue(shown(g, R.id.layout_tro));
        assertEquals(g.getString(R.string.dan_choi), text(R.id.button_bo_choi));
        assertEquals(g.getString(R.string.dan_heo), text(R.id.button_khong_choi_nua));

        click(g, R.id.button_bo_choi);
        assertEquals(g.getString(R.string.skip_sam), text(R.id.button_bo_choi));
        assertEquals(g.getString(R.string.stop_sam), text(R.id.button_khong_choi_nua));
        later(1);
        // The robot declined too: the user leads, and with nothing to beat cannot pass.
        assertEquals(2, samEvents);
        assertTrue(shown(g, R.id.layout_tro));
        assertFalse(shown(g, R.id.button_bo_choi));

        play(c(3, 0), c(4, 1), c(5, 0), c(6, 1), c(7, 0), c(8, 1), c(9, 0), c(10, 1));
        // Ten cards less the eight played leave two in hand.
        assertEquals(2, g.tableCards.getCardID().size());
        later(1);
        // moves[0] is the user's straight and moves[1] is the robot's higher one.
        assertEquals(8, moves.get(1).cardID.length);
        assertFalse(shown(g, R.id.topSideWarning));
        // This pass is recorded as moves[2], which is why the robot's next lead is moves[3].
        click(g, R.id.button_bo_choi);
        later(1);
        // The robot leads one of its last two cards and is down to one.
        assertEquals(1, moves.get(3).cardID.length);
        // After its one-card lead the robot holds a single card, which both shows the top warning
        // and sets the one-card flag.
        assertTrue(shown(g, R.id.topSideWarning));
        assertTrue(ScreenSam.isOneCardLeft(g));
    }

    // Plays the robot cannot beat: a 5-card straight, three aces, then a pair.
    static final Integer[] STRONG = {c(3, 0), c(4, 2), c(5, 1), c(6, 3), c(7, 0), c(14, 0), c(14, 1), c(14, 2), c(15, 0), c(15, 3)};
    /**
     * WEAK holds only pairs and singles, with no straight, triple or pair above kings, so it
     * answers none of STRONG's plays.
     */
    static final Integer[] WEAK = {c(3, 1), c(3, 2), c(5, 2), c(5, 3), c(8, 1), c(8, 2), c(10, 1), c(10, 3), c(12, 0), c(13, 2)};

    @Test
    public void declaredSamThatSucceedsTakesTwentyStakesFromEachAndIsStored() throws Exception {
        // The array is cloned so the shared STRONG keeps its pair of 2s for the later test that
        // deals it. Here those two 2s become kings.
        Integer[] strong = STRONG.clone();
        strong[8] = c(13, 0);
        strong[9] = c(13, 3);
        start(500000, strong, WEAK);
        click(g, R.id.button_khong_choi_nua);
        // The declarer leads at once, with no pass button.
        assertTrue(shown(g, R.id.layout_tro));
        assertFalse(shown(g, R.id.button_bo_choi));
        leadStraightThenAces();
        // Not a 2: going out on one counts as a failed Sam.
        play(c(13, 0), c(13, 3));
        later(1);

        assertEquals(g.getString(R.string.text_i_win), dialogMessage());
        // With one robot seat, twenty stakes move once: the user gains them and the robot loses
        // them, both in the database.
        assertEquals(500000 + 20 * STAKE, UserTable.getMoney(dao, me));
        assertEquals(200000 - 20 * STAKE, UserTable.getMoney(dao, robotIds.get(0)));
        History h = history(1);
        assertEquals(20 * STAKE, h.getBalance());
        assertEquals(1, h.getWin());
    }

    @Test
    public void goingOutWhenNobodyDeclaredChargesTheCardsLeft() throws Exception {
        Integer[] strong = STRONG.clone();
        strong[8] = c(13, 0);
        strong[9] = c(13, 3);
        start(500000, strong, WEAK);
        // Declining, then one second for the robot to decline as well, leaves the game undeclared.
        click(g, R.id.button_bo_choi);
        later(1);
        leadStraightThenAces();
        play(c(13, 0), c(13, 3));
        later(1);

        // The robot never played: an untouched hand of 10 costs 15 stakes.
        assertEquals(g.getString(R.string.text_i_win), dialogMessage());
        assertEquals(500000 + 15 * STAKE, UserTable.getMoney(dao, me));
        assertEquals(200000 - 15 * STAKE, UserTable.getMoney(dao, robotIds.get(0)));
    }

    @Test
    public void userBeatingTheRobotsDeclaredSamBreaksItAndTheRobotPays() throws Exception {
        // The user's nine-card straight runs 4 to 12, one rank above each card of the declarer's 3
        // to 11, and the ace is left over.
        Integer[] mine = {c(4, 0), c(5, 2), c(6, 1), c(7, 0), c(8, 3), c(9, 2), c(10, 0), c(11, 1), c(12, 2), c(14, 3)};
        Integer[] declarer = {c(3, 0), c(4, 2), c(5, 1), c(6, 2), c(7, 3), c(8, 2), c(9, 1), c(10, 3), c(11, 2), c(3, 3)};
        start(500000, mine, declarer);
        click(g, R.id.button_bo_choi);
        later(1);
        // The robot declares and leads its nine-card straight, and is down to one card.
        later(1);
        assertEquals(9, moves.get(0).cardID.length);
        assertTrue(ScreenSam.isOneCardLeft(g));
        play(c(4, 0), c(5, 2), c(6, 1), c(7, 0), c(8, 3), c(9, 2), c(10, 0), c(11, 1), c(12, 2));
        later(1);
        assertEquals(g.getString(R.string.text_i_win), dialogMessage());
        // These are the in-memory seat balances, not the database values.
        assertEquals(500000 + 20 * STAKE, g.players[0].getBalance());
        assertEquals(200000 - 20 * STAKE, g.players[1].getBalance());

        // Next game nobody declares, and the user goes out on a pair of 2s: a failed Sam that the
        // user pays, not the last game's declarer.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_choi_van_moi).performClick();
        assertFalse(ScreenSam.isOneCardLeft(g));
        // Dealing again into the same activity keeps the balances carried over from the broken Sam
        // as the starting point.
        deal(g, ScreenSam.getRobots(g), STRONG, WEAK);
        click(g, R.id.button_bo_choi);
        later(1);
        leadStraightThenAces();
        play(c(15, 0), c(15, 3));
        later(1);
        assertEquals(g.getString(R.string.text_i_lose), dialogMessage());
        // 500000 plus twenty stakes won before, less the twenty paid now, puts both seats back at
        // their opening balances.
        assertEquals(500000, g.players[0].getBalance());
        assertEquals(200000, g.players[1].getBalance());
    }

    @Test
    public void blockedSamCostsTheDeclarerAndTooLittleMoneyLeavesTheTable() throws Exception {
        // Starting with 25000 leaves, after twenty stakes are paid, too little for another game,
        // which the end of the test relies on.
        start(25000, LOW_RUN, HIGH_RUN);
        click(g, R.id.button_khong_choi_nua);
        play(c(3, 0), c(4, 1), c(5, 0), c(6, 1), c(7, 0), c(8, 1), c(9, 0), c(10, 1));
        // Two seconds of robot turns after the straight end the declared Sam with the user losing.
        later(1);
        later(1);
        assertEquals(g.getString(R.string.text_i_lose), dialogMessage());
        assertEquals(25000 - 20 * STAKE, UserTable.getMoney(dao, me));
        assertEquals(200000 + 20 * STAKE, UserTable.getMoney(dao, robotIds.get(0)));

        // The new-game button checks the balance before dealing: the toast appears and the
        // activity finishes instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_choi_van_moi).performClick();
        idle();
        assertEquals(g.getString(R.string.low_balance), ShadowToast.getTextOfLatestToast());
        assertTrue(g.isFinishing());
    }

    @Test
    public void fourOfAKindOnAHeoMovesFifteenStakes() throws Exception {
        Integer[] mine = {c(15, 3), c(3, 0), c(4, 1), c(6, 2), c(7, 3), c(10, 2), c(12, 1), c(13, 2), c(14, 0), c(3, 2)};
        Integer[] four = {c(8, 0), c(8, 1), c(8, 2), c(8, 3), c(3, 1), c(5, 2), c(11, 2), c(13, 0), c(14, 2), c(9, 1)};
        start(500000, mine, four);
        click(g, R.id.button_bo_choi);
        later(1);
        play(c(15, 3));
        later(1);
        // moves[1] is the robot's four 8s answering the user's lone 2. The fifteen stakes move
        // right away, before any game end.
        assertEquals(4, moves.get(1).cardID.length);
        assertEquals(500000 - 15 * STAKE, g.players[0].getBalance());
        assertEquals(200000 + 15 * STAKE, g.players[1].getBalance());
    }

    @Test
    public void exitTracksSamAndLeavesOnConfirm() {
        table(500000, 200000);
        g = open(ScreenSam.class, "Sam");
        // Exit sends a tracker event, and the last hit's "&ec" field, the event category, must be
        // the Sam category string. Confirming with btnOK then finishes the activity.
        click(g, R.id.image_exit);
        List<Map<String, String>> hits = ((MyApplication) g.getApplication()).getDefaultTracker().getHits();
        assertEquals(g.getString(R.string.sam_game_category), hits.get(hits.size() - 1).get("&ec"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(g.isFinishing());
    }
}
