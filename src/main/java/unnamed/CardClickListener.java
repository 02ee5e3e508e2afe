/*
 * Click listener bound to one Card3C that starts its turn through flipCard when both conditions
 * hold.
 */
package unnamed;

import android.view.View;

import com.quanetor.danhbai.view.bacay.Card3C;

/**
 * Turns one of the player's own cards when it is tapped. Only cards dealt to the local player
 * (isClicked) react, and a card already showing its face stays as it is.
 */
public class CardClickListener implements View.OnClickListener {
    final Card3C card;
    /**
     * Fixed at construction; when false, clicks on this card never do anything.
     */
    final boolean isClicked;

    public CardClickListener(Card3C card, boolean isClicked) {
        this.card = card;
        this.isClicked = isClicked;
    }

    @Override
    public void onClick(View v) {
        // faceUp true means the card still shows its back
        if (isClicked && Card3C.isFaceUp(card)) {
            card.flipCard();
        }
    }
}
