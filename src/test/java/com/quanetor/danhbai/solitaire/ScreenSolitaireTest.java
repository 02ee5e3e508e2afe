/*
 * Plays the four solitaire rules through the view: start() opens the screen with the lobby's rule
 * extra, set() arranges piles on the live Board, and tap() touches a card, a first tap picking it
 * up and a second on another pile putting it down. Each rule checks its opening deal, its stock,
 * some allowed and refused moves, a win by one last card to a foundation and a restart. Pile
 * indexes come from the Board's fields such as tab0 and found0.
 */
package com.quanetor.danhbai.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.activity.ScreenLobby;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.UserTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenSolitaireTest {

	ScreenSolitaire screen;
	SolitaireView view;
	/**
	 * Re-read after a restart, which puts a new Board into the view.
	 */
	Board b;

	/** The screen as the lobby's solitaire chooser starts it for the rule. */
	void start(int rule) {
		Context ctx = RuntimeEnvironment.getApplication();
		MyPreference.setUserID(ctx, UserTable.insertUser(DatabaseDAO.getInstance(ctx), "Joker", "avatar_1", true, 50000, 0, false, 1, 0));
		MyPreference.setLanguage(ctx, "en");
		start(new Intent(ctx, ScreenSolitaire.class).putExtra(ScreenLobby.INTENT_RULE_SOLITAIRE, rule));
	}

	void start(Intent intent) {
		screen = Robolectric.buildActivity(ScreenSolitaire.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		view = (SolitaireView) screen.findViewById(R.id.solitaire);
		b = view.board;
		// tap() needs laid-out card rectangles; a zero-sized view would miss every card.
		assertTrue(view.getWidth() > 0);
	}

	/** Code of the card of suit s (0 spades, 1 clubs, 2 diamonds, 3 hearts) and rank 1 (ace) .. 13 (king). */
	static int card(int s, int rank) {
		// Ace maps to 12 and 2 to 0: card(0, 1) = 12, card(0, 2) = 0, card(3, 13) = 39 + 11 = 50.
		return s * 13 + (rank + 11) % 13;
	}

	void tap(int pile, int index) {
		Rect r = view.rect(pile, index);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.top + 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.centerX(), r.top + 1, 0));
	}

	void set(int pile, Integer... cards) {
		b.piles[pile].clear();
		b.piles[pile].addAll(Arrays.asList(cards));
		// Every card set() places is face up.
		b.down[pile] = 0;
	}

	int size(int pile) {
		return b.piles[pile].size();
	}

	String title() {
		return ((TextView) screen.findViewById(R.id.text)).getText().toString();
	}

	/** Empties the board and fills the foundations with every card but the last one of the last foundation. */
	void oneMoveFromWin(int lastFoundationLeft) {
		for (List<Integer> p : b.piles) p.clear();
		Arrays.fill(b.down, 0);
		// Foundation f takes suit f % 4, and from the fifth foundation on the second deck's codes,
		// 52 higher; oneMoveFromWin(12) leaves out only the king of the last foundation.
		for (int f = 0; f < b.founds; f++)
			for (int r = 1; r <= (f == b.founds - 1 ? lastFoundationLeft : 13); r++)
				b.piles[b.found0 + f].add(card(f % 4, r) + 52 * (f / 4));
	}

	void checkRestart(int stock) {
		Board before = b;
		screen.findViewById(R.id.btRestart).performClick();
		b = view.board;
		assertNotSame(before, b);
		// FreeCell's stock is -1, so its stock size isn't checked.
		if (b.stock >= 0) assertEquals(stock, size(b.stock));
		for (int f = b.found0; f < b.tab0; f++) assertEquals(0, size(f));
		assertTrue(!title().equals(screen.getString(R.string.win_text)));
	}

	@Test
	public void klondike() {
		start(1);
		assertEquals(screen.getString(R.string.menu_solitaire), title());
		for (int i = 0; i < 7; i++) {
			assertEquals(i + 1, size(b.tab0 + i));
			assertEquals(i, b.down[b.tab0 + i]);
		}
		assertEquals(24, size(b.stock));
		// stock: one card to the waste; when the stock is out the waste turns over
		tap(b.stock, 0);
		assertEquals(23, size(b.stock));
		assertEquals(1, size(b.waste));
		set(b.stock);
		// With the stock emptied, this tap turns the single waste card back over.
		tap(b.stock, 0);
		assertEquals(1, size(b.stock));
		assertEquals(0, size(b.waste));
		// 8 of spades onto the 9 of hearts turns the face-down card under it
		set(b.tab0, card(3, 9));
		set(b.tab0 + 1, card(1, 2), card(0, 8));
		b.down[b.tab0 + 1] = 1;
		// The 8 of spades goes onto the 9 of hearts, and the 2 of clubs left under it turns face
		// up.
		tap(b.tab0 + 1, 1);
		tap(b.tab0, 0);
		assertEquals(Arrays.asList(card(3, 9), card(0, 8)), b.piles[b.tab0]);
		assertEquals(0, b.down[b.tab0 + 1]);
		// refused: 8 of clubs on the 8 of spades, a queen onto an empty pile, a 2 onto an empty foundation
		set(b.tab0 + 2, card(1, 8));
		set(b.tab0 + 3);
		set(b.tab0 + 4, card(2, 12));
		// All three are refused: the 8 of clubs onto the 8 of spades, the queen of diamonds onto
		// the empty pile, the 2 of clubs onto the empty foundation.
		tap(b.tab0 + 2, 0);
		tap(b.tab0, 1);
		tap(b.tab0 + 4, 0);
		tap(b.tab0 + 3, 0);
		tap(b.tab0 + 1, 0);
		tap(b.found0, 0);
		assertEquals(2, size(b.tab0));
		assertEquals(1, size(b.tab0 + 2));
		assertEquals(0, size(b.tab0 + 3));
		assertEquals(0, size(b.found0));
		// win from the waste
		oneMoveFromWin(12);
		set(b.waste, card(3, 13));
		tap(b.waste, 0);
		tap(b.found0 + 3, 0);
		assertEquals(screen.getString(R.string.win_text), title());
		checkRestart(24);
		assertEquals(screen.getString(R.string.menu_solitaire), title());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		// a rule the screen does not know plays Klondike
		start(new Intent(screen, ScreenSolitaire.class).putExtra(ScreenLobby.INTENT_RULE_SOLITAIRE, 9));
		assertEquals(screen.getString(R.string.menu_solitaire), title());
		assertEquals(7, b.tabs);
	}

	@Test
	public void spider() {
		start(2);
		assertEquals(screen.getString(R.string.menu_spider), title());
		for (int i = 0; i < 10; i++) {
			// Ten piles take 54 cards, 6 each on the first four and 5 on the rest, all but the top
			// face down; 104 - 54 = 50 stay in the stock.
			assertEquals(i < 4 ? 6 : 5, size(b.tab0 + i));
			assertEquals(size(b.tab0 + i) - 1, b.down[b.tab0 + i]);
		}
		assertEquals(50, size(b.stock));
		// stock: one card onto each pile
		tap(b.stock, 0);
		// One tap deals ten cards, one per pile.
		assertEquals(40, size(b.stock));
		assertEquals(7, size(b.tab0));
		assertEquals(6, size(b.tab0 + 9));
		// any suit onto one rank higher; a run of mixed suits stays
		set(b.tab0, card(0, 7));
		set(b.tab0 + 1, card(3, 6));
		tap(b.tab0 + 1, 0);
		tap(b.tab0, 0);
		assertEquals(2, size(b.tab0));
		set(b.tab0 + 3, card(1, 5), card(0, 4));
		tap(b.tab0 + 3, 0);
		tap(b.tab0 + 1, 0);
		assertEquals(2, size(b.tab0 + 3));
		assertEquals(0, size(b.tab0 + 1));
		// no deal from the stock while a pile is empty
		tap(b.stock, 0);
		assertEquals(40, size(b.stock));
		// the ace completes king..ace of spades, which goes to the last foundation
		oneMoveFromWin(0);
		// Suit 3 of the second deck, king down to 2, fills the first pile; its index 11 is the 2.
		for (int r = 13; r >= 2; r--) b.piles[b.tab0].add(card(3, r) + 52);
		set(b.tab0 + 1, card(3, 1) + 52);
		tap(b.tab0 + 1, 0);
		// The ace completes the run, which leaves the pile and wins.
		tap(b.tab0, 11);
		assertEquals(0, size(b.tab0));
		assertEquals(screen.getString(R.string.win_text), title());
		checkRestart(50);
	}

	@Test
	public void freeCell() {
		start(3);
		assertEquals(screen.getString(R.string.menu_freecell), title());
		assertEquals(-1, b.stock);
		for (int i = 0; i < 8; i++) {
			// All 52 cards are dealt face up, 7 to each of the first four piles and 6 to the rest.
			assertEquals(i < 4 ? 7 : 6, size(b.tab0 + i));
			assertEquals(0, b.down[b.tab0 + i]);
		}
		// a card to a free cell, back onto a pile of the other colour; a full cell refuses
		set(b.tab0, card(3, 10));
		set(b.tab0 + 1, card(0, 9));
		set(b.tab0 + 2, card(1, 4));
		tap(b.tab0 + 1, 0);
		tap(b.cell0, 0);
		assertEquals(1, size(b.cell0));
		tap(b.tab0 + 2, 0);
		tap(b.cell0, 0);
		assertEquals(1, size(b.tab0 + 2));
		// The refused tap on the full cell left the 4 of clubs in place and picked up the cell's 9
		// of spades, which this tap puts on the 10 of hearts.
		tap(b.tab0, 0);
		assertEquals(Arrays.asList(card(3, 10), card(0, 9)), b.piles[b.tab0]);
		// a run of two needs a free cell or an empty pile
		for (int i = 1; i < 8; i++) set(b.tab0 + i, card(1, 4));
		set(b.tab0 + 1, card(1, 11));
		for (int c = 0; c < 4; c++) set(b.cell0 + c, card(2, 2));
		// With every cell full and no pile empty, the run 10 of hearts and 9 of spades can't go
		// onto the jack of clubs; with the cells empty it can.
		tap(b.tab0, 0);
		tap(b.tab0 + 1, 0);
		assertEquals(2, size(b.tab0));
		set(b.cell0);
		tap(b.tab0, 0);
		tap(b.tab0 + 1, 0);
		assertEquals(3, size(b.tab0 + 1));
		// win from a cell
		oneMoveFromWin(12);
		set(b.cell0 + 2, card(3, 13));
		tap(b.cell0 + 2, 0);
		tap(b.found0 + 3, 0);
		assertEquals(screen.getString(R.string.win_text), title());
		// The 0 goes unused without a stock; the first pile's 7 cards show a fresh deal instead.
		checkRestart(0);
		assertEquals(7, size(b.tab0));
	}

	@Test
	public void fortyThieves() {
		start(4);
		assertEquals(screen.getString(R.string.menu_fortythieves), title());
		for (int i = 0; i < 10; i++) assertEquals(4, size(b.tab0 + i));
		// Two decks, 40 cards on the piles, leave 64 in the stock and eight foundations.
		assertEquals(64, size(b.stock));
		assertEquals(8, b.founds);
		// stock: one card to the waste, and no turning over once out
		tap(b.stock, 0);
		assertEquals(63, size(b.stock));
		assertEquals(1, size(b.waste));
		set(b.stock);
		tap(b.stock, 0);
		assertEquals(1, size(b.waste));
		// an ace from the waste to a foundation; down in suit, one card at a time
		set(b.waste, card(1, 1));
		tap(b.waste, 0);
		// The ace of clubs goes to the sixth foundation, and the game is not yet won.
		tap(b.found0 + 5, 0);
		assertEquals(1, size(b.found0 + 5));
		assertEquals(screen.getString(R.string.menu_fortythieves), title());
		set(b.tab0, card(0, 10));
		set(b.tab0 + 1, card(0, 9), card(0, 8));
		set(b.tab0 + 2, card(2, 9));
		set(b.tab0 + 3, card(0, 9));
		// The run 9 and 8 of spades and the 9 of diamonds are both refused on the 10 of spades;
		// the single 8 of spades then goes onto the 9 of spades.
		tap(b.tab0 + 1, 0);
		tap(b.tab0, 0);
		tap(b.tab0 + 2, 0);
		tap(b.tab0, 0);
		assertEquals(1, size(b.tab0));
		tap(b.tab0 + 1, 1);
		tap(b.tab0 + 3, 0);
		assertEquals(2, size(b.tab0 + 3));
		// win from a pile
		oneMoveFromWin(12);
		set(b.tab0 + 7, card(3, 13) + 52);
		tap(b.tab0 + 7, 0);
		tap(b.found0 + 7, 0);
		assertEquals(screen.getString(R.string.win_text), title());
		checkRestart(64);
	}
}
