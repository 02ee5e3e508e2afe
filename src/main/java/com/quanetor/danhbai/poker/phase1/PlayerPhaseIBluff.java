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

public class PlayerPhaseIBluff extends PlayerControll {

    @Override
    public String toString() {
        return "PhaseI bluff";
    }

    @Override
    public PokerState decidePreFlop(User player, Vector cards, int numberOfPlayers, boolean canCheck) {
        Integer card1 = (Integer) player.getCards().get(0);
        Integer card2 = (Integer) player.getCards().get(1);
        // Sum of both cards modulo 13, from 0 to 24; for example, cards 14 and 3 give 1 + 3 = 4,
        // which raises below.
        int cardRank = card1 % 13 + card2 % 13;

        DebugTool.loge("PHASE I BLUFF PREFLOP");

        if (CardsCheck.checkPair(player.getCards()) || (cardRank <= 4)) {
            return PokerState.RAISE;
        }

        // When only canCheck holds, this still answers CALL.
        if ((cardRank > 12) || canCheck) {
            return PokerState.CALL;
        }

        return PokerState.FOLD;
    }

    @Override
    public PokerState decideAfterFlop(User player, Vector board, BettingRoundName phase, Vector deck, int raises,
                                    int numberOfPlayers, BettingRound round, List players, boolean canCheck,
                                    HandStrengthEvaluator handEv) {
        // A new vector lets the hole cards and board be ranked together without changing either.
        Vector<Integer> cards = new Vector<Integer>();
        cards.addAll(player.getCards());
        cards.addAll(board);
        int handRank = PokerUtils.rank(cards);

        PokerState action = PokerState.FOLD;

        // Rank 6, or 10 and above, raises; any other rank checks if allowed and otherwise folds,
        // so this player never calls here.
        if (handRank == 6) {
            action = PokerState.RAISE;
        } else if (handRank >= 10) {
            action = PokerState.RAISE;
        } else if (canCheck) {
            action = PokerState.CHECK;
            DebugTool.loge("PHASE I BLUFF CHECK");
        }

        return action;
    }
}
