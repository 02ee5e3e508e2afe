/*
 * Wraps one pooled hand strength, so callers can tell an estimate from no data, which is null.
 */
package com.quanetor.danhbai.poker;

/**
 * What the opponent model knows of one context: the mean hand strength seen with that action.
 */
public class ModelResult {

  private final double handStrength;

  public ModelResult(double handStrength) {
    this.handStrength = handStrength;
  }

  public double getHandStrength() {
    return handStrength;
  }

}
