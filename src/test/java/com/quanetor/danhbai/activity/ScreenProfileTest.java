/*
 * Checks the profile screen as the lobby opens it. setUp stores a user, its preferences and one
 * history row, clicks the lobby's profile entry, and builds the profile activity from the exact
 * intent the lobby started. Each click idles the main looper before the checks run. What is shown
 * is compared with Utils formatting of the stored values, and each edit is checked in the database
 * row, the preferences and the visible text together.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile reached from the lobby: what it shows, the avatar change, the name and sex edit. */
@RunWith(RobolectricTestRunner.class)
public class ScreenProfileTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private DatabaseDAO dao;
	private long userId;
	private ScreenProfile profile;

	@Before
	public void setUp() {
		dao = DatabaseDAO.getInstance(ctx);
		// The row starts with money 50000 and experience 1200, which the first test expects back
		// through Utils formatting. Its sex flag starts true, and the edit test later clears it.
		userId = UserTable.insertUser(dao, "Joker", "avatar_1", true, 50000, 1200, false, 1, 0);
		// The preferences are written before the lobby is built, so they are in place when its
		// setup runs.
		MyPreference.setUserID(ctx, userId);
		MyPreference.setUserName(ctx, "Joker");
		MyPreference.setLanguage(ctx, "en");
		MyPreference.setFirstLanguage(ctx, false);
		MyPreference.setPrefFirst(ctx, false);
		// A row as Sam (1) writes it.
		HistoryTable.insertHistory(dao, 65000, 3000, 3, 5, "", userId, 1);
		ScreenLobby lobby = Robolectric.buildActivity(ScreenLobby.class).setup().get();
		lobby.findViewById(R.id.lobby_profile).performClick();
		// getNextStartedActivity returns the intent the profile click queued. Checking its target
		// class here makes a wrong navigation fail in setUp rather than in each test.
		Intent intent = shadowOf(lobby).getNextStartedActivity();
		assertEquals(ScreenProfile.class.getName(), intent.getComponent().getClassName());
		profile = Robolectric.buildActivity(ScreenProfile.class, intent).setup().get();
	}

	private String text(int id) {
		return ((TextView) profile.findViewById(id)).getText().toString();
	}

	/**
	 * Idling the main looper runs the tasks the click posted, such as a dialog dismissal or a
	 * redraw, so the asserts see their result.
	 */
	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The single history row gives one list entry. Its label comes from the game_sam string, its
	 * wins read "3 / 5" from the values 3 and 5, and its time is 65000 passed through
	 * Utils.formatTime.
	 */
	@Test
	public void showsNameMoneyExperienceAndHistory() {
		assertEquals("Joker", text(R.id.txt_profile_name));
		assertEquals(Utils.formatMoneyNormal(50000), text(R.id.txt_user_money));
		assertEquals(Utils.formatExperience(1200), text(R.id.txt_profile_xp));
		ListView list = profile.findViewById(R.id.list_game_history);
		assertEquals(1, list.getAdapter().getCount());
		View sam = list.getAdapter().getView(0, null, list);
		assertEquals(profile.getString(R.string.game_sam), ((TextView) sam.findViewById(R.id.history_game)).getText());
		assertEquals("3 / 5", ((TextView) sam.findViewById(R.id.history_win)).getText().toString());
		assertEquals(Utils.formatTime(65000), ((TextView) sam.findViewById(R.id.history_time)).getText());
	}

	/**
	 * Picking avatar_3 must close the chooser, store that name on the user row and reload the
	 * ImageView. The drawable is matched by the resource id found under that same name.
	 */
	@Test
	public void avatarChangeIsShownAndStored() {
		ImageView avatar = profile.findViewById(R.id.avatar);
		click(avatar);
		Dialog d = ShadowDialog.getLatestDialog();
		click(d.findViewById(R.id.avatar_3));
		assertFalse(d.isShowing());
		assertEquals("avatar_3", UserTable.getOneUser(dao, userId).getAvatar());
		assertEquals(Utils.getResourceFromName(ctx, "avatar_3"), shadowOf(avatar.getDrawable()).getCreatedFromResId());
	}

	/**
	 * A blank name raises the toast and keeps the dialog open. A valid name with female chosen
	 * closes the dialog, saves the name everywhere and clears the sex flag.
	 */
	@Test
	public void nameAndSexEditIsSavedAndABlankNameRefused() {
		click(profile.findViewById(R.id.txt_profile_name));
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, d.findViewById(R.id.txt_name_title).getVisibility());
		EditText input = d.findViewById(R.id.edt_name_input);
		assertEquals("Joker", input.getText().toString());
		assertEquals(R.drawable.view_scrall_radio1_2, drawable(d, R.id.male_select));

		input.setText("");
		click(d.findViewById(R.id.btn_name_save_other));
		assertEquals(profile.getString(R.string.tvwarning_blankname), ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());

		input.setText("Bea");
		click(d.findViewById(R.id.female_select));
		click(d.findViewById(R.id.btn_name_save_other));
		assertFalse(d.isShowing());
		assertEquals("Bea", UserTable.getOneUser(dao, userId).getUsername());
		assertFalse(UserTable.getOneUser(dao, userId).isSex());
		assertEquals("Bea", MyPreference.getUserName(ctx));
		assertEquals("Bea", text(R.id.txt_profile_name));

		// Opened again, it shows her as female, and a new name alone keeps her female.
		click(profile.findViewById(R.id.txt_profile_name));
		d = ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.feminineselected, drawable(d, R.id.female_select));
		((EditText) d.findViewById(R.id.edt_name_input)).setText("Cleo");
		click(d.findViewById(R.id.btn_name_save_other));
		assertEquals("Cleo", UserTable.getOneUser(dao, userId).getUsername());
		assertFalse(UserTable.getOneUser(dao, userId).isSex());
	}

	/**
	 * Gives the resource id the ImageView's current drawable was created from, so selection state
	 * is compared by resource rather than by pixels.
	 */
	private static int drawable(Dialog d, int id) {
		return shadowOf(((ImageView) d.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
