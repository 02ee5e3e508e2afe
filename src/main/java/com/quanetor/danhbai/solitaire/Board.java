/*
 * Holds the piles of one solitaire deal and enforces one rule's moves on them. The constructor
 * lays out pile indices for the rule and deals; a caller then plays with draw and move, each
 * returning false and changing nothing when the rule forbids it, and asks won. canMove alone
 * judges legality and move relies on it; in Spider, draw and move both gather finished runs
 * through collectRuns. SolitaireView reads piles, down and the pile indices directly.
 */
package com.quanetor.danhbai.solitaire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The piles of one solitaire game and the moves its rule allows.
 * A card is 0..103; card % 52 is the app's 52-card code (suit = card % 52 / 13, card % 13: 0 = '2' .. 11 = 'K',
 * 12 = 'A', the order of Cards.cards_mb). Suits 0 and 1 are black, 2 and 3 red.
 * Piles are numbered: stock, waste (where the rule has them), cells, foundations, tableau.
 * Spider and Forty Thieves play two full decks.
 */
public class Board {

	/**
	 * The same values are the intent codes ScreenSolitaire accepts, and it indexes its names by
	 * rule - 1.
	 */
	public static final int KLONDIKE = 1, SPIDER = 2, FREECELL = 3, FORTY_THIEVES = 4;

	final int rule, decks;
	/**
	 * Indices into piles; -1 means the rule has no such pile. Klondike: stock 0, waste 1, no
	 * cells, foundations 2..5, tableau 6..12.
	 */
	int stock = -1, waste = -1, cell0, cells, found0, founds, tab0, tabs;
	final List<Integer>[] piles;
	/** Face-down cards at the bottom of each pile (tableau only). */
	final int[] down;

	@SuppressWarnings("unchecked")
	public Board(int rule) {
		this.rule = rule;
		decks = rule == SPIDER || rule == FORTY_THIEVES ? 2 : 1;
		int n = 0;
		// Indices are handed out in order, so n ends as the number of piles before the tableau.
		// Spider: stock 0, foundations 1..8, tableau 9..18; FreeCell: cells 0..3, foundations
		// 4..7, tableau 8..15.
		if (rule != FREECELL) stock = n++;
		if (rule == KLONDIKE || rule == FORTY_THIEVES) waste = n++;
		cell0 = n;
		cells = rule == FREECELL ? 4 : 0;
		found0 = n += cells;
		founds = 4 * decks;
		tab0 = n += founds;
		tabs = rule == KLONDIKE ? 7 : rule == FREECELL ? 8 : 10;
		piles = new List[n + tabs];
		down = new int[piles.length];
		for (int p = 0; p < piles.length; p++) piles[p] = new ArrayList<Integer>();
		deal();
	}

	/** Shuffles and deals the rule's standard opening; the cards left over form the stock. */
	public void deal() {
		// With two decks the codes run to 103, each face twice, so card % 52 names the face.
		List<Integer> deck = new ArrayList<Integer>();
		for (int c = 0; c < 52 * decks; c++) deck.add(c);
		Collections.shuffle(deck);
		// Clearing first lets deal run again on the same board.
		for (int p = 0; p < piles.length; p++) {
			piles[p].clear();
			down[p] = 0;
		}
		for (int i = 0; i < tabs; i++) {
			// Klondike gives column i i + 1 cards (28, leaving 24 for the stock); Spider four of 6
			// and six of 5 (54, leaving 50); FreeCell four of 7 and four of 6 (all 52); Forty
			// Thieves 4 each (40, leaving 64).
			int count = rule == KLONDIKE ? i + 1 : rule == SPIDER ? (i < 4 ? 6 : 5)
					: rule == FREECELL ? (i < 4 ? 7 : 6) : 4;
			for (int j = 0; j < count; j++) piles[tab0 + i].add(deck.remove(deck.size() - 1));
			// Only Klondike and Spider hide cards: all but the top card of each column start face
			// down.
			if (rule == KLONDIKE || rule == SPIDER) down[tab0 + i] = count - 1;
		}
		if (stock >= 0) piles[stock].addAll(deck);
	}

	static int suit(int c) {
		return c % 52 / 13;
	}

	/** 1 = ace .. 13 = king. */
	static int rank(int c) {
		// Moves the ace from last to first: c % 13 = 12 gives 1, 0 (the 2) gives 2, 11 (the king)
		// gives 13.
		return (c % 13 + 1) % 13 + 1;
	}

	static boolean red(int c) {
		return suit(c) >= 2;
	}

	boolean isTab(int p) {
		return p >= tab0;
	}

	boolean isFound(int p) {
		return p >= found0 && p < tab0;
	}

	boolean isCell(int p) {
		return p >= cell0 && p < found0;
	}

	/** Column of the pile on the board: tableau i in column i; stock, waste and cells from the left; foundations to the right. */
	int column(int p) {
		if (isTab(p)) return p - tab0;
		// Foundations end at the right edge: Klondike's four take columns 3..6, the eight of
		// Spider or Forty Thieves columns 2..9; stock, waste and cells are numbered from 0, so
		// their index is their column.
		if (isFound(p)) return tabs - founds + p - found0;
		return p;
	}

	/** Whether card over may lie on card under inside a tableau run the rule lets move together. */
	boolean follows(int under, int over) {
		if (rank(under) != rank(over) + 1) return false;
		// Example: in Klondike a red 7 may lie on a black 8; Spider and Forty Thieves need the
		// same suit.
		return rule == KLONDIKE || rule == FREECELL ? red(under) != red(over) : suit(under) == suit(over);
	}

	/** Taking from the stock: one card to the waste (Klondike turns the waste over when the stock is out),
	 * or in Spider one card onto each pile while no pile is empty. */
	public boolean draw() {
		// FreeCell has no stock, so drawing always fails there.
		if (stock < 0) return false;
		List<Integer> s = piles[stock];
		if (rule == SPIDER) {
			if (s.isEmpty()) return false;
			// A Spider deal is refused while any column is empty; it takes ten cards from the
			// stock's end, one per column, then collects any run they complete.
			for (int i = 0; i < tabs; i++) if (piles[tab0 + i].isEmpty()) return false;
			for (int i = 0; i < tabs; i++) piles[tab0 + i].add(s.remove(s.size() - 1));
			collectRuns();
			return true;
		}
		List<Integer> w = piles[waste];
		if (!s.isEmpty()) {
			// Klondike and Forty Thieves move one card from the end of the stock onto the waste.
			w.add(s.remove(s.size() - 1));
			return true;
		}
		if (rule != KLONDIKE || w.isEmpty()) return false;
		// Walking the waste from its top down puts its top card at the stock's bottom, so the
		// cards come out again in the order first drawn. Forty Thieves never turns the waste over.
		for (int i = w.size() - 1; i >= 0; i--) s.add(w.get(i));
		w.clear();
		return true;
	}

	public boolean canMove(int from, int index, int to) {
		List<Integer> src = piles[from], dst = piles[to];
		int n = src.size() - index;
		// Rejects a move onto itself, from or to the stock, onto the waste, from a face-down card,
		// or from an index past the top (n < 1). In FreeCell stock and waste are -1, which no pile
		// index equals.
		if (from == to || from == stock || to == stock || to == waste || index < down[from] || n < 1) return false;
		// Only tableau piles give up more than one card, and only Klondike lets a card leave a
		// foundation.
		if (!isTab(from) && n != 1 || isFound(from) && rule != KLONDIKE) return false;
		// Each card of the run must follow the one below it, so a broken run can't move as a
		// block.
		for (int i = index + 1; i < src.size(); i++) if (!follows(src.get(i - 1), src.get(i))) return false;
		int card = src.get(index);
		// A cell takes one card, and only while empty.
		if (isCell(to)) return n == 1 && dst.isEmpty();
		if (isFound(to)) {
			// Spider foundations take only a whole 13-card run onto an empty pile; the follows
			// test above has already made it one suit from king down to ace.
			if (rule == SPIDER) return n == 13 && dst.isEmpty();
			if (n != 1) return false;
			// An empty foundation takes an ace; otherwise the next rank of the top card's suit,
			// e.g. the 3 of hearts onto the 2 of hearts.
			return dst.isEmpty() ? rank(card) == 1
					: suit(dst.get(dst.size() - 1)) == suit(card) && rank(card) == rank(dst.get(dst.size() - 1)) + 1;
		}
		if (rule == FORTY_THIEVES && n > 1) return false;
		if (rule == FREECELL) {
			int free = 0, empty = 0;
			for (int p = cell0; p < found0; p++) if (piles[p].isEmpty()) free++;
			for (int p = tab0; p < piles.length; p++) if (p != to && piles[p].isEmpty()) empty++;
			// FreeCell runs are limited by free space: free cells plus one, doubled for each empty
			// column other than the target. Example: 2 free cells and 1 empty column allow 3 << 1
			// = 6 cards.
			if (n > (free + 1) << empty) return false;
		}
		// An empty tableau takes any card, except in Klondike where only a king (rank 13) may
		// start it.
		if (dst.isEmpty()) return rule != KLONDIKE || rank(card) == 13;
		int top = dst.get(dst.size() - 1);
		// Spider places by rank alone, any suit; the other rules use follows.
		return rule == SPIDER ? rank(top) == rank(card) + 1 : follows(top, card);
	}

	/** Moves the cards from index up of pile from onto pile to, if the rule allows. */
	public boolean move(int from, int index, int to) {
		if (!canMove(from, index, to)) return false;
		// The subList is a view, so clearing it after the copy removes the run from the source
		// pile.
		List<Integer> run = piles[from].subList(index, piles[from].size());
		piles[to].addAll(run);
		run.clear();
		// Keeps the face-down count below the new size so the new top shows. Example: 4 cards with
		// 3 down, moving the top leaves 3 and down = min(3, 2) = 2; an emptied pile gets 0.
		down[from] = Math.max(0, Math.min(down[from], piles[from].size() - 1));
		if (rule == SPIDER) collectRuns();
		return true;
	}

	/** Spider: a complete king-to-ace run of one suit goes to a free foundation. */
	void collectRuns() {
		// Each tableau pile tries its top 13 cards on free foundations, and canMove refuses unless
		// they form a full run; a successful move runs collectRuns again itself, and break leaves
		// only the foundation loop.
		for (int p = tab0; p < piles.length; p++)
			for (int f = found0; f < tab0; f++)
				if (piles[p].size() >= 13 && piles[f].isEmpty() && move(p, piles[p].size() - 13, f)) break;
	}

	public boolean won() {
		int n = 0;
		// Won when the foundations together hold every card: 52 for one deck, 104 for two.
		for (int f = found0; f < tab0; f++) n += piles[f].size();
		return n == 52 * decks;
	}
}
