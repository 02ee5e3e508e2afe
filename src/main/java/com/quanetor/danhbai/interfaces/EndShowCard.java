/*
 * Callbacks from the card-flipping animation: the end of the flip and the moment to show each
 * seat's bet.
 */
package com.quanetor.danhbai.interfaces;

/**
 * Tells the screen when the card-flipping animation ends, and when it is time to show the bet of a
 * seat.
 */
public interface EndShowCard {
    void endShowCard(boolean canShow);

    void showBet(int pos);
}
