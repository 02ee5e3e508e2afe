/*
 * Plays Xoc Dia as the user would: a database with the user and eight robots, preferences for nine
 * players and a stake of BET, then clicks on each betting area's cover while reading the area's
 * total and the user's balance. Every click stakes one BET, and a balance of exactly one bet is
 * refused with a toast, leaving balance and total untouched.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.UserTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenXocDiaTest {

	static final long BET = 1000;

	/**
	 * Reads the number in a total by dropping every non-digit, so grouping marks or a currency
	 * sign don't matter; text with no digits counts as 0.
	 */
	static long amount(TextView text) {
		String digits = text.getText().toString().replaceAll("[^0-9]", "");
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}

	@Test
	public void eachAreaTakesABetAndTooLittleMoneyIsRefused() {
		Context ctx = RuntimeEnvironment.getApplication();
		DatabaseDAO db = DatabaseDAO.getInstance(ctx);
		long me = UserTable.insertUser(db, "Joker", "avatar_1", true, 50000, 0, false, 1, 0);
		for (int i = 1; i < 9; i++) {
			UserTable.insertUser(db, "Robot" + i, "avatar_2", false, 50000, 0, false, 1, 0);
		}
		MyPreference.setUserID(ctx, me);
		MyPreference.setNumberPlayers(ctx, 9);
		MyPreference.setAmount(ctx, BET);
		ScreenXocDia a = Robolectric.buildActivity(ScreenXocDia.class,
				new Intent(ctx, ScreenXocDia.class).putExtra("type game", "Xoc Dia")).setup().get();
		// Opening with the type game extra shows the table at once, keeps the hold button
		// invisible and takes the toggle out of layout.
		assertEquals(View.VISIBLE, a.findViewById(R.id.table).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.holdButton).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.toggle_btn).getVisibility());

		int[] covers = {R.id.coverA, R.id.coverB, R.id.coverC, R.id.coverD, R.id.coverE, R.id.coverF};
		int[] totals = {R.id.betTotalA, R.id.betTotalB, R.id.betTotalC, R.id.betTotalD, R.id.betTotalE, R.id.betTotalF};
		long balance = a.players[0].getBalance();
		for (int i = 0; i < 6; i++) {
			TextView total = a.findViewById(totals[i]);
			a.findViewById(covers[i]).performClick();
			long first = amount(total);
			// The robots' bets on the area show with the player's first one.
			assertTrue(first >= BET && first % BET == 0);
			a.findViewById(covers[i]).performClick();
			assertEquals(first + BET, amount(total));
			// Both clicks on every area are charged, so after all six areas the balance is 12 *
			// BET lower: 50000 - 12000 = 38000.
			balance -= 2 * BET;
			assertEquals(balance, a.players[0].getBalance());
		}

		// A balance of one bet is too little: the bet is refused.
		a.players[0].setBalance(BET);
		TextView totalA = a.findViewById(R.id.betTotalA);
		String before = totalA.getText().toString();
		a.findViewById(R.id.coverA).performClick();
		assertEquals(a.getString(R.string.screen_tlmn_no_moneny), ShadowToast.getTextOfLatestToast());
		assertEquals(BET, a.players[0].getBalance());
		assertEquals(before, totalA.getText().toString());
	}
}
