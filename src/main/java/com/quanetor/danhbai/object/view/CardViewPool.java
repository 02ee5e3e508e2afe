/*
 * A LinearLayout that shows one playing card as its background and can be held in an object pool.
 * A cardId of zero or more indexes the drawable array cards, and -1 shows the card back instead.
 * Focus and stt are plain values kept for callers, and both pool hooks do nothing.
 */
package com.quanetor.danhbai.object.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.object.pool.PoolObject;
import com.quanetor.danhbai.utils.Cards;

public class CardViewPool extends LinearLayout implements PoolObject{
	private boolean focus = false;
	private int stt;
	private Integer[] cards = Cards.cards;
	private int cardId = -1;

	public CardViewPool(Context context, int cardId) {
		super(context);
		this.cardId = cardId;
	}
	public CardViewPool(Context context, int cardId,OnTouchListener onTouch,OnClickListener onClick) {
		super(context);
		this.cardId = cardId;
		this.setOnClickListener(onClick); 
		this.setOnTouchListener(onTouch); 
		initView();
	}
	public CardViewPool(Context context, AttributeSet attrs){
		super(context,attrs);
		initView();
	}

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
	public int getCardId() {
		return cardId;
	}
	public void setCardId(int cardId) {
		this.setId(cardId);
		this.cardId = cardId;
		// cardId must be a valid index into cards. setCards on its own does not redraw the card;
		// this call does.
		this.setBackgroundResource(cards[cardId]);
	}
	public void setCards(Integer[] cards) {
		this.cards = cards;
	}

	/**
	 * The AttributeSet constructor leaves cardId at -1, so views built that way start out showing
	 * the back.
	 */
	private void initView() {
		this.setId(cardId);
		if(cardId!=-1)
			this.setBackgroundResource(cards[cardId]);
		else
			this.setBackgroundResource(R.drawable.ma_sau);
	}

	@Override
	public void initializePoolObject() {
		
	}
	@Override
	public void finalizePoolObject() {
		
	}
}
