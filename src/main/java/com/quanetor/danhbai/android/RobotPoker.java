/*
 * Plain holder for a poker player's control, character and state objects; all three fields are
 * public and start null.
 */
package com.quanetor.danhbai.android;

import com.quanetor.danhbai.poker.PlayerControll;
import com.quanetor.danhbai.poker.PokerCharacter;
import com.quanetor.danhbai.poker.PokerState;

public class RobotPoker {
    public PlayerControll playerControll;
    public PokerCharacter pokerCharacter;
    public PokerState pokerState;
}
