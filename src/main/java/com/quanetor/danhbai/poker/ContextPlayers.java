/*
 * Buckets a player count: under 3 is FEW, 3 or more MANY.
 */
package com.quanetor.danhbai.poker;

public enum ContextPlayers {
  
  FEW, MANY;
  
  public static ContextPlayers valueFor(long numberOfPlayers) {
    return numberOfPlayers < 3 ? FEW : MANY;
  }

}
