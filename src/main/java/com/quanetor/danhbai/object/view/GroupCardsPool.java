/*
 * A RelativeLayout that lays out a hand of CardView children. Card ids passed in a list or Vector
 * become new CardView objects in the cards list, and relayoutCards rebuilds the children from that
 * list. By default the cards sit in one overlapping horizontal row; when orientation is 2 they go
 * in up to two vertical columns. Card size is scaled from PlayGame.height at construction, and
 * every layout uses the width and height stored by onSizeChanged, which stay 0 until the first
 * size change. Focus toggles lift a card by half its height, and the focused cards can be read
 * back as ids or views.
 */
package com.quanetor.danhbai.object.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.activity.PlayGame;
import com.quanetor.danhbai.view.CardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GroupCardsPool extends RelativeLayout {

	/**
	 * These are base sizes for a 600-pixel screen height, scaled by initCardSize. For example, a
	 * PlayGame.height of 1200 gives wCard 178 and hCard 232.
	 */
	private int wCard = 89;
	private int hCard = 116;
	/**
	 * The list order is the left-to-right order on screen, and each card's stt is set to its index
	 * here.
	 */
	private ArrayList cards = null;//Collection of CardView objects
	private OnTouchListener touchListener;
	private OnClickListener clickListener;
	private float width, height;
	public static final int ORIENTATION_HORIZONTAL = 1;
	public static final int GRAVITY_CENTER = 1;
	public static final int GRAVITY_BOTTOM = 4;
	/**
	 * This is the horizontal overlap in pixels between neighbouring cards. relayoutCards
	 * recomputes it, so a value from setOffset lasts only until the next layout.
	 */
	private float offset;
	private boolean droppedCardType = false;
	private int orientation = ORIENTATION_HORIZONTAL;
	private int gravity = GRAVITY_CENTER;
	private float startMargin = 0;
	private final Context context;
	public GroupCardsPool(Context context) {
		super(context);
		this.context = context;
		initCardSize();
	}

	public GroupCardsPool(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initCardSize();
	}

	public GroupCardsPool(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initCardSize();
	}

	public boolean isDroppedCardType() {
		return droppedCardType;
	}

	public void setDroppedCardType(boolean droppedCardType) {
		this.droppedCardType = droppedCardType;
		// Scales the current size to two thirds with integer division; for example, 89 by 116
		// becomes 59 by 77.
		wCard = wCard*2/3;
		hCard = hCard*2/3;
	}

	/**
	 * Lấy danh sách các thẻ đang được đánh
	 */
	public Vector getFocusCardId(){
		// Collects ids in list order and returns an empty Vector when no card is focused.
		Vector v = new Vector();
		for(CardView c: (ArrayList<CardView>)cards){
			if(c.isFocus()){
				v.add(c.getCardId());
			}
		}
		return v;
	}

	@Override
	public int getGravity() {
		return gravity;
	}
	@Override
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * Lấy danh sách các thẻ đang được đánh
	 */
	public Vector getFocusCardView(){
		Vector v = new Vector();
		for(CardView c: (ArrayList<CardView>)cards){
			if(c.isFocus()){
				v.add(c);
			}
		}
		return v;
	}

	public void setDroppedCardWithAnimated(Vector cardVector) {
		// Builds and lays out the cards like setCardVector, then sets every child INVISIBLE, so
		// the cards hold their places but are not drawn.
		droppedCardType = true;
		cards = new ArrayList();
		for (int i = 0; i < cardVector.size(); i++) {
			CardView card = new CardView(context, (Integer) cardVector.get(i),
					touchListener, clickListener);
			cards.add(card);
		}
		relayoutCards();
		for(int i=0;i<cards.size();i++){
			((CardView) cards.get(i)).setVisibility(View.INVISIBLE);
		}
	}

	private void initCardSize(){
		cards = new ArrayList();
		// The cast truncates, so the scaled size is rounded down to whole pixels.
		wCard = (int)(wCard * (PlayGame.height / 600f));
		hCard = (int)(hCard * (PlayGame.height / 600f));
	}
	private ArrayList getCards() {
		return cards;
	}

	public void setCards(ArrayList cards) {
		this.cards = cards;
	}

	public void setCardArr(List list) {
		cards = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			// New cards take the listeners stored at this moment. setOnClick does not reach cards
			// that already exist.
			CardView card = new CardView(context, (Integer) list.get(i),
					touchListener, clickListener);
			cards.add(card);
		}
		relayoutCards();
	}

	public void setCardVector(Vector cardVector) {
		cards = new ArrayList();
		for (int i = 0; i < cardVector.size(); i++) {
			CardView card = new CardView(context, (Integer) cardVector.get(i),
					touchListener, clickListener);
			cards.add(card);
		}
		relayoutCards();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		// Offsets and margins depend on the view's size, so the hand is laid out again whenever
		// the size changes.
		relayoutCards();
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		super.setOnTouchListener(l);
		touchListener = l;
		// Passes the new touch listener on to cards already created, so existing cards keep up
		// with the group.
		for (int i = 0; i < cards.size(); i++) {
			((CardView) cards.get(i)).setOnTouchListener(touchListener);
		}
	}

	public void setOnClick(OnClickListener l) {
		clickListener = l;
	}

	/**
	 * Toggles focus on every card with this id. A focused card gets a top margin of -hCard/2,
	 * which lifts it half a card. The animation starts hCard/2 lower, at its old spot, and slides
	 * it into place over 300 ms. Unfocusing does the reverse.
	 */
	public void setFocus(int id) {
		for (int i = 0; i < cards.size(); i++) {
			if (((CardView) cards.get(i)).getCardId() == id) {
				((CardView) cards.get(i))
				.setFocus(!((CardView) cards.get(i)).isFocus());
				if (((CardView) cards.get(i)).isFocus()) {
					LayoutParams cardLayout = new RelativeLayout.LayoutParams(
							wCard, hCard);
					cardLayout.setMargins(
							(int) (i * (wCard - offset)), -hCard / 2, (int) (width
									- wCard * i / 2 + wCard), 0);
					// The left margin repeats the row formula from relayoutCards, so the lifted
					// card keeps its horizontal place.
					cardLayout.leftMargin = (int) startMargin + (int)(i * (wCard - offset));
					cardLayout.bottomMargin = hCard / 2;
					((CardView) cards.get(i)).setLayoutParams(cardLayout);

					TranslateAnimation translateAnimate = new TranslateAnimation(
							0, 0, hCard / 2, 0);
					translateAnimate.setDuration(300);

					((CardView) cards.get(i))
					.startAnimation(translateAnimate);
				} else {
					LayoutParams cardLayout = new RelativeLayout.LayoutParams(
							wCard, hCard);
					cardLayout.setMargins(
							(int) (i * (wCard - offset)), 0, (int) (width
									- wCard * i / 2 + wCard), 0);
					cardLayout.bottomMargin = 0;
					cardLayout.leftMargin = (int) startMargin + (int)(i * (wCard - offset));
					((CardView) cards.get(i)).setLayoutParams(cardLayout);

					TranslateAnimation translateAnimate = new TranslateAnimation(
							0, 0, -hCard / 2, 0);
					translateAnimate.setDuration(300);

					((CardView) cards.get(i))
					.startAnimation(translateAnimate);
				}
			}
		}
	}

	public int getwCard() {
		return wCard;
	}

	public void setwCard(int wCard) {
		this.wCard = wCard;
	}

	public int gethCard() {
		return hCard;
	}

	public void sethCard(int hCard) {
		this.hCard = hCard;
	}

	/**
	 * Removes every card whose id appears in v, then lays out the remaining cards so the gap
	 * closes.
	 */
	public void dropcard(Vector v) {
		for (int i = 0; i < v.size(); i++) {
			for (int j = 0; j < cards.size(); j++) {
				if ((Integer) v.get(i) == ((CardView) cards.get(j))
						.getCardId()) {
					cards.remove(j);
				}
			}

		}
		relayoutCards();
	}
	public void dropcard(int id) {
		for (int j = 0; j < cards.size(); j++) {
			if (id == ((CardView) cards.get(j)).getCardId()) {
				cards.remove(j);
			}
		}
		relayoutCards();
	}

	/**
	 * Applies the same raised or lowered margins as setFocus, without animation, and without
	 * removing or re-adding children.
	 */
	private void layoutFocusedCards(){
		LayoutParams cardLayout;
		int size = cards.size();
		for (int i = 0; i < size; i++) {
			if (((CardView) cards.get(i)).isFocus()) {
				cardLayout = new RelativeLayout.LayoutParams(
						wCard, hCard);
				cardLayout.setMargins(
						(int) (i * (wCard - offset)), -hCard / 2, (int) (width
								- wCard * i / 2 + wCard), 0);
				cardLayout.leftMargin = (int) startMargin + (int)(i * (wCard - offset));
				cardLayout.bottomMargin = hCard / 2;
				((CardView) cards.get(i)).setLayoutParams(cardLayout);
			}
			else {
				cardLayout = new RelativeLayout.LayoutParams(
						wCard, hCard);
				cardLayout.setMargins(
						(int) (i * (wCard - offset)), 0, (int) (width
								- wCard * i / 2 + wCard), 0);
				cardLayout.leftMargin = (int) startMargin + (int)(i * (wCard - offset));
				cardLayout.bottomMargin = 0;
				((CardView) cards.get(i)).setLayoutParams(cardLayout);
			}
		}
	}
	/**
	 * Moves the id at position source to target, shifting the ids between them by one. The views
	 * stay in place and only ids and backgrounds rotate. Focus is set on the view at target.
	 */
	public void switchCard(int source, int target, boolean focus) {
		// Focus is set on the target view before the ids rotate, so it follows the position, not
		// the id. For example, with ids [a,b,c,d], source 1 and target 3 give [a,c,d,b], while
		// source 3 and target 1 give [a,d,b,c].
		int id = ((CardView) cards.get(source)).getCardId();
		((CardView) cards.get(target)).setFocus(focus);
		if(source<target)
		{
			for(int i = source;i<=target-1;i++)
			{
				((CardView) cards.get(i)).setCardId(
						((CardView) cards.get(i+1)).getCardId()
						);
			}
			((CardView) cards.get(target))
			.setCardId(id);
		}else
		{
			for(int i = source;i>target;i--)
			{
				((CardView) cards.get(i)).setCardId(
						((CardView) cards.get(i-1)).getCardId());
			}
			((CardView) cards.get(target))
			.setCardId(id);
		}
		layoutFocusedCards();
	}
	
	/**
	 * The first six cards go in one column and the rest in a second column one card width to the
	 * left. Each card steps down by hCard - offset, which is hCard/2. Each column is centred
	 * vertically; for example, a height of 600, hCard 116 and six cards give a top margin of
	 * (600-116-58*5)/2 = 97. Gravity 2 places the column at x = wCard and gravity 3 at width -
	 * wCard.
	 */
	private void layoutInRows(){
		LayoutParams cardLayout;
		int size = cards.size();
		int size1=0, size2=0;
		float startMargin1;
		float startMargin2;
		if (size >= 6) {
			size1 = 6;
			size2 = size - 6;
		} else {
			size1 = size;
			size2 = 0;
		}
		offset = hCard / 2;
		startMargin = 0;
		startMargin1 = (height - hCard - (hCard - offset) * (size1- 1)) / 2;
		startMargin2 = (height - hCard - (hCard - offset) * (size2 - 1)) / 2;
		switch (this.gravity) {
		case 2:
			startMargin = wCard;
			break;
		case 3:
			startMargin = width - wCard;
			break;
		default:
			break;
		}
		cardLayout = new RelativeLayout.LayoutParams(
				wCard, hCard);
		cardLayout.leftMargin = (int) startMargin;
		for (int i = 0; i < size1; i++) {
			cardLayout.topMargin = (int) startMargin1
					+ (int) (i * (hCard - offset));
			((CardView) cards.get(i)).setLayoutParams(new RelativeLayout.LayoutParams(cardLayout));
			((CardView) cards.get(i)).setStt(i);
			(this).addView(((CardView) cards.get(i)));
		}
		cardLayout.leftMargin = (int) startMargin - wCard;
		for (int i = 6; i < size2+6; i++) {
			cardLayout.topMargin = (int) startMargin2
					+ (int) ((i - 6) * (hCard - offset));
			((CardView) cards.get(i)).setLayoutParams(new RelativeLayout.LayoutParams(cardLayout));
			((CardView) cards.get(i)).setStt(i);
			(this).addView(((CardView) cards.get(i)));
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
	private void relayoutCards() {
		// All children are removed first, so the view tree always matches the current list.
		this.removeAllViews();
		if(orientation != 2){
			LayoutParams cardLayout;
			int size = cards.size();
			// This is the overlap needed to fit every card across the width. For example, 8 cards
			// of width 89 in 500 pixels give (712-500)/7 ≈ 30.3. A negative result means the cards
			// fit without overlap, so a fixed overlap of wCard/5 is used and the row is centred.
			// For example, 5 cards in 800 pixels give an overlap of 17 and a start margin of
			// 211.5.
			offset = (size * wCard - width) / (size - 1);
			startMargin = 0;
			if(offset < 0){
				offset = wCard / 5;
				startMargin = (width - wCard - (wCard - offset) * (size - 1)) / 2;
			}
			// Gravity 2 aligns the row to the left. Gravity 3 doubles the centring margin, which
			// equals width minus the row width, so the row ends at the right edge. When the cards
			// overlap, startMargin is 0 and gravity changes nothing.
			switch (this.gravity) {
			case 2:
				startMargin = 0;
				break;
			case 3:
				startMargin += startMargin;
				break;
			default:
				break;
			}
			for (int i = 0; i < size; i++) {
				cardLayout = new RelativeLayout.LayoutParams(
						wCard, hCard);
				cardLayout.leftMargin = (int) startMargin + (int)(i * (wCard - offset));
				((CardView) cards.get(i)).setLayoutParams(cardLayout);
				((CardView) cards.get(i)).setStt(i);

				// A view that already has a parent cannot be added again, so each card is detached
				// from any earlier parent first.
				if (cards.get(i) != null) {
					ViewGroup parent = (ViewGroup) ((CardView) cards.get(i))
							.getParent();
					if (parent != null)
						parent.removeView(((CardView) cards.get(i)));
				}
				(this).addView(((CardView) cards.get(i)));
			}
		}else{
			layoutInRows();
		}
		
	}

	public float getOffset() {
		return offset;
	}
	/**
	 * Returns the ids in list order, which is the on-screen order.
	 */
	public Vector getCardID() {
		Vector vCardId = new Vector();
		for (CardView card : (ArrayList<CardView>)this.getCards()) {
			vCardId.add(card.getCardId());
		}
		return vCardId;
	}
	public void clearAllCard(){
		// This clears the list in place, so a list handed in through setCards is emptied as well.
		this.getCards().clear();
		cards.clear();
		this.removeAllViews();
	}
}
