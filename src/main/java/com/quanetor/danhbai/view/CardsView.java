/*
 * Lays out a hand of CardMB views inside a RelativeLayout, either as one overlapping horizontal
 * row or as two stacked columns. setCardVector builds the views from card ids, and init computes
 * the overlap offset and start margin from the size recorded in onSizeChanged, then positions and
 * adds each card. setFocus reuses those same values to raise or lower one card with a slide
 * animation. Card size is scaled from PlayGame.height at construction and shrunk by
 * setDroppedCardType, and the stored listeners are handed to each card as it is created.
 */
package com.quanetor.danhbai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.activity.PlayGame;
import com.quanetor.danhbai.interfaces.DefinePlayer;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.FocusInAnimationListener;
import unnamed.FocusOutAnimationListener;

public class CardsView extends RelativeLayout implements DefinePlayer {

	public static final int ORIENTATION_HORIZONTAL = 1;
	/*
	 * Align center, for card view orientation use to center cards in ViewGroup.
	 */
	public static final int GRAVITY_CENTER = 1;
	public static final int GRAVITY_BOTTOM = 4;

	/**
	 * Holds CardMB instances; the casts below assume nothing else is put in it.
	 */
	public ArrayList cardList = new ArrayList();

	private boolean droppedCardType = false;

	private int orientation = ORIENTATION_HORIZONTAL;

	/**
	 * Defaults only until setupView, which every constructor calls, replaces them with scaled
	 * values.
	 */
	int cardWidth = 89;
	int cardHeight = 116;
	float startMargin = 0;
	float viewWidth;
	float viewHeight;

	private int gravity = GRAVITY_CENTER;

	private final Context context;

	private TranslateAnimation focusOutAnimation = null;
	private TranslateAnimation focusInAnimation = null;
	private OnTouchListener touchListener;
	private OnClickListener clickListener;
	/**
	 * Overlap between neighbouring cards in pixels; the step from one card to the next is
	 * cardWidth - offset.
	 */
	private float offset;

	// Used by the animation listeners to replace the running animations
	public static TranslateAnimation setFocusInAnimation(CardsView view,
			TranslateAnimation animation) {
		view.focusInAnimation = animation;
		return animation;
	}

	public static TranslateAnimation setFocusOutAnimation(CardsView view,
			TranslateAnimation animation) {
		view.focusOutAnimation = animation;
		return animation;
	}

	public CardsView(Context context) {
		super(context);

		this.context = context;

		setupView();
	}

	public CardsView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		setupView();
	}

	public CardsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		setupView();
	}

	public boolean isDroppedCardType() {
		return droppedCardType;
	}

	/**
	 * Each call shrinks the current size by two thirds again: 89 x 116 becomes 59 x 77 with
	 * integer division, and a second call gives 39 x 51. Cards already placed keep their size
	 * until init runs.
	 */
	public void setDroppedCardType(boolean droppedCardType) {
		this.droppedCardType = droppedCardType;

		cardWidth = cardWidth * 2 / 3;
		cardHeight = cardHeight * 2 / 3;
	}

	/**
	 * Ids of the focused cards, in layout order.
	 */
	public Vector getFocusCardId() {
		Vector vector = new Vector();

		for (int i = 0; i < cardList.size(); i++) {
			if (((CardMB) cardList.get(i)).isFocus())
				vector.add(((CardMB) cardList.get(i)).getCardId());
		}

		return vector;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	private void setupView() {
		// Scales the 89 x 116 base card to the screen height on a 600 px basis: with a height of
		// 720 the factor is 1.2 and the card is 106 x 139.
		cardWidth = (int) (89 * (PlayGame.height / 600f));
		cardHeight = (int) (116 * (PlayGame.height / 600f));
	}

	public ArrayList getCards() {
		return cardList;
	}

	/**
	 * Listeners must be set before this call for the new cards to get the click listener; init
	 * then replaces every child with the new cards.
	 */
	void setCardVector(Vector v) {
		cardList = new ArrayList();

		for (int i = 0; i < v.size(); i++) {
			CardMB card = new CardMB(this.context,
					(Integer) v.get(i), this.touchListener, this.clickListener);
			cardList.add(card);
		}

		init();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;

		// Before the first size change viewWidth and viewHeight are 0, so earlier layouts are
		// redone here with the real size.
		init();
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		super.setOnTouchListener(listener);

		touchListener = listener;

		// Cards created later get the listener through their constructor instead.
		for (int i = 0; i < cardList.size(); i++) {
			((CardMB) cardList.get(i)).setOnTouchListener(this.touchListener);
		}
	}

	/**
	 * Only stored for cards created later; the group's own click listener and existing cards are
	 * unchanged.
	 */
	public void setOnClick(OnClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		super.setOnClickListener(listener);
		clickListener = listener;
	}

	/**
	 * Toggles the card with this id, relying on offset and startMargin from the last init. New
	 * animations are built on each call because the listeners may replace the fields.
	 */
	public void setFocus(int id) {
		// Starts half a card height below its end position and slides up, so a raised card appears
		// to rise.
		focusInAnimation = new TranslateAnimation(0, 0, cardHeight / 2, 0);
		focusInAnimation.setDuration(300);
		focusInAnimation.setAnimationListener(new FocusInAnimationListener(
				this));

		focusOutAnimation = new TranslateAnimation(0, 0, -cardHeight / 2, 0);
		focusOutAnimation.setDuration(300);
		focusOutAnimation.setAnimationListener(new FocusOutAnimationListener(
				this));

		for (int i = 0; i < cardList.size(); i++) {
			if (((CardMB) cardList.get(i)).getCardId() == id) {
				((CardMB) cardList.get(i)).setFocus(!((CardMB) cardList.get(i))
						.isFocus());
				// Focused: the negative top margin lifts the card half a height, and the left
				// margin is recomputed from startMargin and offset so it keeps the x position init
				// gave it.
				if (((CardMB) cardList.get(i)).isFocus()) {
					RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
							cardWidth, cardHeight);
					// #######left|top|right|bottom
					cLayout.setMargins((int) (i * (cardWidth - offset)),
							-cardHeight / 2, (int) (viewWidth - cardWidth * i
									/ 2 + cardWidth), 0);
					cLayout.leftMargin = (int) startMargin
							+ (int) (i * (cardWidth - offset));
					cLayout.bottomMargin = cardHeight / 2;

					((CardMB) cardList.get(i)).setLayoutParams(cLayout);
					((CardMB) cardList.get(i)).startAnimation(focusInAnimation);
					continue;
				}
				// Unfocused: the top margin returns to 0 and the reverse animation, starting half
				// a height higher, slides it down.
				RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
						cardWidth, cardHeight);
				cLayout.setMargins((int) (i * (cardWidth - offset)), 0,
						(int) (viewWidth - cardWidth * i / 2 + cardWidth), 0);
				cLayout.bottomMargin = 0;
				cLayout.leftMargin = (int) startMargin
						+ (int) (i * (cardWidth - offset));

				((CardMB) cardList.get(i)).setLayoutParams(cLayout);
				((CardMB) cardList.get(i)).startAnimation(focusOutAnimation);
			}
		}
	}

	public int getwCard() {
		return cardWidth;
	}

	public int gethCard() {
		return cardHeight;
	}

	private void layoutTwoRows() {
		int cardnum1 = 6;
		int cardnum = cardList.size();

		int cardnum2, marginRow2;
		// With fewer than six cards all go in the first column; the second column's margin is then
		// computed with cardnum2 - 1 = -1 but never used.
		if (cardnum >= cardnum1) {
			cardnum2 = cardnum - cardnum1;
		} else {
			cardnum2 = 0;
			cardnum1 = cardnum;
		}

		// The first column takes up to six cards. The rest go one
		// card width to the left. Cards step down by half a height: six 116 px cards span 406 px,
		// so in 600 px marginRow1 is 97.
		offset = cardHeight / 2;
		startMargin = 0;

		float marginRow1 = (viewHeight - cardHeight - (cardHeight - offset)
				* (cardnum1 - 1)) / 2;
		marginRow2 = (int) ((viewHeight - cardHeight - (cardHeight - offset)
				* (cardnum2 - 1)) / 2);

		// Gravity 2 puts the first column one card width in so the second starts at 0; gravity 3
		// puts it at the right edge; other values leave it at 0.
		switch (gravity) {
		case 2:
			startMargin = cardWidth;
			break;
		case 3:
			startMargin = viewWidth - cardWidth;
			break;
		default:
			break;
		}

		for (int i = 0; i < cardnum1; i++) {
			RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			cLayout.topMargin = (int) marginRow1
					+ (int) (i * (cardHeight - offset));
			cLayout.leftMargin = (int) startMargin;
			((CardMB) cardList.get(i)).setLayoutParams(cLayout);
			((CardMB) cardList.get(i)).setStt(i);
			addView((View) cardList.get(i));

		}

		for (int i = cardnum1; i < cardnum1 + cardnum2; i++) {
			RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			cLayout.topMargin = (int) marginRow2
					+ (int) ((i - cardnum1) * (cardHeight - offset));
			cLayout.leftMargin = (int) startMargin - cardWidth;
			((CardMB) cardList.get(i)).setLayoutParams(cLayout);
			((CardMB) cardList.get(i)).setStt(i);
			addView((View) cardList.get(i));

		}

	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setOffset(float offset) {
		this.offset = offset;
	}

	void init() {
		// Every child is removed first, so each call rebuilds the layout from cardList.
		this.removeAllViews();

		// Orientation value 2 selects the column layout; any other value gives the single row.
		if (this.orientation == ORIENTATION_HORIZONTAL * 2) {
			layoutTwoRows();

		} else {
			int cardnum = cardList.size();

			// Overlap that makes the row fill the width exactly: 13 cards of 89 px in 800 px give
			// (1157 - 800) / 12 = 29.75, a step of 59.25, and the last card ends at 800. With no
			// cards the result is positive and nothing is placed; with one card narrower than the
			// view the float division by zero gives negative infinity, which takes the branch
			// below.
			offset = (cardWidth * cardnum - viewWidth) / (cardnum - 1);

			startMargin = 0;

			// Cards fit without overlapping, so use a fixed overlap of a fifth of a width (integer
			// division: 17 for 89) and center the row; 13 cards in 1200 px start at (1200 - 89 -
			// 72 * 12) / 2 = 123.5.
			if (offset < 0) {
				offset = cardWidth / 5;
				startMargin = (viewWidth - cardWidth - (cardWidth - offset)
						* (cardnum - 1)) / 2;
			}

			switch (gravity) {
			case 2:
				startMargin = 0;
				break;
			case 3:
				startMargin += startMargin;
				break;
			default:
				break;
			}

			for (int i = 0; i < cardnum; i++) {
				RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
						cardWidth, cardHeight);

				cLayout.leftMargin = (int) startMargin
						+ (int) (i * (cardWidth - offset));

				((CardMB) cardList.get(i)).setLayoutParams(cLayout);
				((CardMB) cardList.get(i)).setStt(i);

				addView((View) cardList.get(i));
			}
		}
	}

	public float getOffset() {
		return offset;
	}

	/**
	 * Ids of all cards in layout order, focused or not.
	 */
	public Vector getCardID() {
		Vector vector = new Vector();
		for (CardMB mb : (ArrayList<CardMB>) getCards()) {
			vector.add(mb.getCardId());

		}
		return vector;
	}
	/**
	 * Empties the list and detaches all card views; the list object is kept, so references
	 * obtained from getCards see it empty.
	 */
	public void clearAllCard(){
		getCards().clear();
		cardList.clear();
		removeAllViews();
	}
}
