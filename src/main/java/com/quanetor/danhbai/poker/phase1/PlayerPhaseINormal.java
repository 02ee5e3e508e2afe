/*
 * Chooses a computer player's poker action: before the flop from its two hole cards, and
 * afterwards from a PokerUtils rank of the hole cards plus the board. Unlike the bluff variant, it
 * raises before the flop only on a pair and checks rather than raises on rank 6.
 */
package com.quanetor.danhbai.poker.phase1;

import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.BettingRound;
import com.quanetor.danhbai.poker.BettingRoundName;
import com.quanetor.danhbai.poker.HandStrengthEvaluator;
import com.quanetor.danhbai.poker.PlayerControll;
import com.quanetor.danhbai.poker.PokerState;
import com.quanetor.danhbai.poker.PokerUtils;
import com.quanetor.danhbai.utils.CardsCheck;

import java.util.List;
import java.util.Vector;

public class PlayerPhaseINormal extends PlayerControll {

    @Override
    public String toString() {
        return "PhaseI normal";
    }

    @Override
    public PokerState decidePreFlop(User player, Vector cards, int numberOfPlayers, boolean canCheck) {
        Integer card1 = (Integer) player.getCards().get(0);
        Integer card2 = (Integer) player.getCards().get(1);
        // Sum of both cards modulo 13, from 0 to 24; for example, cards 20 and 19 give 7 + 6 = 13,
        // which is enough to call below.
        int cardRank = card1 % 13 + card2 % 13;

        if (CardsCheck.checkPair(player.getCards())) {
            return PokerState.RAISE;
        }

        if ((cardRank > 12) || canCheck) {
            return PokerState.CALL;
        }

        return PokerState.FOLD;
    }

    @Override
    public PokerState decideAfterFlop(User player, Vector board, BettingRoundName phase, Vector deck,
                                    int raises, int numberOfPlayers, BettingRound round, List players, boolean canCheck,
                                    HandStrengthEvaluator handEv) {
        // Hole cards and board are copied into a new vector so they are ranked together without
        // changing either.
        Vector<Integer> cards = new Vector<Integer>();
        cards.addAll(player.getCards());
        cards.addAll(board);
        int handRank = PokerUtils.rank(cards);

        PokerState action = PokerState.FOLD;

        // Rank 6 checks when allowed and otherwise keeps the FOLD default, while ranks other than
        // 6 below 10 call instead of folding.
        if (handRank == 6) {
            if (canCheck) {
                DebugTool.loge("PHASE I NORMAL CHECK");
                action = PokerState.CHECK;
            }
        } else if (handRank >= 10) {
            action = PokerState.RAISE;
        } else {
            if (canCheck) {
                DebugTool.loge("PHASE I NORMAL CHECK");
                action = PokerState.CHECK;
            } else {
                DebugTool.loge("PHASE I NORMAL CALL");
                action = PokerState.CALL;
            }
        }

        return action;
    }
}
