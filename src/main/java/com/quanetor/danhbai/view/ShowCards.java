/*
 * Shows a single row of card images built from integer ids, scaled from PlayGame.height, and
 * overlaps the cards when they don't fit the width. The row is rebuilt when cards are replaced and
 * when the view size changes.
 */
package com.quanetor.danhbai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.activity.PlayGame;

import java.util.ArrayList;
import java.util.Vector;

public class ShowCards extends RelativeLayout {
	private ArrayList cards = null;
	private final Context context;
	private int gravity = Gravity.CENTER_HORIZONTAL;
	private int cardWidth = 89;
	private int cardHeight = 116;
	private float viewHeight;
	private float viewWidth;
	private float step;
	private float offset = 0;

	public ShowCards(Context context) {
		super(context);
		this.context = context;
		initSizes();
	}

	public ShowCards(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initSizes();
	}

	public ShowCards(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSizes();
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	private void initSizes() {
		// Scales the 89 by 116 base size by PlayGame.height / 950; a height of 475 gives 44 by 58.
		cardWidth = (int) (89 * (PlayGame.height / 950.0f));
		cardHeight = (int) (116 * (PlayGame.height / 950.0f));
		cards = new ArrayList();
	}

	private ArrayList getCards() {
		return cards;
	}

	public void setCards(ArrayList cards) {
		this.cards = cards;
	}

	public void setCardVector(Vector listCards) {
		cards.clear();

		CardView card;
		int i = 0;
		for (int size = listCards.size(); i < size; i++) {
			card = new CardView(context, (Integer) listCards.get(i), null, null);
			cards.add(card);
		}
		layoutCards();
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// layoutCards uses these sizes; before the first size change they are 0.
		viewWidth = w;
		viewHeight = h;
		layoutCards();
		// The cards were added during this layout pass, too late to be measured by it.
		measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
	}

	private void layoutCards() {
		removeAllViews();
		int size = cards.size();

		// Overlap per card needed to fill viewWidth. With one card the divisor is 0; when
		// viewWidth is wider than the card this gives negative infinity, which takes the branch
		// below.
		step = (cardWidth * size - viewWidth) / (size - 1);
		offset = 0;
		if (step < 0) {
			// When the cards fit, they overlap by a fifth of a card and the row is centred.
			step = cardWidth / 5;
			offset = (viewWidth - cardWidth - (cardWidth - step) * (size - 1)) / 2;
		}

		// A value of 2 puts the row flush left; 3 doubles offset so all the free space lies to the
		// left; any other value keeps it centred.
		switch (gravity) {
		case 2:
			offset = 0;
			break;
		case 3:
			offset += offset;
			break;
		}
		for (int i = 0; i < size; i++) {
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			rl.leftMargin = (int) offset + (int) (i * (cardWidth - step));
			((CardView) cards.get(i)).setLayoutParams(rl);
			((CardView) cards.get(i)).setStt(i);
			// A view can have only one parent, so each card is detached from any previous parent
			// before it is added.
			if (cards.get(i) != null && ((CardView) cards.get(i)).getParent() != null) {
				final ViewGroup parent = (ViewGroup) ((CardView) cards.get(i)).getParent();
				if (parent != null) {
					parent.removeView((View) cards.get(i));
				}
			}
			this.addView((View) cards.get(i));
		}
	}

	public void clearAllCard() {
		getCards().clear();
		cards.clear();
		removeAllViews();
	}
}
