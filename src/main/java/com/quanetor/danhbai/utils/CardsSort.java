/*
 * Sorts and groups card numbers 0..51 for poker-style hands. A selection sort orders cards by
 * rank, then by suit, and sortCardSuit and sortCardSuit2 wrap it for a Vector and a LinkedList.
 * sortCardPoker and getRankCard sort a copy and reverse it so the highest card comes first. They
 * then call the CardsCheck detectors strongest first and stop at the first non-empty group,
 * returning either that group or a score. sordCardMB runs the same detector chain twice on an
 * unsorted copy to take a first and a second group, keeps the leftovers as a third, and returns
 * all three joined and reversed.
 */
package com.quanetor.danhbai.utils;

import com.quanetor.danhbai.debug.DebugTool;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Every member is static, and the only shared value is the suit-size constant, so calls need no
 * setup or order.
 */
public class CardsSort {
	
	/* Cards are numbered 0..51:
	 * - card % 13 is the rank
	 * - card / 13 is the suit
	 * */
	
	private static final int NUMBERS_IN_SUIT = 13;
	
	/**
	 * Returns a new Vector in ascending rank-then-suit order, so the argument keeps its own order.
	 */
	public static Vector sortCardSuit(Vector cards) {
		// Because the array is sized exactly to the vector, toArray fills and returns that same
		// array. Any element that is not an Integer fails here, and a null element fails later
		// when the sort unboxes it.
		Integer[] lstCard = (Integer[]) cards.toArray(new Integer[cards.size()]);
		lstCard = sortCardsByRank(lstCard);
		return new Vector(Arrays.asList(lstCard));	
	}
	/**
	 * Same as sortCardSuit, but for a LinkedList, and the list passed in is sorted as well.
	 */
	public static LinkedList sortCardSuit2(LinkedList cards) {
		Integer[] lstCard = (Integer[]) cards.toArray(new Integer[cards.size()]);
		lstCard = sortCardsByRank(lstCard);
		// The argument is cleared and refilled so the caller's list ends up sorted in place.
		cards.clear();
		cards.addAll(Arrays.asList(lstCard));
		// A second list in the same order is returned, so later changes to the result do not reach
		// the argument.
		return new LinkedList(Arrays.asList(lstCard));	
	}
	
	// Sort cards by rank, then by suit, using selection sort
	private static Integer[] sortCardsByRank(Integer[] cards)
	{
		// The sort key is rank ascending, then suit ascending. For example, [1, 14, 13] has ranks
		// 1, 1, 0 and suits 0, 1, 1, so it sorts to [13, 1, 14]. An empty array skips the loop and
		// is returned as it is.
		for (int i = 0; i<cards.length; i++)
		{
			// min is the index and best the card value of the smallest key found so far in the
			// unsorted tail. rank caches best's rank, so only the suit needs working out when the
			// ranks tie.
			int min = i, best = cards[i];
			int rank = cards[i] % NUMBERS_IN_SUIT;
			
			for (int j = i + 1; j<cards.length; j++)
				if (rank > cards[j] % NUMBERS_IN_SUIT) {
					rank = cards[j] % NUMBERS_IN_SUIT;
					best = cards[j];
					min = j;
				} else if (rank == (cards[j]) % NUMBERS_IN_SUIT) {
					// On a rank tie, the lower suit wins. Equal suits keep the earlier card, so
					// the card that is already in front stays there.
					int suit = best / NUMBERS_IN_SUIT;
					if(suit > cards[j]/NUMBERS_IN_SUIT) {
						best = cards[j];
						min = j;
					}
				}
				
			// Swapping only when a smaller card was found avoids a needless write. The swap moves
			// the minimum to position i, which grows the sorted prefix by one.
			if (min != i) {
				int tmp = cards[i];
				cards[i] = cards[min];
				cards[min] = tmp;
			}
		}
		// The input array itself is reordered and returned; no copy is made.
		return cards;
	}
	
	/**
	 * Returns only the group from the first detector, tried strongest first, that finds anything;
	 * later detectors are never called. The detectors get a sorted copy, highest card first; the
	 * caller's vector is left as it is.
	 */
	public static Vector sortCardPoker(Vector cards) {
		// This empty vector is always replaced, because result takes each detector's group in
		// turn.
		Vector result  = new Vector();
		// sortCardSuit builds a new Vector, so the reverse below cannot touch the caller's vector.
		cards = sortCardSuit(cards);
		// After reversing, rank runs descending and, within a rank, suit runs descending. For
		// example, sorted [13, 1, 14] becomes [14, 1, 13].
		Collections.reverse(cards);
		Vector group = CardsCheck.getStraightFlush(cards, 5);
		result = group;
		if(group.isEmpty()) {
			group = CardsCheck.getFourKindChi(cards);
			result = group;
			if(group.isEmpty()) {
				group = CardsCheck.getFullHouseChi(cards);
				result = group;
				if(group.isEmpty()) {
					group = CardsCheck.getFlushChi(cards, 5);
					result = group;
					if(group.isEmpty()) {
						group = CardsCheck.getStraightChi(cards, 5);
						result = group;
						if(group.isEmpty()) {
							group = CardsCheck.getThreeKindChi(cards, 5);
							result = group;
							if(group.isEmpty()) {
								group = CardsCheck.getTwoPairsChi(cards);
								result = group;
								if(group.isEmpty()) {
									group = CardsCheck.getPairChi(cards);
									result = group;
									if(group.isEmpty()) {
										// This is the last step of the chain. If getHighCardPoker
										// also returns an empty vector, that empty vector is what
										// gets returned.
										group = CardsCheck.getHighCardPoker(cards);
										result = group;
									}
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Scores the first detector that finds a group: 14 getStraightFlush, 13 getFourKindChi, 12
	 * getFullHouseChi, 11 getFlushChi, 10 getStraightChi, 9 getThreeKindChi, 8 getTwoPairsChi, 7
	 * getPairChi, 6 none. The checks must stay strongest first, because the first non-empty result
	 * decides. The detectors get a sorted copy, highest card first; the argument is left as it is.
	 */
	public static int getRankCard(Vector cards) {
		// Every branch below overwrites this 0, so the returned score always lies between 6 and
		// 14.
		int rank = 0;
		cards = sortCardSuit(cards);
		Collections.reverse(cards);
		Vector group = CardsCheck.getStraightFlush(cards, 5);
		if(group.isEmpty()) {
			group = CardsCheck.getFourKindChi(cards);
			if(group.isEmpty()) {
				group = CardsCheck.getFullHouseChi(cards);
				if(group.isEmpty()) {
					group = CardsCheck.getFlushChi(cards, 5);
					if(group.isEmpty()) {
						group = CardsCheck.getStraightChi(cards, 5);
						if(group.isEmpty()) {
							group = CardsCheck.getThreeKindChi(cards, 5);
							if(group.isEmpty()) {
								group = CardsCheck.getTwoPairsChi(cards);
								if(group.isEmpty()) {
									group = CardsCheck.getPairChi(cards);
									if(group.isEmpty()) {
										// A score of 6 comes from no pair being found. No
										// high-card detector is called here, unlike in
										// sortCardPoker.
										rank = 6;
									} else {
										rank = 7;
									} 
								} else {
									rank = 8;
								}
							} else {
								rank = 9;
							}
						} else {
							rank = 10;
						}
					} else {
						rank = 11;
					}
				} else {
					rank = 12;
				}
			} else {
				rank = 13;
			}
		} else {
			rank = 14;
		}
		return rank;
	}
	
	// Splits the cards into a first hand, a second hand and the remaining cards,
	// then returns them all in reverse order
	public static Vector sordCardMB(Vector cards) {
		// Detectors and removals work on this copy, so the caller's vector keeps all its cards.
		// Unlike sortCardPoker, the cards are not sorted first, so detectors see the caller's
		// order.
		Vector vecClone= new Vector();
		vecClone.addAll(cards);
		// chi1 will hold the first group, chi2 the second, and chi3 the leftovers. The first two
		// empty vectors are always replaced by detector results.
		Vector chi1 = new Vector();
		Vector chi2 = new Vector();
		Vector chi3 = new Vector();
		// chi1 comes from the first detector, tried strongest first, that finds a group. Each
		// outer else steps one detector down.
		chi1 =CardsCheck.getStraightFlush(vecClone, 5);
		if(!chi1.isEmpty()) {
			vecClone.removeAll(chi1);
			// The second search starts at the same detector that filled chi1 and then steps down.
			// So chi2 is never stronger in category than chi1.
			chi2 = CardsCheck.getStraightFlush(vecClone, 5);
			if(!chi2.isEmpty()) {
				// Here the leftovers stay in vecClone without being copied into chi3. The end
				// result is the same, because only vecClone is read afterwards.
				vecClone.removeAll(chi2);
			} else {
				chi2 = CardsCheck.getFourKindChi(vecClone);
				if(!chi2.isEmpty()) {
					vecClone.removeAll(chi2);
					// The leftovers are copied into chi3, and vecClone then points at that same
					// vector, so the final join reads them through vecClone.
					chi3.addAll(vecClone);
					vecClone = chi3;
				} else {
					chi2 = CardsCheck.getFullHouseChi(vecClone);
					if(!chi2.isEmpty()) {
						vecClone.removeAll(chi2);
						chi3.addAll(vecClone);
						vecClone = chi3;
					} else {
						chi2 = CardsCheck.getFlushChi(vecClone, 5);
						if(!chi2.isEmpty()) {
							vecClone.removeAll(chi2);
							chi3.addAll(vecClone);
							vecClone = chi3;
						} else {
							chi2 =CardsCheck.getStraightChi(vecClone, 5);
							if(!chi2.isEmpty()) {
								vecClone.removeAll(chi2);
								chi3.addAll(vecClone);
								vecClone = chi3;
							} else {
								chi2 = CardsCheck.getThreeKindChi(vecClone, 5);
								if(!chi2.isEmpty()) {
									vecClone.removeAll(chi2);
									chi3.addAll(vecClone);
									vecClone = chi3;
								} else {
									chi2 = CardsCheck.getTwoPairsChi(vecClone);
									if(!chi2.isEmpty()) {
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										chi2 = CardsCheck.getPairChi(vecClone);
										if(!chi2.isEmpty()) {
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										} else {
											// If no detector matches for chi2, getHighCard with 5
											// picks the second group from what is left.
											chi2 = CardsCheck.getHighCard(vecClone, 5);
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// With no straight flush, four of a kind is tried for chi1, and chi2 starts from four
			// of a kind too.
			chi1 = CardsCheck.getFourKindChi(vecClone);
			if(!chi1.isEmpty()) {
				vecClone.removeAll(chi1);
				chi2 = CardsCheck.getFourKindChi(vecClone);
				if(!chi2.isEmpty()) {
					vecClone.removeAll(chi2);
					chi3.addAll(vecClone);
					vecClone = chi3;
				} else {
					chi2 = CardsCheck.getFullHouseChi(vecClone);
					if(!chi2.isEmpty()) {
						vecClone.removeAll(chi2);
						chi3.addAll(vecClone);
						vecClone = chi3;
					} else {
						chi2 = CardsCheck.getFlushChi(vecClone, 5);
						if(!chi2.isEmpty()) {
							vecClone.removeAll(chi2);
							chi3.addAll(vecClone);
							vecClone = chi3;
						} else {
							chi2 =CardsCheck.getStraightChi(vecClone, 5);
							if(!chi2.isEmpty()) {
								vecClone.removeAll(chi2);
								chi3.addAll(vecClone);
								vecClone = chi3;
							} else {
								chi2 = CardsCheck.getThreeKindChi(vecClone, 5);
								if(!chi2.isEmpty()) {
									vecClone.removeAll(chi2);
									chi3.addAll(vecClone);
									vecClone = chi3;
								} else {
									chi2 = CardsCheck.getTwoPairsChi(vecClone);
									if(!chi2.isEmpty()) {
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										chi2 = CardsCheck.getPairChi(vecClone);
										if(!chi2.isEmpty()) {
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										} else {
											chi2 = CardsCheck.getHighCard(vecClone, 5);
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										}
									}
								}
							}
						}
					}
				}
			} else {
				// The full-house branch prints the remaining count and chi1's size before testing
				// chi1.
				chi1 = CardsCheck.getFullHouseChi(vecClone);
				System.out.println("SIZed = " + vecClone.size() + " CHI1 = " + chi1.size());
				if(!chi1.isEmpty()) {
					vecClone.removeAll(chi1);
					chi2 = CardsCheck.getFullHouseChi(vecClone);
					if(!chi2.isEmpty()) {
						vecClone.removeAll(chi2);
						chi3.addAll(vecClone);
						vecClone = chi3;
					} else {
						chi2 = CardsCheck.getFlushChi(vecClone, 5);
						if(!chi2.isEmpty()) {
							vecClone.removeAll(chi2);
							chi3.addAll(vecClone);
							vecClone = chi3;
						} else {
							chi2 =CardsCheck.getStraightChi(vecClone, 5);
							if(!chi2.isEmpty()) {
								vecClone.removeAll(chi2);
								chi3.addAll(vecClone);
								vecClone = chi3;
							} else {
								chi2 = CardsCheck.getThreeKindChi(vecClone, 5);
								if(!chi2.isEmpty()) {
									vecClone.removeAll(chi2);
									chi3.addAll(vecClone);
									vecClone = chi3;
								} else {
									chi2 = CardsCheck.getTwoPairsChi(vecClone);
									if(!chi2.isEmpty()) {
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										chi2 = CardsCheck.getPairChi(vecClone);
										if(!chi2.isEmpty()) {
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										} else {
											System.out.println("SIZe = " + vecClone.size());
											chi2 = CardsCheck.getHighCard(vecClone, 5);
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										}
									}
								}
							}
						}
					}
				} else {
					// Here chi1 is a flush, and chi2 may be a second flush or anything weaker.
					chi1 = CardsCheck.getFlushChi(vecClone, 5);
					if(!chi1.isEmpty()) {
						vecClone.removeAll(chi1);
						chi2 = CardsCheck.getFlushChi(vecClone, 5);
						if(!chi2.isEmpty()) {
							vecClone.removeAll(chi2);
							chi3.addAll(vecClone);
							vecClone = chi3;
						} else {
							chi2 =CardsCheck.getStraightChi(vecClone, 5);
							if(!chi2.isEmpty()) {
								vecClone.removeAll(chi2);
								chi3.addAll(vecClone);
								vecClone = chi3;
							} else {
								chi2 = CardsCheck.getThreeKindChi(vecClone, 5);
								if(!chi2.isEmpty()) {
									vecClone.removeAll(chi2);
									chi3.addAll(vecClone);
									vecClone = chi3;
								} else {
									chi2 = CardsCheck.getTwoPairsChi(vecClone);
									if(!chi2.isEmpty()) {
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										chi2 = CardsCheck.getPairChi(vecClone);
										if(!chi2.isEmpty()) {
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										} else {
											chi2 = CardsCheck.getHighCard(vecClone, 5);
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										}
									}
								}
							}
						}
					} else {
						// Here chi1 is a straight, and chi2 may be a second straight or anything
						// weaker.
						chi1 = CardsCheck.getStraightChi(vecClone, 5);
						if(!chi1.isEmpty()) {
							vecClone.removeAll(chi1);
							chi2 = CardsCheck.getStraightChi(vecClone, 5);
							if(!chi2.isEmpty()) {
								vecClone.removeAll(chi2);
								chi3.addAll(vecClone);
								vecClone = chi3;
							} else {
								chi2 = CardsCheck.getThreeKindChi(vecClone, 5);
								if(!chi2.isEmpty()) {
									vecClone.removeAll(chi2);
									chi3.addAll(vecClone);
									vecClone = chi3;
								} else {
									chi2 = CardsCheck.getTwoPairsChi(vecClone);
									if(!chi2.isEmpty()) {
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										chi2 = CardsCheck.getPairChi(vecClone);
										if(!chi2.isEmpty()) {
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										} else {
											chi2 = CardsCheck.getHighCard(vecClone, 5);
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										}
									}
								}
							}
						} else {
							// Here chi1 is three of a kind, and chi2 may be three of a kind again,
							// two pairs, a pair or high cards.
							chi1 = CardsCheck.getThreeKindChi(vecClone, 5);
							if(!chi1.isEmpty()) {
								vecClone.removeAll(chi1);
								chi2 = CardsCheck.getThreeKindChi(vecClone, 5);
								if(!chi2.isEmpty()) {
									vecClone.removeAll(chi2);
									chi3.addAll(vecClone);
									vecClone = chi3;
								} else {
									chi2 = CardsCheck.getTwoPairsChi(vecClone);
									if(!chi2.isEmpty()) {
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										chi2 = CardsCheck.getPairChi(vecClone);
										if(!chi2.isEmpty()) {
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										} else {
											chi2 = CardsCheck.getHighCard(vecClone, 5);
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										}
									}
								}
							} else {
								// Here chi1 is two pairs, and chi2 may be two pairs again, a pair
								// or high cards.
								chi1 = CardsCheck.getTwoPairsChi(vecClone);
								if(!chi1.isEmpty()) {
									vecClone.removeAll(chi1);
									chi2 = CardsCheck.getTwoPairsChi(vecClone);
									if(!chi2.isEmpty()) {
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										chi2 = CardsCheck.getPairChi(vecClone);
										if(!chi2.isEmpty()) {
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										} else {
											chi2 = CardsCheck.getHighCard(vecClone, 5);
											vecClone.removeAll(chi2);
											chi3.addAll(vecClone);
											vecClone = chi3;
										}
									}
								} else {
									// When chi1 is a single pair, chi2 goes straight to
									// getHighCard; a second pair is never searched for.
									chi1 = CardsCheck.getPairChi(vecClone);
									if(!chi1.isEmpty()) {
										vecClone.removeAll(chi1);
										chi2 = CardsCheck.getHighCard(vecClone, 5);
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									} else {
										// With no detector matching, both groups come from
										// getHighCard, taken one after the other from the
										// shrinking copy.
										chi1 = CardsCheck.getHighCard(vecClone, 5);
										vecClone.removeAll(chi1);
										chi2 = CardsCheck.getHighCard(vecClone, 5);
										vecClone.removeAll(chi2);
										chi3.addAll(vecClone);
										vecClone = chi3;
									}
								}
							}
						}
					}
				}
			}
		}
		// Prints the size of each of the three groups to standard output.
		System.out.println("SIZE CHI1 = " + chi1.size() + " CHI2 = " + chi2.size() + " CHI3 = "
				+ vecClone.size());
		// The groups are joined as chi1, chi2, then the leftovers. The reverse below puts the
		// leftovers first, then chi2, then chi1, each with its own order flipped. For example,
		// groups of 5, 5 and 3 cards give indexes 0..2 for leftovers, 3..7 for chi2 and 8..12 for
		// chi1.
		Vector result = new Vector();
		result.addAll(chi1);
		result.addAll(chi2);
		result.addAll(vecClone);
		// This reads the first three leftover cards, so at least three must remain after both
		// groups are removed, or get throws ArrayIndexOutOfBoundsException.
		DebugTool.loge("CHI 3 = " + vecClone.get(0) + " || " + vecClone.get(1) + "  || " + vecClone.get(2));
		Collections.reverse(result);
		return result;
	}
	
}
