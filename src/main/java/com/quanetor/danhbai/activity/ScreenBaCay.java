/*
 * Runs one table of a three-card game: the player picks a stake on a wheel, confirms it, and when
 * a countdown ends the hands are dealt through the animation object, which calls back endCard and
 * endShowCard as cards land and are revealed. Those callbacks post runnables built around this
 * screen onto one shared handler. In the first round (isOpenCar true) settlement only chooses the
 * dealer by best hand; later rounds settle each other player against the dealer held in
 * currentTurn. After settling, a finish task is posted five seconds later, and onDestroy removes
 * all four runnables.
 */
package com.quanetor.danhbai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.animation.AnimationBaCay;
import com.quanetor.danhbai.animation.CountDownAnimation;
import com.quanetor.danhbai.interfaces.EndCardListener;
import com.quanetor.danhbai.interfaces.EndShowCard;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.CardsCal;
import com.quanetor.danhbai.utils.CardsCheck;
import com.quanetor.danhbai.utils.CardsCompare;
import com.quanetor.danhbai.utils.CardsUtils;
import com.quanetor.danhbai.utils.CardsWin;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.bacay.GroupCard3C;
import com.quanetor.danhbai.widget.vibration.view.AviaryWheel;

import java.util.List;
import java.util.Vector;

import unnamed.BaCayHandler;
import unnamed.BaCayFinishGamePoster;
import unnamed.BaCayEstimateResultPoster;
import unnamed.BaCayNewGameTask;
import unnamed.BaCayShowCardsPoster;

public class ScreenBaCay extends PlayPoker implements View.OnClickListener,
		EndCardListener, EndShowCard, AviaryWheel.OnWheelChangeListener {

	private Button actionShowCar, actionCommit;
	private TextView moneyAll;
	private boolean isOpenCar = true;
	private boolean canShowCar = false;
	/**
	 * Runs before onCreate and is only a default; onCreate replaces it with the amount stored in
	 * preferences.
	 */
	private long money = betAmount;
	private AviaryWheel wheel;
	/**
	 * The handler and the four runnables each hold this screen, which is why onDestroy must remove
	 * their callbacks.
	 */
	private final BaCayHandler mHandler = new BaCayHandler(this);
	private final Runnable mEndCard3CTask = new BaCayShowCardsPoster(this);
	private final Runnable mEstimateResultTask = new BaCayEstimateResultPoster(this);
	private final Runnable mFinishGameTask = new BaCayFinishGamePoster(this);
	private final Runnable mClearTableTask = new BaCayNewGameTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideSeatViews();
		bindActionViews();
		cardAnimation = new AnimationBaCay(getApplicationContext(), panelLayout,
				groupCards, seatContainer, this, seatSlots, statusTexts, waitingLayout, waitingText,
				this, scoreTexts);
		gameCode = 4;
		// The text set in bindActionViews showed betAmount; it is reset here to the stored amount.
		money = MyPreference.getAmount(getApplicationContext());
		moneyAll.setText(Utils.formatMoneyNormal(money));
		setupWheel();
	}

	private void bindActionViews() {
		actionShowCar = findViewById(R.id.btn_1);
		actionShowCar.setOnClickListener(this);
		actionCommit = findViewById(R.id.btn_2);
		actionCommit.setOnClickListener(this);
		// Both start disabled; commit is enabled by the toggle button only in a round after the
		// dealer is chosen.
		actionShowCar.setEnabled(false);
		actionCommit.setEnabled(false);
		moneyAll = findViewById(R.id.chip_all);
		moneyAll.setText(Utils.formatMoneyNormal(money));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.toggle_btn:
			startTime = System.currentTimeMillis();
			startCountDown();
			actionButton.setVisibility(View.GONE);

			// Commit stays off for the dealer (currentTurn 0) and during the dealer-picking round,
			// since the stake is compared only against a dealer.
			if (currentTurn != 0 && (!isOpenCar)) {
				actionCommit.setEnabled(true);
			}
			actionShowCar.setEnabled(false);
			dealScores();
			cardAnimation.betMoney(players, scores, currentTurn);
			break;
		case R.id.btn_1:
			if (!groupCards[0].checkShowCard()) {
				groupCards[0].showCard();
			}
			scoreTexts[0].setVisibility(View.VISIBLE);
			scoreTexts[0].setText(Utils.formatScore(getApplicationContext(),
					CardsCal.calScoreBaCay(groupCards[0].getListCards())));
			// canShowCar is true only after endShowCard reports all cards revealed; if that has
			// not happened yet, endShowCard posts the settlement later because this click disables
			// the button.
			if (canShowCar)
				mHandler.post(mEstimateResultTask);
			actionShowCar.setEnabled(false);
			break;
		case R.id.btn_2:
			// The stake is whatever updateStake last derived from the wheel.
			scores[0] = money;
			if (currentTurn != 0) {
				seatSlots[0].setVisibility(View.VISIBLE);
				statusTexts[0].setText(Utils.formatMoneyNormal(scores[0]));
			}
			actionCommit.setEnabled(false);
			break;
		}
	}

	@Override
	public void dispatchEvent(TBEvent event) {

	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreen(getString(R.string.ga_screen_bacay_play));
	}

	private void dealCards() {
		// Three cards per hand; hands is indexed by player index and must hold at least numPlayers
		// entries.
		final List hands = CardsWin
				.shareCardBaCay(CardsUtils.shuffleCardBaCay(), 3);
		for (int i = 0; i < numPlayers; i++) {
			players[i].setCards((Vector) hands.get(i));
		}
		cardAnimation.setMyCards(players, -1);
		// Reset so a show click before the new reveal finishes cannot trigger settlement early.
		canShowCar = false;
	}

	@Override
	public void handleCountDownEnd(CountDownAnimation countDown) {
		// If the countdown ends before a commit, the current scores[0] stands as the stake before
		// dealing.
		if (currentTurn != 0) {
			seatSlots[0].setVisibility(View.VISIBLE);
			statusTexts[0].setText(Utils.formatMoneyNormal(scores[0]));
			actionCommit.setEnabled(false);
		}
		dealCards();
	}

	@Override
	public void endCard(boolean isEnd) {
		if (isEnd) {
			if (isOpenCar) {
				mHandler.post(mEndCard3CTask);
			} else {
				mHandler.post(mEndCard3CTask);
			}
		}
	}

	@Override
	public void endShowCard(boolean canShow) {
		this.canShowCar = canShow;
		if (canShow) {
			// The first round settles as soon as cards are shown; later rounds settle here only if
			// the show button was already pressed (disabled), otherwise the btn_1 click posts it.
			if (isOpenCar) {
				mHandler.post(mEstimateResultTask);
			} else {
				if (!actionShowCar.isEnabled())
					mHandler.post(mEstimateResultTask);
			}
		}
	}

	private void showCard() {
		for (GroupCard3C g : groupCards) {
			g.showCard();
		}
	}

	/**
	 * Settles the round: the first round picks the dealer, later rounds
	 * pay every player against the dealer's hand.
	 */
	private void estimateResult() {
		if (isOpenCar) {
			// The best hand becomes dealer and takes the whole pot; it gains numPlayers
			// experience, everyone else one.
			currentTurn = getBestHandIndex();
			players[currentTurn]
					.setBalance(players[currentTurn].getBalance() + totalPot);
			players[currentTurn]
					.setExperience(players[currentTurn].getExperience() + 1
							* numPlayers);
			winFlags[currentTurn] = true;
			scores[currentTurn] = totalPot;
			for (int i = 0; i < numPlayers; i++) {
				if (players[i].getPos() != currentTurn) {
					players[i].setExperience(players[i].getExperience() + 1);
					winFlags[i] = false;
				}
				showScore(players[i].getPos(),
						CardsCal.calScoreBaCay(players[i].getCards()), false);
			}
			// From now on rounds go through the dealer branch below.
			isOpenCar = false;
		} else {
			Vector card = players[currentTurn].getCards();

			// result is the dealer's net gain, positive when the dealer collects.
			long result = 0;
			for (int i = 0; i < numPlayers; i++) {
				if (players[i].getPos() == currentTurn) {
					continue;
				}
				// compareBaCay(dealer, other) true means the dealer wins, the same reading
				// getBestHandIndex relies on.
				if (!CardsCheck.checkThreeKindBC(card)) {
					if (CardsCompare.compareBaCay(card, players[i].getCards())) {
						// If showBet already took a 100 stake, a dealer win scoring 9 or more
						// takes 100 more, the player ends at -200 and the dealer gains 200.
						if (CardsCal.calScoreBaCay(card) >= 9) {
							result += scores[i] * 2;

							players[i]
									.setBalance(players[i].getBalance() - scores[i]);
							// scores[i] is rewritten to the amount that changed hands, so the
							// round's display shows the multiplied figure.
							scores[i] = scores[i] * 2;
						} else {
							result += scores[i];
						}
						winFlags[i] = false;
					} else {
						// Player wins: with the stake already paid, +200 on a 100 stake nets +100,
						// or +300 nets +200 when the player scores 9 or more.
						if (CardsCal.calScoreBaCay(players[i].getCards()) >= 9) {
							result -= scores[i] * 2;
							players[i]
									.setBalance(players[i].getBalance() + scores[i]
											* 3);
							scores[i] = scores[i] * 2;
						} else {
							result -= scores[i];
							players[i]
									.setBalance(players[i].getBalance() + scores[i]
											* 2);
						}
						winFlags[i] = true;
					}
				} else {
					// A dealer three-of-a-kind pays triple: against a plain hand the player pays
					// 200 more on a 100 stake, netting -300.
					if (CardsCheck.checkThreeKindBC(players[i].getCards())) {
						if (CardsCheck.compareTwoSapBC(card,
								players[i].getCards())) {
							result += scores[i] * 3;
							winFlags[i] = false;
							players[i]
									.setBalance(players[i].getBalance() - scores[i]
											* 2);
							scores[i] = scores[i] * 3;
						} else {
							result -= scores[i] * 3;
							winFlags[i] = true;
							// Player's three-of-a-kind beats the dealer's: +400 on a 100 stake
							// nets +300.
							players[i]
									.setBalance(players[i].getBalance() + scores[i]
											* 4);
							scores[i] = scores[i] * 3;
						}
					} else {
						result += scores[i] * 3;
						winFlags[i] = false;
						players[i]
								.setBalance(players[i].getBalance() - scores[i] * 2);
						scores[i] = scores[i] * 3;
					}
				}
			}
			// The dealer's flag and score show the net over all players, with the score as a
			// magnitude.
			players[currentTurn]
					.setBalance(players[currentTurn].getBalance() + result);
			winFlags[currentTurn] = result > 0;
			scores[currentTurn] = Math.abs(result);
			for (int i = 0; i < numPlayers; i++) {
				players[i].setExperience(players[i].getExperience() + 1);
			}
			// The deal passes only to a hand scoring 10; otherwise the dealer stays.
			int currentWin = getBestHandIndex();
			if (CardsCal.calScoreBaCay(players[currentWin].getCards()) == 10) {
				currentTurn = currentWin;
			}

		}
		// Posted from both branches, so every settlement ends with the finish task after 5000 ms.
		mHandler.postDelayed(mFinishGameTask, 5000);
	}

	/**
	 * Keeps the best hand so far and replaces it whenever compareBaCay says it does not beat the
	 * next hand; with three players, if player 1 beats 0 and 2 does not beat 1, the result is 1.
	 * The result is an array index.
	 */
	private int getBestHandIndex() {
		int bestIndex = 0;
		Vector card = players[0].getCards();
		for (int i = 1; i < numPlayers; i++) {
			if (CardsCompare.compareBaCay(card, players[i].getCards())) {
				continue;
			} else {
				card = players[i].getCards();
				bestIndex = i;
			}
		}
		return bestIndex;
	}

	@Override
	public void startNewGame(boolean isRepeat) {
		clearCards();
		hideAllSeats();
		if (isRepeat) {
			showAd();
		}
		rubinHoodFunction(players);
		refreshBalances();

		// Player 0 below the minimum gets no start button, so no new round begins for them.
		if (isBelowMinBalance(players[0])) {
			Utils.showToast(getApplicationContext(),
					getString(R.string.let_you_out_of_game));
			actionButton.setVisibility(View.GONE);
		} else {
			actionButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(mEndCard3CTask);
		mHandler.removeCallbacks(mEstimateResultTask);
		mHandler.removeCallbacks(mFinishGameTask);
		mHandler.removeCallbacks(mClearTableTask);
	}

	@Override
	public void showBet(int pos) {
		// pos -1 means no seat; otherwise the matching player's stake is deducted and written to
		// the database with their experience.
		if (pos != -1) {
			for (int i = 0; i < numPlayers; i++) {
				if (players[i].getPos() == pos) {
					players[i].setBalance(players[i].getBalance() - scores[i]);
					UserTable.updateMoneyExperience(database,
							players[i].getId(), players[i].getBalance(),
							players[i].getExperience());
					refreshBalance(players[i].getPos());
					// Once paid, the stake is fixed: a later commit would be settled at an
					// amount that was never paid.
					if (i == 0)
						actionCommit.setEnabled(false);
				}
			}
		}
	}

	/**
	 * These static accessors let the handler and runnable classes reach this screen's private
	 * members.
	 */
	public static Button getActionCommit(ScreenBaCay instance) {
		return instance.actionCommit;
	}

	public static boolean isOpenCar(ScreenBaCay instance) {
		return instance.isOpenCar;
	}

	public static void showCard(ScreenBaCay instance) {
		instance.showCard();
	}

	public static Button getActionShowCar(ScreenBaCay instance) {
		return instance.actionShowCar;
	}

	public static void estimateResult(ScreenBaCay instance) {
		instance.estimateResult();
	}

	public static Runnable getClearTableTask(ScreenBaCay instance) {
		return instance.mClearTableTask;
	}

	public static BaCayHandler getHandler(ScreenBaCay instance) {
		return instance.mHandler;
	}

	// set up the wheel that picks the bet amount
	private void setupWheel() {
		wheel = findViewById(R.id.aviaryWheel);
		wheel.setValue(0);
		wheel.setOnWheelChangeListener(this);
		wheel.setVibrationEnabled(true);
	}

	protected void setValue(int value) {
		wheel.setValue(value);
	}

	protected void decreaseValue() {
		wheel.setValue(wheel.getValue() - 1);
	}

	protected void increaseValue() {
		wheel.setValue(wheel.getValue() + 1);
	}

	@Override
	public void onStartTrackingTouch(AviaryWheel wheel) {
		int value = wheel.getValue();
		updateStake(value);
	}

	@Override
	public void OnValueChanged(AviaryWheel wheel, int value) {
		updateStake(wheel.getValue());
	}

	@Override
	public void onStopTrackingTouch(AviaryWheel wheel) {
		updateStake(wheel.getValue());
	}

	// setup money when change by user
	private void updateStake(int value) {
		// Maps the wheel value linearly onto betAmount to five times betAmount with integer
		// division; with betAmount 1000, value 0 gives 1000, 50 gives 3000 and 100 gives 5000.
		money = (betAmount * 5 - betAmount) * value / 100 + betAmount;
		moneyAll.setText(Utils.formatMoneyNormal(money));
	}
}
