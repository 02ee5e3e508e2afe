/*
 * Turns some folds and weak post-flop spots of the normal phase II player into raises and
 * otherwise plays exactly as that player does. Pre-flop it runs the parent's decision first and
 * overrides only a fold; after the flop it tests its own condition first and hands every other
 * case to the parent.
 */
package com.quanetor.danhbai.poker.phase2;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.BettingRound;
import com.quanetor.danhbai.poker.BettingRoundName;
import com.quanetor.danhbai.poker.ContextRaises;
import com.quanetor.danhbai.poker.HandStrengthEvaluator;
import com.quanetor.danhbai.poker.PokerState;

import java.util.List;
import java.util.Vector;

/**
 * Plays as PlayerPhaseIINormal, but raises some weak hands: pre-flop a suited hand it would fold,
 * after the flop a hand with little strength while the round has seen few raises.
 */
public class PlayerPhaseIIBluff extends PlayerPhaseIINormal {

    public PlayerPhaseIIBluff(PokerDatabase database) {
        super(database);
    }

    @Override
    public String toString() {
        return "PhaseII bluff";
    }

    @Override
    public PokerState decidePreFlop(User player, Vector cards, int numberOfPlayers, boolean canCheck) {
        PokerState action = super.decidePreFlop(player, cards, numberOfPlayers, canCheck);
        // The parent answers FOLD only when it cannot check, so a suited hand is bluffed only when
        // a bet must be met; the key comes from the player's own hole cards, not from the cards
        // argument.
        if (action == PokerState.FOLD && preFlopKey(player.getCards()).endsWith(" SUITED")) {
            DebugTool.loge("PHASE II BLUFF PREFLOP");
            return PokerState.RAISE;
        }
        return action;
    }

    @Override
    public PokerState decideAfterFlop(User player, Vector board, BettingRoundName phase, Vector deck,
                                      int raises, int numberOfPlayers, BettingRound round, List players,
                                      boolean canCheck, HandStrengthEvaluator evaluator) {
        // Tested before the parent's logic, so a hand below 0.2 in a round whose raises fall in
        // the FEW bucket raises even when checking was allowed; any other hand gets the normal
        // decision.
        if (strength(player, board, numberOfPlayers, evaluator) < 0.2
                && ContextRaises.valueFor(raises) == ContextRaises.FEW) {
            DebugTool.loge("PHASE II BLUFF RAISE");
            return PokerState.RAISE;
        }
        return super.decideAfterFlop(player, board, phase, deck, raises, numberOfPlayers, round, players,
                canCheck, evaluator);
    }
}
