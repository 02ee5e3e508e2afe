package com.quanetor.danhbai.poker;

/**
 * What the opponent model knows of one context: the mean hand strength seen with that action, its
 * deviation and the number of samples. A count of 0 means no data.
 */
public class ModelResult {

  private final double handStrength;

  private final double deviation;

  private final int count;

  public ModelResult(double handStrength, double deviation, int count) {
    this.handStrength = handStrength;
    this.deviation = deviation;
    this.count = count;
  }

  public double getHandStrength() {
    return handStrength;
  }

  public double getDeviation() {
    return deviation;
  }

  public int getCount() {
    return count;
  }

}
