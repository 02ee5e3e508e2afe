/*
 * Builds an opponent-modelling poker player on top of a phase II player it is given. Pre-flop, and
 * after the flop when no opponent can be modelled, it hands the whole decision to that player.
 * Otherwise it sets its own strength against the modelled strength of each opponent and leaves the
 * final choice to the subclass's decideBet. One OpponentModeler, made in the constructor, serves
 * every decision.
 */
package com.quanetor.danhbai.poker.phase3;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.model.OpponentsTable;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.BettingRound;
import com.quanetor.danhbai.poker.BettingRoundName;
import com.quanetor.danhbai.poker.HandStrengthEvaluator;
import com.quanetor.danhbai.poker.ModelResult;
import com.quanetor.danhbai.poker.OpponentModeler;
import com.quanetor.danhbai.poker.PlayerControll;
import com.quanetor.danhbai.poker.PokerState;
import com.quanetor.danhbai.poker.phase2.PlayerPhaseIINormal;

import java.util.List;
import java.util.Vector;

/**
 * Pre-flop it plays as its phase II player. After the flop it models every opponent that acted in
 * this betting round: OpponentModeler gives the hand strength usually held with that action, and
 * that is set against its own strength. decideBet then gets the number of modelled opponents that
 * look stronger (stack) and the number modelled (pot, never 0). With nobody modelled the phase II
 * player decides.
 */
public abstract class PlayerPhaseIII extends PlayerControll {

    /**
     * Decides every pre-flop spot and every post-flop spot with no modelled opponent.
     */
    private final PlayerPhaseIINormal normal;

    private final OpponentModeler opponentModeler;

    public PlayerPhaseIII(PlayerPhaseIINormal normal, PokerDatabase database) {
        this.normal = normal;
        this.opponentModeler = new OpponentModeler(new OpponentsTable(), database);
    }

    protected abstract PokerState decideBet(User player, Vector board, int stack, int pot, boolean canCheck);

    @Override
    public PokerState decidePreFlop(User player, Vector cards, int numberOfPlayers, boolean canCheck) {
        return normal.decidePreFlop(player, cards, numberOfPlayers, canCheck);
    }

    @Override
    public PokerState decideAfterFlop(User player, Vector board, BettingRoundName phase, Vector deck,
                                      int raises, int numberOfPlayers, BettingRound round, List players,
                                      boolean canCheck, HandStrengthEvaluator evaluator) {
        // Own strength is asked against a single opponent, so unlike the phase II strength it does
        // not shrink as the table grows.
        double ownStrength = evaluator.evaluate(player.getCards(), board, 1);
        int stronger = 0;
        int modelled = 0;
        for (Object opponent : players) {
            // The player is skipped by reference, so players must hold the very User object passed
            // in.
            if (opponent == player) {
                continue;
            }
            // Null when the opponent has not acted this round or the model holds nothing for it.
            ModelResult result = opponentModeler.getEstimatedHandStrength(
                    round.getContextActionForPlayer((User) opponent));
            if (result == null) {
                continue;
            }
            modelled++;
            // Strictly greater: an opponent modelled at exactly the own strength counts as
            // modelled but not stronger. Example: own 0.5, opponents modelled at 0.7 and 0.3 and a
            // third unmodelled give decideBet 1 and 2.
            if (result.getHandStrength() > ownStrength) {
                stronger++;
            }
        }
        // With nothing modelled the phase II player gets all the original arguments, so decideBet
        // never sees a zero count.
        if (modelled == 0) {
            return normal.decideAfterFlop(player, board, phase, deck, raises, numberOfPlayers, round, players,
                    canCheck, evaluator);
        }
        return decideBet(player, board, stronger, modelled, canCheck);
    }
}
