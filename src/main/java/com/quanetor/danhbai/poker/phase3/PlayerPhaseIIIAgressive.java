/*
 * Phase III betting rule that raises when the stack is over half the pot, and otherwise checks if
 * allowed or folds.
 */
package com.quanetor.danhbai.poker.phase3;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.PokerState;
import com.quanetor.danhbai.poker.phase2.PlayerPhaseIINormal;

import java.util.Vector;

public class PlayerPhaseIIIAgressive extends PlayerPhaseIII {

    public PlayerPhaseIIIAgressive(PlayerPhaseIINormal normal, PokerDatabase database) {
        super(normal, database);
    }

    @Override
    protected PokerState decideBet(User player, Vector board, int stack, int pot,
                                   boolean canCheck) {
        PokerState action = PokerState.FOLD;

        DebugTool.loge("PHASE III Agressive");

        // Double division keeps fractions: stack 60 against pot 100 gives 0.6 and raises, while 50
        // gives exactly 0.5 and does not. With pot 0, a positive stack yields Infinity and raises.
        if (((double) stack / pot) > 0.5) {
            action = PokerState.RAISE;
        } else if (canCheck) {
            action = PokerState.CHECK;
        }
        return action;
    }
}
