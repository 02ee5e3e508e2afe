/*
 * Holds, immutably, one player's decision and the raw figures of the situation it was made in.
 * Raises, players and pot odds stay plain numbers here and are bucketed only when a lookup turns
 * them into keys.
 */
package com.quanetor.danhbai.poker;

import com.quanetor.danhbai.object.User;

/**
 * One decision of one player, with the context it was taken in. OpponentsTable keys on the round,
 * the decision and the raises, players and pot odds, discretised by ContextRaises, ContextPlayers
 * and ContextPotOdds.
 */
public class ContextAction {

  /**
   * Kept with the action, though the OpponentsTable lookup never keys on it.
   */
  private final User player;

  private final PokerState pokerDecision;

  private final BettingRoundName bettingRoundName;

  private final int numberOfRaises;

  private final int numberOfPlayers;

  /**
   * The raw ratio; ContextPotOdds.valueFor buckets it only when a key is built.
   */
  private final double potOdds;

  public ContextAction(User player, PokerState pokerDecision, BettingRoundName bettingRoundName,
      int numberOfRaises, int numberOfPlayers, double potOdds) {
    this.player = player;
    this.pokerDecision = pokerDecision;
    this.bettingRoundName = bettingRoundName;
    this.numberOfRaises = numberOfRaises;
    this.numberOfPlayers = numberOfPlayers;
    this.potOdds = potOdds;
  }

  public User getPlayer() {
    return player;
  }

  public PokerState getPokerDecision() {
    return pokerDecision;
  }

  public BettingRoundName getBettingRoundName() {
    return bettingRoundName;
  }

  public int getNumberOfRaises() {
    return numberOfRaises;
  }

  public int getNumberOfPlayers() {
    return numberOfPlayers;
  }

  public double getPotOdds() {
    return potOdds;
  }

}
