package com.quanetor.danhbai.view.bacay;

import java.util.ArrayList;

public class Card3CPool {
	private final Card3CPoolFactory factory;
	private final int capacity;
	private final ArrayList cards;

	public Card3CPool(Card3CPoolFactory factory, int capacity) {
		cards = new ArrayList();
		this.factory = factory;
		this.capacity = capacity;
	}

	/**
	 * Until capacity cards exist, a call whose index has no card yet creates a new one. Otherwise
	 * it reuses cards.get(index), so index must be below capacity. Reused cards are the same view
	 * instances, so a card can be in only one layout at a time.
	 */
	public synchronized Card3C getObject(int cardId, int index, boolean isClicked) {
		Card3C card;
		if (cards.size() < capacity && index >= cards.size()) {
			card = factory.createCard3CPool();
			card.setCardId(cardId, isClicked);
			cards.add(card);
		} else {
			card = (Card3C) cards.get(index);
			card.setCardId(cardId, isClicked);
		}
		return card;
	}
}
