/*
 * Deals a shuffled deck into hands and tests each player's hand for instant-win patterns. chiaBai
 * can first build a rigged hand for one seat with the build helpers, then deals the rest of the
 * deck around it. The private has… predicates wrap CardsCheck lookups on a hand held as a Vector
 * of Integer card values. checkWinTLMN, checkWinSam and checkWinMB each scan players in array
 * order and report the first match. Both dealing methods shuffle the list of hands before
 * returning it, so the rigged hand ends up at a random position.
 */
package com.quanetor.danhbai.utils;

import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.object.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Holds only static members and keeps no state of its own, so each method works only on the
 * Vectors passed in or built inside it.
 */
public class CardsWin {

    /**
     * Matches the typeOfGame value that chiaBai deals as plain consecutive slices of the deck,
     * with no rigging.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FOUR_KIND_THREE = 7;

    /**
     * Tries every index as a starting point for CardsCheck.getFourKind, whose result holds
     * positions into vt. Returns true as soon as one four-of-a-kind found contains the HEO_BICH
     * value.
     */
    private static boolean hasFourKindHeo(Vector vt) {
        for (int i = 0; i < vt.size(); i++) {
            int[] fourKind = CardsCheck.getFourKind(vt, i);
            if (fourKind != null) {
                for (int j = 0; j < fourKind.length; j++) {
                    if (((Integer) vt.get(fourKind[j])).equals(Cards.HEO_BICH))
                        return true;
                }
            }
        }
        return false;
    }

    private static boolean hasPairStraight(Vector vt) {
        Vector pairStraight = CardsCheck.getPairStraight(vt);
        // Only the length of the returned Vector matters, so any result of 10 or more entries
        // counts as a win.
        if (!pairStraight.isEmpty() && pairStraight.size() >= 10) {
            DebugTool.loge("5 - 6 doi thong");
            return true;
        }
        return false;
    }

    private static boolean hasTwelvePairs(Vector vt) {
        Vector pairs = CardsCheck.getPair(vt);
        // Requires exactly 12 entries from CardsCheck.getPair, so 11 or 13 both fail, unlike the
        // at-least tests used for straights.
        return pairs.size() == 12;
    }

    private static boolean hasTenPairs(Vector vt) {
        Vector pairs = CardsCheck.getPair(vt);
        // Exact-count test used by checkWinSam, where any count other than 10 fails.
        return pairs.size() == 10;
    }

    private static boolean hasLongStraightTlmn(Vector vt) {
        Vector vtStraight = CardsCheck.getStraightTLMN(vt);
        // Passes when CardsCheck.getStraightTLMN returns 12 or more entries.
        return vtStraight.size() >= 12;
    }

    private static boolean hasStraightSam(Vector vt) {
        return CardsCheck.checkStraightSam(vt);
    }

    private static boolean hasNineThreeKind(Vector vt) {
        Vector vtThreeKind = CardsCheck.getThreeKind(vt);
        // Exactly 9 entries from CardsCheck.getThreeKind are required.
        return vtThreeKind.size() == 9;
    }

    /**
     * Splits the hand into values 0 to 25 and all other values, and passes when either side holds
     * 12 or more cards. For example, a 13-card hand with 12 values in 0 to 25 returns true through
     * the first branch.
     */
    private static boolean hasTwelveSameSide(Vector vt) {
        int red = 0, black = 0;
        for (Integer card : (Vector<Integer>) vt) {
            if (card >= 0 && card <= 25) {
                red++;
            } else {
                black++;
            }
        }
        if (red >= 12) {
            DebugTool.loge("DEN HET");
            return true;
        } else if (black >= 12) {
            DebugTool.loge("DO HET");
            return true;
        }
        return false;
    }

    /**
     * Uses the same split with a 10-card threshold for checkWinSam. The 0 to 25 count must be
     * exactly 10, while the other count needs 10 or more.
     */
    private static boolean hasTenSameSide(Vector vt) {
        int red = 0, black = 0;
        for (Integer card : (Vector<Integer>) vt) {
            if (card >= 0 && card <= 25) {
                red++;
            } else {
                black++;
            }
        }
        if (red == 10) {
            DebugTool.loge("DEN HET");
            return true;
        } else if (black >= 10) {
            DebugTool.loge("DO HET");
            return true;
        }
        return false;
    }

    /**
     * typeOfGame selects how the first hand vt is filled. Type 0 deals consecutive slices. Types
     * 1, 9, 6 and 8 steer certain values to vt during the main loop. Types 2, 3, 4, 5 and 10
     * prebuild vt and then deal the rest of the deck. second, third and four are filled as if
     * there were four seats, and only the hands for numberOfPlayer seats are put into the result.
     */
    public static List chiaBai(int numberOfPlayer, int typeOfGame, int numberOfCard) {
        Vector first = new Vector();
        Vector second = new Vector();
        Vector third = new Vector();
        Vector four = new Vector();
        // card is the whole shuffled deck. Rigged branches remove vt's cards from it so that no
        // value is dealt twice.
        Vector card = CardsUtils.shuffleCard();
        // vt starts as the first hand. Branches that prebuild a hand replace it, and the original
        // first Vector is then never used.
        Vector vt = first;
        // MODE_FOUR_KIND_THREE deals as mode 9: the four 3s (the BA cards) go to the first hand.
        if (typeOfGame == MODE_FOUR_KIND_THREE) {
            typeOfGame = 9;
        }

        // fixed set of cards for the first hand
        if (typeOfGame == 10) {
            vt = new Vector<>();
            vt.add(0);
            vt.add(1);
            vt.add(2);
            vt.add(3);
            vt.add(4);
            vt.add(5);
            vt.add(6);
            vt.add(7);
            vt.add(8);
            vt.add(33);
            // Removing the fixed values first keeps them out of the other hands. The loop below
            // then fills second, third and four before topping vt up to numberOfCard.
            card.removeAll(vt);
            for (Integer value : (Vector<Integer>) card) {
                if (second.size() < numberOfCard) {
                    second.add(value);
                } else if (third.size() < numberOfCard) {
                    third.add(value);
                } else if (four.size() < numberOfCard) {
                    four.add(value);
                } else if (vt.size() < numberOfCard) {
                    vt.add(value);
                }
            }
        } else if (typeOfGame == 3) {
            // buildPairRunFromBich already takes most of its cards out of card. This removeAll
            // also clears the last current value it appended, which stays in card until this
            // point.
            vt = buildPairRunFromBich(card);
            card.removeAll(vt);
            for (Integer value : (Vector<Integer>) card) {
                if (second.size() < numberOfCard) {
                    second.add(value);
                } else if (third.size() < numberOfCard) {
                    third.add(value);
                } else if (four.size() < numberOfCard) {
                    four.add(value);
                } else if (vt.size() < numberOfCard) {
                    vt.add(value);
                }
            }

        } else if (typeOfGame == 4) {
            // buildRankGroup ends with its final seed still in card, so this removeAll keeps that
            // seed from being dealt again.
            vt = buildRankGroup(card);
            card.removeAll(vt);
            for (Integer value : (Vector<Integer>) card) {
                if (second.size() < numberOfCard) {
                    second.add(value);
                } else if (third.size() < numberOfCard) {
                    third.add(value);
                } else if (four.size() < numberOfCard) {
                    four.add(value);
                } else if (vt.size() < numberOfCard) {
                    vt.add(value);
                }
            }
        } else if (typeOfGame == 5) {
            // The BA-started run from buildStraightRun becomes the first hand, and the leftover
            // deck is dealt to the other seats before vt is topped up.
            vt = buildStraightRun(card);
            card.removeAll(vt);
            for (Integer value : (Vector<Integer>) card) {
                if (second.size() < numberOfCard) {
                    second.add(value);
                } else if (third.size() < numberOfCard) {
                    third.add(value);
                } else if (four.size() < numberOfCard) {
                    four.add(value);
                } else if (vt.size() < numberOfCard) {
                    vt.add(value);
                }
            }
        } else if (typeOfGame == 2) {
            // Same flow as type 3, but the run starts from the BA_BICH card.
            vt = buildPairRunFromBaBich(card);
            card.removeAll(vt);
            for (Integer value : (Vector<Integer>) card) {
                if (second.size() < numberOfCard) {
                    second.add(value);
                } else if (third.size() < numberOfCard) {
                    third.add(value);
                } else if (four.size() < numberOfCard) {
                    four.add(value);
                } else if (vt.size() < numberOfCard) {
                    vt.add(value);
                }
            }
        }
        // For types 2, 3, 4, 5 and 10 no branch in this loop matches, so their hands stay as
        // filled above. The loop deals the deck only for the remaining types.
        for (int i = 0; i < card.size(); i++) {
            // Cuts the deck into consecutive blocks. With numberOfCard 13, indices 0–12 go to vt
            // and 13–25 go to second. Indices 26–38 go to third only with three or more players,
            // and 39–51 go to four only with four players.
            if (typeOfGame == 0) {
                if (i < numberOfCard) {
                    vt.add(card.get(i));
                } else if (i >= numberOfCard && i < numberOfCard * 2) {
                    second.add(card.get(i));
                } else if (i >= numberOfCard * 2 && i < numberOfCard * 3) {
                    if (numberOfPlayer >= 3) {
                        third.add(card.get(i));
                    }

                } else if (i >= numberOfCard * 3 && i < numberOfCard * 4) {
                    if (numberOfPlayer == 4) {
                        four.add(card.get(i));
                    }
                }
            } else if (typeOfGame == 1) {
                // A HEO value goes to vt first while vt has room. Other cards fill second, third
                // and four before vt, which leaves vt room for HEO cards that appear later in the
                // deck. As a result, vt gets every HEO card while it still has space.
                if (((Integer) card.get(i)).equals(Cards.HEO_BICH) || ((Integer) card.get(i)).equals(Cards.HEO_TEP)
                        || ((Integer) card.get(i)).equals(Cards.HEO_CO) || ((Integer) card.get(i)).equals(Cards.HEO_RO)) {
                    if (vt.size() < numberOfCard) {
                        vt.add(card.get(i));
                    } else if (second.size() < numberOfCard) {
                        second.add(card.get(i));
                    } else if (third.size() < numberOfCard) {
                        third.add(card.get(i));
                    } else if (four.size() < numberOfCard) {
                        four.add(card.get(i));
                    }
                } else if (second.size() < numberOfCard) {
                    second.add(card.get(i));
                } else if (third.size() < numberOfCard) {
                    third.add(card.get(i));
                } else if (four.size() < numberOfCard) {
                    four.add(card.get(i));
                } else if (vt.size() < numberOfCard) {
                    vt.add(card.get(i));
                }
            } else if (typeOfGame == 9) {
                // Same steering as type 1, applied to the four BA values. This is the path
                // MODE_FOUR_KIND_THREE takes after being rewritten to 9.
                if (((Integer) card.get(i)).equals(Cards.BA_BICH) || ((Integer) card.get(i)).equals(Cards.BA_TEP)
                        || ((Integer) card.get(i)).equals(Cards.BA_RO) || ((Integer) card.get(i)).equals(Cards.BA_CO)) {
                    if (vt.size() < numberOfCard) {
                        vt.add(card.get(i));
                    } else if (second.size() < numberOfCard) {
                        second.add(card.get(i));
                    } else if (third.size() < numberOfCard) {
                        third.add(card.get(i));
                    } else if (four.size() < numberOfCard) {
                        four.add(card.get(i));
                    }
                } else if (second.size() < numberOfCard) {
                    second.add(card.get(i));
                } else if (third.size() < numberOfCard) {
                    third.add(card.get(i));
                } else if (four.size() < numberOfCard) {
                    four.add(card.get(i));
                } else if (vt.size() < numberOfCard) {
                    vt.add(card.get(i));
                }
            } else if (typeOfGame == 6) {
                // Values 0 to 25 go to vt until it is full, and everything else fills the other
                // seats first. With 13-card hands, the 26 values in that range are enough to fill
                // vt with them alone.
                if (0 <= (Integer) card.get(i) && (Integer) card.get(i) <= 25 && vt.size() < numberOfCard) {
                    vt.add(card.get(i));
                } else if (second.size() < numberOfCard) {
                    second.add(card.get(i));
                } else if (third.size() < numberOfCard) {
                    third.add(card.get(i));
                } else if (four.size() < numberOfCard) {
                    four.add(card.get(i));
                } else if (vt.size() < numberOfCard) {
                    vt.add(card.get(i));
                }
            } else if (typeOfGame == 8) {
                // Mirror of type 6 for values 26 to 51.
                if (26 <= (Integer) card.get(i) && (Integer) card.get(i) <= 51 && vt.size() < numberOfCard) {
                    vt.add(card.get(i));
                } else if (second.size() < numberOfCard) {
                    second.add(card.get(i));
                } else if (third.size() < numberOfCard) {
                    third.add(card.get(i));
                } else if (four.size() < numberOfCard) {
                    four.add(card.get(i));
                } else if (vt.size() < numberOfCard) {
                    vt.add(card.get(i));
                }
            }
        }
        List quanbai = new ArrayList();
        // Only 2, 3 or 4 players produce hands, and any other count returns an empty list.
        if (numberOfPlayer == 2) {
            quanbai.add(vt);
            quanbai.add(second);
        } else if (numberOfPlayer == 3) {
            quanbai.add(vt);
            quanbai.add(second);
            quanbai.add(third);
        } else if (numberOfPlayer == 4) {
            quanbai.add(vt);
            quanbai.add(second);
            quanbai.add(third);
            quanbai.add(four);
        }
        // Shuffling the list moves the rigged first hand to a random seat.
        Collections.shuffle(quanbai);
        return quanbai;
    }

    /**
     * Cuts card into nine consecutive blocks of number cards. With number 3, indices 0–2 go to
     * vt1, 3–5 go to vt2, and so on up to 24–26 for vt9. Cards from index number*9 onward are
     * dropped, and blocks that start past the end of card stay empty. The passed Vector is only
     * read.
     */
    public static List shareCardBaCay(Vector card, int number) {
        Vector vt1 = new Vector();
        Vector vt2 = new Vector();
        Vector vt3 = new Vector();
        Vector vt4 = new Vector();
        Vector vt5 = new Vector();
        Vector vt6 = new Vector();
        Vector vt7 = new Vector();
        Vector vt8 = new Vector();
        Vector vt9 = new Vector();
        int sizeOfCard = card.size();
        for (int i = 0; i < sizeOfCard; i++) {
            if (i < number) {
                vt1.add(card.get(i));
            } else if (i >= number && i < number * 2) {
                vt2.add(card.get(i));
            } else if (i >= number * 2 && i < number * 3) {
                vt3.add(card.get(i));
            } else if (i >= number * 3 && i < number * 4) {
                vt4.add(card.get(i));
            } else if (i >= number * 4 && i < number * 5) {
                vt5.add(card.get(i));
            } else if (i >= number * 5 && i < number * 6) {
                vt6.add(card.get(i));
            } else if (i >= number * 6 && i < number * 7) {
                vt7.add(card.get(i));
            } else if (i >= number * 7 && i < number * 8) {
                vt8.add(card.get(i));
            } else if (i >= number * 8 && i < number * 9) {
                vt9.add(card.get(i));
            }
        }
        List quanbai = new ArrayList();
        quanbai.add(vt1);
        quanbai.add(vt2);
        quanbai.add(vt3);
        quanbai.add(vt4);
        quanbai.add(vt5);
        quanbai.add(vt6);
        quanbai.add(vt7);
        quanbai.add(vt8);
        quanbai.add(vt9);
        // All nine hands are always returned, even empty ones, in random order.
        Collections.shuffle(quanbai);
        return quanbai;
    }

    /**
     * Builds a run by alternating cards. Each round adds one non-HEO card of current's rank,
     * meaning a value that differs from current by 13, 26 or 39. Then current steps by one and is
     * added itself. The loop stops once ten or more entries exist. cards is modified in place, and
     * the last current added stays in it until chiaBai removes vt.
     */
    private static Vector buildPairRunFromBich(Vector cards) {
        boolean ascending = true;
        // The initial get(0) fails on an empty Vector. Its value is overwritten by the scan below.
        int first = (Integer) cards.get(0), current;

        Vector result = new Vector();
        // The start is the first non-HEO card in deck order.
        while (result.size() < 1) {
            for (Integer card : (Vector<Integer>) cards) {
                first = card;
                if (first != Cards.HEO_BICH && first != Cards.HEO_TEP && first != Cards.HEO_RO && first != Cards.HEO_CO) {
                    result.add(first);
                    break;
                }
            }
        }
        current = first;
        // Each round adds the matched card, if one is found, plus current. Up to two entries can
        // be added per round, so the loop can stop at 10 or 11 entries.
        while (result.size() < 10) {
            for (Integer value : (Vector<Integer>) cards) {
                if (!value.equals(Cards.HEO_BICH) && !value.equals(Cards.HEO_TEP) && !value.equals(Cards.HEO_RO) && !value.equals(Cards.HEO_CO)) {
                    // Only the offsets ±13, ±26 and ±39 are tested, some of them more than once.
                    // The match is the first non-HEO card of current's rank found in deck order.
                    if (value.equals(current + 13) || value.equals(current + 26) || value.equals(current + 39)
                            || value.equals(current - 13) || value.equals(current + 13) || value.equals(current + 26)
                            || value.equals(current - 13) || value.equals(current - 26) || value.equals(current + 13)
                            || value.equals(current - 13) || value.equals(current - 26) || value.equals(current - 39)) {
                        result.add(value);
                        break;
                    }
                }
            }
            // Removing result after each round keeps the same card from being matched again. It
            // also removes the previous round's current once it is in the deck.
            cards.removeAll(result);
            if (ascending) {
                current += 1;
            } else {
                current -= 1;
            }
            // When current lands on a HEO value, it jumps back by result.size() / 2 + 1 and the run
            // continues downward. For example, with 6 entries current drops by 4.
            if (current == Cards.HEO_BICH || current == Cards.HEO_TEP || current == Cards.HEO_RO || current == Cards.HEO_CO) {
                current = current - (result.size() / 2 + 1);
                ascending = false;
            }
            // current is appended whether or not that value is still in cards, so result can hold
            // a value that was already dealt elsewhere.
            result.add(current);
        }

        return result;
    }

    /**
     * Seeds with the deck's first card and collects every card that differs from it by 13, 26 or
     * 39. It then takes the next remaining card as a new seed and repeats until at least 12
     * entries exist. For example, seed 5 adds 18, 31 and 44, and then the next seed makes 5
     * entries.
     */
    private static Vector buildRankGroup(Vector cards) {
        int first = (Integer) cards.get(0);
        Vector result = new Vector();
        result.add(first);
        while (result.size() < 12) {
            for (int i = 0; i < cards.size(); i++) {
                Integer card = (Integer) cards.get(i);
                // Unlike the run builders, this scan does not stop at the first match and does not
                // skip HEO values, so one round can add up to three cards.
                if (card == (first + 13) || card == (first + 26) || card == (first + 39) ||
                        card == (first - 13) || card == (first + 13) || card == (first + 26) ||
                        card == (first - 13) || card == (first - 26) || card == (first + 13) ||
                        card == (first - 13) || card == (first - 26) || card == (first - 39)) {
                    result.add(card);
                }
            }
            cards.removeAll(result);
            // The new seed is added to result but stays in cards until the next round's removeAll.
            // After the last round it is cleared by chiaBai instead.
            first = (Integer) cards.get(0);
            result.add(first);
        }
        return result;
    }

    /**
     * Same run builder as buildPairRunFromBich, except that the start is the BA_BICH card wherever
     * it lies in the deck, not the first non-HEO card.
     */
    private static Vector buildPairRunFromBaBich(Vector cards) {
        boolean ascending = true;
        int first = (Integer) cards.get(0), current;

        Vector result = new Vector();
        while (result.size() < 1) {
            for (Integer card : (Vector<Integer>) cards) {
                first = card;
                if (first == Cards.BA_BICH) {
                    result.add(first);
                    break;
                }
            }
        }
        current = first;
        while (result.size() < 10) {
            for (Integer value : (Vector<Integer>) cards) {
                if (!value.equals(Cards.HEO_BICH) && !value.equals(Cards.HEO_TEP) && !value.equals(Cards.HEO_RO) && !value.equals(Cards.HEO_CO)) {
                    if (value.equals(current + 13) || value.equals(current + 26) || value.equals(current + 39)
                            || value.equals(current - 13) || value.equals(current + 13) || value.equals(current + 26)
                            || value.equals(current - 13) || value.equals(current - 26) || value.equals(current + 13)
                            || value.equals(current - 13) || value.equals(current - 26) || value.equals(current - 39)) {
                        result.add(value);
                        break;
                    }
                }
            }
            cards.removeAll(result);
            if (ascending) {
                current += 1;
            } else {
                current -= 1;
            }
            // Uses the same HEO jump as buildPairRunFromBich. When current lands on a HEO value,
            // it moves back by result.size() / 2 + 1 and the run then continues downward.
            if (current == Cards.HEO_BICH || current == Cards.HEO_TEP || current == Cards.HEO_RO || current == Cards.HEO_CO) {
                current = current - (result.size() / 2 + 1);
                ascending = false;
            }
            result.add(current);
        }

        return result;
    }

    /**
     * Starts from the first BA card in deck order. It then repeatedly scans the deck, adding any
     * card whose value % 13 is one above last's.
     */
    private static Vector buildStraightRun(Vector cards) {
        Vector result = new Vector();
        while (result.size() < 1) {
            for (Integer value : (Vector<Integer>) cards) {
                if (value.equals(Cards.BA_BICH) || value.equals(Cards.BA_TEP)
                        || value.equals(Cards.BA_RO) || value.equals(Cards.BA_CO)) {
                    result.add(value);
                    break;
                }
            }
        }
        cards.remove(result);
        int last = (Integer) result.get(0);
        // last changes during the scan, so one pass can add several ranks when those cards appear
        // in rising rank order in the deck. The loop stops once 12 entries exist.
        while (result.size() < 12) {
            for (Integer value : (Vector<Integer>) cards) {
                // With last % 13 == 2, this matches 3, 16, 29 and 42. A card with value % 13 ==
                // 12 has no successor, so the run cannot wrap past it.
                if (last % 13 == (value % 13 - 1)) {
                    result.add(value);
                    last = value;
                }
            }
            // removeAll also drops the starting card. Later passes therefore cannot match any card
            // already in the run.
            cards.removeAll(result);
        }
        return result;
    }

    private static boolean hasFlushDragon(Vector v) {
        // Both tests must hold, so a straight that is not also a flush falls through to
        // hasStraightDragon in checkWinMB.
        return CardsCheck.checkStraightMauBinh(v) && CardsCheck.checkFlush(v);
    }

    private static boolean hasStraightDragon(Vector v) {
        return CardsCheck.checkStraightMauBinh(v);
    }

    private static boolean hasFivePairsThree(Vector v) {
        // Needs exactly 10 entries from getPair and exactly 3 from getThreeKind at the same time.
        return CardsCheck.getPair(v).size() == 10 && CardsCheck.getThreeKind(v).size() == 3;
    }

    private static boolean hasFlush(Vector v) {
        return CardsCheck.checkFlush(v);
    }

    /**
     * Works on a copy, so the player's hand Vector is left unchanged. It takes one 5-card
     * straight, then a second 5-card straight from what remains, then a 3-card one, and all three
     * must be found.
     */
    private static boolean hasThreeStraights(Vector v) {
        Vector rest = new Vector();
        rest.addAll(v);
        Vector firstStraight = CardsCheck.getStraightChi(rest, 5);
        if (!firstStraight.isEmpty()) {
            rest.removeAll(firstStraight);
        }
        Vector secondStraight = CardsCheck.getStraightChi(rest, 5);
        if (!secondStraight.isEmpty()) {
            rest.removeAll(secondStraight);
        }
        Vector thirdStraight = CardsCheck.getStraightChi(rest, 3);
        return !firstStraight.isEmpty() && !secondStraight.isEmpty() && !thirdStraight.isEmpty();
    }

    /**
     * Returns the index of the first user whose hand matches any of the five patterns, or -1 when
     * none does.
     */
    public static int checkWinTLMN(User[] users) {
        for (int i = 0; i < users.length; i++) {
            User user = users[i];
            // || stops at the first true test, so the later checks and their debug logs are
            // skipped for that user.
            if (hasFourKindHeo(user.getCards())
                    || hasPairStraight(user.getCards())
                    || hasTwelvePairs(user.getCards())
                    || hasLongStraightTlmn(user.getCards())
                    || hasTwelveSameSide(user.getCards())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same first-match scan as checkWinTLMN, with the Sam-sized patterns and a 10-card same-side
     * test.
     */
    public static int checkWinSam(User[] userArray) {
        for (int i = 0; i < userArray.length; i++) {
            User user = userArray[i];
            if (hasFourKindHeo(user.getCards())
                    || hasStraightSam(user.getCards())
                    || hasTenSameSide(user.getCards())
                    || hasTenPairs(user.getCards())
                    || hasNineThreeKind(user.getCards())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns {player index, value} for the first player whose hand matches, or {-1, -1} when no
     * hand does.
     */
    public static int[] checkWinMB(User[] users) {
        for (int i = 0; i < users.length; i++) {
            User player = users[i];
            // The else-if order sets priority within one hand. A straight that is also a flush
            // returns 78 before the plain straight test could return 39, and twelve pairs is tried
            // before flush or three straights, although those three all return 9.
            if (hasFlushDragon(player.getCards())) {
                DebugTool.loge("checkFlushDragon");
                return new int[]{i, 78};
            } else if (hasStraightDragon(player.getCards())) {
                DebugTool.loge("checkStraightDragon");
                return new int[]{i, 39};
            } else if (hasFivePairsThree(player.getCards())) {
                DebugTool.loge("checkFivePairsThree");
                return new int[]{i, 18};
            } else if (hasTwelvePairs(player.getCards())) {
                DebugTool.loge("checkSixPairs");
                return new int[]{i, 9};
            } else if (hasFlush(player.getCards())) {
                DebugTool.loge("checkThreeFlush");
                return new int[]{i, 9};
            } else if (hasThreeStraights(player.getCards())) {
                DebugTool.loge("checkThreeStraight");
                return new int[]{i, 9};
            }
        }
        return new int[]{-1, -1};
    }
}
