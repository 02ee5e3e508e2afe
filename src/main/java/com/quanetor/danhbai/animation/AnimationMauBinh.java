/*
 * Animates a hand shown in MaubinhCardsView: setMyCards loads both views, hides them and starts a
 * ShareCardsThread with this instance and the users. The handler, drag listener and end listeners
 * in the unnamed package use the static accessors for touch and drag state and the static wrappers
 * to start each move. Dealt cards move over a fixed 100 ms; released cards slide at 1 px per ms.
 */
package com.quanetor.danhbai.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.interfaces.DefinePlayer;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.view.CardMB;
import com.quanetor.danhbai.view.CardsView;
import com.quanetor.danhbai.view.MaubinhCardsView;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.MauBinhDragTouchListener;
import unnamed.MauBinhFlyEndListener;
import unnamed.MauBinhHandler;
import unnamed.MauBinhSlideEndListener;
import unnamed.ShareCardsThread;

public class AnimationMauBinh implements DefinePlayer {

	private final Context context;
	private final RelativeLayout layout;
	private final MaubinhCardsView myCards;
	private float downX, downY;
	private float moveX, moveY;
	private boolean moving = false;
	private final View backView, anchorView, dropView;
	private int selectedIndex;
	private final EndCardListener endListener;
	/**
	 * Temporary face-down views added during a deal; they are cleared when the next deal starts.
	 */
	private final ArrayList animViews = new ArrayList();
	private final MauBinhHandler handler = new MauBinhHandler(this);
	private final MaubinhCardsView myShownCards;
	public final View.OnTouchListener dragTouchListener = new MauBinhDragTouchListener(this);
	private TranslateAnimation translateAnim = null;

	// Static accessors expose private members to the unnamed helpers.
	public static RelativeLayout getRootLayout(AnimationMauBinh owner) {
		return owner.layout;
	}

	public static MaubinhCardsView getHandView(AnimationMauBinh owner) {
		return owner.myCards;
	}

	public static View getDragView(AnimationMauBinh owner) {
		return owner.backView;
	}

	public static MauBinhHandler getHandler(AnimationMauBinh owner) {
		return owner.handler;
	}

	public static EndCardListener getEndListener(AnimationMauBinh owner) {
		return owner.endListener;
	}

	public static float getTouchDownX(AnimationMauBinh owner) {
		return owner.downX;
	}

	public static float getTouchDownY(AnimationMauBinh owner) {
		return owner.downY;
	}

	public static void setTouchDown(AnimationMauBinh owner, float x, float y) {
		owner.downX = x;
		owner.downY = y;
	}

	public static boolean isDragging(AnimationMauBinh owner) {
		return owner.moving;
	}

	public static void setDragging(AnimationMauBinh owner, boolean moving) {
		owner.moving = moving;
	}

	public static int getDragIndex(AnimationMauBinh owner) {
		return owner.selectedIndex;
	}

	public static void setDragIndex(AnimationMauBinh owner, int index) {
		owner.selectedIndex = index;
	}

	public static void setRunningAnimation(AnimationMauBinh owner, TranslateAnimation anim) {
		owner.translateAnim = anim;
	}

	/**
	 * These wrappers let the helper classes start the private animation and hit-test methods.
	 */
	public static void animateDealCard(AnimationMauBinh owner, float fromX, float fromY, float toX,
			float toY, View view, int index, int seat) {
		owner.animateCardFrom(fromX, fromY, toX, toY, view, index, seat);
	}

	public static int findCardIndex(AnimationMauBinh owner, CardsView cards, float x, float y) {
		return owner.findCardIndex(cards, x, y);
	}

	public static void animateReleaseCard(AnimationMauBinh owner, float startX, float startY,
			float endX, float endY, View view, View dropView) {
		owner.slideToView(startX, startY, endX, endY, view, dropView);
	}

	public AnimationMauBinh(Context context, RelativeLayout layout,
			MaubinhCardsView myCards, MaubinhCardsView myShownCards,
			View backView, View anchorView, View dropView,
			EndCardListener endListener) {
		super();
		this.context = context;
		this.layout = layout;
		this.myCards = myCards;
		this.backView = backView;
		this.anchorView = anchorView;
		this.endListener = endListener;
		this.dropView = dropView;
		this.myShownCards = myShownCards;
	}

	/**
	 * A null or empty vector becomes card ids 0 to 12. An empty vector is replaced by a new one
	 * rather than filled, so the caller's vector is left as it was.
	 */
	public void setMyCards(Vector cards, User[] users) {
		if (cards == null) {
			cards = new Vector();
			for (int i = 0; i < 13; i++) {
				cards.add(i);
			}
		} else {
			if (cards.isEmpty()) {
                cards = new Vector();
				for (int i = 0; i < 13; i++) {
					cards.add(i);
				}
			}
		}
		myCards.setCardVector(cards);
		myShownCards.setCardVector(cards);
		for (int i = 0; i < myCards.getCards().size(); i++) {
			((CardMB) myShownCards.getCards().get(i)).setVisibility(View.INVISIBLE);
		}
		myShownCards.setVisibility(View.INVISIBLE);
		startShare(cards, users);
	}

	/**
	 * Each call starts its own thread rather than queueing on a shared executor, so two deals
	 * started close together can run at the same time.
	 */
	private void startShare(Vector myCards, User[] users) {
		for (int i = 0; i < myCards.size(); i++) {
			((CardMB) this.myCards.getCards().get(i)).setVisibility(View.INVISIBLE);
		}
		// Views of the last deal are removed from the layout and from animViews.
		for (int i = 0; i < animViews.size(); i++) {
			layout.removeView((View) animViews.get(i));
		}
		animViews.clear();
		RelativeLayout.LayoutParams backViewParams = new RelativeLayout.LayoutParams(this.myCards.getwCard(), this.myCards.gethCard());
		// Centres the deck: (1080 - 120) / 2 = 480 px from the left for a 1080 px layout and 120
		// px cards.
		backViewParams.leftMargin = (layout.getWidth() - this.myCards.getwCard()) / 2;
		backViewParams.topMargin = (layout.getHeight() - this.myCards.gethCard()) / 2;
		backView.setLayoutParams(backViewParams);
		backView.setBackgroundResource(R.drawable.back0);
		backView.setVisibility(View.VISIBLE);
		new ShareCardsThread(this, users).start();
	}

	/**
	 * Moves a face-down card sized like the target view over a fixed 100 ms with the default
	 * interpolator. MauBinhFlyEndListener receives the seat, the target view, the moving card and
	 * the slot.
	 */
	private void animateCardFrom(float fromX, float fromY, float toX,
			float toY, View view, int slot, int seat) {
		CardMB card = new CardMB(context, 0);
		card.setLayoutParams(new RelativeLayout.LayoutParams(
                view.getWidth(), view.getHeight()));
		card.setBackgroundResource(R.drawable.back0);
		animViews.add(card);
		layout.addView(card);
		translateAnim = new TranslateAnimation(fromX, toX, fromY, toY);
        int animDuration = 100;
        translateAnim.setDuration(animDuration);
		card.startAnimation(translateAnim);
		translateAnim
				.setAnimationListener(new MauBinhFlyEndListener(this, seat,
						view, card, slot));
	}

	/**
	 * Scans from the last card to the first, so where cards overlap the later one wins. Each
	 * rectangle uses the view's shared card size instead of the card's own width. Example: with
	 * hCard 150, a focused card at y = 800 accepts touches up to 1025 instead of 950. Returns stt,
	 * or -1 when nothing is hit.
	 */
	private int findCardIndex(CardsView cards, float downx, float downy) {
		int y;
		for (int i = cards.getCards().size() - 1; i >= 0; i--) {
			int[] location = new int[2];
			((CardMB)cards.getCards().get(i)).getLocationInWindow(location);
			int x = location[0];
			y = location[1];
			int w = cards.getwCard();
			int x2 = (x + w);
			int y2;
			// a focused card is drawn taller, so its touch area grows too
			if (((CardMB)(cards.getCards().get(i))).isFocus()) {
				y2 = (y + (int) (1.5 * cards.gethCard()));
			} else {
				y2 = (y + cards.gethCard());
			}
			if ((x < downx) && (downx < x2) && (y < downy) && (downy < y2)) {
				return ((CardMB)cards.getCards().get(i)).getStt();
			}
		}
		return -1;
	}

	/**
	 * Slides at 1 px per ms with a 250 ms floor: 100 px takes 250 ms and 400 px takes 400 ms.
	 * MauBinhSlideEndListener receives the dropView argument, not the field of the same name.
	 */
	private void slideToView(float startX, float startY, float endX,
			float endY, View view, View dropView) {
		double distance = Math.sqrt((endX - startX) * (endX - startX)
				+ (endY - startY) * (endY - startY));
        float speedFactor = 1;
        int animDuration = (int) (distance / speedFactor);
		if (animDuration < 250) {
			animDuration = 250;
		}
		translateAnim = new TranslateAnimation(startX, endX, startY, endY);
		translateAnim.setDuration(animDuration);
		view.startAnimation(translateAnim);

		translateAnim.setAnimationListener(new MauBinhSlideEndListener(this,
				view, dropView));
	}
}
