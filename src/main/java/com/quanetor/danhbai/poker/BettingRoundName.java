/*
 * Maps round numbers 2, 3 and 4 to the post-flop stages; any other number, such as 1 or 0, falls
 * back to PRE_FLOP.
 */
package com.quanetor.danhbai.poker;

public enum BettingRoundName {

  PRE_FLOP, POST_FLOP, POST_TURN, POST_RIVER;
  
  public static BettingRoundName fromRoundNumber(int roundNumber) {
    switch (roundNumber) {
      case 2 : 
          return POST_FLOP;
      case 3 :
          return POST_TURN;
      case 4 :
          return POST_RIVER;
    }
    
    return PRE_FLOP;
    
  }


}
