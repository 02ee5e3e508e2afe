/*
 * Card view for one card id whose background comes from the cards lookup table, with a position
 * index and focus flag that GroupCards sets and reads.
 */
package com.quanetor.danhbai.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.quanetor.danhbai.utils.Cards;

public class CardView extends LinearLayout {

	private int stt;

	public boolean focus = false;

	private Integer[] cards = Cards.cards;

	private int cardId = -1;

	public boolean isFocus() {
		return focus;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public int getStt() {
		return stt;
	}

	public void setStt(int stt) {
		this.stt = stt;
	}

	public CardView(Context context, int cardId,
			OnTouchListener touchListener, OnClickListener clickListener) {
		super(context);

		this.cardId = cardId;

		this.setOnClickListener(clickListener);
		this.setOnTouchListener(touchListener);
		setupView();
	}

	public int getCardId() {
		return cardId;
	}

	/**
	 * cardId must index cards; the view id changes with the face, and GroupCards.switchCard uses
	 * this to move faces between views.
	 */
	public void setCardId(int cardId) {
		this.setId(cardId);
		this.cardId = cardId;
		this.setBackgroundResource(cards[cardId]);
	}

	public void setCards(Integer[] cards) {
		this.cards = cards;
	}

	private void setupView() {
		this.setId(cardId);
		if (this.cardId != -1) {
			this.setBackgroundResource(cards[cardId]);
		} else
			this.setBackgroundResource(2130837595);
	}
}
