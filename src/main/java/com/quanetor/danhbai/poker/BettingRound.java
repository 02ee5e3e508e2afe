package com.quanetor.danhbai.poker;

import com.quanetor.danhbai.object.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The betting round contains betting context decisions, for a single betting round (preflop, flop,
 * turn, river)
 */
public class BettingRound {

  private final List informations = new ArrayList();

  /**
   * Gets all the contexts of this round
   */
  public List getContextInformations() {
    // Returns the live list, so changes made through it change this round.
    return informations;
  }

  /**
   * removes all the contexts from the object
   */
  public void clearRound() {
    informations.clear();
  }

  /**
   * Applies the decision (including the hand estimation) from given player
   */
  public void applyDecision(ContextInformation contextInformation) {
    informations.add(contextInformation);
  }

  /**
   * @param player
   *            a player
   * @return the last poker decision for given player
   */
  public ContextAction getContextActionForPlayer(User player) {
    // Walks from the newest entry back, so the first match is the player's latest decision; indx
    // is one past the element read.
    for (int indx = informations.size(); indx > 0; --indx) {
      ContextAction contextAction =
          ((ContextInformation) informations.get(indx - 1)).getContextAction();

      if (contextAction.getPlayer().equals(player))
        return contextAction;
    }

    // Null when the player has no decision recorded in this round.
    return null;
  }

}
