/*
 * Decides pre-flop from a fixed list of hole-card keys and a few hand-shape rules, and after the
 * flop from thresholds on an evaluated strength. decidePreFlop builds the key with preFlopKey,
 * raises on a list hit, calls on the listed shapes and otherwise checks or folds. decideAfterFlop
 * gets one number from strength and maps it to raise, call, check or fold. The bluff subclass and
 * the phase III player reuse these decisions and helpers.
 */
package com.quanetor.danhbai.poker.phase2;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.BettingRound;
import com.quanetor.danhbai.poker.BettingRoundName;
import com.quanetor.danhbai.poker.ContextPlayers;
import com.quanetor.danhbai.poker.ContextRaises;
import com.quanetor.danhbai.poker.HandStrengthEvaluator;
import com.quanetor.danhbai.poker.PlayerControll;
import com.quanetor.danhbai.poker.PokerState;
import com.quanetor.danhbai.poker.PokerUtils;

import java.util.List;
import java.util.Vector;

/**
 * Pre-flop it reads its two hole cards as a key such as "AK SUITED" (faces from
 * PokerUtils.convertCard, higher first, and PokerUtils.checkType); after the flop it plays by the
 * strength HandStrengthEvaluator gives its hand against every holding the opponents may have.
 */
public class PlayerPhaseIINormal extends PlayerControll {

    /** Pre-flop hands that raise. */
    private static final String[] RAISE_HANDS = {"AA", "KK", "QQ", "JJ", "1010", "AK", "AQ SUITED", "KQ SUITED"};

    /** The database is not read: pre-flop play comes from the hand key, later play from the evaluator. */
    public PlayerPhaseIINormal(PokerDatabase database) {
    }

    @Override
    public String toString() {
        return "PhaseII normal";
    }

    /**
     * The key of two hole cards: faces 2..14 (card % 13 + 2), higher first, then SUITED or UNSUITED.
     */
    protected static String preFlopKey(Vector cards) {
        // Both entries are cast to Integer, so the vector must hold at least two Integer card
        // codes. The face is card % 13 + 2: code 13 gives 2, code 25 gives 14, the ace.
        Integer card1 = (Integer) cards.get(0);
        Integer card2 = (Integer) cards.get(1);
        int face1 = card1 % 13 + 2;
        int face2 = card2 % 13 + 2;
        // Putting the higher face first makes a hand and its reverse give one key: codes 12 and 0
        // (faces 14 and 2) give the same text in either order.
        return PokerUtils.convertCard(Math.max(face1, face2)) + PokerUtils.convertCard(Math.min(face1, face2))
                + " " + PokerUtils.checkType(card1, card2);
    }

    @Override
    public PokerState decidePreFlop(User player, Vector cards, int numberOfPlayers, boolean canCheck) {
        // Built from player.getCards(), the player's own hole cards, not from the cards argument.
        String key = preFlopKey(player.getCards());
        DebugTool.loge("PHASE II PREFLOP " + key);
        // An entry matches only when the key starts with the entry followed by a space, so a bare
        // entry such as AK covers both its suited and unsuited key.
        for (String hand : RAISE_HANDS) {
            if (key.startsWith(hand + " ")) {
                return PokerState.RAISE;
            }
        }
        // The faces are recomputed from the codes because the key is text and the checks below
        // need numbers.
        int face1 = (Integer) player.getCards().get(0) % 13 + 2;
        int face2 = (Integer) player.getCards().get(1) % 13 + 2;
        boolean suited = key.endsWith(" SUITED");
        // Any pair, two faces of ten or more, a suited ace and suited connectors are played; with
        // few players a queen or better is enough.
        if (face1 == face2 || Math.min(face1, face2) >= 10 || (suited && Math.max(face1, face2) == 14)
                || (suited && Math.abs(face1 - face2) == 1)
                || (ContextPlayers.valueFor(numberOfPlayers) == ContextPlayers.FEW && Math.max(face1, face2) >= 12)) {
            return PokerState.CALL;
        }
        // With a check on offer a weak hand stays in for free; FOLD comes only when a bet must be
        // met.
        return canCheck ? PokerState.CHECK : PokerState.FOLD;
    }

    /**
     * The strength of the hole cards with the board against one opponent, raised to the number of
     * opponents: the chance to beat them all.
     */
    protected double strength(User player, Vector board, int numberOfPlayers, HandStrengthEvaluator evaluator) {
        // At least one opponent is always passed, so with one or no other player the evaluator is
        // still asked about one. Example: four players ask about three opponents.
        return evaluator.evaluate(player.getCards(), board, Math.max(1, numberOfPlayers - 1));
    }

    @Override
    public PokerState decideAfterFlop(User player, Vector board, BettingRoundName phase, Vector deck,
                                      int raises, int numberOfPlayers, BettingRound round, List players,
                                      boolean canCheck, HandStrengthEvaluator evaluator) {
        double strength = strength(player, board, numberOfPlayers, evaluator);
        DebugTool.loge("PHASE II NORMAL STRENGTH = " + strength);
        // A strong hand raises while the round has seen few raises, and calls after many.
        if (strength >= 0.75) {
            // The raise count is bucketed by ContextRaises, and only its FEW bucket leads to a
            // raise.
            return ContextRaises.valueFor(raises) == ContextRaises.FEW ? PokerState.RAISE : PokerState.CALL;
        }
        // Any hand below 0.75 checks whenever it may, even one strong enough to call.
        if (canCheck) {
            return PokerState.CHECK;
        }
        // Example: facing a bet, strength 0.5 calls, exactly 0.4 calls, 0.3 folds.
        return strength >= 0.4 ? PokerState.CALL : PokerState.FOLD;
    }
}
