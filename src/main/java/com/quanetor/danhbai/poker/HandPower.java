/*
 * Orders evaluated hands: a higher level wins, and equal levels fall back to comparing the
 * tie-breaking cards, then the hole cards, by face value only. Before reading them, compareTo
 * passes both hands' card vectors to CardsSort.sortCardSuit, and it logs the tie-breaking sizes
 * through DebugTool.
 */
package com.quanetor.danhbai.poker;

import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.utils.CardsSort;

import java.util.Vector;

public class HandPower implements Comparable<HandPower> {
	private long id;
	private int level;
	private Vector cardsHole;
	private Vector tieBreakingInformation;

	public HandPower(long id, int level, Vector cardsHole,
			Vector tieBreakingInformation) {
		super();
		this.id = id;
		this.level = level;
		this.cardsHole = cardsHole;
		this.tieBreakingInformation = tieBreakingInformation;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Vector getCardsHole() {
		return cardsHole;
	}

	public void setCardsHole(Vector cardsHole) {
		this.cardsHole = cardsHole;
	}

	public Vector getTieBreakingInformation() {
		return tieBreakingInformation;
	}

	public void setTieBreakingInformation(Vector tieBreakingInformation) {
		this.tieBreakingInformation = tieBreakingInformation;
	}

	@Override
	public int compareTo(HandPower other) {
		// Positive when this hand's level is higher; for example, level 9 against level 7 gives 2.
		int diff = level - other.getLevel();

		if (diff == 0) {
			if (tieBreakingInformation != null
					&& other.getTieBreakingInformation() != null) {
				DebugTool.loge("SIZE TIE = " + tieBreakingInformation.size());
				DebugTool.loge("SIZE TIE2 = "
						+ other.getTieBreakingInformation().size());
				CardsSort.sortCardSuit(tieBreakingInformation);
				CardsSort.sortCardSuit(other.getTieBreakingInformation());

				for (int i = tieBreakingInformation.size() - 1; i >= 0; i--) {
					// Cards are compared from the last index down by value modulo 13, so suit is
					// ignored; for example, 14 and 1 both give 1 and tie. The other vector must be
					// at least as long as this one.
					diff = ((Integer) tieBreakingInformation.get(i))
							.intValue() % 13
							- ((Integer) other.getTieBreakingInformation()
									.get(i)).intValue() % 13;

					if (diff != 0) {
						return diff;
					}
				}
			}
			// Reached when the levels are equal and the tie-breakers are missing or all equal;
			// hole cards use the same modulo-13 comparison, and 0 means a full tie.
			CardsSort.sortCardSuit(cardsHole);
			CardsSort.sortCardSuit(other.getCardsHole());
			for (int i = cardsHole.size() - 1; i >= 0; i--) {
				diff = ((Integer) cardsHole.get(i)).intValue() % 13
						- ((Integer) other.getCardsHole().get(i)).intValue() % 13;
				if (diff != 0)
					return diff;
			}
			return 0;
		} else {
			return diff;
		}

	}
}
