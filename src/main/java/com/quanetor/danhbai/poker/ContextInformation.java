/*
 * Holds, in final fields, one ContextAction with the hand strength estimated for it; BettingRound
 * keeps these in arrival order and searches them newest first.
 */
package com.quanetor.danhbai.poker;

public class ContextInformation {

  private final ContextAction contextAction;

  private final double handStrength;


  public ContextInformation(ContextAction contextAction, double handStrength) {
    this.contextAction = contextAction;
    this.handStrength = handStrength;
  }

  /**
   * @return the contextAction
   */
  public ContextAction getContextAction() {
    return contextAction;
  }

  /**
   * @return the handStrength
   */
  public double getHandStrength() {
    return handStrength;
  }

}
