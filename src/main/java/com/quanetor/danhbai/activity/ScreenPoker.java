/*
 * Runs a Texas hold'em hand on one device: seat 0 is played through the Call, Raise and Fold
 * buttons, and every other seat by a randomly chosen PlayerControll strategy, on top of the table
 * state inherited from PlayPoker (players, scores, nextIndex, seat views). The toggle button deals
 * two hole cards per seat and reads the five board cards off the rest of the deck. After that,
 * each decision goes through placeBet, which keeps the round bet (scores), totalPot and
 * potContributions in step, and through recordDecision, which feeds bettingRound. Every decision
 * posts turnRunnable on pokerHandler after 1000 ms; startTurn either lets a robot act or enables
 * the buttons. advanceRound clears round bets and reveals the flop, turn or river according to
 * stage, and showdown completes the board, pays out by hand ranking, saves users and schedules the
 * next hand. The static methods at the end expose private fields and steps to callers outside the
 * class.
 */
package com.quanetor.danhbai.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.android.RobotPoker;
import com.quanetor.danhbai.animation.AnimationBaCay;
import com.quanetor.danhbai.animation.CountDownAnimation;
import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.interfaces.EndShowCard;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.poker.BettingRound;
import com.quanetor.danhbai.poker.BettingRoundName;
import com.quanetor.danhbai.poker.ContextAction;
import com.quanetor.danhbai.poker.ContextInformation;
import com.quanetor.danhbai.poker.HandPower;
import com.quanetor.danhbai.poker.HandStrengthEvaluator;
import com.quanetor.danhbai.poker.PlayerControll;
import com.quanetor.danhbai.poker.PokerCharacter;
import com.quanetor.danhbai.poker.PokerRaise;
import com.quanetor.danhbai.poker.PokerState;
import com.quanetor.danhbai.poker.PokerUtils;
import com.quanetor.danhbai.poker.phase1.PlayerPhaseIBluff;
import com.quanetor.danhbai.poker.phase1.PlayerPhaseINormal;
import com.quanetor.danhbai.poker.phase2.PlayerPhaseIIBluff;
import com.quanetor.danhbai.poker.phase2.PlayerPhaseIINormal;
import com.quanetor.danhbai.poker.phase3.PlayerPhaseIIIAgressive;
import com.quanetor.danhbai.poker.phase3.PlayerPhaseIIIConservative;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.CardsUtils;
import com.quanetor.danhbai.utils.CardsWin;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.widget.VerticalProgressSeekBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Vector;

import unnamed.PokerBetSeekBarListener;
import unnamed.HandPowerComparator;
import unnamed.PokerCardAnimationEndListener;
import unnamed.PokerClearAnimationListener;
import unnamed.PokerNewGameRunnable;
import unnamed.PokerNextTurnMessageRunnable;
import unnamed.PokerHandler;
import unnamed.PokerNextTurnRunnable;

public class ScreenPoker extends PlayPoker implements View.OnClickListener, EndCardListener, EndShowCard {
	/**
	 * stage is 1 before the flop, 2 after it, 3 after the turn and 4 after the river; advanceRound
	 * increments it, and endCard, not startNewGame, sets it back to 1.
	 */
	private int stage = 1;// Round du doan
	/**
	 * turnRunnable is posted 1000 ms after every decision; startNewGame and onDestroy remove any
	 * pending copy.
	 */
	private PokerNextTurnRunnable turnRunnable;
	private BettingRoundName bettingRoundName = BettingRoundName.PRE_FLOP;
	private RobotPoker[] robotPokers;
	private boolean cardsRevealed = false;
	/**
	 * canCheck is set true when each post-flop round starts and when a robot checks, and cleared
	 * by any raise; it decides whether the call button checks or calls.
	 */
	private boolean canCheck = false;
	/**
	 * lastAggressor is the seat moveToNextSeat never skips, so the walk always stops there. It is
	 * set on every raise, to the first seat of each new round, and to secondPlayer once the deal
	 * animation ends.
	 */
	private int lastAggressor = 0;
	/**
	 * Sentinel returned by nextActivePosition when no seat can act; a negative value can never
	 * equal a seat index.
	 */
	private final int noPosition = -5;
	private final int maxOpponents = 4;
	/**
	 * Board cards revealed so far, in deal order; robots and the hand evaluator see only these.
	 */
	private Vector sharedCards;
	/**
	 * Users who have not folded this hand; its size is passed as the player count to strategies
	 * and the evaluator.
	 */
	private List activePlayers;
	/**
	 * One entry per seat, built in evaluateHands; folding removes an entry, and awardPots pays
	 * only the seats still listed.
	 */
	private List<HandPower> handPowers = new ArrayList<>();
	/**
	 * raiseCount is the number of raises in the current betting round and is reset whenever a
	 * round starts.
	 */
	private int raiseCount = 0;
	private Button callButton;
	private Button raiseButton;
	private Button foldButton;
	/**
	 * Chips each user has put in during the whole hand, across all rounds; awardPots drains these
	 * entries to build side pots.
	 */
	private final Map<User, Long> potContributions = new HashMap<>();
	/**
	 * bettingRound collects the decisions of the current round and is cleared at the start of each
	 * post-flop round.
	 */
	private BettingRound bettingRound;
	// View cards
	private ImageView flopCard1View, flopCard2View, flopCard3View, turnCardView, riverCardView;
	// Deck
	private Vector deck;
	// hide animation
	private Animation dealAnimation, hideAnimation;
	// value cards in deck
	private int flopCard1Value = 0, flopCard2Value = 0, flopCard3Value = 0, turnCardValue = 0, riverCardValue = 0;
	// raise
	private VerticalProgressSeekBar raiseSeekBar;
	private VerticalProgressSeekBar.VerticalProgressSeekBarListener raiseSeekBarListener = new PokerBetSeekBarListener(this);
	/**
	 * raiseAmount is the human's pending raise; the first Raise press sets it, and getRaiseAmount
	 * and setRaiseAmount let outside code read and change it.
	 */
	private long raiseAmount; // luu lai so tien raise

	private PokerDatabase pokerDatabase;
	private HandStrengthEvaluator handEvaluator;
	/**
	 * Strategies robots pick from at random when the activity starts and again at every new hand.
	 */
	private PlayerControll[] playerControls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindTableViews();
		currentTurn = 0;
		nextTurn();
		cardAnimation = new AnimationBaCay(getApplicationContext(), panelLayout, groupCards, seatContainer, this,
				seatSlots, statusTexts, waitingLayout, waitingText, this, scoreTexts);
		turnRunnable = new PokerNextTurnRunnable(this);
		sharedCards = new Vector<>();
		deck = new Vector<>();
		// Sized by numPlayers, which must already be set when super.onCreate returns.
		robotPokers = new RobotPoker[numPlayers];
		activePlayers = new ArrayList<>();
		handEvaluator = new HandStrengthEvaluator();
		pokerDatabase = PokerDatabase.getInstance(getApplicationContext());
		// init robot
		playerControls = new PlayerControll[6];
		playerControls[0] = new PlayerPhaseINormal();
		playerControls[1] = new PlayerPhaseIBluff();
		playerControls[2] = new PlayerPhaseIINormal(pokerDatabase);
		playerControls[3] = new PlayerPhaseIIBluff(pokerDatabase);
		// The two phase-III strategies share this one PlayerPhaseIINormal, which is a separate
		// object from playerControls[2].
		PlayerPhaseIINormal phaseIINormal = new PlayerPhaseIINormal(pokerDatabase);
		playerControls[4] = new PlayerPhaseIIIAgressive(phaseIINormal, pokerDatabase);
		playerControls[5] = new PlayerPhaseIIIConservative(phaseIINormal, pokerDatabase);
		for (int i = 0; i < numPlayers; i++) {
			robotPokers[i] = new RobotPoker();
			// Seat 0 also gets a robot entry, but startTurn only calls robotTurn for seats other
			// than 0, so that entry is never asked to decide.
			robotPokers[i].pokerCharacter = PokerCharacter.getRandom();
			players[i].setListStates(new ArrayList<PokerState>());
			activePlayers.add(players[i]);
			robotPokers[i].playerControll = playerControls[new Random().nextInt(playerControls.length)];
		}
		bettingRound = new BettingRound();
	}

	private void bindTableViews() {
		findViewById(R.id.flRebuyInPoker).setVisibility(View.VISIBLE);
		findViewById(R.id.btNextTurn).setVisibility(View.INVISIBLE);
		raiseButton = findViewById(R.id.btRaise);
		raiseButton.setOnClickListener(this);
		callButton = findViewById(R.id.btCall);
		callButton.setOnClickListener(this);
		foldButton = findViewById(R.id.btFold);
		foldButton.setOnClickListener(this);
		flopCard1View = findViewById(2131624094);
		flopCard2View = findViewById(2131624095);
		flopCard3View = findViewById(2131624096);
		turnCardView = findViewById(2131624097);
		riverCardView = findViewById(2131624098);
		// disableActions needs the three buttons assigned above, so it must come after their
		// lookups.
		disableActions();
		raiseSeekBar = findViewById(2131624099);
		raiseSeekBar.setListener(raiseSeekBarListener);
	}

	@Override
	public void dispatchEvent(TBEvent tbEvent) {
	}

	private void disableActions() {
		raiseButton.setEnabled(false);
		callButton.setEnabled(false);
		foldButton.setEnabled(false);
	}

	private void enableActions() {
		raiseButton.setEnabled(true);
		callButton.setEnabled(true);
		foldButton.setEnabled(true);

		// Example for the all-in case: max bet 200, this seat's round bet 50 and balance 100 gives
		// 150 to call, which is more than 100, so the button reads All in and raising is turned
		// off.
		if (canCheck) {
			callButton.setText(getString(R.string.pokerCheck));
		} else if (getMaxBet() - scores[nextIndex] > players[0].getBalance()) {
			callButton.setText(getString(R.string.pokerAllIn));
			raiseButton.setEnabled(false);
		} else {
			callButton.setText(getString(R.string.pokerCall));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.toggle_btn:
			dealHoleCards();
			break;
		case R.id.btCall:
			if (raiseSeekBar.getVisibility() == View.VISIBLE) {
				raiseSeekBar.setVisibility(View.GONE);
			}
			disableActions();
			// When checking, no chips move: only the label, the decision record and the next turn
			// are handled.
			if (canCheck) {
				nameTexts[0].setText(getString(R.string.pokerCheck));
				pokerHandler.postDelayed(turnRunnable, 1000);
				recordDecision(0, PokerState.CHECK);
				players[0].getListStates().add(PokerState.CHECK);
			} else {
				// Call
				callPlayer(0);
				showSeatBet(0);
				players[0].getListStates().add(PokerState.CALL);
				recordDecision(0, PokerState.CALL);
				pokerHandler.postDelayed(turnRunnable, 1000);
			}
			break;
		case R.id.btRaise:
			// Raise works in two presses. The first opens the seek bar with a default of betAmount
			// plus the max bet, e.g. 100 + 200 = 300; the second commits whatever raiseAmount
			// holds by then.
			if (raiseSeekBar.getVisibility() == View.GONE) {
				raiseAmount = betAmount + getMaxBet();
				raiseSeekBar.setHintText(Utils.formatMoneyNormal(raiseAmount) + "$");
				raiseSeekBar.setVisibility(View.VISIBLE);
				raiseButton.setText(getString(2131165218));
			} else {
				raiseSeekBar.setVisibility(View.GONE);
				raiseButton.setText(getString(R.string.pokerRaiseAction));
				nameTexts[0].setText(getString(R.string.pokerRaiseAction));
				// raiseAmount is added on top of the seat's round bet; an amount equal to or above
				// the balance is turned into an all-in for the whole balance.
				if (raiseAmount < players[0].getBalance()) {
					placeBet(0, raiseAmount);
				} else {
					placeBet(0, players[0].getBalance());
					nameTexts[0].setText(getString(R.string.pokerAllIn));
				}
				// Making seat 0 the aggressor means moveToNextSeat stops back at this seat once
				// everyone else has acted.
				lastAggressor = 0;
				canCheck = false;
				showSeatBet(0);
				disableActions();
				raiseCount++;
				recordDecision(0, PokerState.RAISE);
				players[0].getListStates().add(PokerState.RAISE);
				pokerHandler.postDelayed(turnRunnable, 1000);
			}
			break;
		case R.id.btFold:
			if (raiseSeekBar.getVisibility() == View.VISIBLE) {
				raiseSeekBar.setVisibility(View.GONE);
			}
			disableActions();
			foldSeat(0);
			players[0].getListStates().add(PokerState.FOLD);
			recordDecision(0, PokerState.FOLD);
			pokerHandler.postDelayed(turnRunnable, 1000);
			break;
		default:
			break;
		}
	}

	/**
	 * Carries every delayed step of the game; onDestroy removes all callbacks this class posts to
	 * it.
	 */
	private final PokerHandler pokerHandler = new PokerHandler(this);

	private void dealHoleCards() {
		trackEvent(getString(R.string.pokerCategory), getString(R.string.pokerButton));
		deck = CardsUtils.shuffleCard();
		// Two cards per seat, with list entry i going to seat i; the dealt cards are then removed
		// from the deck, so deck positions 0 to 4 are the unused cards that become flop, turn and
		// river.
		List list = CardsWin.shareCardBaCay(deck, 2);
		for (int i = 0; i < numPlayers; i++) {
			players[i].setCards((Vector) list.get(i));
			deck.removeAll((Collection) list.get(i));
		}
		DebugTool.loge("SIZE FLOP AFTER = " + deck.size());
		flopCard1Value = (int) deck.get(0);
		flopCard2Value = (int) deck.get(1);
		flopCard3Value = (int) deck.get(2);
		turnCardValue = (int) deck.get(3);
		riverCardValue = (int) deck.get(4);
		cardAnimation.setMyCards(players, currentTurn - 1);
		actionButton.setVisibility(View.GONE);
		// The evaluator gets the undealt remainder, which still includes the five board cards.
		handEvaluator.init(deck);
	}

	@Override
	public void startNewGame(boolean isRepeat) {
		clearCards();
		sharedCards.clear();
		deck.clear();
		hideAllSeats();
		hideTurnIcons();
		flopCard1View.setVisibility(View.INVISIBLE);
		flopCard2View.setVisibility(View.INVISIBLE);
		flopCard3View.setVisibility(View.INVISIBLE);
		turnCardView.setVisibility(View.INVISIBLE);
		riverCardView.setVisibility(View.INVISIBLE);
		// Clears per-hand state; stage is not reset here but in endCard.
		totalPot = 0;
		canCheck = false;
		activePlayers.clear();
		raiseCount = 0;
		bettingRoundName = BettingRoundName.PRE_FLOP;
		for (int i = 0; i < numPlayers; i++) {
			scores[i] = 0;
			// Every seat restarts with a zero contribution, so awardPots never finds a missing
			// entry for a seated user.
			potContributions.put(players[i], 0L);
			seatSlots[i].setVisibility(View.GONE);
			players[i].getListStates().clear();
			activePlayers.add(players[i]);
			// Each robot gets a freshly drawn strategy every hand.
			robotPokers[i].playerControll = playerControls[new Random().nextInt(playerControls.length)];
		}
		for (User user : players) {
			user.setIsSkip(false);
		}
		// Drops any turn still pending from the hand just finished.
		pokerHandler.removeCallbacks(turnRunnable);
		if (isRepeat) {
			showAd();
		}
		rubinHoodFunction(players);
		refreshBalances();
		// If seat 0 is below the minimum balance, the action button stays hidden and no new hand
		// can be started from this screen.
		if (isBelowMinBalance(players[0])) {
			Utils.showToast(getApplicationContext(), getString(R.string.tlQuyCuaBanDaHetTienHayNapThem));
			actionButton.setVisibility(View.GONE);
		} else {
			actionButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void handleCountDownEnd(CountDownAnimation countDownAnimation) {
	}

	private void hideTurnIcons() {
		seat0Icon.setVisibility(View.GONE);
		seat1Icon.setVisibility(View.GONE);
		seat2Icon.setVisibility(View.GONE);
		seat3Icon.setVisibility(View.GONE);
		seat4Icon.setVisibility(View.GONE);
		seat5Icon.setVisibility(View.GONE);
		seat6Icon.setVisibility(View.GONE);
		seat7Icon.setVisibility(View.GONE);
		seat8Icon.setVisibility(View.GONE);
	}

	private void startTurn() {
		hideTurnIcons();
		// Only one turn icon is shown; case 8 falls into default, which does nothing.
		switch (nextIndex) {
		case 0:
			seat0Icon.setVisibility(View.VISIBLE);
			break;
		case 1:
			seat1Icon.setVisibility(View.VISIBLE);
			break;
		case 2:
			seat2Icon.setVisibility(View.VISIBLE);
			break;
		case 3:
			seat3Icon.setVisibility(View.VISIBLE);
			break;
		case 4:
			seat4Icon.setVisibility(View.VISIBLE);
			break;
		case 5:
			seat5Icon.setVisibility(View.VISIBLE);
			break;
		case 6:
			seat6Icon.setVisibility(View.VISIBLE);
			break;
		case 7:
			seat7Icon.setVisibility(View.VISIBLE);
			break;
		case 8:
			seat8Icon.setVisibility(View.VISIBLE);
		default:
			break;
		}

		// A robot seat acts immediately inside this call. For seat 0, the round is advanced
		// without asking when no other seat can still act, unless the river is already done.
		if (nextIndex != 0) {
			robotTurn();
		} else {
			if (isOnlyOnePlayerLeft() && !BettingRoundName.POST_RIVER.equals(bettingRoundName)) {
				advanceRound();
			} else {
				enableActions();
			}
		}
	}

	@Override
	public void endCard(boolean everyCardHasShowed) {
		// Runs once every dealt card is shown: the big blind becomes the aggressor, all hands are
		// ranked now because the full board is already known from the deck, and the next steps are
		// queued on pokerHandler (endCardRunnable after 500 ms and message 22, which onDestroy
		// also removes).
		if (everyCardHasShowed) {
			stage = 1;
			cardsRevealed = true;
			lastAggressor = secondPlayer;
			evaluateHands();
			pokerHandler.postDelayed(endCardRunnable, 500);
			pokerHandler.sendEmptyMessage(22);
		}
	}

	/**
	 * firstPlayer puts in betAmount and secondPlayer twice that; with betAmount 100 the pot
	 * becomes 300 and the max bet is 200.
	 */
	private void postBlinds() {
		// Play small bind and big bind
		placeBet(firstPlayer, betAmount);
		showSeatBet(firstPlayer);
		placeBet(secondPlayer, betAmount * 2);
		showSeatBet(secondPlayer);
	}

	/**
	 * Nothing happens for a seat with no bet this round. Otherwise it shows the seat's round bet,
	 * its balance and the pot.
	 */
	private void showSeatBet(int pos) {
		if (scores[pos] != 0) {
			if (seatSlots[pos].getVisibility() == View.GONE) {
				seatSlots[pos].setVisibility(View.VISIBLE);
			}
			statusTexts[pos].setText(Utils.formatMoneyNormal(scores[pos]));

			// Set seat balance
			balanceTexts[pos].setText(Utils.formatMoneyNormal(players[pos].getBalance()));
			// Set pot view
			waitingText.setText(Utils.formatMoneyNormal(totalPot));
		}
	}

	@Override
	public void endShowCard(boolean everyCardHasShowed) {
	}

	/**
	 * Moves the turn one seat down, wrapping from 0 to numPlayers - 1. It skips folded seats and
	 * broke seats, but lastAggressor is not skipped, so the round ends there. It stops after
	 * numPlayers steps, so if every seat is skipped nextIndex ends wherever the walk stopped.
	 */
	private void moveToNextSeat() {
		nextIndex = nextIndex - 1 < 0 ? numPlayers - 1 : nextIndex - 1;
		int times = 0;
		while (times < numPlayers) {
			if (players[nextIndex].isSkip() && lastAggressor != nextIndex) {
				nextIndex = (nextIndex - 1 < 0 ? (numPlayers - 1) : nextIndex - 1);
				times++;
			} else {
				if (players[nextIndex].getBalance() <= 0 && (lastAggressor != nextIndex)) {
					nextIndex = (nextIndex - 1 < 0 ? (numPlayers - 1) : nextIndex - 1);
					times++;
				} else {
					break;
				}
			}
		}
	}

	/**
	 * Records the decision of the seat pos that has just acted.
	 */
	private void recordDecision(int pos, PokerState decision) {
		// Pot odds come from the pot, the amount still to call and the seat's hand total.
		// robotTurn calls this before any chips move, while the button paths call it after
		// placeBet, so the two record different values for the same action.
		double potOdds = PokerUtils.calculatePotOdds(totalPot, getMaxBet() - scores[pos], potContributions.get(players[pos]));
		ContextAction currentAction = new ContextAction(players[pos], decision, bettingRoundName, raiseCount,
				activePlayers.size(), potOdds);
		// Strength is judged from the seat's hole cards against only the board revealed so far.
		double strength = handEvaluator.evaluate(players[pos].getCards(), sharedCards,
				activePlayers.size());
		bettingRound.applyDecision(new ContextInformation(currentAction, strength));
	}

	private void robotTurn() {
		PokerState answer = null;
		// Both branches make the same decide call; in stage 1 canCheck is forced false first, so a
		// pre-flop robot is never offered a check.
		if (stage == 1) {
			canCheck = false;
			answer = robotPokers[nextIndex].playerControll.decide(players[nextIndex], sharedCards, bettingRoundName,
					deck, raiseCount, activePlayers.size(), bettingRound, activePlayers, canCheck, handEvaluator);
		} else
			answer = robotPokers[nextIndex].playerControll.decide(players[nextIndex], sharedCards, bettingRoundName,
					deck, raiseCount, activePlayers.size(), bettingRound, activePlayers, canCheck, handEvaluator);
		recordDecision(nextIndex, answer);
		robotPokers[nextIndex].pokerState = answer;
		switch (answer) {
		case FOLD:
			foldSeat(nextIndex);
			break;
		case CHECK:
			// A robot check opens checking for the seats after it, including the human's button
			// label.
			canCheck = true;
			nameTexts[nextIndex].setText(getString(R.string.pokerCheck));
			break;
		case CALL:
			callPlayer(nextIndex);
			break;
		case RAISE:
			nameTexts[nextIndex].setText(getString(R.string.pokerRaiseAction));
			// Raise size is random: POT adds the whole pot, POT_1_2 half of it, and any other
			// value leaves raise at 0, so the bet only matches the max bet.
			PokerRaise pokerRaise = PokerRaise.getRandom();
			long raise = 0;
			switch (pokerRaise) {
			case POT:
				raise = totalPot;
				break;
			case POT_1_2:
				raise = totalPot / 2;
				break;
			default:
				break;
			}

			// Example: pot 600, max bet 200, seat round bet 0, balance 1000 and POT_1_2 give raise
			// 300; 300 < 1000 and 1000 - 300 = 700 > 200, so the seat puts in 200 + 300 = 500. If
			// the balance cannot cover both parts, or cannot even cover the call, the seat goes
			// all in.
			if (players[nextIndex].getBalance() > getMaxBet() - scores[nextIndex]) {
				if (raise < players[nextIndex].getBalance()
						&& players[nextIndex].getBalance() - raise > getMaxBet() - scores[nextIndex]) {
					placeBet(nextIndex, raise + (getMaxBet() - scores[nextIndex]));
				} else {
					nameTexts[nextIndex].setText(getString(R.string.pokerAllIn));
					placeBet(nextIndex, players[nextIndex].getBalance());
				}
			} else {
				nameTexts[nextIndex].setText(getString(R.string.pokerAllIn));
				placeBet(nextIndex, players[nextIndex].getBalance());
			}
			lastAggressor = nextIndex;
			canCheck = false;
			raiseCount++;
			break;
		default:
			break;
		}
		// Runs for every answer; showSeatBet shows nothing when the seat has no round bet.
		showSeatBet(nextIndex);
		players[nextIndex].getListStates().add(answer);
		pokerHandler.postDelayed(turnRunnable, 1000);
	}

	private void foldSeat(int pos) {

		// The folded seat is marked skipped so seat walks pass over it, and is dropped from
		// handPowers so it is never paid. Its potContributions entry stays, so winners still
		// collect its chips.
		groupCards[pos].clearAllCard();
		players[pos].setIsSkip(true);
		nameTexts[pos].setText(getString(R.string.pokerFoldAction));
		activePlayers.remove(players[pos]);
		removeHandPower(players[pos].getId());
	}

	private void callPlayer(int pos) {
		nameTexts[pos].setText(getString(R.string.pokerCall));
		// maxBet here is the amount still to call: the table's highest round bet minus this
		// seat's. Example: to call 150 with balance 80 puts in 80 and shows All in.
		long maxBet = getMaxBet() - scores[pos];
		if (players[pos].getBalance() > maxBet) {
			placeBet(pos, maxBet);
		} else {
			placeBet(pos, players[pos].getBalance());
			nameTexts[pos].setText(getString(R.string.pokerAllIn));
		}

		statusTexts[pos].setText(Utils.formatMoneyNormal(scores[pos]));
	}

	private boolean isOnlyOnePlayerLeft() {
		int countNotPlaying = 0;
		for (int i = 0; i < numPlayers; i++) {
			// A seat that has folded or has no chips left cannot act; a seat that is both is
			// counted once.
			if (players[i].isSkip() || players[i].getBalance() <= 0) {
				countNotPlaying++;
			}
		}
		// True when exactly one seat can still act.
		return countNotPlaying + 1 == numPlayers;
	}

	private long getMaxBet() {
		// Highest round bet across all seats, folded ones included; scores hold only the current
		// round.
		long maxBet = scores[0];
		for (int i = 1; i < numPlayers; i++) {
			if (maxBet < scores[i]) {
				maxBet = scores[i];
			}
		}
		return maxBet;
	}

	/**
	 * value is what the seat puts in now: it is taken from the balance and added to the seat's bet
	 * for the current round (scores[pos]). totalPot and potContributions both grow by value, and
	 * potContributions keeps a per-user total across rounds that awardPots later splits.
	 */
	private void placeBet(int pos, long value) {
		scores[pos] += value;
		players[pos].setBalance(players[pos].getBalance() - value);
		totalPot += value;
		Long contribution = potContributions.get(players[pos]);
		// No entry yet means this is the user's first chip in the hand.
		if (contribution == null) {
			potContributions.put(players[pos], value);
		} else {
			potContributions.remove(players[pos]);
			potContributions.put(players[pos], contribution + value);
		}
	}

	private void advanceRound() {
		// All call
		for (int i = 0; i < numPlayers; i++) {
			scores[i] = 0;
			seatSlots[i].setVisibility(View.GONE);
		}
		// Add 3 shared cards
		if (stage == 1) {
			sharedCards.add(flopCard1Value);
			sharedCards.add(flopCard2Value);
			sharedCards.add(flopCard3Value);
			flopCard1View.setVisibility(View.VISIBLE);
			flopCard1View.setImageResource(R.drawable.back);
			animateCard(flopCard1View, flopCard1Value);

			flopCard2View.setVisibility(View.VISIBLE);
			flopCard2View.setImageResource(R.drawable.back);
			animateCard(flopCard2View, flopCard2Value);

			flopCard3View.setVisibility(View.VISIBLE);
			flopCard3View.setImageResource(R.drawable.back);
			animateCard(flopCard3View, flopCard3Value);
			stage++;
			bettingRoundName = BettingRoundName.POST_FLOP;
			raiseCount = 0;
			bettingRound.clearRound();
			canCheck = true;
			// A new betting round starts from the first active seat. That seat is also set as
			// lastAggressor, so moveToNextSeat does not skip it even when it is broke.
			nextIndex = nextActivePosition();
			DebugTool.loge("POS NEW BET = " + nextIndex);
			lastAggressor = nextIndex;
			// When no seat can act any more, the hand goes straight to showdown.
			if (nextIndex != noPosition) {
				startTurn();
				// nextIndex is moved on right after startTurn returns, including when a robot has
				// already acted inside startTurn.
				moveToNextSeat();
			} else {
				// Chi may tien het
				showdown();
			}

		} else if (stage == 2) {
			sharedCards.add(turnCardValue);
			turnCardView.setVisibility(View.VISIBLE);
			turnCardView.setImageResource(R.drawable.back);
			animateCard(turnCardView, turnCardValue);
			stage++;

			bettingRoundName = BettingRoundName.POST_TURN;
			raiseCount = 0;
			bettingRound.clearRound();
			canCheck = true;
			nextIndex = nextActivePosition();
			DebugTool.loge("POS NEW BET = " + nextIndex);
			lastAggressor = nextIndex;
			if (nextIndex != noPosition) {
				startTurn();
				moveToNextSeat();
			} else {
				// Chi may tien het
				showdown();
			}
		} else if (stage == 3) {
			sharedCards.add(riverCardValue);
			riverCardView.setVisibility(View.VISIBLE);
			riverCardView.setImageResource(R.drawable.back);
			animateCard(riverCardView, riverCardValue);
			stage++;

			bettingRoundName = BettingRoundName.POST_RIVER;
			raiseCount = 0;
			bettingRound.clearRound();
			canCheck = true;
			nextIndex = nextActivePosition();
			DebugTool.loge("POS NEW BET = " + nextIndex);
			lastAggressor = nextIndex;
			// After the river, the hand ends at once when at most one seat can still act, before
			// any turn is started.
			if (isRoundFinished()) {
				showdown();
			} else {
				if (nextIndex != noPosition) {
					startTurn();
					moveToNextSeat();
				} else {
					// Chi may tien het
					showdown();
				}
			}
		} else if (stage == 4) {
			showdown();
		}
	}

	/**
	 * Reveals whatever board is still hidden: stage 1 shows all five cards, 2 the turn and river,
	 * 3 the river, and 4 nothing. This lets a hand that ends early still reach showdown with a
	 * full board.
	 */
	private void revealBoardCards() {
		if (stage == 1) {
			sharedCards.add(flopCard1Value);
			sharedCards.add(flopCard2Value);
			sharedCards.add(flopCard3Value);
			flopCard1View.setVisibility(View.VISIBLE);
			flopCard1View.setImageResource(R.drawable.back);
			animateCard(flopCard1View, flopCard1Value);

			flopCard2View.setVisibility(View.VISIBLE);
			flopCard2View.setImageResource(R.drawable.back);
			animateCard(flopCard2View, flopCard2Value);

			flopCard3View.setVisibility(View.VISIBLE);
			flopCard3View.setImageResource(R.drawable.back);
			animateCard(flopCard3View, flopCard3Value);

			sharedCards.add(turnCardValue);
			turnCardView.setVisibility(View.VISIBLE);
			turnCardView.setImageResource(R.drawable.back);
			animateCard(turnCardView, turnCardValue);

			sharedCards.add(riverCardValue);
			riverCardView.setVisibility(View.VISIBLE);
			riverCardView.setImageResource(R.drawable.back);
			animateCard(riverCardView, riverCardValue);
		} else if (stage == 2) {
			sharedCards.add(turnCardValue);
			turnCardView.setVisibility(View.VISIBLE);
			turnCardView.setImageResource(R.drawable.back);
			animateCard(turnCardView, turnCardValue);

			sharedCards.add(riverCardValue);
			riverCardView.setVisibility(View.VISIBLE);
			riverCardView.setImageResource(R.drawable.back);
			animateCard(riverCardView, riverCardValue);
		} else if (stage == 3) {
			sharedCards.add(riverCardValue);
			riverCardView.setVisibility(View.VISIBLE);
			riverCardView.setImageResource(R.drawable.back);
			animateCard(riverCardView, riverCardValue);
		}
	}

	/**
	 * Each seat is ranked on seven cards, the five board cards plus its two hole cards; folded
	 * seats are removed later by removeHandPower.
	 */
	private void evaluateHands() {
		handPowers.clear();
		for (int i = 0; i < numPlayers; i++) {
			Vector cards = new Vector();
			cards.add(flopCard1Value);
			cards.add(flopCard2Value);
			cards.add(flopCard3Value);
			cards.add(turnCardValue);
			cards.add(riverCardValue);
			cards.addAll(players[i].getCards());
			int cardRank = PokerUtils.rank(cards);
			handPowers.add(new HandPower(players[i].getId(), cardRank, players[i].getCards(), PokerUtils.getCardRank(
					cardRank, cards)));
		}
	}

	/**
	 * If several entries share the id, only the last one found is removed.
	 */
	private void removeHandPower(long idPlayer) {
		HandPower removeRank = null;
		for (HandPower handPower : handPowers) {
			if (idPlayer == handPower.getId()) {
				removeRank = handPower;
			}
		}
		if (removeRank != null) {
			handPowers.remove(removeRank);
		}
	}

	private void awardPots() {
		// The list is sorted with HandPowerComparator and then reversed, so the loop visits hands
		// in the comparator's descending order.
		Collections.sort(handPowers, new HandPowerComparator(this));
		Collections.reverse(handPowers);
		for (HandPower handPower : handPowers) {
			for (int i = 0; i < numPlayers; i++) {
				if (players[i].getId() == handPower.getId()) {
					// Side pots: the seat takes, from every user's remaining contribution, at most
					// its own contribution, and those entries shrink by the amount taken. Example:
					// A put 100, B 300, C 300 and A ranks first; A wins 300 and leaves B and C at
					// 200 each; B next wins 400.
					long tmpContribution = potContributions.get(players[i]);
					long won = 0;

					Iterator iterator = potContributions.entrySet().iterator();
					while (iterator.hasNext()) {
						Entry entry = (Entry) iterator.next();
						// tmpContribution was read before the loop, so zeroing this seat's own
						// entry during the walk does not change how much it can take from the
						// others.
						if (tmpContribution >= potContributions.get(entry.getKey())) {
							won += potContributions.get(entry.getKey());
							potContributions.put((User) entry.getKey(), new Long(0));
						} else {
							won += tmpContribution;
							long diff = potContributions.get(entry.getKey()) - tmpContribution;
							potContributions.put((User) entry.getKey(), diff);
						}
					}
					players[i].setBalance(won + players[i].getBalance());

					// Every remaining seat gets its hand level shown, even one that wins 0.
					showScore(i, handPower.getLevel(), true);
					DebugTool.loge("POS = " + i + " LEVEL = "
							+ Utils.getNameWin(getApplicationContext(), handPower.getLevel()));
				}
			}
		}
	}

	/**
	 * Both animations are reloaded on each call; only the deal one is started here, and the end
	 * listener receives the card view and its value.
	 */
	private void animateCard(final ImageView card, final Integer answer) {
		dealAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_deal);
		hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_deal_hide);
		card.clearAnimation();
		card.setAnimation(dealAnimation);
		card.startAnimation(dealAnimation);
		dealAnimation.setAnimationListener(new PokerCardAnimationEndListener(this, card, answer));
		hideAnimation.setAnimationListener(new PokerClearAnimationListener(this, card));
	}

	private int nextActivePosition() {
		// Walks downward from firstPlayer, the same direction as moveToNextSeat, and returns the
		// first seat that has not folded and has chips; after numPlayers checks it gives
		// noPosition. Example: firstPlayer 1 folded, so seat 0 is checked next.
		int nextPos = firstPlayer;
		for (int i = 0; i < numPlayers; i++) {
			if (!players[nextPos].isSkip() && players[nextPos].getBalance() > 0) {
				return nextPos;
			} else {
				if ((nextPos - 1 < 0)) {
					nextPos = numPlayers - 1;
				} else {
					nextPos -= 1;
				}
			}
		}
		return noPosition;
	}

	private void showdown() {
		revealBoardCards();
		for (int i = 0; i < numPlayers; i++) {
			// Cards are turned over for seats other than 0 that have not folded.
			if (!players[i].isSkip() && i != 0) {
				groupCards[i].showCard();
			}
		}
		awardPots();
		saveAllUsers();
		// The next hand is scheduled 5000 ms after payout and saving.
		pokerHandler.postDelayed(nextRoundRunnable, 5000);
	}

	private boolean isRoundFinished() {
		int playing = 0;
		int notPlaying = 0;
		for (int i = 0; i < numPlayers; i++) {
			// Despite its name, playing counts folded seats, and notPlaying counts seats with no
			// chips; a seat that is both adds to each count.
			if (players[i].isSkip()) {
				playing++;
			}
			if (players[i].getBalance() <= 0) {
				notPlaying++;
			}
		}
		// Finished when at least numPlayers - 1 seats have folded, or when folded plus broke
		// reaches that number. Example: 5 seats, 2 folded and 2 broke gives 4 >= 4, so it is
		// finished.
		if (playing < numPlayers - 1) {
			if (playing + notPlaying >= numPlayers - 1) {
				return true;
			} else {
				return false;
			}
		} else
			return true;
	}

	@Override
	public void showBet(int stage) {

	}

	/**
	 * Posted by showdown and endCard respectively; onDestroy removes both.
	 */
	private final Runnable nextRoundRunnable = new PokerNewGameRunnable(this);
	private final Runnable endCardRunnable = new PokerNextTurnMessageRunnable(this);

	@Override
	public void onResume() {
		super.onResume();
		trackScreen(getString(R.string.pokerScreenTitle));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing every posted callback and message 22 keeps queued steps from running after the
		// activity is destroyed.
		pokerHandler.removeCallbacks(nextRoundRunnable);
		pokerHandler.removeCallbacks(turnRunnable);
		pokerHandler.removeCallbacks(endCardRunnable);
		pokerHandler.removeMessages(22);
	}

	/**
	 * These static methods give code outside the class access to private state and to the private
	 * turn, round and showdown steps.
	 */
	public static PokerHandler getHandler(ScreenPoker poker) {
		return poker.pokerHandler;
	}

	public static int getLastAggressor(ScreenPoker poker) {
		return poker.lastAggressor;
	}

	public static void refreshRoundView(ScreenPoker poker) {
		poker.startTurn();
	}

	public static void movePositionBack(ScreenPoker poker) {
		poker.moveToNextSeat();
	}

	public static boolean isBettingOver(ScreenPoker poker) {
		return poker.isRoundFinished();
	}

	public static void endHand(ScreenPoker poker) {
		poker.showdown();
	}

	public static int getStage(ScreenPoker poker) {
		return poker.stage;
	}

	/**
	 * Lets outside code advance the game to its next stage.
	 */
	public static void advanceRoundStep(ScreenPoker poker) {
		poker.advanceRound();
	}

	public static void postBlindsAction(ScreenPoker poker) {
		poker.postBlinds();
	}

	public static Animation getDealAnimation(ScreenPoker poker) {
		return poker.dealAnimation;
	}

	public static void setDealAnimation(ScreenPoker poker, Animation animation) {
		poker.dealAnimation = animation;
	}

	public static void setHideAnimation(ScreenPoker poker, Animation animation) {
		poker.hideAnimation = animation;
	}

	public static long getRaiseAmount(ScreenPoker poker) {
		return poker.raiseAmount;
	}

	public static void setRaiseAmount(ScreenPoker poker, long raiseAmount) {
		poker.raiseAmount = raiseAmount;
	}

	public static long getMaxBetOf(ScreenPoker poker) {
		return poker.getMaxBet();
	}

	public static VerticalProgressSeekBar getRaiseSeekBar(ScreenPoker poker) {
		return poker.raiseSeekBar;
	}
}
