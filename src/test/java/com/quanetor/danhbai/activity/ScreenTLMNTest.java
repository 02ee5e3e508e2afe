/*
 * Drives ScreenTLMN through TableDriver with fixed hands for two or three seats. It checks
 * dealing, refused and accepted plays, robot answers in seat order, passing, the fifteen-stake
 * four-of-a-kind rule, and settlement with its database and history records. It also covers the
 * instant win at the deal and exit tracking. The local open, deal and robot helpers bind
 * TableDriver's generic calls to the screen held in g, so open must run before the other two. Each
 * later call lets the next robot act, and the recorded moves list gives seat positions and cards
 * in play order.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quanetor.danhbai.MyApplication;
import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.android.RobotTLMN;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.History;
import com.quanetor.danhbai.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class ScreenTLMNTest extends TableDriver {

    ScreenTLMN g;

    ScreenTLMN open() {
        g = open(ScreenTLMN.class, "Tien Len");
        return g;
    }

    /**
     * Hands go to seats in order: the user's first, then the robots from ScreenTLMN.getRobots.
     */
    void deal(Integer[]... hands) throws Exception {
        deal(g, ScreenTLMN.getRobots(g), hands);
    }

    /**
     * The robot list is indexed like g.players, so robot(i) belongs to players[i], as the checks
     * against players[i] rely on.
     */
    RobotTLMN robot(int i) {
        return (RobotTLMN) ScreenTLMN.getRobots(g).get(i);
    }

    // Three seats, low cards for the user, a lead the user can play and one the rules refuse.
    static final Integer[] ME3 = {c(3, 0), c(5, 2), c(6, 1), c(8, 3), c(9, 0), c(9, 1), c(10, 2), c(11, 0), c(12, 3), c(13, 1), c(14, 2), c(15, 0), c(7, 0)};
    static final Integer[] R3A = {c(3, 1), c(4, 0), c(5, 3), c(6, 2), c(7, 1), c(8, 0), c(10, 3), c(11, 1), c(12, 0), c(13, 3), c(14, 0), c(15, 1), c(4, 2)};
    static final Integer[] R3B = {c(3, 2), c(4, 1), c(5, 0), c(6, 0), c(7, 2), c(9, 2), c(9, 3), c(10, 0), c(11, 2), c(12, 1), c(13, 0), c(14, 1), c(15, 2)};

    @Test
    public void opensDealsThirteenEachPlaysAndTheRobotsAnswerInTurn() throws Exception {
        // The third balance of 5000 adds the second robot seat, the one topped up when the table
        // opens.
        table(500000, 200000, 5000);
        open();
        assertEquals(3, g.players.length);
        // Seats sit at positions 6, 3 and 12, and the robots answer later in that same order.
        assertEquals(Arrays.asList(6, 3, 12), Arrays.asList(g.players[0].getPos(), g.players[1].getPos(), g.players[2].getPos()));
        assertEquals("Joker", text(R.id.text_user_name));
        assertEquals(Utils.formatMoneyNormal(STAKE), text(R.id.text_bet_amount));
        assertEquals("Tien Len", text(R.id.text_game_type));
        // The robot below ten stakes was topped up by a hundred, on screen and in the database.
        assertEquals(105000, UserTable.getMoney(dao, robotIds.get(1)));
        // history(2) finds the row stored for game type 2 when the table opened.
        assertNotNull(history(2));
        assertTrue(shown(g, R.id.button_bat_dau));
        assertFalse(shown(g, R.id.layout_tro));

        deal(ME3, R3A, R3B);
        assertFalse(shown(g, R.id.button_bat_dau));
        for (int i = 0; i < 3; i++) {
            assertEquals(13, g.players[i].getCards().size());
        }
        // tableCards holds the user's own hand, so the user's card counts below are read from it.
        assertEquals(g.players[0].getCards(), g.tableCards.getCardID());
        assertTrue(shown(g, R.id.layout_tro));
        assertTrue(shown(g, R.id.image_player1_position));

        // Two unrelated cards are refused with the message, and nothing is sent.
        tap(g, c(3, 0), c(5, 2));
        click(g, R.id.button_khong_choi_nua);
        assertEquals(g.getString(R.string.screen_tlmn_invalid_card), ShadowToast.getTextOfLatestToast());
        assertEquals(13, g.tableCards.getCardID().size());
        assertTrue(moves.isEmpty());

        // Tapping a selected card again deselects it. Only the 3 is left, and the next press plays
        // it into the pile, cardsGroupA.
        tap(g, c(5, 2));
        click(g, R.id.button_khong_choi_nua);
        assertEquals(Arrays.asList(c(3, 0)), g.cardsGroupA.getCardID());
        assertEquals(12, g.tableCards.getCardID().size());
        // The action bar stays hidden until the user's turn comes back.
        assertFalse(shown(g, R.id.layout_tro));

        // Seat 3 answers a second later, then seat 12, then it is the user's turn again.
        later(1);
        later(1);
        assertEquals(3, moves.size());
        assertEquals(Arrays.asList(6, 3, 12), Arrays.asList(moves.get(0).pos, moves.get(1).pos, moves.get(2).pos));
        // A robot that passed still sends a move, which carries the pile rather than its own
        // cards. So its hand size is only compared when it did not skip.
        for (int i = 1; i < 3; i++) {
            Vector played = new Vector(Arrays.asList(moves.get(i).cardID));
            assertTrue(g.players[i].isSkip() || 13 - played.size() == robot(i).getCardCurrent().size());
        }
        assertTrue(shown(g, R.id.layout_tro));
    }

    static final Integer[] ME2 = {c(3, 0), c(4, 2), c(6, 1), c(8, 3), c(9, 0), c(10, 1), c(11, 2), c(12, 1), c(13, 0), c(14, 3), c(15, 3), c(5, 3), c(9, 2)};
    static final Integer[] R2 = {c(7, 0), c(7, 1), c(7, 2), c(7, 3), c(4, 0), c(9, 1), c(11, 3), c(13, 3), c(3, 2), c(5, 1), c(5, 2), c(10, 0), c(10, 3)};

    @Test
    public void passingLetsTheLastPlayerLeadANewRound() throws Exception {
        table(500000, 200000);
        open();
        deal(ME2, R2);
        // With two seats, the robot at 12 answers this lead and the user is then offered the pass
        // button.
        tap(g, c(3, 0));
        click(g, R.id.button_khong_choi_nua);
        later(1);
        assertEquals(12, moves.get(1).pos);
        List answer = g.cardsGroupA.getCardID();
        assertTrue(shown(g, R.id.layout_tro));
        assertTrue(shown(g, R.id.button_bo_choi));

        // The pass re-sends the pile under the user's seat; the pile stays as it was.
        click(g, R.id.button_bo_choi);
        // moves[2] is the pass: it carries the current pile under position 6.
        assertEquals(6, moves.get(2).pos);
        assertEquals(answer, Arrays.asList(moves.get(2).cardID));
        assertEquals(answer, g.cardsGroupA.getCardID());
        // Everyone else passed: the robot leads a fresh round, and the user may pass again.
        later(1);
        assertEquals(4, moves.size());
        assertEquals(12, moves.get(3).pos);
        assertNotEquals(answer, g.cardsGroupA.getCardID());
        // The cleared skip flag shows the user's earlier pass was reset when the round restarted.
        assertFalse(g.players[0].isSkip());
        assertTrue(shown(g, R.id.layout_tro));
        assertTrue(shown(g, R.id.button_bo_choi));
    }

    @Test
    public void fourOfAKindOnAHeoMovesFifteenStakes() throws Exception {
        table(500000, 200000);
        open();
        deal(ME2, R2);
        // R2's four 7s answer the user's single 2. Fifteen stakes then move from user to robot at
        // once, and the balance text follows.
        tap(g, c(15, 3));
        click(g, R.id.button_khong_choi_nua);
        later(1);
        assertEquals(4, moves.get(1).cardID.length);
        assertEquals(500000 - 15 * STAKE, g.players[0].getBalance());
        assertEquals(200000 + 15 * STAKE, g.players[1].getBalance());
        assertEquals(Utils.formatMoneyNormal(500000 - 15 * STAKE), text(R.id.text_user_balance));
        assertFalse(robot(1).isChatFourKind());
    }

    // The user goes out in three plays that the robot cannot beat.
    static final Integer[] WIN = {c(3, 0), c(4, 2), c(5, 0), c(6, 2), c(7, 0), c(8, 2), c(9, 0), c(10, 2), c(13, 0), c(13, 1), c(13, 3), c(14, 0), c(14, 3)};
    /**
     * LOSE has no eight-card straight, no triple and only one 2, so it cannot beat the user's
     * straight, kings or aces.
     */
    static final Integer[] LOSE = {c(3, 1), c(3, 2), c(5, 1), c(5, 3), c(8, 0), c(8, 1), c(9, 1), c(9, 3), c(10, 0), c(10, 1), c(11, 1), c(14, 1), c(15, 2)};

    @Test
    public void goingOutSettlesTheRoundStoresItAndANewGameFollows() throws Exception {
        table(500000, 200000);
        open();
        deal(WIN, LOSE);
        // The order is straight 3 to 10, three kings, then the pair of aces. A second after each
        // play lets the robot answer or pass.
        tap(g, c(3, 0), c(4, 2), c(5, 0), c(6, 2), c(7, 0), c(8, 2), c(9, 0), c(10, 2));
        click(g, R.id.button_khong_choi_nua);
        later(1);
        tap(g, c(13, 0), c(13, 1), c(13, 3));
        click(g, R.id.button_khong_choi_nua);
        later(1);
        tap(g, c(14, 0), c(14, 3));
        click(g, R.id.button_khong_choi_nua);
        // The last play empties the user's hand before the robot's turn, which ends the round.
        assertTrue(g.tableCards.getCardID().isEmpty());
        later(1);

        // The robot kept 13 cards (15 stakes), the 2 of diamonds (6 stakes) and the pairs 8-9-10
        // among the rest (8 stakes), plus the 1 stake.
        long won = 30 * STAKE;
        assertEquals(g.getString(R.string.text_i_win), dialogMessage());
        assertEquals(Utils.formatMoney(-won), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_other2_win_amount)).getText().toString());
        assertEquals(Utils.formatMoneyNormal(500000 + won), text(R.id.text_user_balance));
        assertEquals(500000 + won, g.players[0].getBalance());
        assertEquals(500000 + won, UserTable.getMoney(dao, me));
        assertEquals(200000 - won, UserTable.getMoney(dao, robotIds.get(0)));
        assertEquals(2, UserTable.getOneUser(dao, me).getExperience());
        History h = history(2);
        assertEquals(won, h.getBalance());
        assertEquals(1, h.getWin());

        // A new game resets the table: the start button returns, the pile and the robot's cards
        // are emptied, the new-game ad counter reaches 1, and the turn is at the user's position
        // 6.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_choi_van_moi).performClick();
        idle();
        assertTrue(shown(g, R.id.button_bat_dau));
        assertTrue(g.cardPile.isEmpty());
        assertTrue(robot(1).listCards.isEmpty());
        assertEquals(1, MyPreference.getCountAdsNewGame(ctx));
        assertEquals(6, g.turnPosition);
    }

    static final Integer[] FOUR_HEO = {c(15, 0), c(15, 1), c(15, 2), c(15, 3), c(3, 0), c(4, 2), c(6, 1), c(8, 3), c(9, 0), c(10, 1), c(11, 2), c(12, 1), c(13, 0)};
    static final Integer[] PLAIN = {c(3, 1), c(4, 0), c(5, 1), c(6, 2), c(7, 3), c(9, 3), c(9, 1), c(10, 2), c(11, 3), c(12, 0), c(13, 1), c(14, 2), c(14, 3)};

    @Test
    public void instantWinAtTheDealCostsTwentyStakesAndTooLittleMoneyStopsTheTable() throws Exception {
        // The user holds 15000: after the loss the seat shows 15000 less twenty stakes while the
        // stored money is 0.
        table(15000, 200000);
        open();
        // The robot's four 2s win at the deal. The game ends at once, its 13 cards are shown in
        // cardsGroupB, and the user gets no controls.
        deal(PLAIN, FOUR_HEO);
        assertTrue(g.ended);
        assertEquals(13, g.cardsGroupB.getCardID().size());
        assertTrue(shown(g, R.id.image_player3_position));
        assertFalse(shown(g, R.id.layout_tro));
        later(2);
        later(1);
        assertEquals(g.getString(R.string.text_i_lose), dialogMessage());
        // The user's 13 cards are laid out in the dialog's first row.
        ViewGroup myRow = ShadowDialog.getLatestDialog().findViewById(R.id.group_my_result_cards);
        assertEquals(13, myRow.getChildCount());
        // A positive width on the last card shows the row was laid out, not just filled.
        assertTrue(myRow.getChildAt(12).getWidth() > 0);
        assertEquals(15000 - 20 * STAKE, g.players[0].getBalance());
        assertEquals(0, UserTable.getMoney(dao, me));
        assertEquals(200000 + 20 * STAKE, UserTable.getMoney(dao, robotIds.get(0)));

        ShadowDialog.getLatestDialog().findViewById(R.id.button_choi_van_moi).performClick();
        idle();
        // With too little money left, the new game is refused by toast and the start button stays
        // hidden.
        assertEquals(g.getString(R.string.screen_tlmn_no_moneny), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(g, R.id.button_bat_dau));
    }

    @Test
    public void exitTracksTienLenAndLeavesOnConfirm() {
        table(500000, 200000);
        open();
        // This is the same exit flow as the Sam table, with the Tien Len category string expected
        // in the last hit's "&ec" field.
        click(g, R.id.image_exit);
        List<Map<String, String>> hits = ((MyApplication) g.getApplication()).getDefaultTracker().getHits();
        assertEquals(g.getString(R.string.tlmn_game_category), hits.get(hits.size() - 1).get("&ec"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(g.isFinishing());
    }
}
