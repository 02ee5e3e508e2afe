/*
 * Classifies and extracts card combinations for TLMN, Sam, Mau Binh, Poker and Ba Cay from vectors
 * of Integer codes. Most methods first regroup the cards: byRank sorts a copy and buckets it by
 * rank, counts tallies ranks, and longestRun or straight scans those buckets for runs. The TLMN
 * and Sam helpers judge and compare plays, the Mau Binh and Poker helpers pick the best row of a
 * given size with kickers from addKickers, and the Ba Cay helpers read the value as code % 9.
 * Every element must be an Integer.
 */
package com.quanetor.danhbai.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Pattern tests and extractors on card codes (see Cards): card % 13 is the rank, card / 13 the suit.
 * TLMN and Sam read rank 0 as the 3 and 12 as the 2 (heo); Poker and Mau Binh read rank 0 as the 2
 * and 12 as the ace, with the ace also low in A-2-3-4-5. Ba Cay cards are suit * 9 + value - 1.
 * No method changes its argument, none needs sorted input, and the vectors returned are new, in
 * ascending order (rank, then suit; getTieBreakPoker in its own), straights from their low end.
 * The Mau Binh row helpers (*Chi, getHighCard) return exactly the asked number of cards, or nothing.
 */
public class CardsCheck {

    private static final int N = 13;
    private static final int HEO = 12;

    private static int key(int card) {
        // Orders by rank, then suit: card 13 (rank 0, suit 1) has key 1, card 1 (rank 1, suit 0)
        // key 4; the 52 codes of one deck get distinct keys.
        return card % N * 4 + card / N;
    }

    /** A new vector of the cards in ascending order: rank, then suit. */
    @SuppressWarnings("unchecked")
    private static Vector<Integer> sorted(Collection cards) {
        // new Vector copies first, so the caller's collection is never reordered here.
        return CardsSort.sortCardSuit(new Vector(cards));
    }

    /** The cards of each rank, ascending by suit. */
    @SuppressWarnings("unchecked")
    private static List<Integer>[] byRank(Vector v) {
        List<Integer>[] ranks = new List[N];
        for (int r = 0; r < N; r++) ranks[r] = new ArrayList<Integer>();
        // Cards enter in sorted order, so each list ascends by suit and get(0) is its lowest suit.
        for (Integer c : sorted(v)) ranks[c % N].add(c);
        return ranks;
    }

    private static int[] counts(Vector v) {
        int[] counts = new int[N];
        // Indexed by rank 0..12; with duplicate codes a count can exceed 4.
        for (Object o : v) counts[(Integer) o % N]++;
        return counts;
    }

    private static int maxCount(Vector v) {
        int max = 0;
        for (int c : counts(v)) max = Math.max(max, c);
        return max;
    }

    /** [start, length] of the longest run of true positions (the higher one on a tie), length 0 if none. */
    private static int[] longestRun(boolean[] present) {
        int bestStart = 0, bestLen = 0;
        for (int i = 0, len = 0; i < present.length; i++) {
            len = present[i] ? len + 1 : 0;
            // >= lets a later run of equal length win. Example: true, true, false, true, true
            // gives [3, 2].
            if (len > 0 && len >= bestLen) {
                bestLen = len;
                bestStart = i - len + 1;
            }
        }
        return new int[]{bestStart, bestLen};
    }

    // ------------------------------------------------------------------ TLMN and Sam

    public static boolean checkHeo(int card) {
        return card % N == HEO;
    }

    public static Vector getHeo(Vector v) {
        return sorted(byRank(v)[HEO]);
    }

    /** v still holds that very card. */
    public static boolean checkThoiHeo(Vector v, int heo) {
        // Matches the exact code, not just its rank.
        return v.contains(Integer.valueOf(heo));
    }

    /** v holds a 2. */
    public static boolean checkHeoInStraight(Vector v) {
        return counts(v)[HEO] > 0;
    }

    /** TLMN: a beats b by rank, then by suit. */
    public static boolean checkCardMaxTLMN(int a, int b) {
        // Example: rank 2 of suit 3 (key 11) beats rank 2 of suit 0 (key 8).
        return key(a) > key(b);
    }

    /** Sam: a beats b by rank only. */
    public static boolean checkCardMaxSam(int a, int b) {
        // Equal ranks give false, so a card never beats one of its own rank.
        return a % N > b % N;
    }

    /**
     * TLMN: mine beats prev when both are sets of one shape (cards of one rank, a straight or a
     * pair straight) and size, and the highest card of mine beats the highest card of prev.
     */
    public static boolean checkStraightMax(Vector mine, Vector prev) {
        // Empty plays, or plays of different sizes, never beat.
        if (mine.isEmpty() || mine.size() != prev.size()) return false;
        int shape = shape(mine);
        // Shape 0, a mixed set, never beats; a single card is shape 1, since all its cards share
        // one rank.
        if (shape == 0 || shape != shape(prev)) return false;
        List<Integer> a = sorted(mine), b = sorted(prev);
        // Only the top cards decide, by TLMN key, so between straights of equal ranks the higher
        // suit on top wins.
        return checkCardMaxTLMN(a.get(a.size() - 1), b.get(b.size() - 1));
    }

    private static int shape(Vector v) {
        // Tried in this order; six cards 3-3-4-4-5-5 fail the first two tests and give 3.
        if (maxCount(v) == v.size()) return 1;
        if (checkStraightTLMN(v)) return 2;
        if (checkPairStraight(v)) return 3;
        return 0;
    }

    /** v holds two cards of one rank. */
    public static boolean checkPair(Vector v) {
        // Any rank held twice or more, so a three or four of a kind also counts.
        return maxCount(v) >= 2;
    }

    public static boolean checkThreeKind(Vector v) {
        return maxCount(v) >= 3;
    }

    public static boolean checkFourKind(Vector v) {
        return maxCount(v) >= 4;
    }

    /** The whole of v is a TLMN straight: 3 or more consecutive ranks, one card each, no 2. */
    public static boolean checkStraightTLMN(Vector v) {
        // Works by comparing sizes: a repeated rank, a 2 or a gap makes the extracted straight
        // shorter than v.
        return v.size() >= 3 && getStraightTLMN(v).size() == v.size();
    }

    /** The whole of v is 3 or more consecutive pairs (doi thong), no 2. */
    public static boolean checkPairStraight(Vector v) {
        return v.size() >= 6 && getPairStraight(v).size() == v.size();
    }

    /**
     * The whole of v is a Sam straight: 3 or more consecutive ranks, one card each, the ace either
     * high (Q-K-A) or low with the 2 (A-2-3, 2-3-4); K-A-2 is none.
     */
    public static boolean checkStraightSam(Vector v) {
        return v.size() >= 3 && getStraightSam(v).size() == v.size();
    }

    /** v holds a card of the same rank as card. */
    public static boolean containCard(Vector v, int card) {
        return counts(v)[card % N] > 0;
    }

    /** The longest TLMN straight (3 or more, no 2) in v, one card a rank: the top one of the highest suit. */
    public static Vector getStraightTLMN(Vector v) {
        return straightLowHigh(v, 0);
    }

    /** The longest Sam straight in v (ace high, or ace and 2 low). */
    public static Vector getStraightSam(Vector v) {
        // On equal length the ace-high reading wins.
        Vector high = straightLowHigh(v, 0);
        Vector low = straightLowHigh(v, 11);
        return low.size() > high.size() ? low : high;
    }

    private static Vector straightLowHigh(Vector v, int from) {
        List<Integer>[] ranks = byRank(v);
        // From 0 the 12 positions are ranks 0..11, leaving out rank 12; from 11 the 13 positions
        // run 11, 12, 0 .. 10, putting ranks 11 and 12 below rank 0.
        int positions = from == 0 ? N - 1 : N;
        boolean[] present = new boolean[positions];
        for (int p = 0; p < positions; p++) present[p] = !ranks[(from + p) % N].isEmpty();
        int[] run = longestRun(present);
        List<Integer> result = new ArrayList<Integer>();
        // Fewer than 3 consecutive ranks give an empty vector.
        if (run[1] < 3) return new Vector();
        for (int p = run[0]; p < run[0] + run[1]; p++) {
            List<Integer> cards = ranks[(from + p) % N];
            // Each rank gives its lowest suit except the top rank, which gives its highest, so the
            // top card is as strong as possible. Example: ranks 0, 1, 1, 2, 2 with suits 0, 0, 3,
            // 0, 2 yield the suit-0 cards of ranks 0 and 1 and the suit-2 card of rank 2.
            result.add(p == run[0] + run[1] - 1 ? cards.get(cards.size() - 1) : cards.get(0));
        }
        return sorted(result);
    }

    /** The longest pair straight (3 or more consecutive pairs, no 2) in v, two cards a rank. */
    public static Vector getPairStraight(Vector v) {
        List<Integer>[] ranks = byRank(v);
        boolean[] present = new boolean[N - 1];
        // Ranks 0..11 only, so 2s never take part; a rank needs two cards to count.
        for (int r = 0; r < N - 1; r++) present[r] = ranks[r].size() >= 2;
        int[] run = longestRun(present);
        List<Integer> result = new ArrayList<Integer>();
        if (run[1] < 3) return new Vector();
        for (int r = run[0]; r < run[0] + run[1]; r++) {
            List<Integer> cards = ranks[r];
            // The top rank gives its two highest suits, the others their two lowest; a top rank
            // held three times gives its second and third card.
            int from = r == run[0] + run[1] - 1 ? cards.size() - 2 : 0;
            result.addAll(cards.subList(from, from + 2));
        }
        return sorted(result);
    }

    /** Every rank held exactly twice, both cards. */
    public static Vector getPair(Vector v) {
        List<Integer> result = new ArrayList<Integer>();
        // Exactly two: ranks held three or four times are left out.
        for (List<Integer> cards : byRank(v)) if (cards.size() == 2) result.addAll(cards);
        return sorted(result);
    }

    /** Every rank held three times or more, three cards each. */
    public static Vector getThreeKind(Vector v) {
        List<Integer> result = new ArrayList<Integer>();
        // The three lowest suits of each rank, so a four of a kind also gives three of its cards.
        for (List<Integer> cards : byRank(v)) if (cards.size() >= 3) result.addAll(cards.subList(0, 3));
        return sorted(result);
    }

    /** One four of a kind (the lowest), or empty. */
    public static Vector getFourKind(Vector v) {
        // Ranks are scanned from 0 up, so the lowest four of a kind is returned; a rank held more
        // than four times is passed over.
        for (List<Integer> cards : byRank(v)) if (cards.size() == 4) return sorted(cards);
        return new Vector();
    }

    /**
     * The positions in v of the four of a kind whose first card sits at index, or null when
     * v.get(index) is not the first card of a rank held four times.
     */
    public static int[] getFourKind(Vector v, int index) {
        int r = (Integer) v.get(index) % N;
        int[] result = new int[4];
        int found = 0;
        for (int i = 0; i < v.size(); i++) {
            if ((Integer) v.get(i) % N != r) continue;
            // Fails when a card of that rank lies before index or a fifth one turns up. Example:
            // ranks 7, 3, 7, 7, 7 with index 0 give [0, 2, 3, 4]; with index 2 they give null.
            if (found == 0 && i != index || found == 4) return null;
            result[found++] = i;
        }
        return found == 4 ? result : null;
    }

    // ------------------------------------------------------------------ Mau Binh and Poker

    /** The n cards of the highest run of n consecutive ranks (ace low too) among 'cards' ranks. */
    private static Vector straight(List<Integer>[] ranks, int n) {
        // position 0 is the ace played low, positions 1..13 the ranks 0..12
        for (int top = N; top >= n - 1; top--) {
            List<Integer> result = new ArrayList<Integer>();
            // The inner loop stops at the first missing rank, so only a window holding all n ranks
            // fills up; each rank gives its lowest-suit card.
            for (int p = top - n + 1; p <= top && !ranks[(p + N - 1) % N].isEmpty(); p++) {
                result.add(ranks[(p + N - 1) % N].get(0));
            }
            // Windows are tried from the top down, so the first full one is the highest straight.
            // Example: n = 5 with only ace, 2, 3, 4, 5 matches at top 4 and lists the ace first.
            if (result.size() == n) return new Vector(result);
        }
        return new Vector();
    }

    @SuppressWarnings("unchecked")
    private static List<Integer>[] bySuitRank(Vector v, int suit) {
        List<Integer>[] ranks = new List[N];
        for (int r = 0; r < N; r++) ranks[r] = new ArrayList<Integer>();
        // Only cards of that suit are bucketed, so a straight found here is a straight flush.
        for (Object o : v) if ((Integer) o / N == suit) ranks[(Integer) o % N].add((Integer) o);
        return ranks;
    }

    public static Vector getStraightFlush(Vector v, int n) {
        Vector best = new Vector();
        for (int suit = 0; suit < 4; suit++) {
            Vector s = straight(bySuitRank(v, suit), n);
            // Compared by the top card's rank; on a tie the earlier suit stays.
            if (!s.isEmpty() && (best.isEmpty() || (Integer) s.get(n - 1) % N > (Integer) best.get(n - 1) % N)) best = s;
        }
        return best;
    }

    public static boolean haveStraightFlush(Vector v, int n) {
        return !getStraightFlush(v, n).isEmpty();
    }

    public static Vector getStraightChi(Vector v, int n) {
        // Takes the lowest-suit card of each rank, whatever the suits.
        return straight(byRank(v), n);
    }

    public static boolean haveStraight(Vector v, int n) {
        return !getStraightChi(v, n).isEmpty();
    }

    /**
     * Adds k cards of v that are not in 'chosen': the highest ones, or (low) the lowest cards whose
     * rank is single, so that the rest keeps its pairs for the other rows. False when too few.
     */
    private static boolean addKickers(List<Integer> chosen, Vector v, int k, boolean low) {
        List<Integer> rest = sorted(v);
        // removeAll drops every equal code, so no chosen card is picked again.
        rest.removeAll(chosen);
        if (rest.size() < k) return false;
        if (!low) {
            // High kickers: the last k of the sorted rest, the highest by rank, then suit.
            chosen.addAll(rest.subList(rest.size() - k, rest.size()));
            return true;
        }
        int[] counts = counts(new Vector(rest));
        List<Integer> order = new ArrayList<Integer>();
        // Low kickers: single ranks first, ascending, then cards of repeated ranks. Example: rest
        // 4, 4, 6, 9 with k = 2 gives 6 and 9, keeping the pair of 4s.
        for (Integer c : rest) if (counts[c % N] == 1) order.add(c);
        for (Integer c : rest) if (counts[c % N] > 1) order.add(c);
        chosen.addAll(order.subList(0, k));
        return true;
    }

    /** The highest rank held at least 'min' times, other than 'except', or -1. */
    private static int highestRank(List<Integer>[] ranks, int min, int except) {
        // Scans from rank 12 down, so the highest qualifying rank is found first.
        for (int r = N - 1; r >= 0; r--) if (r != except && ranks[r].size() >= min) return r;
        return -1;
    }

    /** The highest group of 'size' cards of one rank plus low kickers, 'total' cards in all. */
    private static Vector groupChi(Vector v, int size, int total) {
        List<Integer>[] ranks = byRank(v);
        int r = highestRank(ranks, size, -1);
        if (r < 0) return new Vector();
        // The group takes the lowest suits of its rank.
        List<Integer> result = new ArrayList<Integer>(ranks[r].subList(0, size));
        // Empty when v has too few other cards, e.g. getFourKindChi on just four cards.
        return addKickers(result, v, total - size, true) ? sorted(result) : new Vector();
    }

    public static Vector getFourKindChi(Vector v) {
        return groupChi(v, 4, 5);
    }

    /**
     * n counts the three of a kind too, so n = 3 asks for no kickers.
     */
    public static Vector getThreeKindChi(Vector v, int n) {
        return groupChi(v, 3, n);
    }

    public static Vector getPairChi(Vector v) {
        return groupChi(v, 2, 5);
    }

    public static boolean checkFullHouse(Vector v) {
        return !getFullHouseChi(v).isEmpty();
    }

    /** The highest three of a kind and the highest other pair. */
    public static Vector getFullHouseChi(Vector v) {
        List<Integer>[] ranks = byRank(v);
        int three = highestRank(ranks, 3, -1);
        // The pair may come from a second rank held three times; it takes that rank's two lowest
        // suits.
        int two = highestRank(ranks, 2, three);
        if (three < 0 || two < 0) return new Vector();
        List<Integer> result = new ArrayList<Integer>(ranks[three].subList(0, 3));
        result.addAll(ranks[two].subList(0, 2));
        return sorted(result);
    }

    public static boolean checkTwoPairsPoker(Vector v) {
        List<Integer>[] ranks = byRank(v);
        // True only when a rank other than the highest pair is also held twice; one three of a
        // kind alone gives false.
        return highestRank(ranks, 2, highestRank(ranks, 2, -1)) >= 0;
    }

    /** The two highest pairs and the highest kicker (the poker tie-break). */
    public static Vector getTwoPairsChi(Vector v) {
        List<Integer>[] ranks = byRank(v);
        int first = highestRank(ranks, 2, -1);
        int second = highestRank(ranks, 2, first);
        if (first < 0 || second < 0) return new Vector();
        List<Integer> result = new ArrayList<Integer>(ranks[first].subList(0, 2));
        result.addAll(ranks[second].subList(0, 2));
        // Unlike groupChi, the kicker is the highest remaining card, as a poker tie-break needs.
        return addKickers(result, v, 1, false) ? sorted(result) : new Vector();
    }

    public static boolean checkFlushPoker(Vector v, int n) {
        return !getFlushChi(v, n).isEmpty();
    }

    /** The n highest cards of one suit (the suit giving the best n). */
    public static Vector getFlushChi(Vector v, int n) {
        List<Integer> best = null;
        for (int suit = 0; suit < 4; suit++) {
            List<Integer> cards = new ArrayList<Integer>();
            for (Integer c : sorted(v)) if (c / N == suit) cards.add(c);
            // A suit with fewer than n cards can't form the row.
            if (cards.size() < n) continue;
            cards = new ArrayList<Integer>(cards.subList(cards.size() - n, cards.size()));
            // Each suit's n highest are compared rank by rank from the top; on equal ranks the
            // earlier suit stays.
            if (best == null || beatsByRank(cards, best)) best = cards;
        }
        return best == null ? new Vector() : sorted(best);
    }

    /** Two ascending lists of one size, compared by rank from the top. */
    private static boolean beatsByRank(List<Integer> a, List<Integer> b) {
        for (int i = a.size() - 1; i >= 0; i--) {
            // Ranks only: suits never decide, so equal rank sequences give false.
            if (a.get(i) % N != b.get(i) % N) return a.get(i) % N > b.get(i) % N;
        }
        return false;
    }

    /** The n highest cards, whatever they form. */
    public static Vector getHighCard(Vector v, int n) {
        // Fewer than n cards give an empty vector rather than a short row.
        if (v.size() < n) return new Vector();
        List<Integer> l = sorted(v);
        return new Vector(l.subList(l.size() - n, l.size()));
    }

    public static Vector getHighCardPoker(Vector v) {
        return getHighCard(v, 5);
    }

    /**
     * Poker tie-break: 'group' (the cards of the hand's category) filled up to five with the highest
     * other cards of v, ordered as they decide between hands of one category, least first: kickers
     * from low to high, then the smaller group before the larger (a full house's pair before its
     * three). Read from the last card down, they give the standard poker order.
     */
    public static Vector getTieBreakPoker(Vector v, Vector group) {
        List<Integer> five = new ArrayList<Integer>(group);
        // If v lacks enough other cards, no kickers are added at all.
        addKickers(five, v, 5 - five.size(), false);
        final int[] counts = counts(new Vector(five));
        // Sort key is the rank's count times 13 plus the rank, so bigger groups sort after singles
        // and each level by rank. Example: a pair of kings with ace, 7, 3 orders 3, 7, ace, king,
        // king; a full house of 9s and 4s orders 4, 4, 9, 9, 9.
        Collections.sort(five, (a, b) -> counts[a % N] * N + a % N - counts[b % N] * N - b % N);
        return new Vector(five);
    }

    /** Mau Binh "sanh rong": thirteen different ranks. */
    public static boolean checkStraightMauBinh(Vector v) {
        int distinct = 0;
        // Counts distinct ranks, so v may hold more than 13 cards as long as every rank appears.
        for (int c : counts(v)) if (c > 0) distinct++;
        return distinct == N;
    }

    /** Mau Binh "3 thung": the 13 cards split by suit into rows of 5, 5 and 3. */
    public static boolean checkFlush(Vector v) {
        if (v.size() != N) return false;
        List<Integer> sizes = new ArrayList<Integer>();
        int[] suits = new int[4];
        for (Object o : v) suits[(Integer) o / N]++;
        for (int s : suits) if (s > 0) sizes.add(s);
        Collections.sort(sizes);
        String key = sizes.toString();
        // Accepted splits: one suit; 3 and 10, the 10 making two rows of 5; 5 and 8, the 8 making
        // 5 and 3; or 3, 5 and 5. The strings follow the standard List text form.
        return key.equals("[13]") || key.equals("[3, 10]") || key.equals("[5, 8]") || key.equals("[3, 5, 5]");
    }

    // ------------------------------------------------------------------ Ba Cay

    /** Sap: the three cards have one value. */
    public static boolean checkThreeKindBC(Vector v) {
        // Fewer than three cards never make a sap; more pass if every value matches.
        if (v.size() < 3) return false;
        // card % 9 is the value minus 1, shared by that value in every suit.
        int value = (Integer) v.get(0) % 9;
        for (Object o : v) if ((Integer) o % 9 != value) return false;
        return true;
    }

    /** Sap a beats sap b (house rule: the ace is highest, then 9 down to 2). */
    public static boolean compareTwoSapBC(Vector a, Vector b) {
        // Equal powers give false.
        return sapPower(a) > sapPower(b);
    }

    private static int sapPower(Vector v) {
        int value = (Integer) v.get(0) % 9 + 1;
        // The ace (value 1) is lifted to 10, above the 9. Example: a sap of aces has power 10 and
        // beats a sap of 9s at 9.
        return value == 1 ? 10 : value;
    }
}
