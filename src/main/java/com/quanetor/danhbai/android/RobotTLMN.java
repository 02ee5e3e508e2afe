/*
 * Plays one hand for a computer player. init splits a dealt hand into group lists. masterCardPlay
 * then answers cards another player has played, and getCardPlay picks what to lead with. Once init
 * returns, the seven public lists hold every card still in hand; each play removes its cards from
 * them, and some plays move unused cards into the singles or pair lists. masterCardPlay reports
 * special answers through three chat flags, which it clears at the start of each call, so callers
 * read them right after it returns. getCardCurrent and isEndGame read the same lists to show or
 * count what is left.
 */
package com.quanetor.danhbai.android;

import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.utils.CardsCheck;
import com.quanetor.danhbai.utils.CardsSort;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * One instance tracks one hand. init appends to listCards and listFourKind instead of replacing
 * them, so reusing an instance for a new hand would mix in cards left over from the old one.
 */
public class RobotTLMN {
    /**
     * Groups are stored flat. Code below reads listPairs in steps of two, listThreeKind in steps
     * of three and listFourKind in steps of four, and takes each consecutive block as one group.
     * Anything that adds to these lists must keep the members of a group next to each other.
     */
    public Vector listHeo = new Vector();
    public Vector listFourKind = new Vector();
    public Vector listPairStraight = new Vector();
    public Vector listStraight = new Vector();
    public Vector listThreeKind = new Vector();
    public Vector listPairs = new Vector();
    /**
     * Singles left after every group is taken. It is a LinkedList so pollCard can take from either
     * end, and the order that sortCardSuit2 gives it decides which single each end holds.
     */
    public LinkedList listCards = new LinkedList();
    /**
     * The caller's own Vector given to init. init removes every card from it while sorting them
     * into groups, so the caller's hand is empty when init returns.
     */
    private Vector hand;
    /**
     * chatThreePair is set when the whole listPairStraight answers a single heo or a six-card pair
     * straight. chatFourPair is set for the eight-card pair straight answers. chatFourKind is set
     * when four cards of listFourKind are played.
     */
    private boolean chatThreePair = false;
    private boolean chatFourKind = false;
    private boolean chatFourPair = false;
    /**
     * Shared output of getCardPlay and its take and poll helpers. getCardPlay clears and reuses it
     * when it still holds cards, so a Vector returned by an earlier call is emptied by the next
     * one.
     */
    private Vector playBuffer = null; //dung chung cho cac ham add


    /**
     * Describes only the latest masterCardPlay call, because that method clears all three flags
     * before choosing.
     */
    public boolean isChatThreePair() {
        return chatThreePair;
    }

    public void setIsChatThreePair(boolean chatThreePair) {
        this.chatThreePair = chatThreePair;
    }

    public boolean isChatFourKind() {
        return chatFourKind;
    }

    public void setIsChatFourKind(boolean chatFourKind) {
        this.chatFourKind = chatFourKind;
    }

    public boolean isChatFourPair() {
        return chatFourPair;
    }

    public void setIsChatFourPair(boolean chatFourPair) {
        this.chatFourPair = chatFourPair;
    }

    /**
     * Splits hand into groups in a fixed order: heo, four-kinds, pair straights, straights,
     * three-kinds, pairs, then singles. Each step removes what it took from hand before the next
     * CardsCheck call sees it. So a card lands in at most one group, and earlier groups get first
     * claim on it. Moving a step changes which groups form.
     */
    public void init(Vector hand) {
        this.hand = hand;
        this.listHeo = CardsCheck.getHeo(hand);
        if (!this.listHeo.isEmpty()) {
            this.hand.removeAll(this.listHeo);
        }
        // checkFourKind decides first whether any four-kind exists, so the scan over every
        // position runs only when one does.
        if (CardsCheck.checkFourKind(hand)) {
            // getFourKind is asked once for each position, and the indices it returns point into
            // hand as it stands now. That is why nothing is removed from hand until the loop has
            // finished.
            for (int index = 0; index < hand.size(); index++) {
                int[] fourKind = CardsCheck.getFourKind(hand, index);
                if (fourKind != null) {
                    for (int i : fourKind) {
                        this.listFourKind.add(hand.get(i));
                    }
                }
            }
        }
        if (!this.listFourKind.isEmpty()) {
            this.hand.removeAll(this.listFourKind);
        }
        // Pair straights are taken before straights and three-kinds, so those later steps cannot
        // use up their cards.
        this.listPairStraight = CardsCheck.getPairStraight(hand);
        if (!this.listPairStraight.isEmpty()) {
            this.hand.removeAll(this.listPairStraight);
        }
        this.listStraight = CardsCheck.getStraightTLMN(hand);
        if (!this.listStraight.isEmpty()) {
            this.hand.removeAll(this.listStraight);
        }
        // Three-kinds are formed only from cards that no four-kind, pair straight or straight
        // took.
        this.listThreeKind = CardsCheck.getThreeKind(hand);
        if (!this.listThreeKind.isEmpty()) {
            this.hand.removeAll(this.listThreeKind);
        }
        // Pairs are looked for only when cards remain. With an empty hand, listPairs keeps
        // whatever it already held.
        if (!this.hand.isEmpty()) {
            this.listPairs = CardsCheck.getPair(this.hand);
            if (!this.listPairs.isEmpty()) {
                this.hand.removeAll(this.listPairs);
            }
        }
        // Whatever no group took becomes a single. Copying the cards and then removing them leaves
        // hand empty.
        for (int i = 0; i < this.hand.size(); i++) {
            this.listCards.add(this.hand.get(i));
        }
        if (!this.listCards.isEmpty()) {
            this.hand.removeAll(this.listCards);
        }
        // Later code picks cards by position, often the first or last members of a list, so the
        // order these sorts give decides which cards get played first.
        CardsSort.sortCardSuit(this.listHeo);
        this.listFourKind = CardsSort.sortCardSuit(this.listFourKind);
        CardsSort.sortCardSuit(this.listPairStraight);
        CardsSort.sortCardSuit(this.listStraight);
        CardsSort.sortCardSuit(this.listThreeKind);
        CardsSort.sortCardSuit(this.listPairs);
        CardsSort.sortCardSuit2(this.listCards);
    }

    /**
     * Chooses cards to beat cards, the group another player played, and removes the chosen cards
     * from the lists. It dispatches on how many cards were played. Each branch tries held groups
     * of a fitting shape in a fixed order and stops at the first one that passes a CardsCheck
     * comparison. Returns an empty Vector when nothing is chosen, which includes zero cards and
     * more than eleven. fullCards is compared only against 3 and 4, in the one-card and two-card
     * cases.
     */
    public Vector masterCardPlay(Integer[] cards, int fullCards) {
        Vector played = new Vector();
        Vector result = new Vector();
        // The flags describe only this call, so they are cleared before any branch can set one.
        setIsChatFourKind(false);
        setIsChatFourPair(false);
        setIsChatThreePair(false);
        played.addAll(Arrays.asList(cards));
        // Branches below read played.get(0) and the last element of played, so the comparisons
        // depend on the order this sort produces.
        played = CardsSort.sortCardSuit(played);
        switch (played.size()) {
            case 0:
                break;
            case 1:
                // A single heo is answered first by a pair straight of any length, then by four
                // cards of listFourKind, and only then by a heo that beats it. The first two
                // answers are played without any comparison.
                if (CardsCheck.checkHeo((Integer) played.get(0))) {
                    if (!this.listPairStraight.isEmpty()) {
                        result.addAll(this.listPairStraight);
                        setIsChatThreePair(true);
                        DebugTool.loge("3 DOI THONG CHAT HEO");
                        this.listPairStraight.clear();
                        break;
                    } else if (!this.listFourKind.isEmpty()) {
                        // With exactly four cards, the list is emptied. With two or more
                        // four-kinds, only the first block of four is played and the rest stay.
                        if (this.listFourKind.size() == 4) {
                            result.addAll(this.listFourKind);
                            this.listFourKind.clear();
                        } else {
                            // The first four entries are the first block. removeAll then drops
                            // every element equal to those four and leaves the other blocks in
                            // place.
                            for (int i = 0; i < 4; i++) {
                                result.add(this.listFourKind.get(i));
                            }
                            this.listFourKind.removeAll(result);
                        }
                        DebugTool.loge("TU QUY CHAT 2");
                        setIsChatFourKind(true);
                        break;
                    } else if (!this.listHeo.isEmpty()) {
                        // Tries each heo in list order, one at a time in result, and keeps the
                        // first one that checkCardMaxTLMN accepts against the played card. The
                        // break leaves the loop before removeAll changes listHeo, so the iterator
                        // is never used after the list changes. If no heo passes, result ends
                        // empty.
                        Iterator heoIterator = this.listHeo.iterator();
                        while (heoIterator.hasNext()) {
                            result.add(heoIterator.next());
                            if (CardsCheck.checkCardMaxTLMN((Integer) result.get(0), (Integer) played.get(0))) {
                                this.listHeo.removeAll(result);
                                break;
                            } else {
                                result.clear();
                            }
                        }
                        break;
                    }
                } else {
                    // A plain single is answered by the first single, in listCards order, that
                    // passes checkCardMaxTLMN. That single is returned at once.
                    if (!this.listCards.isEmpty()) {
                        Iterator cardIterator = this.listCards.iterator();
                        while (cardIterator.hasNext()) {
                            result.add(cardIterator.next());
                            if (CardsCheck.checkCardMaxTLMN((Integer) result.get(0), (Integer) played.get(0))) {
                                this.listCards.removeAll(result);
                                return result;
                            } else {
                                result.clear();
                            }
                        }
                        // a heo is only spent when few singles remain or fullCards is below 3
                        if (this.listCards.size() < 2 || fullCards < 3) {
                            if (!this.listHeo.isEmpty()) {
                                Iterator heoIterator = this.listHeo.iterator();
                                while (heoIterator.hasNext()) {
                                    result.add(heoIterator.next());
                                    if (CardsCheck.checkCardMaxTLMN((Integer) result.get(0), (Integer) played.get(0))) {
                                        this.listHeo.removeAll(result);
                                        break;
                                    } else {
                                        result.clear();
                                    }
                                }
                            }
                        }
                    } else if (!this.listHeo.isEmpty()) {
                        Iterator heoIterator = this.listHeo.iterator();
                        while (heoIterator.hasNext()) {
                            result.add(heoIterator.next());
                            if (CardsCheck.checkCardMaxTLMN((Integer) result.get(0), (Integer) played.get(0))) {
                                this.listHeo.removeAll(result);
                                break;
                            } else {
                                result.clear();
                            }
                        }
                        break;
                    }
                }
                break;
            case 2:
                // Two heo are answered by an eight-card pair straight, then by four cards of
                // listFourKind, then by the robot's own two heo when exactly two are held and
                // checkStraightMax accepts them. Three or more own heo are not tried here.
                if (CardsCheck.checkHeo((Integer) played.get(0))) {
                    // A six-card listPairStraight does not take this branch. It is only played
                    // against a single heo or a pair straight.
                    if (!this.listPairStraight.isEmpty() && this.listPairStraight.size() == 8) {
                        result.addAll(this.listPairStraight);
                        setIsChatFourPair(true);
                        DebugTool.loge("4 DOI THONG CHAT HEO");
                        this.listPairStraight.clear();
                        break;
                    } else if (!this.listFourKind.isEmpty()) {
                        if (this.listFourKind.size() == 4) {
                            result.addAll(this.listFourKind);
                            this.listFourKind.clear();
                        } else {
                            for (int i = 0; i < 4; i++) {
                                result.add(this.listFourKind.get(i));
                            }
                            this.listFourKind.removeAll(result);
                        }
                        DebugTool.loge("TU QUY CHAT DOI HEO");
                        setIsChatFourKind(true);
                        break;
                    } else if (!this.listHeo.isEmpty() && this.listHeo.size() == 2) {
                        result.add(this.listHeo.get(0));
                        result.add(this.listHeo.get(1));
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listHeo.clear();
                            break;
                        } else {
                            result.clear();
                        }
                    }
                } else {
                    if (!this.listPairs.isEmpty()) {
                        // Pairs are read in blocks of two, and the first block that
                        // checkStraightMax accepts is returned. For example, with listPairs [a, b,
                        // c, d], (a, b) is tried before (c, d).
                        for (int i = 0; i < this.listPairs.size(); i += 2) {
                            result.add(this.listPairs.get(i));
                            result.add(this.listPairs.get(i + 1));
                            if (CardsCheck.checkStraightMax(result, played)) {
                                this.listPairs.removeAll(result);
                                return result;
                            } else {
                                result.clear();
                            }
                        }
                    }
                    // When fullCards is below 4, the robot may break a three-kind or spend heo on
                    // a plain pair. With 4 or more it passes and returns the empty result.
                    if (fullCards < 4) {
                        if (!this.listThreeKind.isEmpty()) {
                            // Takes the first two cards of each three-kind block. If they win, the
                            // third card is moved into listCards and sorted in, so the group
                            // splits into a played pair and a single.
                            for (int i = 0; i < this.listThreeKind.size(); i += 3) {
                                result.add(this.listThreeKind.get(i));
                                result.add(this.listThreeKind.get(i + 1));
                                if (CardsCheck.checkStraightMax(result, played)) {
                                    this.listCards.add(this.listThreeKind.get(i + 2));
                                    this.listCards = CardsSort.sortCardSuit2(this.listCards);
                                    // The third card is taken out along with the played two, so no
                                    // member of the split block stays in listThreeKind.
                                    this.listThreeKind.remove(this.listThreeKind.get(i + 2));
                                    this.listThreeKind.removeAll(result);
                                    return result;
                                } else {
                                    result.clear();
                                }
                            }
                        }
                        // With two heo both are played, and with three the first two are; neither
                        // is compared with checkStraightMax. Four or more heo yield nothing here.
                        if (!this.listHeo.isEmpty() && this.listHeo.size() >= 2) {
                            if (this.listHeo.size() == 2) {
                                result.addAll(this.listHeo);
                                this.listHeo.clear();
                                break;
                            } else if (this.listHeo.size() == 3) {
                                result.add(this.listHeo.get(0));
                                result.add(this.listHeo.get(1));
                                this.listHeo.removeAll(result);
                                break;
                            }
                        }
                    }
                }
                break;
            case 3:
                // A played three-kind is answered only by an own three-kind: the first block of
                // three whose first card passes checkCardMaxTLMN. Straights are not tried for it.
                if (CardsCheck.checkThreeKind(played)) {
                    if (!this.listThreeKind.isEmpty()) {
                        for (int i = 0; i < this.listThreeKind.size(); i += 3) {
                            result.add(this.listThreeKind.get(i));
                            result.add(this.listThreeKind.get(i + 1));
                            result.add(this.listThreeKind.get(i + 2));
                            if (CardsCheck.checkCardMaxTLMN((Integer) result.get(0), (Integer) played.get(0))) {
                                this.listThreeKind.removeAll(result);
                                break;
                            } else {
                                result.clear();
                            }
                        }
                    }
                } else if (!this.listStraight.isEmpty()) {
                    // A three-card straight is played whole only when checkStraightMax accepts it.
                    // Otherwise result is cleared.
                    if (this.listStraight.size() == 3) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                        } else {
                            result.clear();
                        }
                    } else if (this.listStraight.size() == 4) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(2), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            this.listCards.add(this.listStraight.get(3));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(3), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() == 5) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(2), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            this.listCards.add(this.listStraight.get(3));
                            this.listCards.add(this.listStraight.get(4));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(4), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards.add(this.listStraight.get(1));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() == 6) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(2), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            this.listStraight.removeAll(result);
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(5), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            this.listStraight.removeAll(result);
                        }
                    } else if (this.listStraight.size() >= 7) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(2), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            this.listStraight.removeAll(result);
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(this.listStraight.size() - 1), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(this.listStraight.size() - 3));
                            result.add(this.listStraight.get(this.listStraight.size() - 2));
                            result.add(this.listStraight.get(this.listStraight.size() - 1));
                            this.listStraight.removeAll(result);
                        }
                    }
                }
                break;
            case 4:
                // A played four-kind is answered first by own four-kinds. The first one that wins
                // is returned at once with chatFourKind set.
                if (CardsCheck.checkFourKind(played)) {
                    if (!this.listFourKind.isEmpty()) {
                        // Four-kinds are stepped through in blocks of four and compared by their
                        // first cards.
                        for (int i = 0; i < this.listFourKind.size(); i += 4) {
                            result.add(this.listFourKind.get(i));
                            result.add(this.listFourKind.get(i + 1));
                            result.add(this.listFourKind.get(i + 2));
                            result.add(this.listFourKind.get(i + 3));
                            if (CardsCheck.checkCardMaxTLMN((Integer) result.get(0), (Integer) played.get(0))) {
                                this.listFourKind.removeAll(result);
                                setIsChatFourKind(true);
                                DebugTool.loge("TU QUY CHAT TU QUY");
                                return result;
                            } else {
                                result.clear();
                            }
                        }
                    }
                    // Reached when no own four-kind wins. An eight-card pair straight is then
                    // played against the four-kind without a comparison.
                    if (!this.listPairStraight.isEmpty() && this.listPairStraight.size() == 8) {
                        result.addAll(this.listPairStraight);
                        this.listPairStraight.clear();
                        setIsChatFourPair(true);
                        break;
                    }
                } else if (!this.listStraight.isEmpty() && this.listStraight.size() > 3) {
                    if (this.listStraight.size() == 4) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                        } else {
                            result.clear();
                        }
                    } else if (this.listStraight.size() == 5) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(3), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            this.listCards.add(this.listStraight.get(4));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(4), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() == 6) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(3), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            this.listCards.add(this.listStraight.get(4));
                            this.listCards.add(this.listStraight.get(5));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(5), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards.add(this.listStraight.get(1));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() >= 7) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(3), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            this.listStraight.removeAll(result);
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(this.listStraight.size() - 1), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(this.listStraight.size() - 4));
                            result.add(this.listStraight.get(this.listStraight.size() - 3));
                            result.add(this.listStraight.get(this.listStraight.size() - 2));
                            result.add(this.listStraight.get(this.listStraight.size() - 1));
                            this.listStraight.removeAll(result);
                        }
                    }
                }
                break;
            // Five cards are answered only from a straight. A four-card straight passes this guard
            // but matches no branch below, so result stays empty.
            case 5:
                if (!this.listStraight.isEmpty() && this.listStraight.size() > 3) {
                    if (this.listStraight.size() == 5) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                        } else {
                            result.clear();
                        }
                    } else if (this.listStraight.size() == 6) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(4), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            this.listCards.add(this.listStraight.get(5));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(5), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() == 7) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(4), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            this.listCards.add(this.listStraight.get(5));
                            this.listCards.add(this.listStraight.get(6));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(6), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            result.add(this.listStraight.get(6));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards.add(this.listStraight.get(1));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() >= 8) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(4), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            this.listStraight.removeAll(result);
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(this.listStraight.size() - 1), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(this.listStraight.size() - 5));
                            result.add(this.listStraight.get(this.listStraight.size() - 4));
                            result.add(this.listStraight.get(this.listStraight.size() - 3));
                            result.add(this.listStraight.get(this.listStraight.size() - 2));
                            result.add(this.listStraight.get(this.listStraight.size() - 1));
                            this.listStraight.removeAll(result);
                        }
                    }
                }
                break;
            case 6:
                // A played pair straight is answered by an own six-card pair straight that passes
                // checkStraightMax, or by an eight-card one without any comparison.
                if (CardsCheck.checkPairStraight(played)) {
                    if (!this.listPairStraight.isEmpty()) {
                        if (this.listPairStraight.size() == 6) {
                            result.addAll(this.listPairStraight);
                            if (CardsCheck.checkStraightMax(result, played)) {
                                this.listPairStraight.clear();
                                DebugTool.loge("3 DOI THONG CHAT 3 DOI THONG");
                                setIsChatThreePair(true);
                                break;
                            } else {
                                result.clear();
                            }
                        } else if (this.listPairStraight.size() == 8) {
                            DebugTool.loge("4 DOI THONG CHAT 3 DOI THONG");
                            setIsChatFourPair(true);
                            result.addAll(this.listPairStraight);
                            this.listPairStraight.clear();
                            break;
                        }
                    }
                    // Also reached when the own six-card pair straight did not pass. Only the first
                    // four cards of listFourKind are played, so when two sets are held one stays.
                    if (!this.listFourKind.isEmpty()) {
                        DebugTool.loge("TU QUY CHAT 3 DOI THONG");
                        setIsChatFourKind(true);
                        result.addAll(this.listFourKind.subList(0, 4));
                        this.listFourKind.removeAll(result);
                        break;
                    }
                } else if (!this.listStraight.isEmpty() && this.listStraight.size() > 5) {
                    if (this.listStraight.size() == 6) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                        } else {
                            result.clear();
                        }
                    } else if (this.listStraight.size() == 7) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(5), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            this.listCards.add(this.listStraight.get(6));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(6), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            result.add(this.listStraight.get(6));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() == 8) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(5), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            this.listCards.add(this.listStraight.get(6));
                            this.listCards.add(this.listStraight.get(7));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(7), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            result.add(this.listStraight.get(6));
                            result.add(this.listStraight.get(7));
                            this.listCards.add(this.listStraight.get(0));
                            this.listCards.add(this.listStraight.get(1));
                            this.listCards = CardsSort.sortCardSuit2(this.listCards);
                            this.listStraight.clear();
                        }
                    } else if (this.listStraight.size() >= 9) {
                        if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(5), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(0));
                            result.add(this.listStraight.get(1));
                            result.add(this.listStraight.get(2));
                            result.add(this.listStraight.get(3));
                            result.add(this.listStraight.get(4));
                            result.add(this.listStraight.get(5));
                            this.listStraight.removeAll(result);
                        } else if (CardsCheck.checkCardMaxTLMN((Integer) this.listStraight.get(this.listStraight.size() - 1), (Integer) played.get(played.size() - 1))) {
                            result.add(this.listStraight.get(this.listStraight.size() - 6));
                            result.add(this.listStraight.get(this.listStraight.size() - 5));
                            result.add(this.listStraight.get(this.listStraight.size() - 4));
                            result.add(this.listStraight.get(this.listStraight.size() - 3));
                            result.add(this.listStraight.get(this.listStraight.size() - 2));
                            result.add(this.listStraight.get(this.listStraight.size() - 1));
                            this.listStraight.removeAll(result);
                        }
                    }
                }
                break;
            // Seven cards are answered only by a straight of exactly seven cards that passes
            // checkStraightMax.
            case 7:
                if (!this.listStraight.isEmpty() && this.listStraight.size() > 6) {
                    if (this.listStraight.size() == 7) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                            break;
                        } else {
                            result.clear();
                            break;
                        }
                    } else if (this.listStraight.size() != 8 && this.listStraight.size() != 9 && this.listStraight.size() != 10) {
                        this.listStraight.size();
                        break;
                    }
                }
                break;
            case 8:
                // A played eight-card pair straight is met only by an own eight-card pair straight
                // that checkStraightMax accepts. That answer sets chatFourPair. A played pair
                // straight never falls through to the straight branch.
                if (CardsCheck.checkPairStraight(played)) {
                    if (!this.listPairStraight.isEmpty() && this.listPairStraight.size() == 8) {
                        result.addAll(this.listPairStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            setIsChatFourPair(true);
                            DebugTool.loge("4 DOI THONG CHAT 4 DOI THONG");
                            this.listPairStraight.clear();
                            break;
                        } else {
                            result.clear();
                            break;
                        }
                    }
                } else if (!this.listStraight.isEmpty() && this.listStraight.size() > 7) {
                    if (this.listStraight.size() == 8) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                            break;
                        } else {
                            result.clear();
                            break;
                        }
                    } else if (this.listStraight.size() != 9 && this.listStraight.size() != 10) {
                        this.listStraight.size();
                        break;
                    }
                }
                break;
            // Nine cards: only a straight of exactly nine cards is tried. Any other length leaves
            // result empty.
            case 9:
                if (!this.listStraight.isEmpty() && this.listStraight.size() > 8) {
                    if (this.listStraight.size() == 9) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                            break;
                        } else {
                            result.clear();
                            break;
                        }
                    } else if (this.listStraight.size() != 10) {
                        this.listStraight.size();
                        break;
                    } else {
                        break;
                    }
                }
                break;
            // Ten cards: a ten-card straight is tried whole, and an eleven-card straight is cut to
            // ten. Any longer straight gives nothing.
            case 10:
                if (!this.listStraight.isEmpty() && this.listStraight.size() > 9) {
                    if (this.listStraight.size() == 10) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                            break;
                        } else {
                            result.clear();
                            break;
                        }
                    } else if (this.listStraight.size() == 11) {
                        // The lower ten, s0..s9, is tried first with checkStraightMax.
                        for (int i = 0; i < 10; i++) {
                            result.add(this.listStraight.get(i));
                        }
                        if (CardsCheck.checkStraightMax(result, played)) {
                            // When the lower ten wins, the card left out is the top card s10 if
                            // CardsCheck.containCard finds it in listThreeKind or listPairs.
                            // Failing that, it is the bottom card s0 if found there, and result is
                            // rebuilt as s1..s10. Otherwise it is s10. The card left out goes
                            // through moveSameRankToThreeKind so it can join a group.
                            if (CardsCheck.containCard(this.listThreeKind, (Integer) this.listStraight.get(this.listStraight.size() - 1)) || CardsCheck.containCard(this.listPairs, (Integer) this.listStraight.get(this.listStraight.size() - 1))) {
                                Vector leftover = new Vector();
                                leftover.add(this.listStraight.get(this.listStraight.size() - 1));
                                moveSameRankToThreeKind(leftover);
                                this.listStraight.clear();
                                break;
                            } else if (CardsCheck.containCard(this.listThreeKind, (Integer) this.listStraight.get(0)) || CardsCheck.containCard(this.listPairs, (Integer) this.listStraight.get(0))) {
                                result = new Vector();
                                for (int i = 1; i < 11; i++) {
                                    result.add(this.listStraight.get(i));
                                }
                                Vector leftover = new Vector();
                                leftover.add(this.listStraight.get(0));
                                moveSameRankToThreeKind(leftover);
                                this.listStraight.clear();
                                break;
                            } else {
                                Vector leftover = new Vector();
                                leftover.add(this.listStraight.get(this.listStraight.size() - 1));
                                moveSameRankToThreeKind(leftover);
                                this.listStraight.clear();
                                break;
                            }
                        } else {
                            // If the lower ten loses, the upper ten s1..s10 is tried and s0 is the
                            // card left out.
                            result.clear();
                            for (int i = 1; i < 11; i++) {
                                result.add(this.listStraight.get(i));
                            }
                            if (CardsCheck.checkStraightMax(result, played)) {
                                Vector leftover = new Vector();
                                leftover.add(this.listStraight.get(0));
                                moveSameRankToThreeKind(leftover);
                                this.listStraight.clear();
                                break;
                            } else {
                                result.clear();
                                break;
                            }
                        }
                    } else {
                        this.listStraight.size();
                        break;
                    }
                }
                break;
            // Eleven cards need a straight of exactly eleven cards. Every path here ends in a
            // break or in default, so nothing else runs.
            case 11:
                if (!this.listStraight.isEmpty() && this.listStraight.size() > 10) {
                    if (this.listStraight.size() == 11) {
                        result.addAll(this.listStraight);
                        if (CardsCheck.checkStraightMax(result, played)) {
                            this.listStraight.clear();
                            break;
                        } else {
                            result.clear();
                            break;
                        }
                    } else {
                        this.listStraight.size();
                        break;
                    }
                } else {
                    break;
                }
            default:
                break;
        }
        // result holds only cards already removed from the lists, or nothing when the robot
        // passes.
        return result;
    }

    /**
     * Counts cards across every list. hand is left out because init leaves it empty.
     */
    private int countRemainingCards() {
        return listHeo.size()
            + listPairStraight.size()
            + listFourKind.size()
            + listStraight.size()
            + listThreeKind.size()
            + listPairs.size()
            + listCards.size();
    }

    /**
     * True once all seven lists are empty, for example right after the last card is played, and
     * also before init has run.
     */
    public boolean isEndGame() {
        return countRemainingCards() == 0;
    }

    /**
     * Folds loose cards back into groups by comparing values modulo 13. A card matching the first
     * card of a pair turns that pair into a three-kind, a card matching a single in listCards
     * forms a new pair, and any other card becomes a single. Every card is removed from cards, so
     * the caller's Vector ends empty. The three chat flags are cleared here as well.
     */
    private void moveSameRankToThreeKind(Vector cards) {
        Vector listBoFrom = new Vector();
        Vector listCannotAttach = new Vector();
        Vector listAdd = new Vector();
        setIsChatFourKind(false);
        setIsChatFourPair(false);
        setIsChatThreePair(false);
        if (!this.listPairs.isEmpty()) {
            for (int i = 0; i < this.listPairs.size(); i += 2) {
                for (int j = 0; j < cards.size(); j++) {
                    // Example: a pair whose first card is 4 and a loose 17 match, since both leave
                    // 4 modulo 13. The pair and the 17 then become three entries of listThreeKind.
                    if (((Integer) this.listPairs.get(i)).intValue() % 13 == ((Integer) cards.get(j)).intValue() % 13) {
                        listBoFrom.add(this.listPairs.get(i));
                        listAdd.add(this.listPairs.get(i + 1));
                        listCannotAttach.add(cards.get(j));
                    }
                }
            }
            // Matches are collected first and applied here, so listPairs does not change while the
            // loop above indexes into it.
            if (!listBoFrom.isEmpty()) {
                for (int i = 0; i < listBoFrom.size(); i++) {
                    this.listPairs.remove(listBoFrom.get(i));
                    this.listPairs.remove(listAdd.get(i));
                    cards.remove(listCannotAttach.get(i));
                    this.listThreeKind.add(listBoFrom.get(i));
                    this.listThreeKind.add(listAdd.get(i));
                    this.listThreeKind.add(listCannotAttach.get(i));
                }
                // The three work lists are reused by the second pass, so they must be empty before
                // it starts. If no pair matched, they are already empty.
                listBoFrom.clear();
                listAdd.clear();
                listCannotAttach.clear();
                this.listThreeKind = CardsSort.sortCardSuit(this.listThreeKind);
                this.listPairs = CardsSort.sortCardSuit(this.listPairs);
            }
        }
        // Second pass over the cards still in cards. Each single in listCards that matches a card
        // modulo 13 is recorded together with that card. A card with no match is marked for
        // listCards.
        for (int i = 0; i < cards.size(); i++) {
            boolean matched = false;
            for (int j = 0; j < this.listCards.size(); j++) {
                if (((Integer) this.listCards.get(j)).intValue() % 13 == ((Integer) cards.get(i)).intValue() % 13) {
                    listBoFrom.add(this.listCards.get(j));
                    listAdd.add(cards.get(i));
                    matched = true;
                }
            }
            if (!matched) {
                listCannotAttach.add(cards.get(i));
            }
        }
        // Each match moves the single out of listCards and adds it with the loose card to
        // listPairs as two adjacent entries. Both lists are then sorted again.
        if (!listBoFrom.isEmpty()) {
            for (int i = 0; i < listBoFrom.size(); i++) {
                this.listCards.remove(listBoFrom.get(i));
                cards.remove(listAdd.get(i));
                this.listPairs.add(listBoFrom.get(i));
                this.listPairs.add(listAdd.get(i));
            }
            CardsSort.sortCardSuit2(this.listCards);
            this.listPairs = CardsSort.sortCardSuit(this.listPairs);
        }
        // Cards that matched nothing become singles.
        if (!listCannotAttach.isEmpty()) {
            for (int i = 0; i < listCannotAttach.size(); i++) {
                this.listCards.add(listCannotAttach.get(i));
                cards.remove(listCannotAttach.get(i));
            }
            CardsSort.sortCardSuit2(this.listCards);
        }
    }

    /**
     * Picks what to lead with at the start of a round. It tries helpers in an order set by
     * fullCards and stops at the first one that takes cards. With fullCards 1, straights, pairs,
     * three-kinds, four-kinds, pair straights and heo all come before the card at the back of
     * listCards. With 2, pairs move to after heo. With any other value, the card at the front of
     * listCards goes first. Returns an empty Vector when every list is empty.
     */
    public Vector getCardPlay(int fullCards) {
        // Reuses the previous buffer when it holds cards, otherwise makes a new one. Either way
        // the buffer starts empty, which the removeAll(playBuffer) calls in the helpers depend on.
        if (playBuffer != null && !playBuffer.isEmpty()) playBuffer.clear();
        else playBuffer = new Vector();
        DebugTool.loge("SIZE CARD 6H = "+fullCards);
        if (fullCards == 1) {
            if (takeStraight()) return playBuffer;
            if (takePair()) return playBuffer;
            if (takeThreeKind()) return playBuffer;
            if (takeFourKind()) return playBuffer;
            if (takePairStraight()) return playBuffer;//3DoiThong
            if (takeHeo()) return playBuffer;
            if (pollCard(false)) return playBuffer;
            return playBuffer;
        } else {
            if (fullCards == 2) {
                if (takeStraight()) return playBuffer;
                if (takeThreeKind()) return playBuffer;
                if (takeFourKind()) return playBuffer;
                if (takePairStraight()) return playBuffer;//3DoiThong
                if (takeHeo()) return playBuffer;
                if (takePair()) {
                    return playBuffer;
                }
                if (pollCard(false)) return playBuffer;
                return playBuffer;
            } else {
                // Here a single from the front of listCards is preferred over any group. The back
                // of listCards is never tried, because the front was already checked.
                if (pollCard(true)) return playBuffer;
                if (takeStraight()) return playBuffer;
                if (takePair()) return playBuffer;
                if (takeThreeKind()) return playBuffer;
                if (takeFourKind()) return playBuffer;
                if (takePairStraight()) return playBuffer;//3DoiThong
                if (takeHeo()) return playBuffer;
                return playBuffer;
            }
        }
    }

    /**
     * Moves one single into playBuffer: the front of listCards when isBigCard is true, the back
     * otherwise. Returns false when there are no singles.
     */
    private boolean pollCard(boolean isBigCard) {
        if (!listCards.isEmpty()) {
            if (isBigCard) {
                playBuffer.add(listCards.getFirst());
                listCards.removeFirst();
            } else {
                playBuffer.add(listCards.getLast());
                listCards.removeLast();
            }
            return true;
        }
        return false;
    }

    /**
     * Plays the first pair block. The size test guards the get(1) call, and removeAll drops every
     * element equal to the two cards just added.
     */
    private boolean takePair() {
        if (!listPairs.isEmpty() && listPairs.size() >= 2) {
            playBuffer.add(listPairs.get(0));
            playBuffer.add(listPairs.get(1));
            listPairs.removeAll(playBuffer);
            return true;
        }
        return false;
    }

    /**
     * Plays the whole straight list at once, whatever its length.
     */
    private boolean takeStraight() {
        if (!listStraight.isEmpty()) {
            playBuffer.addAll(listStraight);
            listStraight.clear();
            return true;
        }
        return false;
    }

    /**
     * Plays the first three-kind block, the first three entries of the list.
     */
    private boolean takeThreeKind() {
        if (!listThreeKind.isEmpty() && listThreeKind.size() >= 3) {
            playBuffer.add(listThreeKind.get(0));
            playBuffer.add(listThreeKind.get(1));
            playBuffer.add(listThreeKind.get(2));
            listThreeKind.removeAll(playBuffer);
            return true;
        }
        return false;
    }

    /**
     * Plays the first four entries. With two four-kinds held, the second stays for a later turn.
     */
    private boolean takeFourKind() {
        if (!listFourKind.isEmpty() && listFourKind.size() >= 4) {
            playBuffer.add(listFourKind.get(0));
            playBuffer.add(listFourKind.get(1));
            playBuffer.add(listFourKind.get(2));
            playBuffer.add(listFourKind.get(3));
            listFourKind.removeAll(playBuffer);
            return true;
        }
        return false;
    }

    /**
     * Plays the whole pair straight list at once.
     */
    private boolean takePairStraight() {
        if (!listPairStraight.isEmpty()) {
            playBuffer.addAll(listPairStraight);
            listPairStraight.clear();
            return true;
        }
        return false;
    }

    /**
     * Plays every heo held at once, however many there are.
     */
    private boolean takeHeo() {
        if (!listHeo.isEmpty()) {
            playBuffer.addAll(listHeo);
            listHeo.clear();
            return true;
        }
        return false;
    }

    /**
     * Builds a new combined Vector of every card still held, so callers can show the hand without
     * touching the group lists. hand is not read because init left it empty.
     */
    public Vector getCardCurrent() {
        Vector mList = new Vector();
        mList.addAll(listHeo);
        mList.addAll(listFourKind);
        mList.addAll(listPairStraight);
        mList.addAll(listStraight);
        mList.addAll(listThreeKind);
        mList.addAll(listPairs);
        mList.addAll(listCards);
        mList = CardsSort.sortCardSuit(mList);
        return mList;
    }
}
