/*
 * Ranks whole card hands for two games, each by turning a hand into values that can be compared.
 * compareBaCay checks for a sap first, then the points, and then the single best card as a
 * tie-break. For Mau Binh, chiValue turns a row into an array of {category, deciding ranks}, and
 * compareChi compares two such arrays entry by entry. isBinhLung and compareMauBinh split a
 * 13-card hand into its three rows and build on compareChi. Hands are Vectors of Integer card ids,
 * and each game decodes ids its own way.
 */
package com.quanetor.danhbai.utils;

import java.util.Vector;

/**
 * Comparisons of whole hands.
 */
public class CardsCompare {

    /**
     * Ba Cay: true when hand a beats hand b. A sap (three of one value) beats any other hand, two
     * sap go by CardsCheck.compareTwoSapBC, other hands by their points. Equal points go by the
     * best card of each hand (house rule): suit ro > co > tep > bich, then ace > 9 > .. > 2.
     */
    public static boolean compareBaCay(Vector a, Vector b) {
        boolean sapA = CardsCheck.checkThreeKindBC(a);
        boolean sapB = CardsCheck.checkThreeKindBC(b);
        // When only one hand is a sap, that hand wins outright.
        if (sapA != sapB) return sapA;
        if (sapA) return CardsCheck.compareTwoSapBC(a, b);
        int scoreA = CardsCal.calScoreBaCay(a);
        int scoreB = CardsCal.calScoreBaCay(b);
        // Equal best cards give false, so a complete tie never counts as a win for a.
        if (scoreA != scoreB) return scoreA > scoreB;
        return bestCardBaCay(a) > bestCardBaCay(b);
    }

    // Strength of the best card: suit first (bich 0, tep 1, co 2, ro 3), then ace high.
    private static int bestCardBaCay(Vector cards) {
        // Returns -1 for an empty hand, so an empty hand loses to any non-empty one.
        int best = -1;
        for (Object o : cards) {
            int card = (Integer) o;
            int suit = card / 9;
            // Suit indexes 2 and 3 swap places so that index 2 ranks highest; 0 and 1 keep their
            // own number.
            int suitPower = suit == 2 ? 3 : suit == 3 ? 2 : suit;
            int value = card % 9 + 1;
            // Ace (value 1) becomes 9 and every other value v becomes v-1, so each suit band spans
            // 1..9. For example, card 20 has suit 2 (power 3) and value 3, which gives 32.
            int power = suitPower * 10 + (value == 1 ? 9 : value - 1);
            if (power > best) best = power;
        }
        return best;
    }

    // ---- Mau Binh rows (chi) ----
    // A row is 5 cards (middle, bottom) or 3 cards (top), with r = id % 13 from '2' (0) to 'A' (12)
    // and suit = id / 13. Categories use CardsSort.getRankCard's numbers; a 3-card row can only be
    // three of a kind, a pair or high card. A-2-3-4-5 is the lowest straight.
    public static final int CHI_HIGH_CARD = 6;
    public static final int CHI_PAIR = 7;
    public static final int CHI_TWO_PAIRS = 8;
    public static final int CHI_THREE_KIND = 9;
    public static final int CHI_STRAIGHT = 10;
    public static final int CHI_FLUSH = 11;
    public static final int CHI_FULL_HOUSE = 12;
    public static final int CHI_FOUR_KIND = 13;
    public static final int CHI_STRAIGHT_FLUSH = 14;

    /**
     * The category of a row of 3 or 5 cards (CHI_*).
     */
    public static int getChiType(Vector row) {
        return chiValue(row)[0];
    }

    /**
     * Compares two rows: the category first, then the ranks that decide within it (the larger
     * group first, then the higher rank). Returns a positive number when a is stronger, 0 on a tie
     * and a negative number when b is stronger.
     */
    public static int compareChi(Vector a, Vector b) {
        int[] va = chiValue(a);
        int[] vb = chiValue(b);
        // Only the shorter array's length is compared, so a 3-card row against a 5-card row of the
        // same category is decided by its own ranks only. A straight's value has just two entries.
        for (int i = 0; i < va.length && i < vb.length; i++) {
            if (va[i] != vb[i]) {
                return va[i] - vb[i];
            }
        }
        return 0;
    }

    /**
     * A hand of 13 set as top (0-2), middle (3-7) and bottom (8-12) is mis-set (binh lung) when a
     * row is stronger than the row below it.
     */
    public static boolean isBinhLung(Vector hand) {
        // The hand must hold at least 13 cards, or subList throws. The rows are copied into
        // Vectors because compareChi takes Vectors.
        Vector top = new Vector(hand.subList(0, 3));
        Vector middle = new Vector(hand.subList(3, 8));
        Vector bottom = new Vector(hand.subList(8, 13));
        return compareChi(top, middle) > 0 || compareChi(middle, bottom) > 0;
    }

    /**
     * Units hand a wins from hand b (negative: loses): one per row won, none on a tied row. A
     * mis-set hand loses all three rows to a hand that is not; two mis-set hands draw.
     */
    public static int compareMauBinh(Vector a, Vector b) {
        boolean lungA = isBinhLung(a);
        boolean lungB = isBinhLung(b);
        if (lungA || lungB) {
            // Results always stay within -3..3.
            return lungA == lungB ? 0 : (lungA ? -3 : 3);
        }
        int units = 0;
        int[][] rows = {{0, 3}, {3, 8}, {8, 13}};
        for (int[] row : rows) {
            int c = compareChi(new Vector(a.subList(row[0], row[1])), new Vector(b.subList(row[0], row[1])));
            units += c > 0 ? 1 : (c < 0 ? -1 : 0);
        }
        return units;
    }

    /**
     * {category, deciding ranks...}: ranks grouped by count, larger groups first, then higher
     * ranks; a straight is decided by its top card.
     */
    private static int[] chiValue(Vector row) {
        int n = row.size();
        int[] count = new int[13];
        boolean flush = true;
        // An empty row throws here, so rows must hold at least one card.
        int suit = ((Integer) row.get(0)) / 13;
        for (Object o : row) {
            int id = (Integer) o;
            count[id % 13]++;
            if (id / 13 != suit) {
                flush = false;
            }
        }
        // ranks ordered by (count, rank), highest first
        int[] order = new int[n];
        int k = 0;
        // Counts above 4 cannot be placed here, so the code expects a single deck.
        for (int c = 4; c >= 1; c--) {
            for (int r = 12; r >= 0; r--) {
                if (count[r] == c) {
                    for (int j = 0; j < c; j++) {
                        order[k++] = r;
                    }
                }
            }
        }
        int[] groups = new int[5];
        int distinct = 0;
        for (int r = 0; r < 13; r++) {
            if (count[r] > 0) {
                // groups[c] is the number of ranks that appear exactly c times; groups[2] = 2
                // marks two pairs.
                groups[count[r]]++;
                distinct++;
            }
        }
        int type;
        // Straights need five distinct ranks, so 3-card rows never reach this check.
        if (n == 5 && distinct == 5) {
            int top = -1;
            // order is sorted high to low, so a top-to-bottom gap of 4 means five consecutive
            // ranks. For example, 8,7,6,5,4 gives top 8.
            if (order[0] - order[4] == 4) {
                top = order[0];
            } else if (order[0] == 12 && order[1] == 3) {
                top = 3;
            }
            if (top >= 0) {
                return new int[]{flush ? CHI_STRAIGHT_FLUSH : CHI_STRAIGHT, top};
            }
        }
        if (groups[4] > 0) {
            type = CHI_FOUR_KIND;
        } else if (groups[3] > 0 && groups[2] > 0) {
            type = CHI_FULL_HOUSE;
        } else if (n == 5 && flush) {
            type = CHI_FLUSH;
        } else if (groups[3] > 0) {
            type = CHI_THREE_KIND;
        } else if (groups[2] > 1) {
            type = CHI_TWO_PAIRS;
        } else if (groups[2] > 0) {
            type = CHI_PAIR;
        } else {
            type = CHI_HIGH_CARD;
        }
        int[] value = new int[n + 1];
        value[0] = type;
        System.arraycopy(order, 0, value, 1, n);
        return value;
    }
}
