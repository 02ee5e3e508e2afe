/*
 * Draws a Board and turns taps into draw and move calls on it. start must run before the view is
 * used, since tap and the size helpers read board and screen unchecked; only onDraw skips a null
 * board. After each tap the view redraws and tells ScreenSolitaire to refresh its text.
 */
package com.quanetor.danhbai.solitaire;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.utils.Cards;

import java.util.List;

/**
 * The board: draws the piles of a {@link Board} and plays it by taps. A tap on the stock takes from it; a tap on
 * a face-up card selects it with the cards above it; a tap on another pile then moves them there if the rule
 * allows, else selects the card tapped there.
 */
public class SolitaireView extends View {

	Board board;
	ScreenSolitaire screen;
	/**
	 * selPile -1 means nothing is selected; otherwise selIndex is the lowest selected card of that
	 * pile.
	 */
	int selPile = -1, selIndex;
	private final Paint paint = new Paint();

	public SolitaireView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void start(ScreenSolitaire screen, Board board) {
		this.screen = screen;
		this.board = board;
		selPile = -1;
		invalidate();
	}

	private int cardWidth() {
		// The board is as many cards wide as the tableau has columns, so the top row's piles share
		// that grid.
		return getWidth() / board.tabs;
	}

	private int cardHeight() {
		return cardWidth() * 4 / 3;
	}

	/** Where card i of pile p lies (i = 0 for an empty pile's slot). Tableau cards overlap downwards. */
	Rect rect(int p, int i) {
		int w = cardWidth(), h = cardHeight(), x = board.column(p) * w, y = 0;
		if (board.isTab(p)) {
			int top = h + h / 8, size = board.piles[p].size();
			// The spacing shrinks so a long column fits the view's height, at most a quarter card
			// and never under 2 pixels.
			int step = size > 1 ? Math.min(h / 4, (getHeight() - top - h) / (size - 1)) : 0;
			y = top + i * Math.max(step, 2);
		}
		return new Rect(x + 1, y, x + w - 1, y + h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (board == null) return;
		for (int p = 0; p < board.piles.length; p++) {
			List<Integer> pile = board.piles[p];
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.WHITE);
			canvas.drawRect(rect(p, 0), paint);
			// Tableau piles show every card; the other piles only their top card.
			for (int i = board.isTab(p) ? 0 : Math.max(0, pile.size() - 1); i < pile.size(); i++) {
				Rect r = rect(p, i);
				// The stock and face-down cards show the back; a face comes from cards_mb at card
				// % 52, which serves both decks.
				Drawable d = getContext().getDrawable(p == board.stock || i < board.down[p]
						? R.drawable.cardback : Cards.cards_mb[pile.get(i) % 52]);
				d.setBounds(r);
				d.draw(canvas);
				if (p == selPile && i >= selIndex) {
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(0x66FFFF00);
					canvas.drawRect(r, paint);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) tap(event.getX(), event.getY());
		return true;
	}

	private void tap(float x, float y) {
		int col = (int) (x / cardWidth()), p = -1, i = 0;
		if (y < cardHeight()) {
			// The top-row pile is the one whose column matches the tap; i is its top card, or -1
			// when it is empty, which can't be selected.
			for (int q = 0; q < board.tab0; q++) if (board.column(q) == col) p = q;
			if (p >= 0) i = board.piles[p].size() - 1;
		} else if (col < board.tabs) {
			p = board.tab0 + col;
			// Walks down from the top card to the first whose top edge lies above the tap; an
			// empty column leaves i at -1, so it can receive a move but not be selected.
			for (i = board.piles[p].size() - 1; i > 0 && y < rect(p, i).top; i--) ;
		}
		// p >= 0 matters in FreeCell, where stock is -1 and a tap on no pile also gives -1.
		if (p == board.stock && p >= 0) {
			board.draw();
			selPile = -1;
		} else if (selPile >= 0 && p >= 0 && board.move(selPile, selIndex, p)) {
			selPile = -1;
		} else if (p >= 0 && p != selPile && i >= board.down[p]) {
			selPile = p;
			selIndex = i;
		} else {
			selPile = -1;
		}
		invalidate();
		screen.update();
	}
}
