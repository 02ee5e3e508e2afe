/*
 * Maps card codes to face drawables for each game's card order, and names the codes of the 3s and
 * 2s in TLMN order. Each array is indexed by code: cards and cards_mb by suit * 13 + rank,
 * cards_bc by suit * 9 + value - 1. The first two differ only in which face sits at each rank
 * position: code 11 is card101, the ace of spades, in cards and card113, the king, in cards_mb. A
 * caller picks the array of its game, as the solitaire view reads cards_mb at card % 52.
 */
package com.quanetor.danhbai.utils;

import com.quanetor.danhbai.R;

/**
 * Card codes and the drawable of each card.
 * A card of the 52-card deck is suit * 13 + rank, suit 0 bich (spades), 1 tep (clubs), 2 ro (diamonds),
 * 3 co (hearts). In TLMN and Sam rank 0 is the 3 and rank 12 the 2 (heo); in Poker and Mau Binh the
 * same code is read with rank 0 the 2 and rank 12 the ace. Ba Cay's 36 cards are suit * 9 + value - 1,
 * value 1 (ace) to 9.
 * The faces are named cardDRR: D the suit (1 bich, 2 tep, 3 ro, 4 co), RR the face (01 ace .. 13 king).
 */
public class Cards {
    /**
     * Rank 0 of each suit, the 3 in TLMN order; BA_BICH, code 0, has the lowest TLMN key of the
     * deck, 0 * 4 + 0.
     */
    public static final int BA_BICH = 0;
    public static final int BA_TEP = 13;
    public static final int BA_RO = 26;
    public static final int BA_CO = 39;
    /**
     * Rank 12 of each suit, the 2 in TLMN order; these four codes are the ones CardsCheck.checkHeo
     * accepts.
     */
    public static final int HEO_BICH = 12;
    public static final int HEO_TEP = 25;
    public static final int HEO_RO = 38;
    /**
     * Its TLMN key, 12 * 4 + 3 = 51, is the highest, so this card beats every other under
     * checkCardMaxTLMN.
     */
    public static final int HEO_CO = 51;

    /** TLMN and Sam faces: index 0 is the 3 of spades, 12 the 2 of spades. */
    public static Integer[] cards = {
            R.drawable.card103, R.drawable.card104, R.drawable.card105, R.drawable.card106, R.drawable.card107, R.drawable.card108, R.drawable.card109, R.drawable.card110, R.drawable.card111, R.drawable.card112, R.drawable.card113, R.drawable.card101, R.drawable.card102,
            R.drawable.card203, R.drawable.card204, R.drawable.card205, R.drawable.card206, R.drawable.card207, R.drawable.card208, R.drawable.card209, R.drawable.card210, R.drawable.card211, R.drawable.card212, R.drawable.card213, R.drawable.card201, R.drawable.card202,
            R.drawable.card303, R.drawable.card304, R.drawable.card305, R.drawable.card306, R.drawable.card307, R.drawable.card308, R.drawable.card309, R.drawable.card310, R.drawable.card311, R.drawable.card312, R.drawable.card313, R.drawable.card301, R.drawable.card302,
            R.drawable.card403, R.drawable.card404, R.drawable.card405, R.drawable.card406, R.drawable.card407, R.drawable.card408, R.drawable.card409, R.drawable.card410, R.drawable.card411, R.drawable.card412, R.drawable.card413, R.drawable.card401, R.drawable.card402,
    };

    /** Mau Binh and Poker faces: index 0 is the 2 of spades, 12 the ace of spades. */
    public static Integer[] cards_mb = {
            R.drawable.card102, R.drawable.card103, R.drawable.card104, R.drawable.card105, R.drawable.card106, R.drawable.card107, R.drawable.card108, R.drawable.card109, R.drawable.card110, R.drawable.card111, R.drawable.card112, R.drawable.card113, R.drawable.card101,
            R.drawable.card202, R.drawable.card203, R.drawable.card204, R.drawable.card205, R.drawable.card206, R.drawable.card207, R.drawable.card208, R.drawable.card209, R.drawable.card210, R.drawable.card211, R.drawable.card212, R.drawable.card213, R.drawable.card201,
            R.drawable.card302, R.drawable.card303, R.drawable.card304, R.drawable.card305, R.drawable.card306, R.drawable.card307, R.drawable.card308, R.drawable.card309, R.drawable.card310, R.drawable.card311, R.drawable.card312, R.drawable.card313, R.drawable.card301,
            R.drawable.card402, R.drawable.card403, R.drawable.card404, R.drawable.card405, R.drawable.card406, R.drawable.card407, R.drawable.card408, R.drawable.card409, R.drawable.card410, R.drawable.card411, R.drawable.card412, R.drawable.card413, R.drawable.card401,
    };

    /** Ba Cay faces: index 0 is the ace of spades, 8 the 9 of spades. */
    public static Integer[] cards_bc = {
            R.drawable.card101, R.drawable.card102, R.drawable.card103, R.drawable.card104, R.drawable.card105, R.drawable.card106, R.drawable.card107, R.drawable.card108, R.drawable.card109,
            R.drawable.card201, R.drawable.card202, R.drawable.card203, R.drawable.card204, R.drawable.card205, R.drawable.card206, R.drawable.card207, R.drawable.card208, R.drawable.card209,
            R.drawable.card301, R.drawable.card302, R.drawable.card303, R.drawable.card304, R.drawable.card305, R.drawable.card306, R.drawable.card307, R.drawable.card308, R.drawable.card309,
            R.drawable.card401, R.drawable.card402, R.drawable.card403, R.drawable.card404, R.drawable.card405, R.drawable.card406, R.drawable.card407, R.drawable.card408, R.drawable.card409,
    };
}
