/*
 * Runs a local Mau Binh round from the deal to the settlement on top of PlayGame's shared table
 * state. deal hands out the cards and starts the deal animation, and endCard then sends message 5
 * through the handler. Done calls compare, which scores every pair of seats and starts each view's
 * reveal. Each view reports through onCompareDone; when the count reaches zero, settle queues one
 * message 4 per seat and posts postRoundTask after postRoundDelay. roundScores links these steps:
 * compare or settle sets it, postRound reads it once, and a new deal or new game clears it.
 */
package com.quanetor.danhbai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.animation.AnimationMauBinh;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.interfaces.OnCompareDoneListener;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.utils.CardsCompare;
import com.quanetor.danhbai.utils.CardsSort;
import com.quanetor.danhbai.utils.CardsWin;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.MaubinhCardsView;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import unnamed.MauBinhScreenHandler;
import unnamed.MauBinhNewGameRunnable;
import unnamed.MauBinhPostRoundRunnable;

/**
 * Screen for Mau Binh: each seat gets 13 cards and sets them in three rows (3 on top, 5 in the
 * middle, 5 at the bottom, each row weaker than the one below). The user arranges by dragging two
 * cards to swap them or by Sort, then Done; robots arrange with CardsSort.sordCardMB. The hands are
 * revealed and compared row by row: every pair of seats settles one unit per row won, a mis-set
 * hand (binh lung) loses all three rows, and an instant win (CardsWin.checkWinMB) is paid its value
 * by every other seat without a compare. A unit is worth the bet.
 */
public class ScreenMauBinh extends PlayGame implements View.OnClickListener, EndCardListener,
		OnCompareDoneListener {

	/** Milliseconds between the last reveal and the settlement. */
	static long postRoundDelay = 2000;

	/**
	 * All messages and delayed tasks of this screen go through this one handler, so
	 * removeCallbacks on it in startNewGame and onDestroy cancels a pending settlement or new
	 * game.
	 */
	private final MauBinhScreenHandler handler = new MauBinhScreenHandler(this);
	private final Runnable newGameTask = new MauBinhNewGameRunnable(this);
	private final Runnable postRoundTask = new MauBinhPostRoundRunnable(this);

	private AnimationMauBinh animationMauBinh;
	private MaubinhCardsView myCards;
	private MaubinhCardsView myShownCards;
	/** One view per entry of players, at the same index. */
	private MaubinhCardsView[] handViews;
	private RelativeLayout controlPanel;
	private Button sortButton;
	private Button completeButton;
	/** Units won (negative: lost) by each seat this round, at the index of players. */
	private int[] roundScores;
	/**
	 * The number of hand views whose reveal has not yet called onCompareDone; compare sets it to
	 * the seat count.
	 */
	private int comparing;

	// Accessors used by the handler and runnables outside this package
	public static Handler getHandler(ScreenMauBinh screen) {
		return screen.handler;
	}

	public static View getPanel(ScreenMauBinh screen) {
		return screen.controlPanel;
	}

	/**
	 * Blinks the amount won or lost by players[index] beside that seat.
	 */
	public static void showScore(ScreenMauBinh screen, int index, int units) {
		TextView view;
		// Maps the seat index to the text beside it. With two players the only opponent, index 1,
		// uses player2InfoText. With three or four players, index 1 uses player3InfoText, index 2
		// player2InfoText and index 3 player4InfoText.
		if (index == 0) {
			view = screen.myLevelText;
		} else if (index == 1) {
			view = screen.players.length == 2 ? screen.player2InfoText : screen.player3InfoText;
		} else if (index == 2) {
			view = screen.player2InfoText;
		} else {
			view = screen.player4InfoText;
		}
		long amount = units * screen.betAmount;
		// Example: units -2 with a bet of 1000 gives -2000 and the lose animation; a result of
		// exactly zero also goes to animateLoseAmount.
		if (amount > 0) {
			screen.animateWinAmount(view, amount);
		} else {
			screen.animateLoseAmount(view, amount);
		}
	}

	/**
	 * Settles the round: balances, experience (the best seat gets the larger share), the history
	 * row and the result dialog.
	 */
	public static void postRound(ScreenMauBinh screen) {
		// Because roundScores is cleared right after it is read, the settlement runs once per
		// round; a second call, or one after startNewGame has cleared the scores, returns here.
		if (screen.roundScores == null) {
			return;
		}
		int[] scores = screen.roundScores;
		screen.roundScores = null;
		screen.resetWinAmounts();
		screen.myWinAmount = scores[0] * screen.betAmount;
		screen.player2WinAmount = scores[1] * screen.betAmount;
		// Seats 3 and 4 exist only with three or four players; scores has one entry per seat, so
		// its length tells which win amounts to fill.
		if (scores.length >= 3) {
			screen.player3WinAmount = scores[2] * screen.betAmount;
		}
		if (scores.length == 4) {
			screen.player4WinAmount = scores[3] * screen.betAmount;
		}
		// The strict > keeps the first of tied seats, so the user at index 0 wins a tie: with
		// scores {1, 1, -2}, best stays 0 and turnPosition becomes the user's position.
		int best = 0;
		for (int i = 1; i < scores.length; i++) {
			if (scores[i] > scores[best]) {
				best = i;
			}
		}
		screen.turnPosition = screen.players[best].getPos();
		// The result dialog draws hands with the Tien Len face table.
		screen.tableCards.setCardVector(toTableFaces(screen.players[0].getCards()));
		for (int i = 1; i < screen.players.length; i++) {
			screen.players[i].setCardsCurrent(toTableFaces(screen.players[i].getCards()));
		}
		screen.applyRoundResult(screen.betAmount);
	}

	/**
	 * Maps Mau Binh ids (faces Cards.cards_mb) to the ids showing the same faces in Cards.cards.
	 */
	static Vector toTableFaces(Vector cards) {
		Vector faces = new Vector();
		for (Object card : cards) {
			// Each id selects a face in cards_mb, and indexOf scans Cards.cards for an equal face,
			// so each card costs a linear scan and a face not found yields -1; the elements must
			// be Integer ids for the cast.
			faces.add(Arrays.asList(Cards.cards).indexOf(Cards.cards_mb[(Integer) card]));
		}
		return faces;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findButtons();
		setButtonListeners();
		findPositionIcons();
		tableCards = findViewById(R.id.cards_group);
		tableCards.setVisibility(View.GONE);
		findViewById(R.id.groupMauBinh).setVisibility(View.VISIBLE);
		controlPanel = findViewById(R.id.rlControlMB);
		sortButton = findViewById(R.id.btnSortCard);
		completeButton = findViewById(R.id.btnCompleteCard);
		sortButton.setOnClickListener(this);
		completeButton.setOnClickListener(this);
		myCards = findViewById(R.id.cards_6h_mb);
		myShownCards = findViewById(R.id.cards_6h_tmp_mb);
		// handViews is sized and indexed like players: index 0 is the user's own view, and the
		// rest are picked by seat position.
		handViews = new MaubinhCardsView[players.length];
		handViews[0] = myCards;
		for (int i = 1; i < players.length; i++) {
			int pos = players[i].getPos();
			// Positions 3 and 9 have their own views; any other position uses cards_12h_mb.
			int id = pos == 3 ? R.id.cards_3h_mb : pos == 9 ? R.id.cards_9h_mb : R.id.cards_12h_mb;
			handViews[i] = findViewById(id);
			handViews[i].setPos(pos);
			handViews[i].setDroppedCardType(true);
			handViews[i].setVisibility(View.VISIBLE);
		}
		// Every view, the user's included, reports to onCompareDone, and the count set in compare
		// relies on this.
		for (MaubinhCardsView view : handViews) {
			view.setListener(this);
		}
		animationMauBinh = new AnimationMauBinh(getApplicationContext(), topPanel, myCards,
				myShownCards, findViewById(R.id.card_moving), findViewById(R.id.card_animation2),
				findViewById(R.id.card_drop_mb), this);
		// gameId 3 keys this game's rows in HistoryTable, as for Sam (1) and Tien Len (2).
		gameId = 3L;
		// Inserts the zeroed row only when this game has none yet, so repeated visits do not add
		// rows.
		if (HistoryTable.hasNoHistory(database, gameId))
			HistoryTable.insertHistory(database, 0L, 0L, 0, 0, "", userId, gameId);
		// The arrange panel stays hidden until endCard sends message 5 after the deal.
		controlPanel.setVisibility(View.GONE);
		showDealButton();
	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreen(getString(R.string.ga_screen_mau_binh));
	}

	@Override
	public void onClick(View v) {
		// The superclass sees every click first; the cases here handle the deal button and the two
		// arrange buttons.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.button_bat_dau:
			deal();
			break;
		case R.id.btnSortCard:
			// Sort replaces whatever the user dragged with sordCardMB's arrangement of the cards
			// now in the view.
			myCards.setCardVector(CardsSort.sordCardMB(myCards.getCardID()));
			break;
		case R.id.btnCompleteCard:
			compare();
			break;
		}
	}

	/**
	 * Deals 13 cards to every seat. The user's hand comes sorted by rank; each robot sets its rows
	 * with sordCardMB at once. The opponents' hands show their backs until the compare.
	 */
	private void deal() {
		dealButton.setVisibility(View.GONE);
		// Clears any scores left from the last round, so a late onCompareDone cannot settle that
		// round again.
		roundScores = null;
		startTime = System.currentTimeMillis();
		// hands.get(i) belongs to players[i]; robots are set at once, and the user keeps a
		// rank-sorted hand to arrange.
		List hands = CardsWin.chiaBai(players.length, 0, 13);
		players[0].setCards(CardsSort.sortCardSuit((Vector) hands.get(0)));
		Vector backs = new Vector();
		// An id of -1 stands for a card back; opponents show 13 backs until compare gives each
		// view the real cards.
		for (int i = 0; i < 13; i++) {
			backs.add(-1);
		}
		for (int i = 1; i < players.length; i++) {
			players[i].setCards(CardsSort.sordCardMB((Vector) hands.get(i)));
			handViews[i].setCardVector(backs);
		}
		// Dragging is enabled only from the deal until compare removes the listener.
		myCards.setOnTouchListener(animationMauBinh.dragTouchListener);
		animationMauBinh.setMyCards(players[0].getCards(), players);
	}

	/**
	 * Done: the arrangement is fixed. An instant win is paid at once; otherwise every hand is
	 * revealed row by row, mis-set hands marked, and onCompareDone settles.
	 */
	private void compare() {
		controlPanel.setVisibility(View.GONE);
		myCards.setOnTouchListener(null);
		// After dragging or Sort, the user's arrangement lives in the view, so it is copied back
		// to players[0] before any scoring.
		players[0].setCards(myCards.getCardID());
		int[] win = CardsWin.checkWinMB(players);
		int n = players.length;
		int[] scores = new int[n];
		// checkWinMB gives the winner's index in win[0] (negative for none) and the units in
		// win[1]. The winner collects from each other seat, so the sum stays zero: with four
		// players and win {2, 3}, seat 2 gets 9 and the others get -3 each.
		if (win[0] >= 0) {
			for (int i = 0; i < n; i++) {
				scores[i] = i == win[0] ? win[1] * (n - 1) : -win[1];
			}
			for (int i = 1; i < n; i++) {
				handViews[i].setCardVector(players[i].getCards());
			}
			// The instant-win path skips the reveal animation, so no onCompareDone count is set
			// and settle runs at once.
			settle(scores);
			return;
		}
		// Every pair is compared once, and positive units favour seat i. With three seats and
		// results (0,1)=2, (0,2)=-1 and (1,2)=3, the scores are 1, 1 and -2, which always sum to
		// zero.
		for (int i = 0; i < n; i++) {
			for (int j = i + 1; j < n; j++) {
				int units = CardsCompare.compareMauBinh(players[i].getCards(), players[j].getCards());
				scores[i] += units;
				scores[j] -= units;
			}
		}
		// The scores and the pending count are set before any reveal starts, so each onCompareDone
		// finds them ready.
		roundScores = scores;
		comparing = n;
		for (int i = 0; i < n; i++) {
			if (i > 0) {
				// Only the opponents' views need their faces put in; the user's view already holds
				// the arranged cards.
				handViews[i].setCardVector(players[i].getCards());
			}
			if (CardsCompare.isBinhLung(players[i].getCards())) {
				handViews[i].setBinhLung();
			}
			handViews[i].startCompare(handViews[i].getCards());
		}
	}

	@Override
	public void onCompareDone(MaubinhCardsView view) {
		// Settles when the last of the n views reports. The null check keeps a reveal that ends
		// after startNewGame from settling a round that was cleared.
		comparing--;
		if (comparing == 0 && roundScores != null) {
			settle(roundScores);
		}
	}

	private void settle(int[] scores) {
		// Stored again because the instant-win path reaches this point without compare having set
		// roundScores; postRound reads it later.
		roundScores = scores;
		for (int i = 0; i < scores.length; i++) {
			// obtainMessage puts the seat index in arg1 and its units in arg2, one message per
			// seat.
			handler.sendMessage(handler.obtainMessage(4, i, scores[i]));
		}
		// postRoundTask runs postRoundDelay milliseconds after the per-seat messages are queued.
		handler.postDelayed(postRoundTask, postRoundDelay);
	}

	/**
	 * Called on the dealing thread once every card has flown: message 5 shows the arrange panel.
	 */
	@Override
	public void endCard(boolean isEnd) {
		// An isEnd of false is ignored; the panel change is left to the handler.
		if (isEnd) {
			handler.sendEmptyMessage(5);
		}
	}

	@Override
	public void dispatchEvent(TBEvent tbEvent) {
		// Mau Binh is played locally; there are no session events.
	}

	@Override
	public void startNewGame(boolean isRepeat) {
		// Cancels a settlement that is still waiting, then clears roundScores, so neither the
		// delayed task nor a late onCompareDone can settle the round being thrown away.
		handler.removeCallbacks(postRoundTask);
		roundScores = null;
		for (MaubinhCardsView view : handViews) {
			view.clearAllCard();
		}
		myShownCards.clearAllCard();
		// Only the opponents' hands are emptied here; the user's hand is replaced at the next
		// deal.
		for (int i = 1; i < players.length; i++) {
			players[i].setCards(new Vector());
		}
		tableCards.clearAllCard();
		controlPanel.setVisibility(View.GONE);
		if (isRepeat)
			showAd();
		rubinHoodFunction(players);
		updatePlayerBalances();
		showDealButton();
	}

	/**
	 * The deal button shows only when the user's balance is not low.
	 */
	private void showDealButton() {
		if (isLowBalance(players[0])) {
			Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
			dealButton.setVisibility(View.GONE);
		} else {
			dealButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending tasks are removed so that none runs after the screen is gone.
		handler.removeCallbacks(postRoundTask);
		handler.removeCallbacks(newGameTask);
	}
}
