/*
 * Card view for one card id that takes its background from a lookup table indexed by that id and
 * can darken itself with an overlay. The containers set its position index and focus flag;
 * setCardId changes the face and setAlphaMB how dark onDraw paints it.
 */
package com.quanetor.danhbai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quanetor.danhbai.utils.Cards;

public class CardMB extends LinearLayout {

	private int stt;
	private Paint alphaPaint;
	private boolean focus = false;
	/**
	 * Maps card id to background resource; setCards swaps the table but only later setCardId calls
	 * use it.
	 */
	private Integer[] cards = Cards.cards_mb;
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

	/**
	 * Skips setupView, so no view id or background is set until setCardId; the overlay paint
	 * starts clear.
	 */
	public CardMB(Context context, int cardId) {
		super(context);
		this.cardId = cardId;
		alphaPaint = new Paint();
		alphaPaint.setAlpha(0);
	}

	public CardMB(Context context, int cardId, OnTouchListener touchListener,
			OnClickListener clickListener) {
		super(context);

		this.cardId = cardId;

		this.setOnClickListener(clickListener);
		this.setOnTouchListener(touchListener);
		setupView();
	}

	public CardMB(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	public int getCardId() {
		return cardId;
	}

	/**
	 * cardId must be a valid index into cards or the array access throws; the view id changes with
	 * the face.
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
		Paint paint = new Paint();
		paint.setColor(Color.YELLOW);
		paint.setAlpha(125);

		alphaPaint = new Paint();
		alphaPaint.setAlpha(0);
	}

	/**
	 * Alpha from 0 to 255; the paint's default color is black, so larger values darken the card
	 * more.
	 */
	public void setAlphaMB(int value) {
		alphaPaint.setAlpha(value);

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (alphaPaint != null) {
			canvas.drawPaint(alphaPaint);
		}
		// Asks for another draw after each draw, so an alpha change shows without a separate
		// invalidate.
		postInvalidate();
	}
}
