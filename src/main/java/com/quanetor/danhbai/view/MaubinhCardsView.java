/*
 * Lays out thirteen cards as three overlapping rows of 3, 5 and 5, with a red label beside each
 * row and a hidden overlay over the lower rows. Card size, view size and cardList come from
 * CardsView; pos picks one of four placements, and any other value puts everything at margin 0.
 * init must run after cardList holds at least 13 cards, because the labels and the overlay exist
 * only after it runs. startCompare dims every card, builds a short fade animation that the static
 * accessors expose, and hands the cards to a CompareThread.
 */
package com.quanetor.danhbai.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.danhbai.interfaces.DefinePlayer;
import com.quanetor.danhbai.interfaces.OnCompareDoneListener;

import java.util.List;
import java.util.Vector;

import unnamed.CompareThread;
import unnamed.MaubinhAnimationListener;
import unnamed.MaubinhCardsHelper;

public class MaubinhCardsView extends CardsView implements DefinePlayer {

	/**
	 * Layout selector read only by init; every constructor sets it to 6, and only 3, 6, 9 and 12
	 * get their own placement.
	 */
	private int pos;
	/**
	 * Only stored and returned here; no method in this class calls it.
	 */
	private OnCompareDoneListener listener;
	private TextView topLabel;
	private TextView middleLabel;
	private TextView bottomLabel;
	/**
	 * Null until init runs with a non-empty card list, so setBinhLung throws if called before
	 * that.
	 */
	private View binhLungView;

	/**
	 * @return the helper
	 */
	public static MaubinhCardsHelper getHelper(MaubinhCardsView maubinhCardsView) {
		return maubinhCardsView.helper;
	}

	/**
	 * Built in every constructor with this view, so it exists before init or startCompare runs.
	 */
	private final MaubinhCardsHelper helper;
	/**
	 * Null until startCompare builds it; each call replaces the previous one.
	 */
	private AlphaAnimation animation;

	/**
	 * @return the topLabel
	 */
	public static TextView getTopLabel(MaubinhCardsView maubinhCardsView) {
		return maubinhCardsView.topLabel;
	}

	/**
	 * @return the middleLabel
	 */
	public static TextView getMiddleLabel(MaubinhCardsView maubinhCardsView) {
		return maubinhCardsView.middleLabel;
	}

	/**
	 * @return the bottomLabel
	 */
	public static TextView getBottomLabel(MaubinhCardsView maubinhCardsView) {
		return maubinhCardsView.bottomLabel;
	}

	/**
	 * @return the animation
	 */
	public static AlphaAnimation getAnimationOf(MaubinhCardsView maubinhCardsView) {
		return maubinhCardsView.animation;
	}

	/**
	 * @param animation the animation to set
	 */
	public static AlphaAnimation setAnimationOf(MaubinhCardsView maubinhCardsView, AlphaAnimation animation) {
		maubinhCardsView.animation = animation;
		return animation;
	}

	public MaubinhCardsView(Context context) {
		super(context);
		pos = 6;
		animation = null;
		helper = new MaubinhCardsHelper(this);
	}

	public MaubinhCardsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pos = 6;
		animation = null;

		helper = new MaubinhCardsHelper(this);
	}

	public MaubinhCardsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		pos = 6;
		animation = null;
		helper = new MaubinhCardsHelper(this);
	}

	public void setCardVector(Vector listCards) {
		super.setCardVector(listCards);
	}

	/**
	 * Shows the overlay that init created hidden; the overlay is the last child added, so it draws
	 * above the cards.
	 */
	public void setBinhLung() {
		binhLungView.setVisibility(View.VISIBLE);
		this.invalidate();
	}

	/**
	 * Toggles rather than sets focus, so a second call with the same id undoes the first; every
	 * card with a matching id is toggled.
	 */
	public void setFocus(int cardId) {
		for (int i = 0; i < cardList.size(); i++) {
			if (((CardMB) cardList.get(i)).getCardId() == cardId) {
				((CardMB) cardList.get(i)).setFocus(!((CardMB) cardList.get(i)).isFocus());
			}
		}
	}

	public OnCompareDoneListener getListener() {
		return listener;
	}

	public static OnCompareDoneListener getListenerOf(MaubinhCardsView maubinhCardsView) {
		return maubinhCardsView.listener;
	}

	public void setListener(OnCompareDoneListener listener) {
		this.listener = listener;
	}

	public void init() {
		// Clears old children first, so cards that already belong to this view can be added again
		// and repeated calls don't stack labels.
		this.removeAllViews();
		int size = cardList.size();

		if (size > 0) {
			float offset = 0;
			float offset_mau = 0;

			float bottom;
			float topLabelX;
			float lowerLabelX;
			RelativeLayout.LayoutParams rl;
			// Overlap each card needs so three cards span viewWidth exactly; a negative value
			// means they already fit. Example with cardWidth 80 and viewWidth 400: step = (240 -
			// 400) / 2 = -80, so step becomes 40 and offset = (400 - 80 - 40 * 2) / 2 = 120,
			// putting cards at 120, 160 and 200 with 120 free on each side.
			float step = (cardWidth * 3 - viewWidth) / (3 - 1);

			startMargin = 0;
			if (step < 0) {
				step = cardWidth / 2;
				offset = (viewWidth - cardWidth - (cardWidth - step) * (3 - 1)) / 2;
			}
			// Same fit check for the five-card middle row, which also sets the shared left offset
			// of both five-card rows.
			float step2 = (cardWidth * 5 - viewWidth) / (5 - 1);

			startMargin = 0;
			if (step2 < 0) {
				step2 = cardWidth / 2;
				offset_mau = (viewWidth - cardWidth - (cardWidth - step2) * (5 - 1)) / 2;
			}
			// The bottom row repeats the middle row's check, but keeps offset_mau from that row so
			// both five-card rows start at the same x.
			float step3 = (cardWidth * 5 - viewWidth) / (5 - 1);

			startMargin = 0;
			if (step3 < 0) {
				step3 = cardWidth / 2;

			}
			// bottom is the y of the bottom row's lower edge. Rows stack with half-card overlap at
			// bottom-2h, bottom-1.5h and bottom-h. topLabelX places the top label and lowerLabelX
			// the other two labels. Any other pos puts everything at margin 0 with bottom = 0.
			switch (pos) {
			case 3:
				// Measures from the right edge: the top row starts 2.5 card widths left of it and
				// the five-card rows 3 widths, with labels two widths further left.
				offset = viewWidth - cardWidth * 2.5f;
				topLabelX = offset - cardWidth * 2;
				bottom = viewHeight;
				offset_mau = viewWidth - cardWidth * 3;
				lowerLabelX = offset_mau - cardWidth * 2;
				break;

			case 6:
				bottom = viewHeight;
				// Forces a quarter-card overlap and centres each row. With cardWidth 80 and
				// viewWidth 400 the top row starts at 100 and the five-card rows at 40.
				step = cardWidth / 4;
				offset = (viewWidth - cardWidth - (cardWidth - step) * (3 - 1)) / 2;
				step2 = cardWidth / 4;
				offset_mau = (viewWidth - cardWidth - (cardWidth - step2) * (5 - 1)) / 2;
				step3 = cardWidth / 4;
				topLabelX = offset + cardWidth * 2;
				lowerLabelX = offset_mau + cardWidth * 3;

				break;
			case 9:
				offset = cardWidth / 2.0f;
				topLabelX = offset + cardWidth * 2;
				bottom = viewHeight;
				lowerLabelX = 0;
				lowerLabelX += cardWidth * 3;
				offset_mau = 0;
				break;
			// Keeps the offsets from the fit checks; bottom = 2 * cardHeight puts the rows at y 0,
			// h/2 and h.
			case 12:
				topLabelX = offset + cardWidth * 2;
				lowerLabelX = offset_mau + cardWidth * 3;
				bottom = cardHeight * 2;
				break;
			default: {
				topLabelX = 0;
				lowerLabelX = 0;
				bottom = 0;
			}
				break;
			}
			// Indices 0-2 form the top row, 3-7 the middle and 8-12 the bottom, and setStt numbers
			// them the same way; a list with fewer than 13 cards throws here or in the later
			// loops.
			for (int i = 0; i < 3; i++) {
				rl = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
				rl.leftMargin = (int) offset + (int) (i * (cardWidth - step));
				rl.topMargin = (int) (bottom - 2 * cardHeight);
				rl.bottomMargin = cardHeight;
				((CardMB) cardList.get(i)).setLayoutParams(rl);
				((CardMB) cardList.get(i)).setStt(i);
				addView((View) cardList.get(i));
			}

			topLabel = new TextView(getContext());

			topLabel.setWidth(cardWidth);
			topLabel.setHeight(2 * cardHeight);
			topLabel.setTextColor(Color.RED);
			topLabel.setGravity(Gravity.CENTER);

			rl = new RelativeLayout.LayoutParams(3 * cardWidth / 2, cardHeight / 2);

			rl.leftMargin = (int) topLabelX;
			rl.topMargin = (int) (bottom - 2 * cardHeight);
			rl.bottomMargin = cardHeight;

			topLabel.setLayoutParams(rl);
			addView(topLabel);
			for (int i = 0; i < 5; i++) {
				rl = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
				rl.leftMargin = (int) offset_mau + (int) (i * (cardWidth - step2));
				rl.topMargin = (int) (bottom - 1.5 * cardHeight);
				rl.bottomMargin = cardHeight / 2;
				((CardMB) cardList.get(i + 3)).setLayoutParams(rl);
				((CardMB) cardList.get(i + 3)).setStt(i + 3);
				addView((View) cardList.get(i + 3));
			}
			middleLabel = new TextView(getContext());
			middleLabel.setWidth(cardWidth);
			middleLabel.setHeight(2 * cardHeight);
			middleLabel.setTextColor(Color.RED);
			middleLabel.setGravity(Gravity.CENTER);

			rl = new RelativeLayout.LayoutParams(3 * cardWidth / 2, cardHeight / 2);
			rl.leftMargin = (int) lowerLabelX;
			rl.topMargin = (int) (bottom - 1.5 * cardHeight);
			rl.bottomMargin = cardHeight;

			middleLabel.setLayoutParams(rl);

			addView(middleLabel);

			for (int i = 0; i < 5; i++) {
				rl = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
				rl.leftMargin = (int) offset_mau + (int) (i * (cardWidth - step3));
				rl.topMargin = (int) (bottom - cardHeight);
				rl.bottomMargin = 0;
				((CardMB) cardList.get(i + 3 + 5)).setLayoutParams(rl);
				((CardMB) cardList.get(i + 3 + 5)).setStt(i + 3 + 5);
				addView((View) cardList.get(i + 3 + 5));
			}
			bottomLabel = new TextView(getContext());
			bottomLabel.setWidth(cardWidth);
			bottomLabel.setHeight(2 * cardHeight);
			bottomLabel.setTextColor(Color.RED);
			bottomLabel.setGravity(Gravity.CENTER);

			rl = new RelativeLayout.LayoutParams(3 * cardWidth / 2, cardHeight / 2);

			rl.leftMargin = (int) lowerLabelX;
			rl.topMargin = (int) (bottom - cardHeight);
			rl.bottomMargin = 0;
			bottomLabel.setLayoutParams(rl);

			addView(bottomLabel);

			// Labels start hidden; init never makes them visible.
			topLabel.setVisibility(View.INVISIBLE);
			middleLabel.setVisibility(View.INVISIBLE);
			bottomLabel.setVisibility(View.INVISIBLE);
			// Overlay width is 5.5 card strides of the middle row and height two cards, so it
			// covers the two five-card rows.
			rl = new RelativeLayout.LayoutParams((int) ((cardWidth - step2) * 5.5), cardHeight * 2);

			// With pos 12 the rows sit at the top, so the overlay keeps topMargin 0; every other
			// pos puts it against the bottom of the view.
			if (pos != 12) {
				rl.topMargin = (int) (viewHeight - cardHeight * 2);
			}
			rl.bottomMargin = 0;

			rl.leftMargin = (int) offset_mau;

			binhLungView = new View(getContext());
			binhLungView.setBackgroundResource(2130837509);
			binhLungView.setLayoutParams(rl);
			addView(binhLungView);
			binhLungView.setVisibility(View.GONE);
		}
	}

	public void startCompare(List<CardMB> cards) {
		// Dims every card, not only the ones passed in.
		for (int i = 0, n = cardList.size(); i < n; i++) {
			((CardMB) cardList.get(i)).setAlphaMB(100);
		}
		// Fades from full opacity to 100/255 over 100 ms; it is only built and stored here, not
		// started.
		animation = new AlphaAnimation(1f, 100 / 255f);
		animation.setDuration(100L);

		animation.setAnimationListener(new MaubinhAnimationListener(this));
		new CompareThread(this, cards).start();
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

}
