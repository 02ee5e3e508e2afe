/*
 * Runs a six-area betting table. On create it binds the six total labels, registers the six cover
 * views and sizes one long array per area with numPlayers slots. It then seeds a single random bet
 * for each non-human slot. Tapping a cover moves betAmount from players[0]'s balance into slot 0
 * of that area's array and redraws the area total over all players. The event, new-game and
 * countdown callbacks do nothing here.
 */
package com.quanetor.danhbai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.animation.CountDownAnimation;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Utils;

public class ScreenXocDia extends PlayPoker implements View.OnClickListener {

	private RelativeLayout rootLayout;
	/**
	 * Each area array is indexed like players. Slot 0 accumulates the human's stakes, and each
	 * other slot holds at most the one robot bet from placeRobotBets.
	 */
	private long[] betsA;
	private long[] betsD;
	private long[] betsC;
	private long[] betsB;
	private long[] betsF;
	private long[] betsE;
	/**
	 * Each label shows sumBets of the array with the same letter.
	 */
	private TextView betTotalA;
	private TextView betTotalD;
	private TextView betTotalC;
	private TextView betTotalB;
	private TextView betTotalF;
	private TextView betTotalE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views and listeners are bound first. The bet arrays are created last, once numPlayers is
		// known.
		bindTableViews();
		setCoverListeners();
		createBets();
	}

	/**
	 * The arrays must exist before placeRobotBets fills them. numPlayers is read after
	 * super.onCreate.
	 */
	private void createBets() {
		betsA = new long[numPlayers];
		betsC = new long[numPlayers];
		betsB = new long[numPlayers];
		betsD = new long[numPlayers];
		betsF = new long[numPlayers];
		betsE = new long[numPlayers];
		placeRobotBets();
	}

	/**
	 * Each non-human player gets one bet of 1 to 5 × betAmount on the area picked by
	 * random.nextInt(6). For example, betAmount 100 and a draw of 3 gives 400.
	 */
	private void placeRobotBets() {
		// create pseudo-random bets
		for (int i = 1; i < numPlayers; i++) {
			long bet = betAmount + random.nextInt(5) * betAmount;
			int side = random.nextInt(6);
			switch (side) {
			case 0:
				betsA[i] = bet;
				break;
			case 1:
				betsB[i] = bet;
				break;
			case 2:
				betsC[i] = bet;
				break;
			case 3:
				betsD[i] = bet;
				break;
			case 4:
				betsE[i] = bet;
				break;
			case 5:
				betsF[i] = bet;
				break;
			}
		}
	}

	private void bindTableViews() {
		betTotalA = findViewById(R.id.betTotalA);
		betTotalB = findViewById(R.id.betTotalB);
		betTotalD = findViewById(R.id.betTotalD);
		betTotalC = findViewById(R.id.betTotalC);
		betTotalF = findViewById(R.id.betTotalF);
		betTotalE = findViewById(R.id.betTotalE);
		rootLayout = findViewById(R.id.table);
		rootLayout.setVisibility(View.VISIBLE);
		// The hold and action buttons are hidden because betting here is done only by tapping the
		// covers.
		findViewById(R.id.holdButton).setVisibility(View.INVISIBLE);
		adjustBottomMargins();
		actionButton.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.coverA:
			placeBetA();
			break;
		case R.id.coverB:
			placeBetB();
			break;
		case R.id.coverC:
			placeBetC();
			break;
		case R.id.coverD:
			placeBetD();
			break;
		case R.id.coverE:
			placeBetE();
			break;
		case R.id.coverF:
			placeBetF();
			break;
		}
	}

	@Override
	public void dispatchEvent(TBEvent tbEvent) {
	}

	
	private void setCoverListeners() {
		findViewById(R.id.coverA).setOnClickListener(this);
		findViewById(R.id.coverB).setOnClickListener(this);
		findViewById(R.id.coverC).setOnClickListener(this);
		findViewById(R.id.coverD).setOnClickListener(this);
		findViewById(R.id.coverF).setOnClickListener(this);
		findViewById(R.id.coverE).setOnClickListener(this);
	}
	
	private void placeBetA() {
		// The balance must be strictly greater than betAmount. For example, a balance of exactly
		// 100 against a bet of 100 is refused with the toast.
		if (players[0].getBalance() > betAmount) {
			players[0].setBalance(players[0].getBalance() - betAmount);
			betsA[0] += betAmount;
			betTotalA.setText(Utils.formatMoneyNormal(sumBets(betsA)));
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.screen_tlmn_no_moneny));
		}
	}
	
	private void placeBetB() {
		if (players[0].getBalance() > betAmount) {
			players[0].setBalance(players[0].getBalance() - betAmount);
			betsB[0] += betAmount;
			betTotalB.setText(Utils.formatMoneyNormal(sumBets(betsB)));
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.screen_tlmn_no_moneny));
		}
	}

	private void placeBetD() {
		if (players[0].getBalance() > betAmount) {
			players[0].setBalance(players[0].getBalance() - betAmount);
			betsD[0] += betAmount;
			betTotalD.setText(Utils.formatMoneyNormal(sumBets(betsD)));
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.screen_tlmn_no_moneny));
		}
	}
	
	private void placeBetC() {
		if (players[0].getBalance() > betAmount) {
			players[0].setBalance(players[0].getBalance() - betAmount);
			betsC[0] += betAmount;
			betTotalC.setText(Utils.formatMoneyNormal(sumBets(betsC)));
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.screen_tlmn_no_moneny));
		}
	}

	private void placeBetE() {
		if (players[0].getBalance() > betAmount) {
			players[0].setBalance(players[0].getBalance() - betAmount);
			betsE[0] += betAmount;
			betTotalE.setText(Utils.formatMoneyNormal(sumBets(betsE)));
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.screen_tlmn_no_moneny));
		}
	}

	private void placeBetF() {
		if (players[0].getBalance() > betAmount) {
			players[0].setBalance(players[0].getBalance() - betAmount);
			betsF[0] += betAmount;
			betTotalF.setText(Utils.formatMoneyNormal(sumBets(betsF)));
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.screen_tlmn_no_moneny));
		}
	}
	
	private long sumBets(long[] bets) {
		// Sums the first numPlayers slots. For example, a human stake of 200 plus one robot bet of
		// 300 shows 500.
		long total = 0;
		for (int i = 0; i < numPlayers; i++) {
			total += bets[i];
		}
		return total;
	}

	@Override
	public void startNewGame(boolean adIfDue) {		
	}

	@Override
	protected void handleCountDownEnd(CountDownAnimation countDownAnimation) {
	}
	
}
