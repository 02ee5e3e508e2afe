/*
 * Runs the TLMN table screen against robot seats. A round starts by dealing 13 cards to each
 * player and giving each hand to a RobotTLMN at the same index. Every play, whether from the human
 * or a robot, goes through SessionManager.playCard and comes back as a PLAY_CARD event in
 * dispatchEvent. That handler drops the cards on the table, pays and charges any chat bonus, and
 * copies each robot's end flag and remaining cards into its player. It then either passes the turn
 * to the next seat or, once the game is over, posts settleTask to compute winnings. cardPile,
 * cardReceiver, allSkipped, gameState and turnPosition carry the round state between these steps.
 */
package com.quanetor.danhbai.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.android.RobotTLMN;
import com.quanetor.danhbai.animation.AnimationCard;
import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.object.CardReceiver;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.server.SessionManager;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.utils.CardsCheck;
import com.quanetor.danhbai.utils.CardsSort;
import com.quanetor.danhbai.utils.CardsUtils;
import com.quanetor.danhbai.utils.CardsWin;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import unnamed.TlmnCardPlayRunnable;
import unnamed.TlmnSettleRunnable;
import unnamed.TlmnHandler;
import unnamed.TlmnMasterCardPlayRunnable;
import unnamed.TlmnClearCardsRunnable;

/**
 * Screen for the TLMN card game: the human at players[0] plays against the other seats. Seats are
 * 6 (human), 12, 3 and 9. Turns are driven by SessionManager events and by delayed tasks posted on
 * tlmnHandler.
 */
public class ScreenTLMN extends PlayGame implements View.OnClickListener, EndCardListener {

	/**
	 * Every delayed task is a final field posted on tlmnHandler, so onDestroy can remove each one by
	 * reference.
	 */
	private final TlmnHandler tlmnHandler = new TlmnHandler(this);
	private final Runnable settleTask = new TlmnSettleRunnable(this);
	private final Runnable masterCardPlayTask = new TlmnMasterCardPlayRunnable(this);
	private final Runnable clearCardsTask  = new TlmnClearCardsRunnable(this);
	private final Runnable cardPlayTask  = new TlmnCardPlayRunnable(this);
	/**
	 * One RobotTLMN per entry of players, added in the same order. dispatchEvent, awardChatBonus
	 * and startNewGame look robots up by player index, so the two lists must stay aligned.
	 */
	private ArrayList robots;

	// Accessors used by the handler and runnables outside this package
	public static void settleRound(ScreenTLMN tlmn) {
		tlmn.settleRound();
	}

	public static Runnable getClearCardsTask(ScreenTLMN tlmn) {
		return tlmn.clearCardsTask;
	}

	public static Runnable getSettleTask(ScreenTLMN tlmn) {
		return tlmn.settleTask;
	}

	public static TlmnHandler getHandler(ScreenTLMN tlmn) {
		return tlmn.tlmnHandler;
	}

	public static ArrayList getRobots(ScreenTLMN tlmn) {
		return tlmn.robots;
	}

	// set up Game
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindTableViews();
		findButtons();
		setButtonListeners();
		findPositionIcons();
		// Built after super.onCreate because it loops over players. It creates exactly
		// players.length robots, so robots.get(i) pairs with players[i].
		robots = new ArrayList();
		for (User player : players) {
			robots.add(new RobotTLMN());
		}

		// Uses the views found by bindTableViews, so it must come after that call.
		cardAnimation = new AnimationCard(getApplicationContext(), topPanel,
				tableCards, dealerCards, pileView, deckView, this, cardsGroupA);

		// gameId 2 keys this game's rows in HistoryTable. A zeroed history row for this user is
		// inserted only when hasNoHistory returns true.
		gameId = 2L;
		if (HistoryTable.hasNoHistory(database, gameId))
			HistoryTable.insertHistory(database, 0L, 0L, 0, 0, "", userId, gameId);
	}

	private void bindTableViews() {
		tableCards = findViewById(R.id.cards_group);
		cardsGroupG = findViewById(R.id.cardsGroupG);
		cardsGroupH = findViewById(R.id.cardsGroupH);
		cardsGroupB = findViewById(R.id.cardsGroupB);
		dealerCards = findViewById(R.id.dealerCards);
		cardsGroupA = findViewById(R.id.cardsGroupA);
		pileView = findViewById(R.id.pileView);
		deckView = findViewById(R.id.deckView);
		tableCards.setOnClick(this);
		cardsGroupB.setVisibility(View.VISIBLE);
		android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				tableCards.getwCard(), tableCards.gethCard());
		deckView.setLayoutParams(layoutParams);
		// The side groups start hidden. dealCards sets card vectors on them only for two or three
		// players.
		cardsGroupH.setVisibility(View.GONE);
		cardsGroupG.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Ids 0 to 51 are taken as card view ids, and tapping one sets focus on that card. Any
		// other id falls through to the button switch.
		if ((v.getId() < 52) && (v.getId() >= 0))
			tableCards.setFocus(v.getId());
		switch (v.getId()) {
		case R.id.button_bat_dau:
			startRound();
			break;
		case R.id.button_bo_choi:
			passTurn();
			break;
		case R.id.button_khong_choi_nua:
			playSelectedCards();
			break;
		}
	}

	private void passTurn() {
		// Marks the human as skipping and resends the pile currently in cardReceiver.cardID under
		// the human's seat. Because dropReceivedCards ignores plays from skipping seats, the pile
		// stays as it was and the echoed event only moves the turn on. This dereferences
		// cardReceiver, so it needs a received play.
		User player = players[0];
		player.setIsSkip(true);
		hideBetPanel();
		SessionManager.getInstance().playCard(player.getUsername(),
				player.getPos(), cardReceiver.cardID);
	}

	private void startRound() {
		// Cards are dealt locally before the session is told the game started. Skip flags are
		// cleared last so nobody starts the round as passed.
		dealCards();
		SessionManager.getInstance().startGameTLMN();
		resetSkipFlags();
	}

	private void dealCards() {
		dealButton.setVisibility(View.GONE);
		// chiaBai(players.length, 0, 13) returns one Vector per player. Each player gets a
		// suit-sorted version of its Vector, while the robot is initialised from the same list
		// entry.
		List list = CardsWin.chiaBai(players.length, 0, 13);
		for (int i = 0; i < players.length; i++) {
			players[i].setCards(CardsSort.sortCardSuit((Vector) list.get(i)));
			((RobotTLMN) robots.get(i)).init((Vector) list.get(i));
		}
		// allSkipped true makes the first play a free lead, because playSelectedCards then checks
		// the selection against an empty Vector.
		allSkipped = true;
		skipButton.setVisibility(View.GONE);
		this.cardAnimation.setMyCards(players[0].getCards(), players);
		// With two players, players[1]'s cards go to group G. With three, players[1] goes to H and
		// players[2] to G. With four, neither side group is filled.
		if (MyPreference.getNumberPlayers(getApplicationContext()) == 2) {
			cardsGroupG.setCardVector(players[1].getCards());
		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 3) {
			cardsGroupH.setCardVector(players[1].getCards());
			cardsGroupG.setCardVector(players[2].getCards());
		}

		tableCards.setOnTouchListener(cardAnimation.dragTouchListener);
	}

	private void playSelectedCards() {
		cardsGroupA.setVisibility(View.VISIBLE);
		cardHistory = new Vector();
		// Collects the ids of focused card views in table order, so cardHistory holds exactly the
		// cards the human selected.
		ArrayList<CardView> cards = tableCards.getCards();
		int size = cards.size();
		for (int i = 0; i < size; i++) {
			if (cards.get(i).focus) {
				cardHistory.add(Integer.valueOf(cards.get(i)
						.getId()));
			}
		}
		// check danh bai hop le
		if (!allSkipped) {
			// The selection must beat cardPile, the last cards put down. An invalid selection only
			// shows a toast and leaves the panel open for another try.
			if (CardsUtils.checkCardTLMN(cardHistory, cardPile)) {
				hideBetPanel();
				SessionManager.getInstance().playCard(
						players[0].getUsername(), 6,
						(Integer[]) cardHistory.toArray(new Integer[cardHistory
								.size()]));
			} else {
				Utils.showToast(getApplicationContext(),
						getString(R.string.screen_tlmn_invalid_card));
			}
		} else {
			// Every other seat has passed, so the human leads afresh. Skip flags and cardReceiver
			// are cleared first, and the selection is checked against an empty Vector instead of
			// the old pile.
			resetSkipFlags();
			cardReceiver = null;
			if (CardsUtils.checkCardTLMN(cardHistory, new Vector())) {
				hideBetPanel();
				SessionManager.getInstance().playCard(
						players[0].getUsername(), 6,
						(Integer[]) cardHistory.toArray(new Integer[cardHistory
								.size()]));
			} else {
				Utils.showToast(getApplicationContext(),
						getString(R.string.screen_tlmn_invalid_card));
			}
		}
	}
	
	/**
	 * Runs only when isEnd is true. checkWinTLMN returns -1 while nobody has won; any other value is
	 * sent as arg1 of message 4 and marks the game ended. Otherwise turnPosition picks gameState:
	 * 3 gives 1, 12 gives 1 with two players and 2 otherwise, 9 gives 3.
	 */
	@Override
	public void endCard(boolean isEnd) {
		if (isEnd) {
			Message message = tlmnHandler.obtainMessage(1);
			tlmnHandler.sendMessage(message);
			int winner = CardsWin.checkWinTLMN(players);
			if (winner != -1) {
				ended = true;
				Message message1 = tlmnHandler.obtainMessage(4,
						winner, 0);
				tlmnHandler.sendMessage(message1);
			} else {
				ended = false;
				// If turnPosition is 6 or any value other than 3, 12 or 9, no robot task is
				// scheduled here.
				if (turnPosition == 3) {
					gameState = 1;
					scheduleRobotLead();
				} else if (turnPosition == 12) {
					if (MyPreference.getNumberPlayers(getApplicationContext()) == 2) {
						gameState = 1;
						scheduleRobotLead();
					} else {
						gameState = 2;
						scheduleRobotLead();
					}
				} else if (turnPosition == 9) {
					gameState = 3;
					scheduleRobotLead();
				}
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreen(getString(R.string.ga_tlmnplay));
	}

	@Override
	public void dispatchEvent(TBEvent tbEvent) {
		Object args[] = tbEvent.getArgs();
		switch (tbEvent.getService()) {
		default:
			break;
		// Only START_GAME and PLAY_CARD are handled. Every other service is ignored.
		case SessionManager.START_GAME:
			dealButton.setVisibility(View.GONE);
			startTime = System.currentTimeMillis();
			break;
		case SessionManager.PLAY_CARD:
			// The order matters. dropReceivedCards reads the sender's skip flag, and
			// awardChatBonus compares hands against the previous play before replacing cardRanks.
			// The robot state is copied into players before checkGameEnd is called.
			cardReceiver = (CardReceiver) args[0];
			DebugTool.loge((new StringBuilder()).append("POS ==== ")
					.append(cardReceiver.pos).append("USEE = ")
					.append(cardReceiver.username).toString());
			dropReceivedCards(cardReceiver);
			awardChatBonus(cardReceiver);
			checkAllSkipped();
			for (int i = 0; i < players.length; i++) {
				players[i].setIsEnd(((RobotTLMN) robots.get(i)).isEndGame());
				players[i].setCardsCurrent(((RobotTLMN) robots.get(i))
						.getCardCurrent());
			}
			boolean end = checkGameEnd();
			if (!end) {
				advanceTurn();
			} else {
				// When the game is over, the turn is not advanced and settlement runs 1000 ms
				// later through settleTask.
				tlmnHandler.postDelayed(settleTask, 1000);
			}
			break;
		}
	}

	private void dropReceivedCards(CardReceiver cardReceiver) {
		// Looks up the sender's seat. If no player has cardReceiver.pos, isSkip stays false and
		// the cards are still dropped.
		boolean isSkip = false;
		for (User player : players) {
			if (player.getPos() == cardReceiver.pos) {
				isSkip = player.isSkip();
			}
		}
		if (!isSkip) {
			// cardPile becomes the new play. Seat 6 also shows it through setMyDroppedCards, seat
			// 12 in group G and seat 3 in group H, while seat 9 relies on dropCard alone.
			cardPile = new Vector<Integer>(Arrays.asList(cardReceiver.cardID));
			cardAnimation.dropCard(cardPile, cardReceiver.pos, players);
			if (cardReceiver.pos == 6) {
				this.cardAnimation.setMyDroppedCards(cardPile);
			} else if (cardReceiver.pos == 12) {
				cardsGroupG.dropcard(cardPile);
			} else if (cardReceiver.pos == 3) {
				cardsGroupH.dropcard(cardPile);
			}
		}
	}
	
	private void advanceTurn() {
		
		// Chooses who acts after the seat that just played: after 3 comes players[2], and after 6
		// comes players[1]. After 12 comes players[3] when four players are set, otherwise the
		// human. After 9 comes the human. When the human is next and has passed, the pile is
		// resent under seat 6 at once; otherwise showBetPanel lets the human act.
		switch (cardReceiver.pos) {
		case 3:
			playTurnFor(2);
			break;
		case 6:
			playTurnFor(1);
			break;
		case 12:
			if (MyPreference.getNumberPlayers(getApplicationContext()) == 4) {
				playTurnFor(3);
			} else {
				if (!players[0].isSkip()) {
					showBetPanel();
				} else {
					SessionManager.getInstance().playCard(
							players[0].getUsername(),
							players[0].getPos(),
							cardReceiver.cardID);
				}
			}
			break;
		case 9:
			if (!players[0].isSkip()) {
				showBetPanel();
			} else {
				SessionManager.getInstance().playCard(
						players[0].getUsername(), players[0].getPos(),
						cardReceiver.cardID);
			}
			break;
		}
	}

	/**
	 * gameState takes the player index. If every other seat has passed, the round resets and
	 * cardPlayTask is posted. Otherwise the robot plays after 1 s. A skipping player just resends
	 * the pile under their own seat.
	 */
	private void playTurnFor(int pos) {
		User player = players[pos];
		gameState = pos;

		if (!player.isSkip()) {
			showPositionIcon(player.getPos());
			if (allSkipped) {
				resetSkipFlags();
				cardReceiver = null;
				scheduleRobotLead();
			} else {
				tlmnHandler.postDelayed(masterCardPlayTask, 1000);
			}
		} else {
			SessionManager.getInstance().playCard(player.getUsername(),
					player.getPos(), cardReceiver.cardID);
		}
	}
	
	private void awardChatBonus(CardReceiver cardReceiver) {
		// Pays 15 × betAmount to the seat that just played when one of isChatFourPair,
		// isChatThreePair or isChatFourKind is set. Only the first set flag, in that order, is
		// paid and cleared. Seat 6 reads the static flags on CardsUtils, and robot seats read
		// their own robot. For example, betAmount 100 gives a bonus of 1500.
		long bonus = 0L;
		switch (cardReceiver.pos) {
		case 6:
			if (CardsUtils.isChatFourPair) {
				bonus = 15L * betAmount;
				CardsUtils.isChatFourPair = false;
			} else if (CardsUtils.isChatThreePair) {
				bonus = 15L * betAmount;
				CardsUtils.isChatThreePair = false;
			} else if (CardsUtils.isChatFourKind) {
				bonus = 15L * betAmount;
				CardsUtils.isChatFourKind = false;
			}
			players[0].setBalance(players[0].getBalance() + bonus);
			animateWinAmount(myLevelText, bonus);
			break;
		case 12:
			// Seat 12 maps to players[1] and robots[1] when players has two entries, and to index
			// 2 otherwise.
			if (players.length == 2) {
				if (((RobotTLMN) robots.get(1)).isChatFourPair()) {
					bonus = 15L * betAmount;
					((RobotTLMN) robots.get(1)).setIsChatFourPair(false);
				} else if (((RobotTLMN) robots.get(1)).isChatThreePair()) {
					bonus = 15L * betAmount;
					((RobotTLMN) robots.get(1)).setIsChatThreePair(false);
				} else if (((RobotTLMN) robots.get(1)).isChatFourKind()) {
					bonus = 15L * betAmount;
					((RobotTLMN) robots.get(1)).setIsChatFourKind(false);
				}
				players[1].setBalance(players[1].getBalance() + bonus);
			} else {
				if (((RobotTLMN) robots.get(2)).isChatFourPair()) {
					bonus = 15L * betAmount;
					((RobotTLMN) robots.get(2)).setIsChatFourPair(false);
				} else if (((RobotTLMN) robots.get(2)).isChatThreePair()) {
					bonus = 15L * betAmount;
					((RobotTLMN) robots.get(2)).setIsChatThreePair(false);
				} else if (((RobotTLMN) robots.get(2)).isChatFourKind()) {
					bonus = 15L * betAmount;
					((RobotTLMN) robots.get(2)).setIsChatFourKind(false);
				}
				players[2].setBalance(players[2].getBalance() + bonus);
			}
			animateWinAmount(player2InfoText, bonus);
			break;
		case 3:
			if (((RobotTLMN) robots.get(1)).isChatFourPair()) {
				bonus = 15L * betAmount;
				((RobotTLMN) robots.get(1)).setIsChatFourPair(false);
			} else if (((RobotTLMN) robots.get(1)).isChatThreePair()) {
				bonus = 15L * betAmount;
				((RobotTLMN) robots.get(1)).setIsChatThreePair(false);
			} else if (((RobotTLMN) robots.get(1)).isChatFourKind()) {
				bonus = 15L * betAmount;
				((RobotTLMN) robots.get(1)).setIsChatFourKind(false);
			}
			players[1].setBalance(players[1].getBalance() + bonus);
			animateWinAmount(player3InfoText, bonus);
			break;
		case 9:
			if (((RobotTLMN) robots.get(3)).isChatFourPair()) {
				bonus = 15L * betAmount;
				((RobotTLMN) robots.get(3)).setIsChatFourPair(false);
			} else if (((RobotTLMN) robots.get(3)).isChatThreePair()) {
				bonus = 15L * betAmount;
				((RobotTLMN) robots.get(3)).setIsChatThreePair(false);
			} else if (((RobotTLMN) robots.get(3)).isChatFourKind()) {
				bonus = 15L * betAmount;
				((RobotTLMN) robots.get(3)).setIsChatFourKind(false);
			}
			players[3].setBalance(players[3].getBalance() + bonus);
			animateWinAmount(player4InfoText, bonus);
			break;
		}

		if (bonus != 0) {
			// The charged player is anyone whose hand contains every card of the previous play
			// stored in cardRanks. The bonus is subtracted from each match, and the last match's
			// seat gets the loss animation. pos defaults to 6 when cardRanks is null or nothing
			// matches.
			int pos = 6;
			if (cardRanks != null) {
				for (User player : this.players) {
					if (player.getCards().containsAll(
							new Vector<Integer>(Arrays.asList(cardRanks)))) {
						player.setBalance(player.getBalance() - bonus);
						pos = player.getPos();
					}
				}
			}

			switch (pos) {
			case 6:
				animateLoseAmount(myLevelText, -bonus);
				break;
			case 12:
				animateLoseAmount(player2InfoText, -bonus);
				break;
			case 3:
				animateLoseAmount(player3InfoText, -bonus);
				break;
			case 9:
				animateLoseAmount(player4InfoText, -bonus);
				break;
			}

			// Balances are redrawn using the seat mapping: players[1] is seat 3 and players[2] is
			// seat 12 when there are three or more players.
			myBalanceText.setText(Utils.formatMoneyNormal(players[0].getBalance()));
			if (players.length == 2) {
				player2BalanceText.setText(Utils.formatMoneyNormal(players[1].getBalance()));
			} else if (players.length >= 3) {
				player3BalanceText.setText(Utils.formatMoneyNormal(players[1].getBalance()));
				player2BalanceText.setText(Utils.formatMoneyNormal(players[2].getBalance()));
				if (players.length == 4)
					player4BalanceText.setText(Utils.formatMoneyNormal(players[3].getBalance()));
			}
		}

		// Stored after the bonus check, so the next call tests hands against this play.
		cardRanks = cardReceiver.cardID;
	}
	
	private void scheduleRobotLead() {
		// Every robot lead and continuation goes through cardPlayTask after a one-second delay.
		tlmnHandler.postDelayed(cardPlayTask, 1000);
	}
	
	@Override
	public void startNewGame(boolean isRepeat) {
		// Clears every robot's grouping lists so the next deal starts from empty state.
		for (RobotTLMN robot : (ArrayList<RobotTLMN>) this.robots) {
			robot.listCards.clear();
			robot.listHeo.clear();
			robot.listPairStraight.clear();
			robot.listThreeKind.clear();
			robot.listFourKind.clear();
			robot.listPairs.clear();
			robot.listStraight.clear();
		}
		// Starts at 1, so only robot players have their hand, skip flag and current cards reset
		// here.
		for (int i = 1; i < players.length; i++) {
			players[i].getCards().clear();
			players[i].setIsSkip(false);
			players[i].getCardsCurrent().clear();
			if (players[i].getBalance() < 0)
				;
		}

		cardReceiver = null;
		cardPile.clear();
		tableCards.clearAllCard();
		clearResultCards();
		hideBetPanel();
		if (isRepeat)
			showAd();
		rubinHoodFunction(players);
		updatePlayerBalances();

		// When isLowBalance is true for the human, a toast is shown and the deal button stays
		// hidden, so no new round can start.
		if (isLowBalance(players[0])) {
			Utils.showToast(getApplicationContext(),
					getString(R.string.screen_tlmn_no_moneny));
			dealButton.setVisibility(View.GONE);
		} else {
			dealButton.setVisibility(View.VISIBLE);
		}
	}
	
	private void settleRound() {
		// The winner is the seat equal to turnPosition. It receives the absolute sum of the other
		// players' negative amounts, so all amounts add to zero. When ended is false, each loser
		// pays calculatePenalty on the cards left: the human's cards come from
		// tableCards.getCardID() and the robots' from getCardsCurrent(). For example, with three
		// players and betAmount 100, if the human wins while players[1] owes -100 and players[2]
		// still holds 13 cards (-1600), myWinAmount is 1700.
		resetWinAmounts();
		if (!ended) {
			if (players.length == 2) {
				if (players[0].getPos() == turnPosition) {
					player2WinAmount = calculatePenalty(players[1]
							.getCardsCurrent());
					myWinAmount = Math.abs(player2WinAmount);
				} else {
					myWinAmount = calculatePenalty(tableCards.getCardID());
					player2WinAmount = Math.abs(myWinAmount);
				}
			} else if (players.length == 3) {
				if (players[0].getPos() == turnPosition) {
					player2WinAmount = calculatePenalty(players[1]
							.getCardsCurrent());
					player3WinAmount = calculatePenalty(players[2]
							.getCardsCurrent());
					myWinAmount = Math.abs(player2WinAmount + player3WinAmount);
				} else if (players[1].getPos() == turnPosition) {
					myWinAmount = calculatePenalty(tableCards.getCardID());
					player3WinAmount = calculatePenalty(players[2]
							.getCardsCurrent());
					player2WinAmount = Math.abs(myWinAmount + player3WinAmount);
				} else {
					myWinAmount = calculatePenalty(tableCards.getCardID());
					player2WinAmount = calculatePenalty(players[1]
							.getCardsCurrent());
					player3WinAmount = Math.abs(myWinAmount + player2WinAmount);
				}
			} else if (players.length == 4) {
				if (players[0].getPos() == turnPosition) {
					player2WinAmount = calculatePenalty(players[1]
							.getCardsCurrent());
					player3WinAmount = calculatePenalty(players[2]
							.getCardsCurrent());
					player4WinAmount = calculatePenalty(players[3]
							.getCardsCurrent());
					myWinAmount = Math.abs(player2WinAmount + player3WinAmount
							+ player4WinAmount);
				} else if (players[1].getPos() == turnPosition) {
					myWinAmount = calculatePenalty(tableCards.getCardID());
					player3WinAmount = calculatePenalty(players[2]
							.getCardsCurrent());
					player4WinAmount = calculatePenalty(players[3]
							.getCardsCurrent());
					player2WinAmount = Math.abs(myWinAmount + player3WinAmount
							+ player4WinAmount);
				} else if (players[2].getPos() == turnPosition) {
					myWinAmount = calculatePenalty(tableCards.getCardID());
					player2WinAmount = calculatePenalty(players[1]
							.getCardsCurrent());
					player4WinAmount = calculatePenalty(players[3]
							.getCardsCurrent());
					player3WinAmount = Math.abs(myWinAmount + player2WinAmount
							+ player4WinAmount);
				} else {
					myWinAmount = calculatePenalty(tableCards.getCardID());
					player2WinAmount = calculatePenalty(players[1]
							.getCardsCurrent());
					player3WinAmount = calculatePenalty(players[2]
							.getCardsCurrent());
					player4WinAmount = Math.abs(myWinAmount + player2WinAmount
							+ player3WinAmount);
				}
			}
		} else {
			// When ended is true, each loser pays a flat 20 × betAmount. For example, with four
			// players and betAmount 100, three losers at -2000 give the winner 6000.
			if (players.length == 2) {
				if (players[0].getPos() == turnPosition) {
					player2WinAmount = -betAmount * 20L;
					myWinAmount = Math.abs(player2WinAmount);
				} else {
					myWinAmount = -betAmount * 20L;
					player2WinAmount = Math.abs(myWinAmount);
				}
			} else if (players.length == 3) {
				if (players[0].getPos() == turnPosition) {
					player2WinAmount = -betAmount * 20L;
					player3WinAmount = -betAmount * 20L;
					myWinAmount = Math.abs(player2WinAmount + player3WinAmount);
				} else if (players[1].getPos() == turnPosition) {
					myWinAmount = -betAmount * 20L;
					player3WinAmount = -betAmount * 20L;
					player2WinAmount = Math.abs(myWinAmount + player3WinAmount);
				} else {
					myWinAmount = -betAmount * 20L;
					player2WinAmount = -betAmount * 20L;
					player3WinAmount = Math.abs(myWinAmount + player2WinAmount);
				}
			} else if (players.length == 4) {
				if (players[0].getPos() == turnPosition) {
					player2WinAmount = -betAmount * 20L;
					player3WinAmount = -betAmount * 20L;
					player4WinAmount = -betAmount * 20L;
					myWinAmount = Math.abs(player2WinAmount + player3WinAmount
							+ player4WinAmount);
				} else if (players[1].getPos() == turnPosition) {
					myWinAmount = -betAmount * 20L;
					player3WinAmount = -betAmount * 20L;
					player4WinAmount = -betAmount * 20L;
					player2WinAmount = Math.abs(myWinAmount + player3WinAmount
							+ player4WinAmount);
				} else if (players[2].getPos() == turnPosition) {
					myWinAmount = -betAmount * 20L;
					player2WinAmount = -betAmount * 20L;
					player4WinAmount = -betAmount * 20L;
					player3WinAmount = Math.abs(myWinAmount + player2WinAmount
							+ player4WinAmount);
				} else {
					myWinAmount = -betAmount * 20L;
					player2WinAmount = -betAmount * 20L;
					player3WinAmount = -betAmount * 20L;
					player4WinAmount = Math.abs(myWinAmount + player2WinAmount
							+ player3WinAmount);
				}
			}
		}

		applyRoundResult(1L);
	}
	
	private long calculatePenalty(Vector vector) {
		// Starts at -betAmount and adds further negative terms: 15× if all 13 cards remain, then
		// 4×, 5×, 6× or 7× when checkThoiHeo is true for HEO_BICH, HEO_TEP, HEO_RO or HEO_CO. A
		// single 8× term is added if there is any pair straight or checkFourKind is true. For
		// example, with betAmount 100, 13 cards and only the HEO_CO check true, the result is -100
		// - 1500 - 700 = -2300.
		long penalty = -betAmount;
		if (vector.size() == 13)
			penalty += -betAmount * 15L;
		if (CardsCheck.checkThoiHeo(vector, Cards.HEO_BICH))
			penalty += -betAmount * 4L;
		if (CardsCheck.checkThoiHeo(vector, Cards.HEO_TEP))
			penalty += -betAmount * 5L;
		if (CardsCheck.checkThoiHeo(vector, Cards.HEO_RO))
			penalty += -betAmount * 6L;
		if (CardsCheck.checkThoiHeo(vector, Cards.HEO_CO))
			penalty += -betAmount * 7L;
		if (!CardsCheck.getPairStraight(vector).isEmpty()
				|| CardsCheck.checkFourKind(vector))
			penalty += -betAmount * 8L;
		return penalty;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the four posted Runnables are removed. After this, no queued turn, clear or
		// settlement task runs.
		tlmnHandler.removeCallbacks(cardPlayTask);
		tlmnHandler.removeCallbacks(clearCardsTask);
		tlmnHandler.removeCallbacks(masterCardPlayTask);
		tlmnHandler.removeCallbacks(settleTask);
	}
}
