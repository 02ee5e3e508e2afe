/*
 * Builds shuffled decks of integer card indices and a shuffled seat order, and decides whether a
 * set of selected cards may be played over the previous play under two rule sets, checkCardTLMN
 * and checkCardSam. Both validators take the chosen cards and the previous play as raw Vectors of
 * Integer and return false on an empty selection. When the previous play is empty they judge the
 * lead by its size and shape; otherwise they branch on the previous play's size. Shape and rank
 * tests are delegated to CardsCheck. Besides the verdict, they set public static flags naming the
 * kind of beat, so a caller must read those flags after a call and before the next one changes
 * them.
 */
package com.quanetor.danhbai.utils;

import java.util.Collections;
import java.util.Random;
import java.util.Vector;

/**
 * Class CardsUtils sử dụng để chia và xếp các card của từng người chơi
 */

public class CardsUtils {
    /**
     * biến dùng chung cho TLMN
     */
    public static boolean isChatThreePair = false;
    /**
     * Set by checkCardTLMN when a four-card play passing checkFourKind is accepted over a checkHeo
     * single or pair, over a six-card play passing checkPairStraight, or over a four of a kind
     * that checkCardMaxTLMN ranks lower.
     */
    public static boolean isChatFourKind = false;
    /**
     * Set by checkCardTLMN when an eight-card play passing checkPairStraight answers a checkHeo
     * pair, a four of a kind, a six-card pair straight, or an eight-card pair straight it
     * outranks; against a checkHeo single the eight-card case sets isChatThreePair instead.
     */
    public static boolean isChatFourPair = false;

    /**
     * biến dùng chung cho sâm
     */
    public static boolean isTuQuyChatHeo = false;
    /**
     * Set by checkCardSam when a four of a kind is ranked above a previous four of a kind;
     * checkCardSam clears it and isTuQuyChatHeo at the start of every call.
     */
    public static boolean isTuQuyChatTuQuy = false;

    /**
     * hàm khởi tạo ban đầu
     * vector chứa các vị trí card đã được xáo trộn
     */
    public static Vector shuffleCard() {
        // Each card is an int from 0 to 51, boxed as Integer in a raw Vector, so callers cast when
        // reading; Collections.shuffle uses its own default random source.
        Vector deck = new Vector();
        for (int i = 0; i < 52; i++) {
            deck.add(i);
        }

        Collections.shuffle(deck);
        return deck;
    }

    /**
     * Same as shuffleCard but with only 36 indices, 0 to 35.
     */
    public static Vector shuffleCardBaCay() {
        Vector deck = new Vector();
        for (int i = 0; i < 36; i++) {
            deck.add(i);
        }

        Collections.shuffle(deck);
        return deck;
    }

    /**
     * hàm khởi tạo user index
     *
     * @param player : số người chơi biết trước
     * @return : mảng chứa các index 0..player-1 đã được xáo trộn
     */
    public static int[] initIndexUser(int player) {
        // For player 3 the array starts as [0, 1, 2] and comes back permuted, for example [2, 0,
        // 1]; player 0 gives an empty array and a negative count throws
        // NegativeArraySizeException.
        final int userIndex[] = new int[player];
        for (int j = 0; j < userIndex.length; j++) {
            userIndex[j] = j;
        }

        shuffleIndices(userIndex);
        return userIndex;
    }

    /**
     * Fisher–Yates shuffle in place: position i is swapped with a random index from i to n-1. For
     * n = 3 the draws have 3, 2 and 1 possible values, giving 6 outcomes, one for each
     * permutation. The first nextInt result is discarded and has no effect on the draws that
     * follow.
     */
    private static void shuffleIndices(int[] a) {
        int n = a.length;
        Random rand = new Random();
        rand.nextInt();

        for (int i = 0; i < n; i++) {
            int change = i + rand.nextInt(n - i);
            swap(a, i, change);
        }
    }

    /**
     * When i equals change the swap leaves the array unchanged, which happens on every final step
     * of the shuffle.
     */
    private static void swap(int[] a, int i, int change) {
        int helper = a[i];
        a[i] = a[change];
        a[change] = helper;
    }

    /**
     * The cards are not sorted here, so rank comparisons on element 0 depend on the order the
     * caller passes them in. Shapes are tested with CardsCheck checks and ranks with
     * checkCardMaxTLMN or checkStraightMax.
     */
    public static boolean checkCardTLMN(Vector mCardChoose, Vector mCardPrevious) {
        boolean valid = false;

        if (mCardChoose.isEmpty()) return valid; // check null sel card

        int sizeCardChoose = mCardChoose.size();
        // On a lead, any single is accepted, sizes 2 to 11 must pass the shape checks for their
        // size, and 12 or more cards are always rejected.
        if (mCardPrevious.isEmpty()) {// check danh bai dau tien cua vong choi

            if (sizeCardChoose == 1) valid = true;
            else if (sizeCardChoose == 2) valid = CardsCheck.checkPair(mCardChoose);
            else if (sizeCardChoose == 3) {
                valid = (CardsCheck.checkThreeKind(mCardChoose) || CardsCheck.checkStraightTLMN(mCardChoose));
            } else if (sizeCardChoose == 4) {
                valid = (CardsCheck.checkFourKind(mCardChoose) || CardsCheck.checkStraightTLMN(mCardChoose));
            } else if (sizeCardChoose == 6 || sizeCardChoose == 8 || sizeCardChoose == 10) {
                valid = (CardsCheck.checkStraightTLMN(mCardChoose) || CardsCheck.checkPairStraight(mCardChoose));
            } else if (sizeCardChoose == 5 || sizeCardChoose == 7 || sizeCardChoose == 9 || sizeCardChoose == 11) {
                valid = (CardsCheck.checkStraightTLMN(mCardChoose));
            }
        } else if (!mCardPrevious.isEmpty()) {// From fan card (la bai ha phom)
            // reset
            isChatThreePair = false;
            // The flags are cleared only in this branch, so after a lead they still hold the
            // values left by the previous call.
            isChatFourKind = false;
            isChatFourPair = false;

            int sizeCardPrevious = mCardPrevious.size();
            if (sizeCardPrevious == 1) {// previous player danh 1 con

                // check dann chat heo
                if (CardsCheck.checkHeo((Integer) mCardPrevious.get(0))) {// chat heo
                    // Against a checkHeo single, a four of a kind wins at once. A six- or
                    // eight-card choice returns the checkPairStraight result directly, even when
                    // false, and stores it in isChatThreePair. Other sizes fall through to the
                    // single-card comparison.
                    if (sizeCardChoose == 4 && CardsCheck.checkFourKind(mCardChoose)) {
                        isChatFourKind = true;
                        return true;
                    } else if (mCardChoose.size() == 6 || mCardChoose.size() == 8) {
                        isChatThreePair = CardsCheck.checkPairStraight(mCardChoose);
                        return isChatThreePair; // neu la 3 doi hoac 4 doi
                    }
                }

                // Single against single: checkCardMaxTLMN receives the chosen card first and the
                // previous card second.
                if (sizeCardChoose == 1) {
                    valid = CardsCheck.checkCardMaxTLMN((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                }
            } else if (sizeCardPrevious == 2) { // 1 doi tren tay , check minh danh
                // check danh chat heo
                if (CardsCheck.checkHeo((Integer) mCardPrevious.get(0))) {// chat heo
                    // Against a checkHeo pair, only a four of a kind or an eight-card pair
                    // straight can beat it; a six-card choice falls through to the pair comparison
                    // and fails there.
                    if (sizeCardChoose == 4 && CardsCheck.checkFourKind(mCardChoose)) {
                        isChatFourKind = true;
                        return true;
                    } else if (sizeCardChoose == 8) {
                        isChatFourPair = CardsCheck.checkPairStraight(mCardChoose);
                        return isChatFourPair; // neu la 4 doi
                    }
                }

                // Two pairs are ranked by checkStraightMax rather than by comparing single cards.
                if (CardsCheck.checkPair(mCardChoose) && sizeCardChoose == 2) {
                    valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious);
                }
            } else if (sizeCardPrevious == 3) { // 3 la bai, minh phai danh 3 la
                // Two sets of three that both pass checkThreeKind are ranked by their first cards.
                // Otherwise only the chosen cards' straight shape is tested here, and the
                // comparison with the previous play is left to checkStraightMax.
                if (sizeCardChoose == 3) {// check danh 3 la bai voi 3 la || sanh
                    if (CardsCheck.checkThreeKind(mCardPrevious) && CardsCheck.checkThreeKind(mCardChoose)) {
                        valid = CardsCheck.checkCardMaxTLMN((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                    } else if (CardsCheck.checkStraightTLMN(mCardChoose)) {
                        valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious); // sanh
                    }
                }
            } else if (sizeCardPrevious == 4) { // 4 la bai, minh phai danh 4 la bai
                // Four of a kind against four of a kind is ranked by the first cards. Any other
                // four-card choice goes to checkStraightMax. Eight cards can answer only a four of
                // a kind.
                if (sizeCardChoose == 4 && CardsCheck.checkFourKind(mCardPrevious) && CardsCheck.checkFourKind(mCardChoose)) {// tu quy
                    isChatFourKind = CardsCheck.checkCardMaxTLMN((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                    valid = isChatFourKind;
                } else if (sizeCardChoose == 4) valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious); // sanh
                else if (sizeCardChoose == 8 && CardsCheck.checkFourKind(mCardPrevious)) {
                    isChatFourPair = CardsCheck.checkPairStraight(mCardChoose);
                    valid = isChatFourPair;
                }
            } else if (sizeCardPrevious == 6) { // 3 doi tren tay, chat heo va tu quy
                // Any four of a kind answers three pair straights.
                if (sizeCardChoose == 4 && CardsCheck.checkFourKind(mCardChoose) && CardsCheck.checkPairStraight(mCardPrevious)) {
                    isChatFourKind = true;
                    valid = true;
                } else if (sizeCardChoose == 6) { // 6 la bai
                    // Both plays must have the same shape, a straight or a pair straight, before
                    // checkStraightMax ranks them.
                    if (CardsCheck.checkStraightTLMN(mCardPrevious) && CardsCheck.checkStraightTLMN(mCardChoose)) {
                        valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious); // sanh
                    } else if (CardsCheck.checkPairStraight(mCardPrevious) && CardsCheck.checkPairStraight(mCardChoose)) {
                        isChatThreePair = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious);
                        valid = isChatThreePair; // 3 doi thong
                    }
                } else if (sizeCardChoose == 8 && CardsCheck.checkPairStraight(mCardPrevious)) { // 4 doi thong chat 3 doi thong
                    isChatFourPair = CardsCheck.checkPairStraight(mCardChoose);
                    valid = isChatFourPair;
                }
            } else if (sizeCardPrevious == 8) { // 8 la bai
                // Eight against eight follows the six-card rule, and a winning pair straight sets
                // isChatFourPair.
                if (sizeCardChoose == 8) {
                    if (CardsCheck.checkStraightTLMN(mCardPrevious) && CardsCheck.checkStraightTLMN(mCardChoose)) {
                        valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious); // sanh
                    } else if (CardsCheck.checkPairStraight(mCardPrevious) && CardsCheck.checkPairStraight(mCardChoose)) {
                        isChatFourPair = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious);
                        valid = isChatFourPair; // 4 doi thong
                    }
                }
            } else if (sizeCardPrevious == 10) { // 10 la bai
                // Ten against ten is ranked the same way, but no flag is set for a winning pair
                // straight.
                if (sizeCardChoose == 10) {
                    if (CardsCheck.checkStraightTLMN(mCardPrevious) && CardsCheck.checkStraightTLMN(mCardChoose)) {
                        valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious); // sanh
                    } else if (CardsCheck.checkPairStraight(mCardPrevious) && CardsCheck.checkPairStraight(mCardChoose)) {
                        valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious);
                    }
                }
            } else if ((sizeCardPrevious == 5 && sizeCardChoose == 5) || (sizeCardPrevious == 7 && sizeCardChoose == 7)
                    || (sizeCardPrevious == 9 && sizeCardChoose == 9) || (sizeCardPrevious == 11 && sizeCardChoose == 11)) {
                // Odd lengths from 5 to 11 can only be straights, so only a straight comparison of
                // equal length applies.
                valid = CardsCheck.checkStraightMax(mCardChoose, mCardPrevious);
            }
        }

        // Every branch not matched above leaves valid false, so mismatched sizes are rejected.
        return valid;
    }

    /**
     * Both flags are reset on every call, before any early return. The comparisons work on sorted
     * copies, so reordering here does not change the caller's Vectors.
     */
    public static boolean checkCardSam(Vector mCardChoose, Vector mCardPrevious) {
        boolean valid = false;
        isTuQuyChatHeo = false;
        isTuQuyChatTuQuy = false;

        if (mCardChoose.isEmpty()) return valid; // check null sel card
        // the comparisons below read the lowest card first and a 2 last, whatever order the cards were selected in
        mCardChoose = CardsSort.sortCardSuit(new Vector(mCardChoose));
        mCardPrevious = CardsSort.sortCardSuit(new Vector(mCardPrevious));

        int sizeCardChoose = mCardChoose.size();
        // On a lead, sizes 1 to 4 accept a single, a pair, a three or four of a kind, or a
        // straight; five or more cards must pass checkStraightSam.
        if (mCardPrevious.isEmpty()) {// check danh bai dau tien cua vong choi

            if (sizeCardChoose == 1) valid = true;
            else if (sizeCardChoose == 2) valid = CardsCheck.checkPair(mCardChoose);
            else if (sizeCardChoose == 3) {
                valid = (CardsCheck.checkThreeKind(mCardChoose) || CardsCheck.checkStraightSam(mCardChoose));
            } else if (sizeCardChoose == 4) {
                valid = (CardsCheck.checkFourKind(mCardChoose) || CardsCheck.checkStraightSam(mCardChoose));
            } else {
                valid = CardsCheck.checkStraightSam(mCardChoose);
            }
        } else if (!mCardPrevious.isEmpty()) {// From fan card

            int sizeCardPrevious = mCardPrevious.size();
            if (sizeCardPrevious == 1) {// previous player danh 1 con

                // check chat heo
                if (CardsCheck.checkHeo((Integer) mCardPrevious.get(0)) && sizeCardChoose == 4 && CardsCheck.checkFourKind(mCardChoose)) {
                    // Only a four of a kind can beat a checkHeo single by bombing, and it returns
                    // at once with isTuQuyChatHeo set.
                    isTuQuyChatHeo = true;
                    return true;
                }

                // Single against single is decided by checkCardMaxSam on the chosen card first.
                if (sizeCardChoose == 1) {
                    valid = CardsCheck.checkCardMaxSam((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                }
            } else if (sizeCardPrevious == 2) { // 1 doi tren tay , check minh danh
                // Pairs are ranked by their first sorted cards; only if the chosen cards are not a
                // pair is the checkHeo case tried.
                if (CardsCheck.checkPair(mCardChoose) && sizeCardChoose == 2) {
                    valid = CardsCheck.checkCardMaxSam((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                } else if (CardsCheck.checkHeo((Integer) mCardPrevious.get(0))) {// chat heo
                    // Eight chosen cards beat a checkHeo pair only if they hold two four of a
                    // kinds. The first one found by getFourKind is removed and the rest is
                    // searched again; for two full quads the second search sees exactly the
                    // remaining four cards.
                    if (sizeCardChoose == 8) {
                        Vector rest = new Vector();
                        rest.addAll(mCardChoose);

                        Vector firstFourKind = CardsCheck.getFourKind(rest);
                        if (!firstFourKind.isEmpty()) rest.removeAll(firstFourKind);
                        Vector secondFourKind = CardsCheck.getFourKind(rest);
                        if (!firstFourKind.isEmpty() && !secondFourKind.isEmpty()) {
                            isTuQuyChatHeo = true;
                            return true;
                        }
                    }
                }
            } else if (sizeCardPrevious == 3) { // 3 la bai, minh phai danh 3 la
                if (sizeCardChoose == 3) {// check danh 3 la bai
                    // Three of a kind against three of a kind is ranked by first cards; straights
                    // are handled next.
                    if (CardsCheck.checkThreeKind(mCardPrevious) && CardsCheck.checkThreeKind(mCardChoose)) {
                        valid = CardsCheck.checkCardMaxSam((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                    } else if (CardsCheck.checkStraightSam(mCardChoose) && CardsCheck.checkStraightSam(mCardPrevious)) {
                        // When checkHeoInStraight holds for the previous straight, the last cards
                        // are compared with the previous card passed first; otherwise the first
                        // cards are compared with the chosen card passed first.
                        valid = CardsCheck.checkHeoInStraight(mCardPrevious) ?
                                CardsCheck.checkCardMaxSam((int) mCardPrevious.get(mCardPrevious.size() - 1),
                                        (int) mCardChoose.get(mCardChoose.size() - 1)) :
                                CardsCheck.checkCardMaxSam((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                    }
                }
            } else if (sizeCardPrevious == 4) { // 4 la bai, minh phai danh 4 la bai
                // Four of a kind against four of a kind sets isTuQuyChatTuQuy only when the chosen
                // set ranks higher; four-card straights use the same rule as three-card ones.
                if (sizeCardChoose == 4 && CardsCheck.checkFourKind(mCardPrevious) && CardsCheck.checkFourKind(mCardChoose)) {// tu quy
                    isTuQuyChatTuQuy = CardsCheck.checkCardMaxSam((int) mCardChoose.get(0), (int) mCardPrevious.get(0));
                    valid = isTuQuyChatTuQuy;
                } else if (sizeCardChoose == 4 && CardsCheck.checkStraightSam(mCardChoose) && CardsCheck.checkStraightSam(mCardPrevious)) valid = CardsCheck.checkHeoInStraight(mCardPrevious) ?
                        CardsCheck.checkCardMaxSam((int) mCardPrevious.get(mCardPrevious.size() - 1),
                                (int) mCardChoose.get(mCardChoose.size() - 1)) :
                        CardsCheck.checkCardMaxSam((int) mCardChoose.get(0), (int) mCardPrevious.get(0)); // sanh
            } else if (sizeCardChoose == sizeCardPrevious) { // 5 con , 6 con
                // For equal sizes of five or more, only the chosen cards are tested as a straight
                // before ranking with the same first-or-last card rule; unequal sizes stay false.
                if (CardsCheck.checkStraightSam(mCardChoose)) {
                    valid = CardsCheck.checkHeoInStraight(mCardPrevious) ?
                            CardsCheck.checkCardMaxSam((int) mCardPrevious.get(mCardPrevious.size() - 1),
                                    (int) mCardChoose.get(mCardChoose.size() - 1)) :
                            CardsCheck.checkCardMaxSam((int) mCardChoose.get(0), (int) mCardPrevious.get(0)); // sanh
                }
            }
        }
        // Bomb cases have already returned true, so this carries only plain rank results or false.
        return valid;
    }
}
