/*
 * Buckets pot odds: only values strictly above 0.2 are HIGH; exactly 0.2 is LOW.
 */
package com.quanetor.danhbai.poker;

public enum ContextPotOdds {

  LOW, HIGH;

  public static ContextPotOdds valueFor(double potOdds) {
    return potOdds > 0.2 ? HIGH : LOW;
  }


}
