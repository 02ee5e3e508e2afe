/*
 * Lays out a row of Card3C views taken from a shared pool, sized from PlayPoker.height. Each card
 * is shifted right by its width minus 20 pixels. showCard flips every card and records that the
 * row was shown, and checkShowCard reports whether no card is face up.
 */
package com.quanetor.danhbai.view.bacay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.activity.PlayPoker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class GroupCard3C extends RelativeLayout {

	private ArrayList<Card3C> cards = null;
	private int cardWidth;
	private int cardHeight;
	private boolean cardsShown;
	private final Card3CPool pool;
	private Vector listCards;

	public GroupCard3C(Context context, Card3CPool pool) {
		super(context);
		cardWidth = 89;
		cardHeight = 116;
		cardsShown = false;
		cards = null;
		this.pool = pool;
		initCards();
	}

	public boolean isShowCard() {
		return cardsShown;
	}

	public void setIsShowCard(boolean shown) {
		cardsShown = shown;
	}

	private void initCards() {
		cards = new ArrayList();
		// Scales by PlayPoker.height / 600; a height of 300 gives 44 by 58.
		cardWidth = (int) (89 * (PlayPoker.height / 600f));
		cardHeight = (int) (116 * (PlayPoker.height / 600f));
	}

	public ArrayList<Card3C> getCards() {
		return cards;
	}

	public int getwCard() {
		return cardWidth;
	}

	public int gethCard() {
		return cardHeight;
	}

	public Vector getListCards() {
		return listCards;
	}

	public void setCardVector(Vector listCards, boolean isClicked) {
		cards.clear();
		this.listCards = listCards;
		Card3C card;
		for (int i = 0; i < listCards.size(); i++) {
			// Card i always takes pool slot i, so groups sharing a pool share the same card views.
			card = pool.getObject(((Integer) listCards.get(i)).intValue(), i, isClicked);
			cards.add(card);
		}
		layoutCards();
	}

	public void setDroppedCardType(boolean type) {
		// Shrinks to two thirds on every call, so repeated calls compound (89 becomes 59, then
		// 39); the argument is unused and the new size applies at the next layout.
		cardWidth = 2 * cardWidth / 3;
		cardHeight = 2 * cardHeight / 3;
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutCards();
	}

	private void layoutCards() {
		removeAllViews();
		int size = cards.size();
		for (int i = 0; i < size; i++) {
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			// With cardWidth 89, cards start 69 pixels apart and overlap by 20.
			rl.leftMargin = (cardWidth - 20) * i;
			cards.get(i).setLayoutParams(rl);
			// A pooled card may still sit in another layout, and a view can have only one parent,
			// so it is removed there first.
			if (cards.get(i) != null && cards.get(i).getParent() != null) {
				final ViewGroup parent = (ViewGroup) cards.get(i).getParent();
				if (parent != null) {
					parent.removeView(cards.get(i));
				}
			}
			this.addView(cards.get(i));
		}
	}

	public void showCard() {
		for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
			Card3C card = (Card3C) iterator.next();
			card.flipCard();
		}

		cardsShown = true;
	}

	public void clearAllCard() {
		getCards().clear();
		cards.clear();
		removeAllViews();
	}

	public boolean checkShowCard() {
		int i = 0;
		for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
			Card3C card = (Card3C) iterator.next();
			if (!card.isFlip()) {
				i++;
			}
		}
		// True when no card reports faceUp, including when the row is empty (0 == 0).
		return cards.size() == i;
	}

}
