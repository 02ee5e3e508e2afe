/*
 * Checks Mau Binh row scoring on codes of the form suit * 13 + rank. getChiType names a row's
 * category, compareChi orders two rows (negative, 0 or positive), isBinhLung flags a hand whose
 * rows are set in the wrong order, and compareMauBinh returns the units one hand wins from
 * another. The helpers c and hand build codes and 13-card hands, and the constants name the face
 * ranks.
 */
package com.quanetor.danhbai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quanetor.danhbai.utils.TestCards.codes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

/** Mau Binh rows: categories, order, the mis-set test and the units two hands settle. */
@RunWith(RobolectricTestRunner.class)
public class CardsCompareMauBinhTest {

	/** Rank 0 = '2' .. 12 = 'A'; suit 0..3. */
	static int c(int rank, int suit) {
		// For example, c(A, 2) = 2 * 13 + 12 = 38.
		return suit * 13 + rank;
	}

	static Vector hand(Vector top, Vector middle, Vector bottom) {
		// new Vector(top) copies the top row, so the argument vectors are never changed. The
		// result holds top, then middle, then bottom.
		Vector v = new Vector(top);
		v.addAll(middle);
		v.addAll(bottom);
		return v;
	}

	/**
	 * Rank 0 is the 2, so T = 8 is the 10.
	 */
	static final int A = 12, K = 11, Q = 10, J = 9, T = 8;

	@Test
	public void rowsAreOrderedByCategoryThenByDecidingRanks() {
		// weakest first
		Vector[] rows = {
				codes(c(0, 0), c(1, 1), c(2, 2), c(3, 3), c(5, 0)),          // high card 7
				codes(c(0, 0), c(1, 1), c(2, 2), c(4, 3), c(A, 0)),          // high card A
				codes(c(K, 0), c(K, 1), c(2, 2), c(3, 3), c(Q, 0)),          // pair of K, Q kicker
				codes(c(K, 2), c(K, 3), c(2, 0), c(3, 1), c(A, 0)),          // pair of K, A kicker
				codes(c(3, 0), c(3, 1), c(2, 2), c(2, 3), c(0, 0)),          // two pairs 5/4
				codes(c(4, 0), c(4, 1), c(4, 2), c(2, 3), c(0, 0)),          // three 6
				codes(c(A, 0), c(0, 1), c(1, 2), c(2, 3), c(3, 0)),          // A-2-3-4-5, lowest straight
				codes(c(0, 0), c(1, 1), c(2, 2), c(3, 3), c(4, 0)),          // 2-3-4-5-6
				codes(c(T, 0), c(J, 1), c(Q, 2), c(K, 3), c(A, 0)),          // 10-A
				codes(c(0, 1), c(2, 1), c(4, 1), c(6, 1), c(8, 1)),          // flush
				codes(c(1, 0), c(1, 1), c(1, 2), c(0, 3), c(0, 0)),          // full house
				codes(c(1, 0), c(1, 1), c(1, 2), c(1, 3), c(0, 0)),          // four 3
				codes(c(A, 2), c(0, 2), c(1, 2), c(2, 2), c(3, 2)),          // straight flush to 5
		};
		// These are the expected getChiType values, row by row. All three straights share 10, so
		// within a category only the deciding ranks separate the rows.
		int[] types = {6, 6, 7, 7, 8, 9, 10, 10, 10, 11, 12, 13, 14};
		for (int i = 0; i < rows.length; i++) {
			assertEquals("row " + i, types[i], CardsCompare.getChiType(rows[i]));
			// A row compared with a copy of itself must give exactly 0.
			assertEquals(0, CardsCompare.compareChi(rows[i], new Vector(rows[i])));
			for (int j = i + 1; j < rows.length; j++) {
				// Every pair is checked in both directions, so the array order is the full
				// ordering. For example, A-2-3-4-5 (row 6) sits below 2-3-4-5-6 (row 7), which
				// means the ace plays low there.
				assertTrue(i + " < " + j, CardsCompare.compareChi(rows[i], rows[j]) < 0);
				assertTrue(j + " > " + i, CardsCompare.compareChi(rows[j], rows[i]) > 0);
			}
		}
		// the same ranks in other suits tie
		assertEquals(0, CardsCompare.compareChi(codes(c(K, 0), c(K, 1), c(2, 2), c(3, 3), c(Q, 0)),
				codes(c(K, 2), c(K, 3), c(2, 0), c(3, 1), c(Q, 1))));
	}

	@Test
	public void theTopRowCountsOnlyTripsPairsAndHighCards() {
		// The ranks 4-5-6 in one suit still count as high card (6), because a three-card row is
		// never a straight or a flush.
		assertEquals(6, CardsCompare.getChiType(codes(c(2, 1), c(3, 1), c(4, 1))));   // neither straight nor flush
		assertEquals(7, CardsCompare.getChiType(codes(c(A, 0), c(A, 1), c(2, 1))));
		assertEquals(9, CardsCompare.getChiType(codes(c(2, 0), c(2, 1), c(2, 2))));
		// a top pair of aces beats a middle pair of kings, loses to a middle two pairs
		assertTrue(CardsCompare.compareChi(codes(c(A, 0), c(A, 1), c(2, 1)),
				codes(c(K, 0), c(K, 1), c(5, 2), c(4, 3), c(3, 0))) > 0);
		// A 3-card row and a 5-card row compare by category first: pair (7) is below two pairs
		// (8).
		assertTrue(CardsCompare.compareChi(codes(c(A, 0), c(A, 1), c(2, 1)),
				codes(c(3, 0), c(3, 1), c(2, 2), c(2, 3), c(0, 0))) < 0);
	}

	@Test
	public void aHandIsMisSetWhenARowBeatsTheRowBelow() {
		Vector pairTop = codes(c(A, 0), c(A, 1), c(2, 1));
		Vector highTop = codes(c(Q, 3), c(J, 2), c(2, 2));
		Vector highMiddle = codes(c(K, 0), c(7, 1), c(5, 2), c(4, 3), c(3, 0));
		Vector straightBottom = codes(c(0, 0), c(1, 1), c(2, 3), c(3, 3), c(4, 0));
		Vector flushBottom = codes(c(0, 1), c(2, 1), c(4, 1), c(6, 1), c(8, 1));
		// High card, then high card, then a straight (6, 6, 10) rises from top to bottom, so the
		// hand is valid.
		assertFalse(CardsCompare.isBinhLung(hand(highTop, highMiddle, straightBottom)));
		assertTrue(CardsCompare.isBinhLung(hand(pairTop, highMiddle, straightBottom)));     // top > middle
		// The flush middle (11) beats the straight bottom (10), so the hand is mis-set.
		assertTrue(CardsCompare.isBinhLung(hand(highTop, flushBottom, straightBottom)));    // middle > bottom
		// equal rows are allowed
		Vector sameMiddle = codes(c(0, 2), c(1, 2), c(2, 0), c(3, 1), c(4, 1));
		// sameMiddle has the same ranks as the bottom, 2 to 6 in mixed suits, so compareChi gives
		// 0, and a tie does not mis-set a hand.
		assertFalse(CardsCompare.isBinhLung(hand(highTop, sameMiddle, straightBottom)));
	}

	@Test
	public void twoHandsSettleOneUnitPerRowAndAMisSetHandLosesAllThree() {
		Vector a = hand(codes(c(A, 0), c(A, 1), c(2, 1)),                                   // pair A
				codes(c(K, 0), c(K, 1), c(K, 2), c(4, 3), c(3, 0)),                           // trips K
				codes(c(0, 1), c(2, 1), c(4, 1), c(6, 1), c(8, 1)));                          // flush
		Vector b = hand(codes(c(Q, 3), c(J, 2), c(2, 2)),                                   // high Q
				codes(c(5, 0), c(5, 1), c(5, 3), c(6, 3), c(7, 0)),                           // trips 7
				codes(c(1, 0), c(1, 2), c(1, 3), c(1, 1), c(9, 0)));                          // four 3
		// Rows settle one unit each: +1 for the top, +1 for the middle and -1 for the bottom sum
		// to 1.
		assertEquals(1, CardsCompare.compareMauBinh(a, b));   // a wins top and middle, loses bottom
		assertEquals(-1, CardsCompare.compareMauBinh(b, a));
		assertEquals(0, CardsCompare.compareMauBinh(a, new Vector(a)));
		Vector lung = hand(codes(c(9, 0), c(9, 1), c(9, 2)),                                 // trips on top
				codes(c(K, 3), c(7, 1), c(5, 2), c(4, 3), c(3, 1)),
				codes(c(A, 2), c(Q, 1), c(T, 2), c(8, 3), c(0, 3)));
		// The top row is trips of rank 9, a jack, and it beats a high-card middle.
		assertTrue(CardsCompare.isBinhLung(lung));
		// A mis-set hand gives up all three units, even to b, whose top row is only high card.
		assertEquals(-3, CardsCompare.compareMauBinh(lung, b));
		assertEquals(3, CardsCompare.compareMauBinh(a, lung));
		// When both hands are mis-set, neither pays the other.
		assertEquals(0, CardsCompare.compareMauBinh(lung, new Vector(lung)));
	}
}
