/*
 * Lays out a hand of CardView cards in a RelativeLayout, as one overlapping row or as two stacked
 * columns, and lets callers build the hand from card ids, remove cards, toggle focus and move a
 * card to another slot. Changes to the list go through layoutCards, which recomputes offset and
 * startMargin from the size recorded in onSizeChanged; setFocus and relayoutFocused reuse those
 * values to place raised and lowered cards. switchCard keeps the view objects where they are and
 * moves card ids between them, then repositions without rebuilding. Card size comes from
 * PlayGame.height at construction.
 */
package com.quanetor.danhbai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.activity.PlayGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GroupCards extends RelativeLayout {

	public static final int ORIENTATION_HORIZONTAL = 1;
	/*
	 * Align center, for card view orientation use to center cards in ViewGroup.
	 */
	public static final int GRAVITY_CENTER = 1;
	public static final int GRAVITY_BOTTOM = 4;

	private float viewWidth;
	private float viewHeight;

	/**
	 * Created empty in setupView, so it is not null after construction unless setCards passes
	 * null.
	 */
	private ArrayList<CardView> cardViews = null;

	private boolean droppedCardType = false;

	private int orientation = ORIENTATION_HORIZONTAL;

	private int gravity = GRAVITY_CENTER;

	/**
	 * Defaults only until setupView scales them to the screen height, as in CardsView.
	 */
	private int cardWidth = 89;
	private int cardHeight = 116;

	private OnTouchListener touchListener;
	private OnClickListener clickListener;

	private float offset;
	private float startMargin = 0;

	private final Context context;

	public GroupCards(Context context) {
		super(context);

		this.context = context;

		setupView();
	}

	public GroupCards(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		setupView();
	}

	public GroupCards(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		setupView();
	}

	public boolean isDroppedCardType() {
		return droppedCardType;
	}

	/**
	 * Each call shrinks the current size by two thirds again: 89 x 116 becomes 59 x 77; the new
	 * size applies at the next layout.
	 */
	public void setDroppedCardType(boolean droppedCardType) {
		this.droppedCardType = droppedCardType;

		cardWidth = cardWidth * 2 / 3;
		cardHeight = cardHeight * 2 / 3;
	}

	public Vector getFocusCardId() {
		Vector vector = new Vector();

		for (int i = 0; i < cardViews.size(); i++) {
			if (cardViews.get(i).isFocus())
				vector.add(cardViews.get(i).getCardId());
		}

		return vector;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * Like getFocusCardId but returns the focused CardView objects themselves.
	 */
	public Vector getFocusCardView() {
		Vector vector = new Vector();

		for (int i = 0; i < cardViews.size(); i++) {
			if (cardViews.get(i).isFocus())
				vector.add(cardViews.get(i));
		}

		return vector;
	}

	/**
	 * Builds and lays out the cards like setCardVector, then hides each one: they keep their slots
	 * and take space but are not drawn until a caller shows them. The flag is set directly, so the
	 * card size is not reduced as setDroppedCardType would do.
	 */
	public void setDroppedCardWithAnimated(Vector v) {
		droppedCardType = true;

		cardViews = new ArrayList();

		for (int i = 0; i < v.size(); i++) {
			CardView card = new CardView(this.context,
					(Integer) v.get(i), this.touchListener, this.clickListener);

			cardViews.add(card);
		}

		layoutCards();
		for (int k = 0; k < cardViews.size(); k++) {
			cardViews.get(k).setVisibility(View.INVISIBLE);

		}
	}

	private void setupView() {
		cardViews = new ArrayList();
		cardWidth = (int) (89 * (PlayGame.height / 600f));
		cardHeight = (int) (116 * (PlayGame.height / 600f));
	}

	public ArrayList<CardView> getCards() {
		return cardViews;
	}

	/**
	 * The list is used as given and only laid out at the next layoutCards; its elements must be
	 * CardView.
	 */
	public void setCards(ArrayList cs) {
		cardViews = cs;
	}

	/**
	 * Same as setCardVector but accepts any List of Integer card ids.
	 */
	public void setCardArr(List vector) {
		cardViews = new ArrayList();
		for (int i = 0; i < vector.size(); i++) {
			CardView card = new CardView(this.context,
					(Integer) vector.get(i), this.touchListener, this.clickListener);
			cardViews.add(card);
		}
		layoutCards();
	}

	public void setCardVector(Vector v) {
		cardViews = new ArrayList();

		for (int i = 0; i < v.size(); i++) {
			CardView card = new CardView(this.context,
					(Integer) v.get(i), this.touchListener, this.clickListener);

			cardViews.add(card);
		}

		layoutCards();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;

		// Layouts before the first size change used a width and height of 0; this redoes them with
		// the real size.
		layoutCards();
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		super.setOnTouchListener(listener);

		touchListener = listener;

		// Cards created later get the listener through their constructor.
		for (int i = 0; i < cardViews.size(); i++) {
			cardViews.get(i)
					.setOnTouchListener(this.touchListener);
		}
	}

	/**
	 * Only stored for cards created afterwards; existing cards and the group itself keep their
	 * click listener.
	 */
	public void setOnClick(OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * Toggles the card with this id, using offset and startMargin from the last layoutCards, so a
	 * hand must have been laid out first.
	 */
	public void setFocus(int id) {
		for (int i = 0; i < cardViews.size(); i++) {
			if (cardViews.get(i).getCardId() == id) {
				cardViews.get(i).setFocus(!cardViews
						.get(i).isFocus());
				if (cardViews.get(i).isFocus()) {
					RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
							cardWidth, cardHeight);
					// #######left|top|right|bottom
					cLayout.setMargins((int) (i * (cardWidth - offset)),
							-cardHeight / 2, (int) (viewWidth - cardWidth * i
									/ 2 + cardWidth), 0);
					cLayout.leftMargin = (int) startMargin
							+ (int) (i * (cardWidth - offset));
					cLayout.bottomMargin = cardHeight / 2;

					cardViews.get(i).setLayoutParams(cLayout);
					// Starts half a height lower and slides up into the raised position set by the
					// negative top margin.
					TranslateAnimation offsetAnimation = new TranslateAnimation(
							0, 0, cardHeight / 2, 0);
					offsetAnimation.setDuration(300);
					cardViews.get(i)
							.startAnimation(offsetAnimation);
					continue;
				}
				RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
						cardWidth, cardHeight);
				cLayout.setMargins((int) (i * (cardWidth - offset)), 0,
						(int) (viewWidth - cardWidth * i / 2 + cardWidth), 0);
				cLayout.bottomMargin = 0;
				cLayout.leftMargin = (int) startMargin
						+ (int) (i * (cardWidth - offset));

				cardViews.get(i).setLayoutParams(cLayout);
				// Starts half a height higher and slides down to the top edge.
				TranslateAnimation offsetAnimation = new TranslateAnimation(0,
						0, -cardHeight / 2, 0);
				offsetAnimation.setDuration(300);
				cardViews.get(i).startAnimation(offsetAnimation);
			}
		}
	}

	public int getwCard() {
		return cardWidth;
	}

	public void setwCard(int cardWidth) {
		this.cardWidth = cardWidth;
	}

	public int gethCard() {
		return cardHeight;
	}

	public void sethCard(int cardHeight) {
		this.cardHeight = cardHeight;
	}

	/**
	 * Removes cards whose ids appear in v, then rebuilds the layout so the remaining cards close
	 * the gap.
	 */
	public void dropcard(Vector v) {
		for (int i = 0; i < v.size(); i++) {
			for (int j = 0; j < cardViews.size(); j++) {
				if (((Integer) v.get(i)).intValue() == cardViews
						.get(j).getCardId()) {
					cardViews.remove(j);
				}
			}
		}
		layoutCards();
	}

	public void dropcard(int id) {
		for (int i = 0; i < cardViews.size(); i++) {
			if (id == cardViews.get(i).getCardId()) {
				cardViews.remove(i);
			}
		}
		layoutCards();
	}

	/**
	 * Sets each card's margins for its current focus state, as setFocus does, but without
	 * animation and without removing or re-adding views.
	 */
	private void relayoutFocused() {
		int cardnum = cardViews.size();
		for (int i = 0; i < cardnum; i++) {
			if (cardViews.get(i).isFocus()) {
				RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
						cardWidth, cardHeight);
				// #######left|top|right|bottom
				cLayout.setMargins((int) (i * (cardWidth - offset)),
						-cardHeight / 2, (int) (viewWidth - cardWidth * i / 2
								+ cardWidth), 0);
				cLayout.leftMargin = (int) startMargin
						+ (int) (i * (cardWidth - offset));
				cLayout.bottomMargin = cardHeight / 2;

				cardViews.get(i).setLayoutParams(cLayout);
				continue;
			}
			RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			cLayout.setMargins((int) (i * (cardWidth - offset)), 0,
					(int) (viewWidth - cardWidth * i / 2 + cardWidth), 0);
			cLayout.leftMargin = (int) startMargin
					+ (int) (i * (cardWidth - offset));
			cLayout.bottomMargin = 0;

			cardViews.get(i).setLayoutParams(cLayout);
		}
	}

	/**
	 * Moves the face at source to target by shifting ids: for ids [10, 20, 30, 40], source 0 and
	 * target 2 give [20, 30, 10, 40], and source 2 and target 0 give [30, 10, 20, 40]. Views stay
	 * in place, so focus flags stay with slots; only target gets the value passed in. Both indices
	 * must be in range.
	 */
	public void switchCard(int source, int target, boolean focus) {

		int cid = cardViews.get(source).getCardId();
		cardViews.get(target).setFocus(focus);
		if (source < target) {
			for (int i = source; i <= target - 1; i++) {
				cardViews.get(i)
						.setCardId(cardViews.get(i + 1)
								.getCardId());
			}

			cardViews.get(target).setCardId(cid);
		} else {
			for (int i = source; i > target; i--) {
				cardViews.get(i)
						.setCardId(cardViews.get(i - 1)
								.getCardId());
			}

			cardViews.get(target).setCardId(cid);
		}

		// The target's focus may have changed, so margins are refreshed for every slot.
		relayoutFocused();
	}

	/**
	 * The first column takes up to six cards. The rest go one card width
	 * to the left, stepping down by half a card height.
	 */
	private void layoutTwoRows() {
		int cardnum1 = 6;
		int cardnum = cardViews.size();

		int cardnum2, marginRow2;
		if (cardnum >= cardnum1) {
			cardnum2 = cardnum - cardnum1;
		} else {
			cardnum2 = 0;
			cardnum1 = cardnum;
		}

		// Half a card height with integer division: 116 gives 58, so each card sits 58 px below
		// the one before and covers its lower half.
		offset = cardHeight / 2;
		startMargin = 0;

		// Centers each column: six cards of 116 px span 116 + 58 * 5 = 406 px, so in a 600 px view
		// the first column starts 97 px down.
		float marginRow1 = (viewHeight - cardHeight - (cardHeight - offset)
				* (cardnum1 - 1)) / 2;
		marginRow2 = (int) ((viewHeight - cardHeight - (cardHeight - offset)
				* (cardnum2 - 1)) / 2);

		// Gravity 2 places the first column one width in so the second starts at 0; gravity 3 at
		// the right edge; otherwise at 0.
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

		// positon cards
		RelativeLayout.LayoutParams cLayout = new RelativeLayout.LayoutParams(
				cardWidth, cardHeight);
		cLayout.leftMargin = (int) startMargin;

		for (int i = 0; i < cardnum1; i++) {
			cLayout.topMargin = (int) marginRow1
					+ (int) (i * (cardHeight - offset));

			cardViews.get(i).setLayoutParams(new RelativeLayout.LayoutParams(cLayout));
			cardViews.get(i).setStt(i);

			addView(cardViews.get(i));
		}

		cLayout.leftMargin = (int) startMargin - cardWidth;
		for (int i = cardnum1; i < cardnum1 + cardnum2; i++) {
			cLayout.topMargin = (int) marginRow2
					+ (int) ((i - cardnum1) * (cardHeight - offset));

			cardViews.get(i).setLayoutParams(new RelativeLayout.LayoutParams(cLayout));
			cardViews.get(i).setStt(i);

			addView(cardViews.get(i));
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

	private void layoutCards() {
		this.removeAllViews();

		// Orientation value 2 selects the column layout; any other value gives the single row.
		if (this.orientation == ORIENTATION_HORIZONTAL * 2) {
			layoutTwoRows();

		} else {
			int cardnum = cardViews.size();

			// Overlap that fills the width exactly: 13 cards of 89 px in 800 px give (1157 - 800)
			// / 12 = 29.75, a step of 59.25, the last card ending at 800. With no cards the result
			// is positive and nothing is placed; with one card narrower than the view the float
			// division gives negative infinity, which takes the branch below.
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

				cardViews.get(i).setLayoutParams(cLayout);
				cardViews.get(i).setStt(i);
				// remove from parent before add
				if (cardViews.get(i) != null) {
					ViewGroup parent = (ViewGroup) cardViews.get(i)
							.getParent();
					if (parent != null) {
						parent.removeView(cardViews.get(i));
					}
				}
				addView(cardViews.get(i));
			}
		}
	}

	public float getOffset() {
		return offset;
	}

	/**
	 * Ids of all cards in slot order, focused or not.
	 */
	public Vector getCardID() {
		Vector vector = new Vector();
		for (CardView mb : getCards()) {
			vector.add(mb.getCardId());

		}
		return vector;
	}
	/**
	 * Empties the list and detaches every view; the list object is kept, so references obtained
	 * from getCards see it empty.
	 */
	public void clearAllCard(){
		getCards().clear();
		cardViews.clear();
		removeAllViews();
	}
	

}
