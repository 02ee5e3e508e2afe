/*
 * Phase III betting rule that raises only when the stack is exactly zero, and otherwise checks if
 * allowed or folds.
 */
package com.quanetor.danhbai.poker.phase3;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.PokerState;
import com.quanetor.danhbai.poker.phase2.PlayerPhaseIINormal;

import java.util.Vector;

public class PlayerPhaseIIIConservative extends PlayerPhaseIII {

    public PlayerPhaseIIIConservative(PlayerPhaseIINormal normal, PokerDatabase database) {
        super(normal, database);
    }

    @Override
    protected PokerState decideBet(User player, Vector board, int stack, int pot,
                                   boolean canCheck) {
        PokerState action = PokerState.FOLD;

        DebugTool.loge("PHASE III Conservative");

        // Any positive stack never raises here; with canCheck false it keeps the FOLD default, so
        // stack 500 with canCheck false folds.
        if (stack == 0) {
            action = PokerState.RAISE;
        } else if (canCheck) {
            action = PokerState.CHECK;
        }
        return action;
    }
}
