/*
 * Shows one card as an image whose background is either a face from a resource array indexed by
 * cardId or one fixed drawable. setCardId puts up that fixed drawable and attaches a click
 * listener, while flipCard loads two animations, starts the first and gives each its own listener.
 * faceUp starts true, and isFlip reports it.
 */
package com.quanetor.danhbai.view.bacay;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.quanetor.danhbai.utils.Cards;

import unnamed.CardClickListener;
import unnamed.FlipEndListener;
import unnamed.FlipStartListener;

public class Card3C extends ImageView {

	private final Context context;
	private int cardId;
	private Animation showAnimation;
	private Animation hideAnimation;
	private Integer[] cardResources;
	private boolean faceUp;

	public static Animation setShowAnimation(Card3C card, Animation showAnimation) {
		card.showAnimation = showAnimation;
		return showAnimation;
	}

	public static boolean isFaceUp(Card3C card) {
		return card.faceUp;
	}

	public static boolean setFaceUp(Card3C card, boolean faceUp) {
		card.faceUp = faceUp;
		return faceUp;
	}

	public static Animation getHideAnimation(Card3C card) {
		return card.hideAnimation;
	}

	public static Animation setHideAnimation(Card3C card, Animation hideAnimation) {
		card.hideAnimation = hideAnimation;
		return hideAnimation;
	}

	public static Integer[] getCardResources(Card3C card) {
		return card.cardResources;
	}

	public static int getCardId(Card3C card) {
		return card.cardId;
	}

	public boolean isFlip() {
		return faceUp;
	}

	public Card3C(Context context, Integer[] cardResources) {
		super(context);
		// With -1, the applyCardId call in the constructor shows the fixed drawable instead of
		// indexing the array.
		cardId = -1;
		faceUp = true;
		this.context = context;
		this.cardResources = Cards.cards_bc;
		this.cardResources = cardResources;
		applyCardId();
	}

	public void setCardId(int cardId, boolean isClicked) {
		faceUp = true;
		setId(cardId);
		this.cardId = cardId;
		// Shows the same drawable applyCardId uses for -1, whatever cardId is.
		setBackgroundResource(2130837595);
		setOnClickListener(new CardClickListener(this, isClicked));
	}

	private void applyCardId() {
		setId(cardId);
		if (cardId != -1) {
			// cardId must be a valid index into cardResources.
			setBackgroundResource(cardResources[cardId]);
		} else {
			setBackgroundResource(2130837595);
		}
	}

	public void flipCard() {
		// Both animations are reloaded on each flip; only the show animation is started, and the
		// hide one is just prepared with its listener.
		showAnimation = AnimationUtils.loadAnimation(context, 2130968579);
		hideAnimation = AnimationUtils.loadAnimation(context, 2130968578);
		clearAnimation();
		setAnimation(showAnimation);
		startAnimation(showAnimation);
		showAnimation.setAnimationListener(new FlipStartListener(this));
		hideAnimation.setAnimationListener(new FlipEndListener(this));
	}

}
