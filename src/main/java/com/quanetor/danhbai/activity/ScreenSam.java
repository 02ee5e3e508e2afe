/*
 * Runs a round of Sam on one device. The local seat is position 6 and plays through buttons. A
 * RobotSam for each player drives the other seats through delayed runnables posted on samHandler.
 * Dealing gives each player ten cards and opens a declaration phase, where SAM_CARD events either
 * count a decline or close the phase with a declarer. After that, PLAY_CARD events from
 * SessionManager drop the cards, apply tu quy bonuses, copy robot hands into players, and either
 * pass the turn or post settleRunnable to score the round. cardReceiver, cardPile, allSkipped and
 * turnPosition are shared by the button handlers, the event dispatch and the runnables, so each
 * step relies on what the previous one set.
 */
package com.quanetor.danhbai.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.android.RobotSam;
import com.quanetor.danhbai.animation.AnimationCard;
import com.quanetor.danhbai.debug.DebugTool;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.object.CardReceiver;
import com.quanetor.danhbai.object.CardSam;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.server.SessionManager;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.utils.CardsCheck;
import com.quanetor.danhbai.utils.CardsSort;
import com.quanetor.danhbai.utils.CardsUtils;
import com.quanetor.danhbai.utils.CardsWin;
import com.quanetor.danhbai.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import unnamed.SamAutoBaoRunnable;
import unnamed.SamCardPlayRunnable;
import unnamed.SamSettleRunnable;
import unnamed.SamHandler;
import unnamed.SamMasterCardPlayRunnable;
import unnamed.SamClearCardsRunnable;

/**
 * Seats are identified by positions 3, 6, 9 and 12. The code treats players[0] as seat 6, index 1
 * as seat 3 (seat 12 when two play), index 2 as seat 12 and index 3 as seat 9. The robots list
 * uses the same indexes.
 */
public class ScreenSam extends PlayGame implements View.OnClickListener, EndCardListener {
	private boolean isSam = false;// to tell isSam right now
	private int samCount;// to tell state in samming state right now
	/**
	 * Selects the sam scoring branch in settleRound. It takes the value of each SAM_CARD answer,
	 * and it is also set when the local seat ends the round with cards that checkHeoInStraight
	 * accepts.
	 */
	private boolean giveCard = false;
	private int positionSam = 6;// position isSam right now
	private boolean isDoneSamming;// tell if done samming
	/**
	 * Only read from outside through isOneCardLeft.
	 */
	private boolean isEndGameNow;
	private Integer[] stopCard = null;

	/**
	 * Index-aligned with players: after every play, robots.get(i) supplies players[i]'s end flag
	 * and current cards.
	 */
	private List<RobotSam> robots;

	private TextView leftSideWarning;
	private TextView rightSideWarning;
	private TextView topSideWarning;

	/**
	 * Every delayed step of the round runs on this handler. Each runnable below is a single
	 * instance, so onDestroy can remove exactly the ones that may be queued.
	 */
	private final SamHandler samHandler = new SamHandler(this);

	/**
	 * Posted with a one-second delay from PLAY_CARD once the round is over.
	 */
	private final Runnable settleRunnable = new SamSettleRunnable(this);

	private final Runnable clearCardsRunnable = new SamClearCardsRunnable(this);

	/**
	 * Posted one second after each scheduleNextPlayer call, after message 11 has been sent.
	 */
	private final Runnable autoBaoRunnable = new SamAutoBaoRunnable(this);

	/**
	 * Posted by scheduleRobotLead when a player must lead fresh because everyone skipped.
	 */
	private final Runnable cardPlayRunnable = new SamCardPlayRunnable(this);

	/**
	 * Posted by startPlayerTurn when the starting player must answer cards already on the table.
	 */
	private final Runnable masterCardPlayRunnable = new SamMasterCardPlayRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindTableViews();

		findButtons();
		setButtonListeners();

		findPositionIcons();
		// bindTableViews must have run first, because the animation is built from tableCards,
		// dealerCards, pileView, deckView and cardsGroupA.
		cardAnimation = new AnimationCard(getApplicationContext(), topPanel, tableCards, dealerCards, pileView,
				deckView, this, cardsGroupA);
		gameId = 1;
		// Game id 1 gets a zeroed history row only when HistoryTable reports none for it.
		if (HistoryTable.hasNoHistory(database, gameId)) {
			HistoryTable.insertHistory(database, 0, 0, 0, 0, "", userId, gameId);
		}

		// players must already be filled by the superclass. One robot is created per entry, so
		// robots and players share indexes.
		robots = new ArrayList<RobotSam>();
		for (User user : players) {
			robots.add(new RobotSam());
		}
	}

	private void bindTableViews() {
		tableCards = findViewById(R.id.cardsTableShow);
		cardsGroupG = findViewById(R.id.cardsGroupG);
		cardsGroupH = findViewById(R.id.cardsGroupH);
		cardsGroupB = findViewById(R.id.cardsGroupB);
		dealerCards = findViewById(R.id.cardsDealer);
		cardsGroupA = findViewById(R.id.cardsGroupA);
		pileView = findViewById(R.id.pile);
		deckView = findViewById(R.id.deck);
		// Clicks on individual cards in the table view come back to onClick.
		tableCards.setOnClick(this);

		leftSideWarning = findViewById(R.id.leftSideWarning);
		topSideWarning = findViewById(R.id.topSideWarning);
		rightSideWarning = findViewById(R.id.rightSideWarning);

		cardsGroupB.setVisibility(View.VISIBLE);
		// The deck view is sized to exactly one card, using the table view's card width and
		// height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tableCards.getwCard(),
				tableCards.gethCard());
		deckView.setLayoutParams(params);
		cardsGroupH.setVisibility(View.GONE);
		cardsGroupG.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Card views use ids 0 to 51, so a click in that range focuses that card.
		// playSelectedCards later submits the focused cards.
		if (v.getId() < 52 && v.getId() >= 0) {
			tableCards.setFocus(v.getId());
		}

		switch (v.getId()) {

		case R.id.button_bat_dau:
			startRound();
			break;
		case R.id.button_bo_choi:
			// While the local seat is still answering the declaration, this button sends a decline
			// (false) and relabels both buttons for normal play. Otherwise it passes.
			if (isSam) {
				SessionManager.getInstance().samCard(players[0].getUsername(), players[0].getPos(), false);
				stopButton.setText(getString(R.string.stop_sam));
				skipButton.setText(getString(R.string.skip_sam));
				isSam = false;
				hideBetPanel();
			} else
				passTurn();
			break;
		case R.id.button_khong_choi_nua:
			// During declaration this button sends a true answer, declaring sam. Afterwards it
			// submits the focused cards instead.
			if (isSam) {
				SessionManager.getInstance().samCard(players[0].getUsername(), players[0].getPos(), true);
				stopButton.setText(getString(R.string.stop_sam));
				skipButton.setText(getString(R.string.skip_sam));
				isSam = false;
				hideBetPanel();
			} else
				playSelectedCards();
			break;
		}
	}

	private void passTurn() {
		// Passing resends the cards already on the table under the local seat. dropReceivedCards
		// ignores them because isSkip is now true, so the pile is unchanged. This needs
		// cardReceiver to hold the last play.
		players[0].setIsSkip(true);
		hideBetPanel();
		SessionManager.getInstance().playCard(players[0].getUsername(), players[0].getPos(), cardReceiver.cardID);
	}

	private void startRound() {
		dealCards();
		SessionManager.getInstance().startGameTLMN();

		// Clears the skip flags left over from the previous round.
		resetSkipFlags();
	}

	private void dealCards() {
		dealButton.setVisibility(View.GONE);
		// chiaBai returns one ten-card vector per player. players receive the suit-sorted result
		// for display, while each robot is initialised from the vector as dealt.
		List<Vector<Integer>> listarr = CardsWin.chiaBai(players.length, 0, 10);
		for (int i = 0; i < players.length; i++) {
			players[i].setCards(CardsSort.sortCardSuit(listarr.get(i)));
			robots.get(i).init(listarr.get(i));
		}

		// initialize for the new game!!!
		allSkipped = true;
		// Reopens the declaration phase with no answers yet. positionSam goes back to 6, the local
		// seat's position.
		isSam = true;
		samCount = 0;
		positionSam = 6;
		skipButton.setVisibility(View.VISIBLE);
		skipButton.setText(getString(R.string.dan_choi));
		stopButton.setText(getString(R.string.dan_heo));

		cardAnimation.setMyCards(players[0].getCards(), players);
		// Opponent hands are placed in groups G and H only for two or three players. With four
		// players nothing is set here.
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
		cardHistory = new Vector<Integer>();
		// Collects the ids of every focused card in the table view, in display order.
		for (int i = 0, j = tableCards.getCards().size(); i < j; i++) {
			if (tableCards.getCards().get(i).focus) {
				cardHistory.add(tableCards.getCards().get(i).getId());
			}
		}
		// While another player's cards hold the table, the selection must beat cardPile. If
		// everyone skipped, skip flags and cardReceiver are cleared and the selection is checked
		// against an empty pile, as a free lead.
		if (!allSkipped) {

			if (CardsUtils.checkCardSam(cardHistory, cardPile)) {
				hideBetPanel();
				// The local play is always sent as Player1 at position 6, not read from
				// players[0].
				SessionManager.getInstance().playCard("Player1", 6,
						(Integer[]) cardHistory.toArray(new Integer[cardHistory.size()]));
			} else {
				Utils.showToast(getApplicationContext(), getString(R.string.invalid_cards));
			}
		} else {
			resetSkipFlags();
			cardReceiver = null;
			if (CardsUtils.checkCardSam(cardHistory, new Vector<Integer>())) {
				hideBetPanel();
				SessionManager.getInstance().playCard("Player1", 6,
						(Integer[]) cardHistory.toArray(new Integer[cardHistory.size()]));
			} else {
				Utils.showToast(getApplicationContext(), getString(R.string.invalid_cards));
			}
		}
	}

	@Override
	public void dispatchEvent(TBEvent event) {
		Object[] recData = event.getArgs();
		switch (event.getService()) {
		case SessionManager.START_GAME:
			dealButton.setVisibility(View.GONE);
			// The deal button stays hidden until startNewGame shows it again.
			startTime = System.currentTimeMillis();
			break;
		case SessionManager.PLAY_CARD:
			// Every play arrives here, including a pass. The order matters: cards are dropped and
			// bonuses charged against the previous play before robot hands are copied and the end
			// of the game is checked.
			cardReceiver = (CardReceiver) recData[0];
			DebugTool.loge("POS ==== " + cardReceiver.pos + "  USEE = " + cardReceiver.username);
			boolean isEnd = false;
			dropReceivedCards(cardReceiver);
			applyTuQuyBonus(cardReceiver);
			checkAllSkipped();
			for (int i = 0; i < players.length; i++) {
				// Set once any robot reports exactly one card left. startNewGame clears it.
				if (robots.get(i).currCard() == 1) {
					isEndGameNow = true;
				}
				// Robot state is copied into players before updateWarnings and checkGameEnd read
				// it.
				players[i].setIsEnd(robots.get(i).isEndGame());
				players[i].setCardsCurrent(robots.get(i).getCardCurrent());
			}
			updateWarnings(cardReceiver.pos);
			isEnd = checkGameEnd();
			// Under a sam outcome (giveCard), the first play after any non-declarer has spent a
			// card ends the round. The seat that just played becomes turnPosition, and clearing
			// isDoneSamming sends settleRound, when ended is false, to the branch where
			// positionSam pays.
			if (giveCard && hasOtherPlayed()) {
				turnPosition = cardReceiver.pos;
				isDoneSamming = false;
				isEnd = true;
			}
			// A final play by the local seat that checkHeoInStraight accepts also sets giveCard,
			// which switches scoring in settleRound to the sam branch.
			if (isEnd && cardReceiver.pos == 6) {
				// cardPile is rebuilt from this final local play, so checkHeoInStraight sees
				// exactly those cards even if the drop was skipped.
				cardPile = new Vector<Integer>(Arrays.asList(cardReceiver.cardID));
				if (CardsCheck.checkHeoInStraight(cardPile)) {
					giveCard = true;
					isDoneSamming = false;
				}
			}
			// Either hand on the turn or, after a one-second pause, settle the round.
			if (!isEnd) {
				advanceTurn(cardReceiver.pos);
			} else {
				samHandler.postDelayed(settleRunnable, 1000);
			}

			break;
		// Each declaration answer does one of two things. A decline counts toward samCount and
		// moves the prompt to the next seat. A declaration records the seat and closes the phase
		// at once.
		case SessionManager.SAM_CARD:
			CardSam cardSam = (CardSam) recData[0];
			giveCard = Utils.getBoolean(cardSam.sam);
			if (!Utils.getBoolean(cardSam.sam)) {
				samCount++;
				advanceTurn(cardSam.pos);
			} else {
				positionSam = cardSam.pos;
				isSam = false;
				isDoneSamming = true;
				endSamDeclaration();
			}
			break;

		}
	}

	/**
	 * Looks up whether the seat that sent the play has skipped. A skipped seat's resent cards are
	 * neither animated nor stored in cardPile, so cardPile keeps the last real play. A position
	 * that matches no player is treated as not skipped.
	 */
	private void dropReceivedCards(CardReceiver cardsReceiver) {
		boolean isSkipped = false;
		for (User user : players) {
			if (user.getPos() == cardsReceiver.pos) {
				isSkipped = user.isSkip();
			}
		}
		if (!isSkipped) {
			cardPile = new Vector<Integer>(Arrays.asList(cardsReceiver.cardID));
			cardAnimation.dropCard(cardPile, cardsReceiver.pos, players);

			// Seat 6 shows its dropped cards through the animation, seat 12 through group G and
			// seat 3 through group H. Seat 9 only gets the shared dropCard animation.
			if (cardsReceiver.pos == 6) {
				cardAnimation.setMyDroppedCards(cardPile);
			} else if (cardsReceiver.pos == 12) {
				cardsGroupG.dropcard(cardPile);
			} else if (cardsReceiver.pos == 3) {
				cardsGroupH.dropcard(cardPile);
			}
		}
	}

	/**
	 * Picks who follows the given seat. Seat 6 goes to index 1, seat 3 to index 2, and seat 12 to
	 * index 3 when four play. Seat 9, or seat 12 with fewer players, goes back to the local panel.
	 * While samCount is below players.length the next seat is only asked to declare; afterwards
	 * startPlayerTurn lets it play.
	 */
	private void advanceTurn(int position) {
		switch (position) {
		case 3:
			if (samCount == players.length) {
				startPlayerTurn(2);
			} else {
				scheduleNextPlayer(2);
			}
			break;
		case 6:
			if (samCount == players.length) {
				startPlayerTurn(1);
			} else {
				scheduleNextPlayer(1);
			}
			break;
		case 9:
			if (samCount == players.length) {
				// After declarations, a local seat that has skipped resends the table cards as a
				// pass instead of seeing the panel. With no cardReceiver the local player leads,
				// so skipButton is hidden.
				if (!players[0].isSkip()) {
					if (cardReceiver == null)
						skipButton.setVisibility(View.GONE);
					showBetPanel();
				} else {
					SessionManager.getInstance().playCard(players[0].getUsername(), players[0].getPos(),
							cardReceiver.cardID);
				}
			} else {
				// During declaration the local seat is prompted through the same panel.
				showBetPanel();
			}

			break;
		case 12:
			if (samCount == players.length) {
				if (MyPreference.getNumberPlayers(getApplicationContext()) == 4) {
					startPlayerTurn(3);
				} else if (!players[0].isSkip()) {
					if (cardReceiver == null)
						skipButton.setVisibility(View.GONE);
					showBetPanel();
				} else {
					SessionManager.getInstance().playCard(players[0].getUsername(), players[0].getPos(),
							cardReceiver.cardID);
				}
			} else {
				if (MyPreference.getNumberPlayers(getApplicationContext()) == 4) {
					scheduleNextPlayer(3);
				} else {
					showBetPanel();
				}
			}
			break;
		}
	}

	/**
	 * gameState carries the player index for whatever handles message 11 and autoBaoRunnable,
	 * which runs one second later.
	 */
	private void scheduleNextPlayer(int position) {
		gameState = position;
		samHandler.sendEmptyMessage(11);
		samHandler.postDelayed(autoBaoRunnable, 1 * 1000);
	}

	/**
	 * True as soon as any player other than the declarer holds fewer than ten cards, meaning they
	 * have played. The local hand is read from tableCards and the others from their robots.
	 * Example: declarer at seat 9 and the local seat has played two cards, so 8 < 10 gives true.
	 */
	private boolean hasOtherPlayed() {
		boolean played = false;
		for (int i = 0, j = players.length; i < j; i++) {
			if (players[i].getPos() != positionSam && (i == 0 ? tableCards.getCardID() : robots.get(i).getCardCurrent()).size() < 10) {
				played = true;
				break;
			}
		}
		return played;
	}

	/**
	 * Setting samCount to players.length moves advanceTurn out of the declaration path. A robot
	 * declarer gets the first turn by its index; if positionSam matches no player, index 0 is
	 * used. A local declarer gets the panel without skipButton, since it must lead.
	 */
	private void endSamDeclaration() {
		samCount = players.length;
		if (positionSam != 6) {
			int position = 0;
			for (int i = 0, j = players.length; i < j; i++) {
				if (players[i].getPos() == positionSam) {
					position = i;
				}
			}
			stopButton.setText(getString(R.string.stop_sam));
			skipButton.setText(getString(R.string.skip_sam));

			startPlayerTurn(position);
		} else {
			skipButton.setVisibility(View.GONE);
			showBetPanel();
		}
	}

	/**
	 * A skipped player at once resends cardReceiver's cards as a pass. Otherwise its position icon
	 * is shown. If everyone skipped, skip state and cardReceiver are cleared and the player leads
	 * fresh; if not, masterCardPlayRunnable answers the current play after one second.
	 */
	private void startPlayerTurn(int position) {
		User starter = players[position];
		gameState = position;
		if (!starter.isSkip()) {
			showPositionIcon(starter.getPos());
			if (allSkipped) {
				resetSkipFlags();
				cardReceiver = null;
				scheduleRobotLead();
			} else {
				samHandler.postDelayed(masterCardPlayRunnable, 1 * 1000);
			}
		} else {
			SessionManager.getInstance().playCard(starter.getUsername(), starter.getPos(), cardReceiver.cardID);
		}
	}

	private void scheduleRobotLead() {
		samHandler.postDelayed(cardPlayRunnable, 1000);
	}

	/**
	 * Shows the warning beside the seat that just played when its robot is down to one card. Left
	 * is seat 3 (index 1), right is seat 9 (index 3), and top is seat 12 (index 1 with two
	 * players, index 2 otherwise). The warnings are hidden again only in startNewGame.
	 */
	private void updateWarnings(int position) {
		if (position == 3) {
			if (robots.get(1).getCardCurrent().size() == 1) {
				leftSideWarning.setVisibility(View.VISIBLE);
			}
		} else if (position == 9) {
			if (robots.get(3).getCardCurrent().size() == 1) {
				rightSideWarning.setVisibility(View.VISIBLE);
			}
		} else if (position == 12) {
			if (players.length == 2) {
				if (robots.get(1).getCardCurrent().size() == 1) {
					topSideWarning.setVisibility(View.VISIBLE);
				}
			} else {
				if (robots.get(2).getCardCurrent().size() == 1) {
					topSideWarning.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void startNewGame(boolean isRepeat) {
		for (RobotSam robot : robots) {
			robot.listCards.clear();
			robot.listHeo.clear();
			robot.listThreeKind.clear();
			robot.listFourKind.clear();
			robot.listPairs.clear();
			robot.listStraight.clear();
		}
		for (User user : players) {
			user.getCards().clear();
			user.setIsSkip(false);
			user.getCardsCurrent().clear();
		}

		topSideWarning.setVisibility(View.GONE);
		rightSideWarning.setVisibility(View.GONE);
		leftSideWarning.setVisibility(View.GONE);
		cardReceiver = null;
		isEndGameNow = false;
		cardPile.clear();
		tableCards.clearAllCard();

		clearResultCards();

		hideBetPanel();
		if (isRepeat)
			showAd();

		// check Bonus money
		rubinHoodFunction(players);

		// update players' money
		updatePlayerBalances();

		// Check if balance of my player is too low to play
		if (isLowBalance(players[0])) {
			// If isLowBalance rejects the local balance, the activity closes instead of offering
			// another deal.
			Utils.showToast(getApplicationContext(), getString(R.string.low_balance));
			dealButton.setVisibility(View.GONE);
			finish();
		} else
			dealButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void endCard(boolean isEnd) {
		if (isEnd) {
			Message message = samHandler.obtainMessage(1);
			samHandler.sendMessage(message);

			int positionWin = CardsWin.checkWinSam(players);
			if (positionWin != -1) {
				ended = true;
				Message message1 = samHandler.obtainMessage(4, positionWin, 0);
				samHandler.sendMessage(message1);
			} else {
				ended = false;
				if (turnPosition == 3) {
					gameState = 1;
					scheduleNextPlayer(gameState);
				} else if (turnPosition == 12) {
					if (MyPreference.getNumberPlayers(getApplicationContext()) == 2) {
						gameState = 1;
						scheduleNextPlayer(gameState);
					} else {
						gameState = 2;
						scheduleNextPlayer(gameState);
					}
				} else if (turnPosition == 9) {
					gameState = 3;
					scheduleNextPlayer(gameState);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreen(getString(R.string.game_sam));
	}

	/**
	 * Static accessors give any code holding a ScreenSam reach into private state and settleRound.
	 */
	public static Runnable getSettleRunnable(ScreenSam screenSam) {
		return screenSam.settleRunnable;
	}

	public static List getRobots(ScreenSam screenSam) {
		return screenSam.robots;
	}

	public static SamHandler getHandler(ScreenSam screenSam) {
		return screenSam.samHandler;
	}

	/**
	 * Returns isEndGameNow, which PLAY_CARD sets when any robot is down to one card.
	 */
	public static boolean isOneCardLeft(ScreenSam screenSam) {
		return screenSam.isEndGameNow;
	}

	public static void settleRound(ScreenSam screenSam) {
		screenSam.settleRound();
	}

	public static Runnable getClearCardsRunnable(ScreenSam screenSam) {
		return screenSam.clearCardsRunnable;
	}

	/**
	 * Scoring has three outcomes. Without giveCard, turnPosition wins, each other player pays
	 * calcHandPenalty on their hand, and the winner receives the absolute sum. computeSamWin
	 * applies when ended is set, or when giveCard and isDoneSamming are both set. With giveCard
	 * but isDoneSamming false, the declarer at positionSam pays 20 bets to each opponent.
	 */
	private void settleRound() {
		resetWinAmounts();

		if (!ended) {
			if (!giveCard) {
				// Example with two players, bet 100, the local seat winning and the opponent
				// holding four cards with no heo: player2WinAmount is -400 and myWinAmount is 400.
				if (players.length == 2) {
					if (players[0].getPos() == turnPosition) {
						player2WinAmount = calcHandPenalty(players[1].getCardsCurrent());
						myWinAmount = Math.abs(player2WinAmount);
					} else {
						myWinAmount = calcHandPenalty(tableCards.getCardID());
						player2WinAmount = Math.abs(myWinAmount);
					}
				} else if (players.length == 3) {
					if (players[0].getPos() == turnPosition) {
						player2WinAmount = calcHandPenalty(players[1].getCardsCurrent());
						player3WinAmount = calcHandPenalty(players[2].getCardsCurrent());
						 myWinAmount = Math.abs(player2WinAmount + player3WinAmount);
					} else if (players[1].getPos() == turnPosition) {
						myWinAmount = calcHandPenalty(tableCards.getCardID());
						player3WinAmount = calcHandPenalty(players[2].getCardsCurrent());
						 player2WinAmount = Math.abs(myWinAmount + player3WinAmount);
					} else {
						myWinAmount = calcHandPenalty(tableCards.getCardID());
						player2WinAmount = calcHandPenalty(players[1].getCardsCurrent());
						 player3WinAmount = Math.abs(myWinAmount + player2WinAmount);
					}
				} else if (players.length == 4) {
					if (players[0].getPos() == turnPosition) {
						 player2WinAmount = calcHandPenalty(players[1].getCardsCurrent());
						 player3WinAmount = calcHandPenalty(players[2].getCardsCurrent());
						 player4WinAmount = calcHandPenalty(players[3].getCardsCurrent());
						 myWinAmount = Math.abs(player2WinAmount + player3WinAmount + player4WinAmount);
					} else if (players[1].getPos() == turnPosition) {
						 myWinAmount = calcHandPenalty(tableCards.getCardID());
						 player3WinAmount = calcHandPenalty(players[2].getCardsCurrent());
						 player4WinAmount = calcHandPenalty(players[3].getCardsCurrent());
						 player2WinAmount = Math.abs(myWinAmount + player3WinAmount + player4WinAmount);
					} else if (players[2].getPos() == turnPosition) {
						 myWinAmount = calcHandPenalty(tableCards.getCardID());
						 player2WinAmount = calcHandPenalty(players[1].getCardsCurrent());
						 player4WinAmount = calcHandPenalty(players[3].getCardsCurrent());
						 player3WinAmount = Math.abs(myWinAmount + player2WinAmount + player4WinAmount);
					} else {
						 myWinAmount = calcHandPenalty(tableCards.getCardID());
						 player2WinAmount = calcHandPenalty(players[1].getCardsCurrent());
						 player3WinAmount = calcHandPenalty(players[2].getCardsCurrent());
						 player4WinAmount = Math.abs(myWinAmount + player2WinAmount + player3WinAmount);
					}
				}
			} else {
				if (isDoneSamming) {
					computeSamWin();
				} else {
					// Example with four players, bet 100 and the declarer at index 1: the declarer
					// pays 100*20*3 = 6000 and each other player receives 6000/3 = 2000. In the
					// two-player case only players[1] is checked, so any other positionSam charges
					// the local seat.
					if (players.length == 2) {
						if (players[1].getPos() == positionSam) {
							player2WinAmount = -betAmount * 20L;
							 myWinAmount = Math.abs( player2WinAmount);
						} else {
							myWinAmount = -betAmount * 20L;
							player2WinAmount = Math.abs(myWinAmount);
						}
					} else if (players.length == 3) {
						if (players[0].getPos() == positionSam) {
							 myWinAmount = -betAmount * 20L * 2L;
							 player2WinAmount = Math.abs( myWinAmount / 2);
							 player3WinAmount = Math.abs( myWinAmount / 2);
						} else if (players[1].getPos() == positionSam) {
							 player2WinAmount = -betAmount * 20L * 2L;
							 myWinAmount = Math.abs( player2WinAmount / 2);
							 player3WinAmount = Math.abs( player2WinAmount / 2);
						} else {
							 player3WinAmount = -betAmount * 20L * 2L;
							 myWinAmount = Math.abs( player3WinAmount / 2);
							 player2WinAmount = Math.abs( player3WinAmount / 2);
						}
					} else if (players.length == 4) {
						if (players[0].getPos() == positionSam) {
							myWinAmount = -betAmount * 20L * 3L;
							player2WinAmount = Math.abs( myWinAmount / 3);
							player3WinAmount = Math.abs( myWinAmount / 3);
							player4WinAmount = Math.abs( myWinAmount / 3);
						} else if (players[1].getPos() == positionSam) {
							player2WinAmount = -betAmount * 20L * 3L;
							myWinAmount = Math.abs( player2WinAmount / 3);
							 player3WinAmount = Math.abs( player2WinAmount / 3);
							 player4WinAmount = Math.abs( player2WinAmount / 3);
						} else if (players[2].getPos() == positionSam) {
							 player3WinAmount = -betAmount * 20L * 3L;
							 myWinAmount = Math.abs( player3WinAmount / 3);
							 player2WinAmount = Math.abs( player3WinAmount / 3);
							 player4WinAmount = Math.abs( player3WinAmount / 3);
						} else {
							 player4WinAmount = -betAmount * 20L * 3L;
							 myWinAmount = Math.abs( player4WinAmount / 3);
							 player2WinAmount= Math.abs( player4WinAmount / 3);
							 player3WinAmount = Math.abs( player4WinAmount / 3);
						}
					}
				}
			}
		} else {
			computeSamWin();
		}

		applyRoundResult(1);
	}

	/**
	 * Returns the penalty for the cards left in a hand as a negative amount. A full ten-card hand
	 * costs 15 bets, otherwise each card costs one bet. Each of the four heo held adds 4 bets, and
	 * a pair straight or four of a kind adds 8 bets once, even if both match. Example with bet 100
	 * and three cards including HEO_CO: -300 - 400 = -700.
	 */
	private long calcHandPenalty(Vector theLastCard) {
		long amount = 0;
		if (theLastCard.size() == 10) {
			amount += (-betAmount * 15L);
		} else {
			amount += (-betAmount * theLastCard.size());
		}
		if (CardsCheck.checkThoiHeo(theLastCard, Cards.HEO_BICH)) {
			amount += (-betAmount * 4L);
		}
		if (CardsCheck.checkThoiHeo(theLastCard, Cards.HEO_TEP)) {
			amount += (-betAmount * 4L);
		}
		if (CardsCheck.checkThoiHeo(theLastCard, Cards.HEO_RO)) {
			amount += (-betAmount * 4L);
		}
		if (CardsCheck.checkThoiHeo(theLastCard, Cards.HEO_CO)) {
			amount += (-betAmount * 4L);
		}
		if (CardsCheck.checkPairStraight(theLastCard) || CardsCheck.checkFourKind(theLastCard)) {
			amount += (-betAmount * 8L);
		}
		return amount;
	}

	/**
	 * The player at turnPosition takes 20 bets from every other player. Example with three
	 * players, bet 50 and the winner at index 2: the other two get -1000 each and the winner gets
	 * 2000.
	 */
	private void computeSamWin() {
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
				player3WinAmount= -betAmount * 20L;
				 myWinAmount= Math.abs(player2WinAmount + player3WinAmount);
			} else if (players[1].getPos() == turnPosition) {
				 myWinAmount= -betAmount * 20L;
				player3WinAmount= -betAmount * 20L;
				 player2WinAmount=Math.abs( myWinAmount + player3WinAmount);
			} else {
				 myWinAmount=-betAmount * 20L;
				 player2WinAmount=-betAmount * 20L;
				 player3WinAmount=Math.abs( myWinAmount + player2WinAmount);
			}
		} else if (players.length == 4) {
			if (players[0].getPos() == turnPosition) {
				 player2WinAmount=-betAmount * 20L;
				player3WinAmount= -betAmount * 20L;
				player4WinAmount= -betAmount * 20L;
				 myWinAmount= Math.abs(player2WinAmount + player3WinAmount + player4WinAmount);
			} else if (players[1].getPos() == turnPosition) {
				 myWinAmount= -betAmount * 20L;
				player3WinAmount= -betAmount * 20L;
				player4WinAmount= -betAmount * 20L;
				 player2WinAmount=Math.abs( myWinAmount + player3WinAmount + player4WinAmount);
			} else if (players[2].getPos() == turnPosition) {
				 myWinAmount= -betAmount * 20L;
				 player2WinAmount=-betAmount * 20L;
				player4WinAmount= -betAmount * 20L;
				player3WinAmount= Math.abs(myWinAmount + player2WinAmount + player4WinAmount);
			} else {
				 myWinAmount= -betAmount * 20L;
				 player2WinAmount=-betAmount * 20L;
			 	 player3WinAmount=-betAmount * 20L;
				player4WinAmount= Math.abs(myWinAmount + player2WinAmount + player3WinAmount);
			}
		}
	}

	/**
	 * Credits the seat that just played: 15 bets when its isTuQuyChatHeo flag is set, or one bet
	 * for isTuQuyChatTuQuy. The local seat reads the static CardsUtils flags and robots read their
	 * own. Each flag is cleared once used, so it pays out once.
	 */
	private void applyTuQuyBonus(CardReceiver cardReceiver) {
		long bonus = 0;
		switch (cardReceiver.pos) {
		case 6:
			if (CardsUtils.isTuQuyChatHeo) {
				CardsUtils.isTuQuyChatHeo = false;
				bonus = betAmount * 15L;
			} else if (CardsUtils.isTuQuyChatTuQuy) {
				bonus = betAmount;
				CardsUtils.isTuQuyChatTuQuy = false;
			} else {
				bonus = 0;
			}
			players[0].setBalance(players[0].getBalance() + bonus);
			animateWinAmount(myLevelText,bonus);
			break;

		case 9:
			if (robots.get(3).isTuQuyChatHeo()) {
				robots.get(3).setIsTuQuyChatHeo(false);
				bonus = betAmount * 15L;
			} else if (robots.get(3).isTuQuyChatTuQuy()) {
				robots.get(3).setIsTuQuyChatTuQuy(false);
				bonus = betAmount;
			} else {
				bonus = 0;
			}
			players[3].setBalance(players[3].getBalance() + bonus);
			animateWinAmount(player4InfoText,bonus);
			break;
		case 12:
			if (players.length == 2) {
				if (robots.get(1).isTuQuyChatHeo()) {
					robots.get(1).setIsTuQuyChatHeo(false);
					bonus = betAmount * 15L;
				} else if (robots.get(1).isTuQuyChatTuQuy()) {
					robots.get(1).setIsTuQuyChatTuQuy(false);
					bonus = betAmount;
				} else {
					bonus = 0;
				}
				players[1].setBalance(players[1].getBalance() + bonus);
			} else {
				if (robots.get(2).isTuQuyChatHeo()) {
					robots.get(2).setIsTuQuyChatHeo(false);
					bonus = betAmount * 15L;
				} else if (robots.get(2).isTuQuyChatTuQuy()) {
					robots.get(2).setIsTuQuyChatTuQuy(false);
					bonus = betAmount;
				} else {
					bonus = 0;
				}
				players[2].setBalance(players[2].getBalance() + bonus);
			}
			// Seat 12 is always animated on player2InfoText, whichever index it maps to.
			animateWinAmount(player2InfoText,bonus);
			break;
		case 3:
			if (robots.get(1).isTuQuyChatHeo()) {
				robots.get(1).setIsTuQuyChatHeo(false);
				bonus = betAmount * 15L;
			} else if (robots.get(1).isTuQuyChatTuQuy()) {
				robots.get(1).setIsTuQuyChatTuQuy(false);
				bonus = betAmount;
			} else {
				bonus = 0;
			}
			players[1].setBalance(players[1].getBalance() + bonus);
			animateWinAmount(player3InfoText,bonus);
			break;
		}
		if (bonus != 0) {
			// The player whose card list contains all of cardRanks, the previous play, is charged
			// the bonus. The position defaults to seat 6, so with no match the loss is animated on
			// the local seat. With several matches, the last one sets the animation seat.
			int position = 6;
			// the player holding the previously played cards pays the bonus
			if (cardRanks != null) {
				for (User user : players) {
					if (user.getCards().containsAll(new Vector<Integer>(Arrays.asList(cardRanks)))) {
						user.setBalance(user.getBalance() - bonus);
						position = user.getPos();
					}
				}
			}
			switch (position) {
			case 3:
				animateLoseAmount(player3InfoText,-bonus);
				break;
			case 6:
				animateLoseAmount(myLevelText,-bonus);
				break;
			case 9:
				animateLoseAmount(player4InfoText,-bonus);
				break;
			case 12:
				animateLoseAmount(player2InfoText,-bonus);
				break;
			}
			myBalanceText.setText(Utils.formatMoneyNormal(players[0].getBalance()));
			// Balance texts follow the seat mapping. With three or more players, index 1 is shown
			// in player3BalanceText and index 2 in player2BalanceText.
			if (players.length == 2) {
				player2BalanceText.setText(Utils.formatMoneyNormal(players[1].getBalance()));
			} else if (players.length >= 3) {
				player3BalanceText.setText(Utils.formatMoneyNormal(players[1].getBalance()));
				player2BalanceText.setText(Utils.formatMoneyNormal(players[2].getBalance()));
				if (players.length == 4) {
					player4BalanceText.setText(Utils.formatMoneyNormal(players[3].getBalance()));
				}
			}
		}
		// Remembers this play, a pass included, so the next call can find whose cards it beat.
		cardRanks = cardReceiver.cardID;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes every runnable this screen posts, so none of them runs after the activity is
		// gone.
		samHandler.removeCallbacks(cardPlayRunnable);
		samHandler.removeCallbacks(clearCardsRunnable);
		samHandler.removeCallbacks(masterCardPlayRunnable);
		samHandler.removeCallbacks(settleRunnable);
		samHandler.removeCallbacks(autoBaoRunnable);
	}

}
