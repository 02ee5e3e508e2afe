/*
 * Creates Card3C views that all share the context and resource array given once here; Card3CPool
 * calls it when it needs a new card.
 */
package com.quanetor.danhbai.view.bacay;

import android.content.Context;

public class Card3CPoolFactory {

	private final Context context;
	private final Integer[] cardResources;

	public Card3CPoolFactory(Context context, Integer cardResources[]) {
		this.context = context;
		this.cardResources = cardResources;
	}

	public Card3C createCard3CPool() {
		return new Card3C(context, cardResources);
	}
}
