/*
 * A callback that the card animation uses to report that it has finished.
 */
package com.quanetor.danhbai.interfaces;

/**
 * Tells the screen when the animation of dealing/playing cards ends.
 */
public interface EndCardListener {
    void endCard(boolean isEnd);
}
