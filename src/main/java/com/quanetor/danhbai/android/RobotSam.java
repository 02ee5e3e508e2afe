/*
 * Splits a hand of integer cards into groups (listHeo, a straight run, four-kinds, three-kinds,
 * pairs and leftover singles) and chooses which of them the robot plays. init must run first. It
 * empties the caller's Vector into those groups, sorts them and decides the bao flag through
 * detectBaoType. masterCardPlay answers cards already on the table by their count. getCardPlay
 * leads a new play through the private play helpers, which all append to the shared playResult.
 * processCard folds newly opened cards into three-kinds, pairs and singles. Every chosen play is
 * removed from its group, so currCard and getCardCurrent count only cards still held.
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
 * All grouped cards live in the public lists below; the flat lists hold their groups back to back,
 * so pairs are read two at a time, three-kinds three at a time and four-kinds four at a time.
 */
public class RobotSam {

	/**
	 * The caller's own Vector, not a copy; init removes every card it groups from it, so after
	 * init the caller's list is empty.
	 */
	private Vector cards;
	public Vector listHeo = new Vector();
	public Vector listFourKind = new Vector();
	public Vector listStraight = new Vector();
	public Vector listThreeKind = new Vector();
	public Vector listPairs = new Vector();
	/**
	 * A LinkedList so that playCard can take the first or the last single cheaply from the sorted
	 * order.
	 */
	public LinkedList listCards = new LinkedList();
	
	/**
	 * Both flags are cleared at the start of masterCardPlay and processCard, so after a call they
	 * describe only that call's response.
	 */
	private boolean tuQuyChatHeo = false;
	private boolean tuQuyChatTuQuy = false;
	/**
	 * Fixed once by init through detectBaoType; baoType stays -1 until one of its patterns
	 * matches.
	 */
	private boolean bao = false;
	private int baoType = -1;
	/**
	 * Created lazily and reused: getCardPlay clears and refills this same Vector, so a Vector
	 * returned earlier changes on the next call.
	 */
	private Vector playResult = null;
	/**
	 * Starts true; getCardPlay may set it to false and nothing shown sets it back, so from then on
	 * playCard always takes the last single.
	 */
	private boolean takeFirst = true;
	
	
	public boolean isBao() {
		return bao;
	}

	private void setBao(boolean bao) {
		this.bao = bao;
	}
	
	public boolean isTuQuyChatHeo() {
		return tuQuyChatHeo;
	}
	
	public void setIsTuQuyChatHeo(boolean tuQuyChatHeo){
		this.tuQuyChatHeo = tuQuyChatHeo;
	}
	
	public boolean isTuQuyChatTuQuy() {
		return tuQuyChatTuQuy;
	}
	
	public void setIsTuQuyChatTuQuy(boolean tuQuyChatTuQuy){
		this.tuQuyChatTuQuy = tuQuyChatTuQuy;
	}
	
	/**
	 * The order of extraction matters: each grouping runs only on the cards left by the earlier
	 * ones, so a card taken for listHeo or the straight can't also be counted in a four-kind,
	 * three-kind or pair.
	 */
	public void init(Vector cards){
		this.cards = cards;
		listHeo = CardsCheck.getHeo(this.cards);
		if(!listHeo.isEmpty()){
			this.cards.removeAll(listHeo);
		}
		
		listStraight = CardsCheck.getStraightSam(this.cards);
		if(!listStraight.isEmpty()){
			this.cards.removeAll(listStraight);
		}
		
		// getFourKind returns indexes into this.cards; cards are only copied here and removed
		// afterwards, so the indexes stay valid for the whole loop.
		if(CardsCheck.checkFourKind(this.cards)){
			for(int i=0; i < this.cards.size(); i++){
				int[] fourKind = CardsCheck.getFourKind(this.cards, i);
				if(fourKind!=null){
					for(Integer k : fourKind){
						listFourKind.add(this.cards.get(k));
					}
				}
			}
		}
		
		if(!listFourKind.isEmpty()){
			this.cards.removeAll(listFourKind);
		}
		
		listThreeKind = CardsCheck.getThreeKind(this.cards);
		if(!listThreeKind.isEmpty()){
			this.cards.removeAll(listThreeKind);
		}
		
		if(!this.cards.isEmpty()){
			listPairs = CardsCheck.getPair(this.cards);
			if(!listPairs.isEmpty()){
				this.cards.removeAll(listPairs);
			}
		}
		
		// Whatever no group claimed becomes a single; the removeAll below then leaves the caller's
		// Vector empty.
		for(int i=0; i < this.cards.size(); i++){
			listCards.add(this.cards.get(i));
		}
		
		if(!listCards.isEmpty()){
			this.cards.removeAll(listCards);
		}
		
		CardsSort.sortCardSuit(listHeo);
		listFourKind = CardsSort.sortCardSuit(listFourKind);
		CardsSort.sortCardSuit(listStraight);
		CardsSort.sortCardSuit(listThreeKind);
		CardsSort.sortCardSuit(listPairs);
		// Singles use sortCardSuit2, a different order from the other groups, and playCard's
		// first/last choice and the single-answer loop in masterCardPlay both depend on it.
		CardsSort.sortCardSuit2(listCards);
		
		// Bao is judged only on the opening grouping; later plays never recompute it.
		setBao(detectBaoType());
	}
	
	/**
	 * Tries to beat cardPlay, the cards on the table, with a combination of the same count taken
	 * out of the groups. It returns the chosen cards, or an empty Vector when nothing is found.
	 * playTimes only gates when Heo cards or a split three-kind may be used.
	 */
	public Vector masterCardPlay(Integer[] cardPlay, int playTimes){
		setIsTuQuyChatHeo(false);
		setIsTuQuyChatTuQuy(false);
		
		Vector cardPlayList = new Vector();
		cardPlayList.addAll(Arrays.asList(cardPlay));
		// Sorted like the groups, so index 0 and the last index of the played set line up with the
		// ends of the robot's own groups in the comparisons below.
		cardPlayList = CardsSort.sortCardSuit(cardPlayList);
		
		Vector playRes = new Vector();
		
		switch(cardPlayList.size()){
		case 1:
		{
			// A single Heo can only be answered with four cards from listFourKind. With two
			// four-kinds held (eight cards), indexes 0 to 3 are played and 4 to 7 remain.
			if(CardsCheck.checkHeo((Integer) cardPlayList.get(0))){
				if(!listFourKind.isEmpty()){
					if(listFourKind.size() == 4){
						playRes.addAll(listFourKind);
						listFourKind.clear();
					}else{
						for(int i=0; i<4; i++){
							playRes.add(listFourKind.get(i));
						}
						listFourKind.removeAll(playRes);
					}
					DebugTool.loge("TU QUY CHAT 2");
					setIsTuQuyChatHeo(true);
				}
			}else{
				if(!listCards.isEmpty()){
					// Singles are tried in list order and the first one checkCardMaxSam accepts is
					// played, so the sortCardSuit2 order decides which card is spent.
					for(Iterator iter = listCards.iterator(); iter.hasNext();){
						playRes.add(iter.next());
						if(CardsCheck.checkCardMaxSam((Integer)playRes.get(0), (Integer)cardPlayList.get(0))){
							listCards.removeAll(playRes);
							return playRes;
						}else{
							playRes.clear();
						}
					}
					
					// Heo cards are offered against a single only while fewer than two singles
					// remain or fewer than three plays have happened.
					if((listCards.size() < 2)||(playTimes < 3)){
						if(!listHeo.isEmpty()){
							for(Iterator iter = listHeo.iterator(); iter.hasNext();){
								playRes.add(iter.next());
								if(CardsCheck.checkCardMaxSam((Integer)playRes.get(0), (Integer)cardPlayList.get(0))){
									listHeo.removeAll(playRes);
									return playRes;
								}else{
									playRes.clear();
								}
							}
						}
					}
				}
				
				// With no single left, a Heo is tried; with singles the gate above decides.
				if(!listHeo.isEmpty() && listCards.isEmpty()){
					for(Iterator iter = listHeo.iterator(); iter.hasNext();){
						playRes.add(iter.next());
						if(CardsCheck.checkCardMaxSam((Integer)playRes.get(0), (Integer)cardPlayList.get(0))){
							listHeo.removeAll(playRes);
							return playRes;
						}else{
							playRes.clear();
						}
					}
				}
			}

			break;
		}
		case 2:
		{
			// A pair is answered only when its first played card is not a Heo.
			if(!CardsCheck.checkHeo((Integer) cardPlayList.get(0))){
				if(!listPairs.isEmpty()){
					for(int i=0; i<listPairs.size();i+=2){
						playRes.add(listPairs.get(i));
						playRes.add(listPairs.get(i+1));
						if(CardsCheck.checkCardMaxSam((Integer) playRes.get(0), (Integer) cardPlayList.get(0))){
							listPairs.removeAll(playRes);
							return playRes;
						}else{
							playRes.clear();
						}
					}
				}
				
				// Below four plays, a three-kind may be split to answer a pair: its first two
				// cards are played and the third moves to listCards, which is resorted.
				if(playTimes < 4){
					if(!listThreeKind.isEmpty()){
						for(int i=0; i<listThreeKind.size();i+=3){
							playRes.add(listThreeKind.get(i));
							playRes.add(listThreeKind.get(i+1));
							if(CardsCheck.checkStraightMax(playRes, cardPlayList)){
								listCards.add(listThreeKind.get(i+2));
								listCards = CardsSort.sortCardSuit2(listCards);
								// The third card is removed by value before the other two, while
								// index i+2 still points at it.
								listThreeKind.remove(listThreeKind.get(i+2));
								listThreeKind.removeAll(playRes);
								return playRes;
							}else{
								playRes.clear();
							}
						}
					}
					
					// Two Heo cards are given for a pair when two or three are held; with three,
					// the first two go and the third stays.
					if(!listHeo.isEmpty()){
						if(listHeo.size() >= 2){
							if(listHeo.size() == 2){
								playRes.addAll(listHeo);
								listHeo.clear();
							}else if(listHeo.size() == 3){
								playRes.add(listHeo.get(0));
								playRes.add(listHeo.get(1));
								listHeo.removeAll(playRes);
							}
						}
					}
				}
			}
			break;
		}
		case 3:
		{
			// A played three-kind is answered only with a held three-kind; any other three cards
			// are treated as a run and answered from listStraight.
			if(CardsCheck.checkThreeKind(cardPlayList)){
				if(!listThreeKind.isEmpty()){
					for(int i=0; i<listThreeKind.size();i+=3){
						playRes.add(listThreeKind.get(i));
						playRes.add(listThreeKind.get(i+1));
						playRes.add(listThreeKind.get(i+2));
						if(CardsCheck.checkCardMaxSam((Integer)playRes.get(0), (Integer)cardPlayList.get(0))){
							listThreeKind.removeAll(playRes);
							return playRes;
						}else{
							playRes.clear();
						}
					}
				}
			}else{
				// A run of the same length is played whole. A longer run gives a window from its
				// low end, and failing that its high end, compared on the window's top card. For a
				// run of four, cards 0 to 2 go and card 3 becomes a single, or cards 1 to 3 go and
				// card 0 becomes a single.
				if(!listStraight.isEmpty()){
					if(listStraight.size() == 3){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
								|| (CardsCheck.checkHeoInStraight(cardPlayList) && CardsCheck.checkCardMaxSam((Integer)cardPlayList.get((cardPlayList.size()-1)), (Integer)listStraight.get((listStraight.size()-1)))
								)){
							playRes.addAll(listStraight);
							listStraight.clear();
						}else{
							playRes.clear();
						}
					}else if(listStraight.size() == 4){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							listCards.add(listStraight.get(3));
							listCards = CardsSort.sortCardSuit2(listCards);
							listStraight.clear();
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(1), (Integer)cardPlayList.get(0))){
								playRes.add(listStraight.get(1));
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								listCards.add(listStraight.get(0));
								listCards = CardsSort.sortCardSuit2(listCards);
								listStraight.clear();
							}
						}
					}else if(listStraight.size() == 6){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(2), (Integer)cardPlayList.get((cardPlayList.size()-1)))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							listStraight.removeAll(playRes);
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(5), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
								playRes.add(listStraight.get(3));
								playRes.add(listStraight.get(4));
								playRes.add(listStraight.get(5));
								listStraight.removeAll(playRes);
							}
						}
					}else if(listStraight.size() >= 7){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(2), (Integer)cardPlayList.get((cardPlayList.size()-1)))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							listStraight.removeAll(playRes);
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get((listStraight.size()-1)), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
								playRes.add(listStraight.get((listStraight.size()-3)));
								playRes.add(listStraight.get((listStraight.size()-2)));
								playRes.add(listStraight.get((listStraight.size()-1)));
								listStraight.removeAll(playRes);
							}
						}
					}
				}
			}
			break;
		}
		case 4:
		{
			// Only a four-kind answers a four-kind, and it also sets tuQuyChatTuQuy; four cards of
			// any other kind are handled as a run.
			if(CardsCheck.checkFourKind(cardPlayList)){
				if(!listFourKind.isEmpty()){
					for(int i=0; i<listFourKind.size();i+=4){
						playRes.add(listFourKind.get(i));
						playRes.add(listFourKind.get(i+1));
						playRes.add(listFourKind.get(i+2));
						playRes.add(listFourKind.get(i+3));
						if(CardsCheck.checkCardMaxSam((Integer)playRes.get(0), (Integer)cardPlayList.get(0))){
							listFourKind.removeAll(playRes);
							setIsTuQuyChatTuQuy(true);
							DebugTool.loge("TU QUY CHAT TU QUY");
							return playRes;
						}else{
							playRes.clear();
						}
					}
				}
			}else{
				if(!listStraight.isEmpty()){
					// Same windowing as for three cards, one card wider. For a run of five, cards
					// 0 to 3 go and card 4 becomes a single, or cards 1 to 4 go and card 0 becomes
					// a single.
					if(listStraight.size() > 3){
						if(listStraight.size() == 4){
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
									|| (CardsCheck.checkHeoInStraight(cardPlayList) && CardsCheck.checkCardMaxSam((Integer)cardPlayList.get((cardPlayList.size()-1)), (Integer)listStraight.get((listStraight.size()-1)))
									)){
								playRes.addAll(listStraight);
								listStraight.clear();
							}else{
								playRes.clear();
							}
						}else if(listStraight.size() == 5){
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(3), (Integer)cardPlayList.get((cardPlayList.size()-1)))
									|| CardsCheck.checkHeoInStraight(cardPlayList)){
								playRes.add(listStraight.get(0));
								playRes.add(listStraight.get(1));
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								listCards.add(listStraight.get(4));
								listCards = CardsSort.sortCardSuit2(listCards);
								listStraight.clear();
							}else{
								if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(4), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
									playRes.add(listStraight.get(1));
									playRes.add(listStraight.get(2));
									playRes.add(listStraight.get(3));
									playRes.add(listStraight.get(4));
									listCards.add(listStraight.get(0));
									listCards = CardsSort.sortCardSuit2(listCards);
									listStraight.clear();
								}
							}
						}else if(listStraight.size() == 6){
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(3), (Integer)cardPlayList.get((cardPlayList.size()-1)))
									|| CardsCheck.checkHeoInStraight(cardPlayList)){
								playRes.add(listStraight.get(0));
								playRes.add(listStraight.get(1));
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								listCards.add(listStraight.get(4));
								listCards.add(listStraight.get(5));
								listCards = CardsSort.sortCardSuit2(listCards);
								listStraight.clear();
							}else{
								if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(5), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
									playRes.add(listStraight.get(2));
									playRes.add(listStraight.get(3));
									playRes.add(listStraight.get(4));
									playRes.add(listStraight.get(5));
									listCards.add(listStraight.get(0));
									listCards.add(listStraight.get(1));
									listCards = CardsSort.sortCardSuit2(listCards);
									listStraight.clear();
								}
							}
						}else if(listStraight.size() >= 7){
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(3), (Integer)cardPlayList.get((cardPlayList.size()-1)))
									|| CardsCheck.checkHeoInStraight(cardPlayList)){
								playRes.add(listStraight.get(0));
								playRes.add(listStraight.get(1));
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								listStraight.removeAll(playRes);
							}else{
								if(CardsCheck.checkCardMaxSam((Integer)listStraight.get((listStraight.size()-1)), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
									playRes.add(listStraight.get((listStraight.size()-4)));
									playRes.add(listStraight.get((listStraight.size()-3)));
									playRes.add(listStraight.get((listStraight.size()-2)));
									playRes.add(listStraight.get((listStraight.size()-1)));
									listStraight.removeAll(playRes);
								}
							}
						}
					}
					
				}
			}
			break;
		}
		case 5:
		{
			// Five-card answers follow the same rule. For a seven-card run, cards 0 to 4 go with 5
			// and 6 becoming singles, or cards 2 to 6 go with 0 and 1 becoming singles.
			if(!listStraight.isEmpty()){
				if(listStraight.size() > 3){
					if(listStraight.size() == 5){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
								|| (CardsCheck.checkHeoInStraight(cardPlayList) && CardsCheck.checkCardMaxSam((Integer)cardPlayList.get((cardPlayList.size()-1)), (Integer)listStraight.get((listStraight.size()-1)))
								)){
							playRes.addAll(listStraight);
							listStraight.clear();
						}else{
							playRes.clear();
						}
					}else if(listStraight.size() == 6){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(4), (Integer)cardPlayList.get((cardPlayList.size()-1)))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							playRes.add(listStraight.get(3));
							playRes.add(listStraight.get(4));
							listCards.add(listStraight.get(5));
							listCards = CardsSort.sortCardSuit2(listCards);
							listStraight.clear();
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(5), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
								playRes.add(listStraight.get(1));
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								playRes.add(listStraight.get(4));
								playRes.add(listStraight.get(5));
								listCards.add(listStraight.get(0));
								listCards = CardsSort.sortCardSuit2(listCards);
								listStraight.clear();
							}
						}
					}else if(listStraight.size() == 7){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(4), (Integer)cardPlayList.get((cardPlayList.size()-1)))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							playRes.add(listStraight.get(3));
							playRes.add(listStraight.get(4));
							listCards.add(listStraight.get(5));
							listCards.add(listStraight.get(6));
							listCards = CardsSort.sortCardSuit2(listCards);
							listStraight.clear();
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(6), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								playRes.add(listStraight.get(4));
								playRes.add(listStraight.get(5));
								playRes.add(listStraight.get(6));
								listCards.add(listStraight.get(0));
								listCards.add(listStraight.get(1));
								listCards = CardsSort.sortCardSuit2(listCards);
								listStraight.clear();
							}
						}
					}else if(listStraight.size() >= 8){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(4), (Integer)cardPlayList.get((cardPlayList.size()-1)))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							playRes.add(listStraight.get(3));
							playRes.add(listStraight.get(4));
							listStraight.removeAll(playRes);
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get((listStraight.size()-1)), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
								playRes.add(listStraight.get((listStraight.size()-5)));
								playRes.add(listStraight.get((listStraight.size()-4)));
								playRes.add(listStraight.get((listStraight.size()-3)));
								playRes.add(listStraight.get((listStraight.size()-2)));
								playRes.add(listStraight.get((listStraight.size()-1)));
								listStraight.removeAll(playRes);
							}
						}
					}
				}
				
			}
			
			break;
		}
		case 6:
		{
			// A six-card run is played whole; a seven- or eight-card run gives its low or high
			// six, and the one or two leftover cards join the singles.
			if(!listStraight.isEmpty()){
				if(listStraight.size() > 5){
					if(listStraight.size() == 6){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
								|| (CardsCheck.checkHeoInStraight(cardPlayList) && CardsCheck.checkCardMaxSam((Integer)cardPlayList.get((cardPlayList.size()-1)), (Integer)listStraight.get((listStraight.size()-1)))
								)){
							playRes.addAll(listStraight);
							listStraight.clear();
						}else{
							playRes.clear();
						}
					}else if(listStraight.size() == 7){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(5), (Integer)cardPlayList.get((cardPlayList.size()-1)))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							playRes.add(listStraight.get(3));
							playRes.add(listStraight.get(4));
							playRes.add(listStraight.get(5));
							listCards.add(listStraight.get(6));
							listCards = CardsSort.sortCardSuit2(listCards);
							listStraight.clear();
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(6), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
								playRes.add(listStraight.get(1));
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								playRes.add(listStraight.get(4));
								playRes.add(listStraight.get(5));
								playRes.add(listStraight.get(6));
								listCards.add(listStraight.get(0));
								listCards = CardsSort.sortCardSuit2(listCards);
								listStraight.clear();
							}
						}
					}else if(listStraight.size() == 8){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(5), (Integer)cardPlayList.get((cardPlayList.size()-1)))
								|| CardsCheck.checkHeoInStraight(cardPlayList)){
							playRes.add(listStraight.get(0));
							playRes.add(listStraight.get(1));
							playRes.add(listStraight.get(2));
							playRes.add(listStraight.get(3));
							playRes.add(listStraight.get(4));
							playRes.add(listStraight.get(5));
							listCards.add(listStraight.get(6));
							listCards.add(listStraight.get(7));
							listCards = CardsSort.sortCardSuit2(listCards);
							listStraight.clear();
						}else{
							if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(7), (Integer)cardPlayList.get((cardPlayList.size()-1)))){
								playRes.add(listStraight.get(2));
								playRes.add(listStraight.get(3));
								playRes.add(listStraight.get(4));
								playRes.add(listStraight.get(5));
								playRes.add(listStraight.get(6));
								playRes.add(listStraight.get(7));
								listCards.add(listStraight.get(0));
								listCards.add(listStraight.get(1));
								listCards = CardsSort.sortCardSuit2(listCards);
								listStraight.clear();
							}
						}
					}
				}
			}
			break;
		}
		case 7:
		{
			if(!listStraight.isEmpty()){
				if(listStraight.size() > 6){
					// A run of exactly seven is answered with the whole held run when
					// checkCardMaxSam accepts it.
					if(listStraight.size() == 7){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
								|| (CardsCheck.checkHeoInStraight(cardPlayList) && CardsCheck.checkCardMaxSam((Integer)cardPlayList.get((cardPlayList.size()-1)), (Integer)listStraight.get((listStraight.size()-1)))
								)){
							playRes.addAll(listStraight);
							listStraight.clear();
						}else{
							playRes.clear();
						}
					}else if(listStraight.size() == 8){

					}else if(listStraight.size() == 9){

					}else if(listStraight.size() == 10){

					}else if(listStraight.size() == 11){

					}
				}
				
			}
			break;
		}
		case 8:
		{
			if(!listStraight.isEmpty()){
				if(listStraight.size() > 7){
					// A run of exactly eight is answered with the whole held run when
					// checkCardMaxSam accepts it.
					if(listStraight.size() == 8){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
								|| (CardsCheck.checkHeoInStraight(cardPlayList) && CardsCheck.checkCardMaxSam((Integer)cardPlayList.get((cardPlayList.size()-1)), (Integer)listStraight.get((listStraight.size()-1)))
								)){
							playRes.addAll(listStraight);
							listStraight.clear();
						}else{
							playRes.clear();
						}
					}else if(listStraight.size() == 9){

					}else if(listStraight.size() == 10){

					}else if(listStraight.size() == 11){

					}
				}
				
			}
			break;
		}
		case 9:
		{
			if(!listStraight.isEmpty()){
				if(listStraight.size() > 8){
					// A run of exactly nine is answered with the whole held run when
					// checkCardMaxSam accepts it.
					if(listStraight.size() == 9){
						if(CardsCheck.checkCardMaxSam((Integer)listStraight.get(0), (Integer)cardPlayList.get(0))
								|| (CardsCheck.checkHeoInStraight(cardPlayList) && CardsCheck.checkCardMaxSam((Integer)cardPlayList.get((cardPlayList.size()-1)), (Integer)listStraight.get((listStraight.size()-1)))
								)){
							playRes.addAll(listStraight);
							listStraight.clear();
						}else{
							playRes.clear();
						}
					}else if(listStraight.size() == 10){

					}else if(listStraight.size() == 11){

					}
				}
				
			}
			break;
		}
		default:
			break;
		}
		
		// The failing branches clear playRes, so an empty Vector here means the robot has no
		// answer.
		return playRes;
	}
	
	/**
	 * Adds the opened cards to the hand, matching by value modulo 13. A held pair with a matching
	 * open card becomes a three-kind, and a single with a matching open card becomes a pair. Every
	 * other open card becomes a single. cardOpen is emptied.
	 */
	public void processCard(Vector cardOpen){	
		Vector data1 = new Vector();
		Vector data2 = new Vector();
		Vector data3 = new Vector();
		
		setIsTuQuyChatHeo(false);
		setIsTuQuyChatTuQuy(false);
		if(!listPairs.isEmpty()){
			for(int i=0; i<listPairs.size();i+=2){
				for(int j=0; j<cardOpen.size(); j++){
					// Cards are matched on their value modulo 13, so 5 and 18 match because both
					// give 5.
					if((((Integer)listPairs.get(i))%13) == (((Integer)cardOpen.get(j))%13)){
						data1.add(listPairs.get(i));
						data2.add(listPairs.get(i+1));
						data3.add(cardOpen.get(j));
						// Each pair takes at most the first matching open card.
						break;
					}
				}
			}
			
			if(!data1.isEmpty()){
				for(int i=0; i<data1.size(); i++){
					// data1.get returns Object, so Vector.remove(Object) is called and removes the
					// card by value, not by index.
					listPairs.remove(data1.get(i));
					listPairs.remove(data2.get(i));
					cardOpen.remove(data3.get(i));
					listThreeKind.add(data1.get(i));
					listThreeKind.add(data2.get(i));
					listThreeKind.add(data3.get(i));
				}
				data1.clear();
				data2.clear();
				data3.clear();
				listThreeKind = CardsSort.sortCardSuit(listThreeKind);
				listPairs = CardsSort.sortCardSuit(listPairs);
			}
		}
		
		for(int i=0; i<cardOpen.size(); i++){
			for(int j=0; j<listCards.size(); j++){
				// The contains check stops one single from being matched to two different open
				// cards.
				if((((Integer)listCards.get(j))%13) == (((Integer)cardOpen.get(i))%13) && !data1.contains(listCards.get(j))){
					data1.add(listCards.get(j));
					data2.add(cardOpen.get(i));
					break;
				}else{
					data3.add(cardOpen.get(i));
				}
			}
		}
		
		if(!data1.isEmpty()){
			for(int i=0; i<data1.size(); i++){
				listCards.remove(data1.get(i));
				cardOpen.remove(data2.get(i));
				listPairs.add(data1.get(i));
				listPairs.add(data2.get(i));
			}
			CardsSort.sortCardSuit2(listCards);
			listPairs = CardsSort.sortCardSuit(listPairs);
		}
		
		// An open card is queued above once for each single it does not match, and not at all
		// when no single is held; each card still open, not yet paired or added, becomes a single.
		data3.addAll(cardOpen);
		if(!data3.isEmpty()){
			for(int i=0; i<data3.size(); i++){
				// Only cards still in cardOpen are added; removing each one right after keeps a
				// card queued several times in data3 from becoming more than one single.
				if(cardOpen.contains(data3.get(i))){
					listCards.add(data3.get(i));
				}
				cardOpen.remove(data3.get(i));
			}
			CardsSort.sortCardSuit2(listCards);
		}
	}
	
	/**
	 * Sum of all group sizes; matches the hand only after init has emptied the caller's Vector
	 * into the groups.
	 */
	public int currCard(){
		return listHeo.size()+listFourKind.size()+listStraight.size()+listThreeKind.size()+listPairs.size()+listCards.size();
	}
	
	public boolean isEndGame(){
		return (currCard()==0)?true:false;
	}

	/**
	 * Builds a lead play into playResult. A sizeCard6H of 1 makes multi-card groups come before
	 * singles; turnStart or sizeCard6H of 1 switches singles to the end of listCards for the rest
	 * of the game.
	 */
	public Vector getCardPlay(int sizeCard6H, boolean turnStart){
		if((playResult != null)&&(!playResult.isEmpty())){
			playResult.clear();
		}else{
			playResult = new Vector();
		}
		
		DebugTool.loge("SIZE CARD 6H = "+sizeCard6H);
		DebugTool.loge("isBao = " +isBao());
		DebugTool.loge("listHeo = " +listHeo.size());
		DebugTool.loge("listPairs = " +listPairs.size());
		DebugTool.loge("listFourKind = " +listFourKind.size());
		DebugTool.loge("listThreeKind = " +listThreeKind.size());
		DebugTool.loge("listCards = " +listCards.size());
		DebugTool.loge("listStraight = " +listStraight.size());

		
		if(turnStart || (sizeCard6H == 1)){
			takeFirst = false;
		}
		
		// playBao fills playResult; its return value is not needed because the field itself is
		// returned.
		if(isBao()){
			playBao();
			return playResult;
		}else{
			// When listHeo and exactly one other group are all that remain, the Heo cards are led
			// first so that the last group can follow. For the pair case that group must be a
			// single pair, and for the single case exactly one card.
			if((!listHeo.isEmpty()&&listCards.isEmpty()&&listPairs.isEmpty()&&listThreeKind.isEmpty()&&listFourKind.isEmpty()&&!listStraight.isEmpty())){
				if(playHeo()){
					return playResult;
				}
			}else if((!listHeo.isEmpty()&&listCards.isEmpty()&&listPairs.isEmpty()&&listThreeKind.isEmpty()&&!listFourKind.isEmpty()&&listStraight.isEmpty())){
				if(playHeo()){
					return playResult;
				}
			}else if((!listHeo.isEmpty()&&listCards.isEmpty()&&listPairs.isEmpty()&&!listThreeKind.isEmpty()&&listFourKind.isEmpty()&&listStraight.isEmpty())){
				if(playHeo()){
					return playResult;
				}
			}else if(!listHeo.isEmpty()&&listCards.isEmpty()&&!listPairs.isEmpty()&&listThreeKind.isEmpty()&&listFourKind.isEmpty()&&listStraight.isEmpty()){
				if(listPairs.size() == 2){
					if(playHeo()){
						return playResult;
					}
				}
			}else if(!listHeo.isEmpty()&&!listCards.isEmpty()&&listPairs.isEmpty()&&listThreeKind.isEmpty()&&listFourKind.isEmpty()&&listStraight.isEmpty()){
				if(listCards.size() == 1){
					if(playHeo()){
						return playResult;
					}
				}
			}
			
			// With sizeCard6H of 1 the order is straight, three-kind, four-kind, Heo, pair and
			// then a single, so multi-card groups go first.
			if(sizeCard6H == 1){
				if(playStraight()){
					return playResult;
				}else if(playThreeKind()){
					return playResult;
				}else if(playFourKind()){
					return playResult;
				}else if(playHeo()){
					return playResult;
				}else if(playPair()){
					return playResult;
				}else if(playCard(takeFirst)){
					return playResult;
				}else{
					return playResult;
				}
			}
			
			// Otherwise a single is led first, then the same group order as above.
			if(playCard(takeFirst)){
				return playResult;
			}else if(playStraight()){
				return playResult;
			}else if(playThreeKind()){
				return playResult;
			}else if(playFourKind()){
				return playResult;
			}else if(playHeo()){
				return playResult;
			}else if(playPair()){
				return playResult;
			}	
		}
		
		// Reached only when every group is empty, so playResult is returned empty.
		return playResult;
	}
	
	/**
	 * Takes the first or the last single in sortCardSuit2 order; false when no single is left.
	 */
	private boolean playCard(boolean takeFirst){
		boolean res = true;
		if(!listCards.isEmpty()){
			if(takeFirst){
				playResult.add(listCards.getFirst());
				listCards.removeFirst();
			}else{
				playResult.add(listCards.getLast());
				listCards.removeLast();
			}
		}else{
			res = false;
		}
		
		return res;
	}
	
	/**
	 * Plays the first two entries of listPairs. removeAll relies on playResult holding only these
	 * cards, which holds because getCardPlay clears it and only calls the next helper after one
	 * added nothing.
	 */
	private boolean playPair(){
		boolean res = true;
		if(!listPairs.isEmpty()){
			playResult.add(listPairs.get(0));
			playResult.add(listPairs.get(1));
			listPairs.removeAll(playResult);
		}else{
			res = false;
		}
		return res;
	}
	
	/**
	 * Plays the whole run whatever its length and empties listStraight.
	 */
	private boolean playStraight(){
		boolean res = true;
		if(!listStraight.isEmpty()){
			playResult.addAll(listStraight);
			listStraight.clear();
		}else{
			res = false;
		}
		return res;
	}
	
	/**
	 * Plays the first three-kind, entries 0 to 2 of the flat list.
	 */
	private boolean playThreeKind(){
		boolean res = true;
		if(!listThreeKind.isEmpty() && listThreeKind.size() >= 3){
			playResult.add(listThreeKind.get(0));
			playResult.add(listThreeKind.get(1));
			playResult.add(listThreeKind.get(2));
			listThreeKind.removeAll(playResult);
		}else{
			res = false;
		}
		return res;
	}
	
	/**
	 * Plays the first four-kind, entries 0 to 3; later four-kinds stay in the list.
	 */
	private boolean playFourKind(){
		boolean res = true;
		if(!listFourKind.isEmpty() && listFourKind.size() >= 4){
			playResult.add(listFourKind.get(0));
			playResult.add(listFourKind.get(1));
			playResult.add(listFourKind.get(2));
			playResult.add(listFourKind.get(3));
			listFourKind.removeAll(playResult);
		}else{
			res = false;
		}
		return res;
	}
	
	private boolean playHeo(){
		boolean res = true;
		if(!listHeo.isEmpty()){
			playResult.addAll(listHeo);
			listHeo.clear();
		}else{
			res = false;
		}
		return res;
	}
	
	/**
	 * Returns a new sorted Vector of every card still held; the groups themselves are left
	 * unchanged.
	 */
	public Vector getCardCurrent(){
		Vector held = new Vector();
		held.addAll(listHeo);
		held.addAll(listFourKind);
		held.addAll(listStraight);
		held.addAll(listThreeKind);
		held.addAll(listPairs);
		held.addAll(listCards);
		return CardsSort.sortCardSuit(held);
	}
	
	// Picks the hand shape that can be finished in few plays and records it in baoType
	private boolean detectBaoType(){
		// Only the listed group sizes are checked and the first match wins. Eight straight cards
		// with two Heo and two pair cards give type 2, not 3.
		if(listStraight.size() == 9){
			//9 con los
			baoType = 1;
		}else if((listStraight.size() == 8) && (listHeo.size() == 2)){
			
			baoType = 2;
		}else if((listStraight.size() == 8) && (listPairs.size() == 2)){
			
			baoType = 3;
		}else if((listStraight.size() == 8) && (listHeo.size() == 1) && (listCards.size() == 1)){
			
			baoType = 4;
		}else if((listStraight.size() == 7) && (listHeo.size() == 3)){
			
			baoType = 5;
		}else if((listStraight.size() == 7) && (listThreeKind.size() == 3)){
			
			baoType = 6;
		}else if((listStraight.size() == 7) && (listHeo.size() == 2) && (listCards.size() == 1)){
			
			baoType = 7;
		}else if((listStraight.size() == 6) && (listFourKind.size() == 4)){
			
			baoType = 8;
		}else{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Leads according to baoType, playing the groups its pattern names in a fixed order. It
	 * returns playResult, or null when no helper adds cards or baoType matched nothing.
	 */
	private Vector playBao(){
		if(isBao()){
			switch (baoType) {
			case 1:
				{
					// Type 1 leads the run, then a single from the front, then the Heo cards.
					if(playStraight()){
						return playResult;
					}else if(playCard(true)){
						return playResult;
					}else if(playHeo()){
						return playResult;
					} 
					break;
				}
			case 2:
				{
					// Types 2 and 5 lead the Heo cards before the run.
					if(playHeo()){
						return playResult;
					}else if(playStraight()){
						return playResult;
					} 
					break;
				}
			case 3:
				{
					if(playStraight()){
						return playResult;
					}else if(playPair()){
						return playResult;
					} 
					break;
				}
			case 4:
				{
					// Types 4 and 7 lead the run, then the Heo cards, then the first single.
					if(playStraight()){
						return playResult;
					}else if(playHeo()){
						return playResult;
					} else if(playCard(true)){
						return playResult;
					}
					break;
				}
			case 5:
				{
					if(playHeo()){
						return playResult;
					}else if(playStraight()){
						return playResult;
					} 
					break;
				}
			case 6:
				{
					if(playStraight()){
						return playResult;
					}else if(playThreeKind()){
						return playResult;
					} 
					break;
				}
			case 7:
				{
					if(playStraight()){
						return playResult;
					}else if(playHeo()){
						return playResult;
					} else if(playCard(true)){
						return playResult;
					}
					break;
				}
			case 8:
				{
					// Type 8 leads the four-kind before the run.
					if(playFourKind()){
						return playResult;
					}else if(playStraight()){
						return playResult;
					} 
					break;
				}
			default:
				break;
			}
		}
			
		 
		return null;
	}
}
