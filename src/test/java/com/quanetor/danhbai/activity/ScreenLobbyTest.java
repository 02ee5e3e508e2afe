/*
 * Drives the lobby under Robolectric the way a user would. Each test seeds one local player with a
 * 50000 balance in the database and preferences, then builds the lobby. It clicks views or dialog
 * buttons and checks the outcome in preferences, the user table, toasts, dialogs and the intents
 * the lobby starts. The helpers all read the lobby field that open() sets, so open() must run
 * before click(int), started(), reward() or any view lookup. Every click drains the main looper,
 * so posted dialogs and toasts exist before the next assertion. Game screens are only checked
 * through the intents that start them.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.solitaire.ScreenSolitaire;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.widget.vibration.view.AviaryWheel;
import com.quanetor.danhbai.widget.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The lobby as the user drives it: first-run dialogs, game set-up, rewards, slot machine, quit. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLobbyTest {

	/**
	 * Application context shared by the preferences, the DAO and the lobby under test.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	private DatabaseDAO dao;
	/**
	 * Row id of the seeded local player; balance() and the name checks read this row back.
	 */
	private long userId;
	/**
	 * Set by open(), and replaced in the language test by the restarted lobby; every non-static
	 * helper reads it.
	 */
	private ScreenLobby lobby;

	@Before
	public void setUp() {
		// Tests assert exact ad show counts, such as one interstitial after the tenth spin, so the
		// ad classes are reset before each test and again after it.
		MobileAds.reset();
		InterstitialAd.reset();
		dao = DatabaseDAO.getInstance(ctx);
		// The local player as the first start seeds it.
		userId = UserTable.insertUser(dao, "Joker", "avatar_1", true, 50000, 0, false, 1, 0);
		MyPreference.setUserID(ctx, userId);
		MyPreference.setUserName(ctx, "Joker");
		// With both first-run flags false the lobby opens with no language or name dialog; tests
		// that want those dialogs set a flag back to true before open().
		MyPreference.setLanguage(ctx, "en");
		MyPreference.setFirstLanguage(ctx, false);
		MyPreference.setPrefFirst(ctx, false);
	}

	@After
	public void tearDown() {
		MobileAds.reset();
		InterstitialAd.reset();
	}

	private ScreenLobby open() {
		// setup() takes the activity through create, start and resume; idling afterwards runs work
		// posted during start-up, so dialogs it shows are already present.
		lobby = Robolectric.buildActivity(ScreenLobby.class).setup().get();
		idle();
		return lobby;
	}

	private static void idle() {
		// Robolectric's paused main looper holds posted work until idled; without this, dialogs,
		// toasts and started intents from a click would not yet be visible.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		// performClick runs the listener synchronously, and the idle then flushes whatever the
		// listener posted.
		lobby.findViewById(id).performClick();
		idle();
	}

	private static Dialog dialog() {
		// Always the most recently shown dialog, so tests call this again after each click instead
		// of keeping an old reference.
		return ShadowDialog.getLatestDialog();
	}

	private static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		idle();
	}

	private long balance() {
		// Reads the balance from the database rather than the screen, so it checks what the lobby
		// actually stored.
		return UserTable.getOneUser(dao, userId).getBalance();
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private String reward(long amount) {
		// Formats the lobby's reward_cash string in the lobby's locale; for example reward(50000)
		// is the toast expected after the rewarded video.
		return String.format(lobby.getString(R.string.reward_cash), amount);
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private ShadowActivity.IntentForResult started() {
		// Pops the next activity started for a result; it returns null when nothing was started,
		// which tests use to prove a start was refused.
		return shadowOf(lobby).getNextStartedActivityForResult();
	}

	@Test
	public void firstRunLanguageDialogSetsTheLanguageAndRestartsTheLobby() {
		MyPreference.setFirstLanguage(ctx, true);
		open();
		Dialog d = dialog();
		assertTrue(d.isShowing());
		// The first-language flag is cleared as soon as the dialog shows, before any language is
		// picked.
		assertFalse(MyPreference.getFirstLanguage(ctx));

		click(d, R.id.language_zh);
		assertEquals("zh", MyPreference.getLanguage(ctx));
		assertFalse(d.isShowing());
		// Picking a language stores it, closes the dialog, finishes this lobby and starts a fresh
		// one so the new locale takes effect.
		assertTrue(lobby.isFinishing());
		Intent restart = shadowOf(lobby).getNextStartedActivity();
		assertEquals(ScreenLobby.class.getName(), restart.getComponent().getClassName());

		// The restarted lobby asks for the name next (the profile is not set up yet).
		MyPreference.setPrefFirst(ctx, true);
		// Built from the restart intent the old lobby sent; the new instance reads the stored
		// "zh".
		lobby = Robolectric.buildActivity(ScreenLobby.class, restart).setup().get();
		// It comes back in Chinese: the solitaire button reads 纸牌接龙.
		assertEquals("纸牌接龙", text(lobby.findViewById(R.id.lobby_game_change_language)));
		// The name dialog is recognised by its user_name field.
		assertTrue(dialog().findViewById(R.id.user_name) != null && dialog().isShowing());
		click(dialog(), R.id.info_user);
		assertEquals(ScreenLicense.class.getName(),
				shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());

		// Chosen from the lobby later, the Vietnamese button gives Vietnamese.
		click(R.id.lobby_game_language);
		click(dialog(), R.id.language_vi);
		assertEquals("vi", MyPreference.getLanguage(ctx));
	}

	@Test
	public void nameDialogSavesNameAndSexAndRefusesBlankNameOrUntickedLicense() {
		// With the first-run flag set, the lobby opens straight into the name dialog.
		MyPreference.setPrefFirst(ctx, true);
		open();
		Dialog d = dialog();
		EditText name = d.findViewById(R.id.user_name);
		// The field is prefilled with the stored name.
		assertEquals("Joker", name.getText().toString());

		click(d, R.id.user_prefer); // untick the licence
		name.setText("Ann");
		click(d, R.id.user_name_ok);
		// With the licence unticked, OK shows msg_wait_roll, keeps the dialog open and leaves the
		// stored name unchanged.
		assertEquals(lobby.getString(R.string.msg_wait_roll), toast());
		assertTrue(d.isShowing());
		assertEquals("Joker", UserTable.getOneUser(dao, userId).getUsername());

		click(d, R.id.user_prefer); // tick it again
		name.setText("");
		click(d, R.id.user_name_ok);
		// A blank name is refused with its own toast, even with the licence ticked.
		assertEquals(lobby.getString(R.string.tvwarning_blankname), toast());
		assertTrue(d.isShowing());

		// Untouched, the sex icons show female, and female is saved.
		name.setText("Ann");
		assertEquals(R.drawable.spin_player, shadowOf(((ImageView) d.findViewById(R.id.female)).getDrawable()).getCreatedFromResId());
		click(d, R.id.user_name_ok);
		assertFalse(d.isShowing());
		assertEquals("Ann", UserTable.getOneUser(dao, userId).getUsername());
		assertFalse(UserTable.getOneUser(dao, userId).isSex());
		assertEquals("Ann", text(lobby.findViewById(R.id.tvUsername)));
		assertEquals("Ann", MyPreference.getUserName(ctx));
		assertFalse(MyPreference.getPrefFirst(ctx));
		// The success toast reports the 50000 balance seeded in setUp.
		assertEquals(String.format(lobby.getString(R.string.msg_rolling_success), 50000L), toast());
	}

	@Test
	public void eachGameDialogStartsItsScreenWithPlayersAndStake() {
		open();
		// These arrays run in parallel by index: button, screen class, title string and the
		// last-game code that a start stores.
		int[] buttons = {R.id.lobby_sam_xi_to, R.id.lobby_tien_len, R.id.lobby_mau_binh, R.id.lobby_ba_cay,
				R.id.lobby_poker};
		Class<?>[] screens = {ScreenSam.class, ScreenTLMN.class, ScreenMauBinh.class, ScreenBaCay.class,
				ScreenPoker.class};
		int[] titles = {R.string.sam_title, R.string.tien_len_title, R.string.mau_binh_title,
				R.string.ba_cay_title, R.string.poker_title};
		int[] codes = {1, 2, 3, 4, 6};
		for (int i = 0; i < buttons.length; i++) {
			// Seven players are stored before each dialog. The games with codes 1 to 3 cut this to
			// 4 when the dialog opens, while Ba Cay (4) and Poker (6) keep 7 and show the 4-to-7
			// row.
			MyPreference.setNumberPlayers(ctx, 7);
			click(buttons[i]);
			Dialog d = dialog();
			assertEquals(lobby.getString(titles[i]), text(d.findViewById(R.id.game_dialog_title)));
			boolean many = codes[i] == 4 || codes[i] == 6;
			assertEquals(many ? View.VISIBLE : View.GONE, d.findViewById(R.id.lobby_multiplayer_47).getVisibility());
			assertEquals(many ? 7 : 4, MyPreference.getNumberPlayers(ctx));

			click(d, many ? R.id.lobby_game_player9 : R.id.lobby_game_player3);
			((AviaryWheel) d.findViewById(R.id.aWheel)).setValue(i + 1);
			assertEquals(Utils.formatMoneyNormal((i + 1) * 1000L), text(d.findViewById(R.id.tvMoney)));
			// Clicking game_dialog_cancel starts the game with the chosen players and stake and
			// closes the dialog.
			click(d, R.id.game_dialog_cancel);

			ShadowActivity.IntentForResult game = started();
			assertEquals(screens[i].getName(), game.intent.getComponent().getClassName());
			assertEquals(lobby.getString(titles[i]), game.intent.getStringExtra("type game"));
			// Every game screen is started with request code 3689; results for it come back
			// through the lobby, as the rating test shows.
			assertEquals(3689, game.requestCode);
			assertEquals(codes[i], MyPreference.getLastGame(ctx));
			assertEquals(many ? 9 : 3, MyPreference.getNumberPlayers(ctx));
			// The chosen stake is stored, so the next dialog and the game read it.
			assertEquals((i + 1) * 1000L, MyPreference.getAmount(ctx));
			assertFalse(d.isShowing());
		}

		// A stored stake the balance cannot cover is put back to 1000, and the dialog shows it.
		MyPreference.setAmount(ctx, 20000);
		click(R.id.lobby_tien_len);
		Dialog d = dialog();
		// 20000 would need ten times that, 200000, against the 50000 balance, so it is reset to
		// 1000 as soon as the dialog opens.
		assertEquals(1000, MyPreference.getAmount(ctx));
		assertEquals(Utils.formatMoneyNormal(1000), text(d.findViewById(R.id.tvMoney)));
		// A stake chosen above what the balance covers ten times is refused.
		((AviaryWheel) d.findViewById(R.id.aWheel)).setValue(6);
		click(d, R.id.game_dialog_cancel);
		assertEquals(lobby.getString(R.string.msg_not_enough_money), toast());
		assertNull(started());
		// The code stays 6 from the loop's last Poker start: the refused Tien Len start did not
		// store its code 2.
		assertEquals(6, MyPreference.getLastGame(ctx));
		assertTrue(d.isShowing());
	}

	@Test
	public void lastGameStartsTheStoredGameOrAsksForTheName() {
		// Code 6 is Poker.
		MyPreference.setLastGame(ctx, 6);
		open();
		click(R.id.lobby_game_last_game);
		ShadowActivity.IntentForResult game = started();
		assertEquals(ScreenPoker.class.getName(), game.intent.getComponent().getClassName());
		assertEquals(lobby.getString(R.string.poker_title), game.intent.getStringExtra("type game"));
		assertEquals(3689, game.requestCode);

		// Code 5 also opens ScreenSam, the same screen as code 1.
		MyPreference.setLastGame(ctx, 5);
		click(R.id.lobby_game_last_game);
		assertEquals(ScreenSam.class.getName(), started().intent.getComponent().getClassName());

		// While the profile is not set up, Last Game opens the name dialog and starts nothing.
		MyPreference.setPrefFirst(ctx, true);
		click(R.id.lobby_game_last_game);
		assertNull(started());
		assertTrue(dialog().findViewById(R.id.user_name_ok) != null && dialog().isShowing());
	}

	@Test
	public void slotMachineSpinsAndAJackpotPays() {
		open();
		// A stored count of 9 makes this spin the tenth, the one that shows the interstitial.
		MyPreference.setCountSlotMachine(ctx, 9);
		click(R.id.lobby_game_play_reward_slot);
		Dialog d = dialog();
		WheelView w1 = d.findViewById(R.id.slot_1);
		WheelView w2 = d.findViewById(R.id.slot_2);
		WheelView w3 = d.findViewById(R.id.slot_3);
		long before = balance();

		click(d, R.id.slot_button_spin);
		// Rolling is true as soon as the spin is clicked; three seconds of looper time let the
		// wheels stop.
		assertTrue(ScreenLobby.isRolling(lobby));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(ScreenLobby.isRolling(lobby));
		String message = text(d.findViewById(R.id.slot_message));
		assertFalse(message.isEmpty());
		// A payout happens exactly when all three wheels show the same item, and every payout is a
		// multiple of 5000.
		boolean jackpot = w1.getCurrentItem() == w2.getCurrentItem() && w2.getCurrentItem() == w3.getCurrentItem();
		assertEquals(jackpot, balance() > before);
		assertEquals(0, (balance() - before) % 5000);
		// The tenth spin shows the interstitial and starts the count again.
		assertEquals(1, InterstitialAd.getShowCount());
		assertEquals(0, MyPreference.getCountSlotMachine(ctx));

		// Lining the wheels up pays a jackpot.
		before = balance();
		int item = w1.getCurrentItem();
		// (item + 1) % 4 always differs from item, so the middle wheel is off the line and nothing
		// is paid.
		w2.setCurrentItem((item + 1) % 4);
		w3.setCurrentItem(item);
		assertEquals(before, balance());
		// Setting the items alone, with no spin, is enough for the lobby to check the line and pay
		// 5000.
		w2.setCurrentItem(item);
		assertEquals(before + 5000, balance());
		assertEquals(reward(15000), toast());
		// The lobby's balance label is refreshed along with the database.
		assertEquals(Utils.formatMoneyNormal(before + 5000), text(lobby.findViewById(R.id.tvAmount)));
		String win = text(d.findViewById(R.id.slot_message));
		// A win shows one of these five phrases in the slot message.
		assertTrue(Arrays.asList(lobby.getString(R.string.say_how), lobby.getString(R.string.i_like),
				lobby.getString(R.string.this_is_luck), lobby.getString(R.string.so_how),
				lobby.getString(R.string.from_ancient)).contains(win));

		click(d, R.id.btn_cancel);
		assertFalse(d.isShowing());
	}

	@Test
	public void rewardedVideoPays50000() {
		open();
		click(R.id.lobby_game_play_reward_view);
		// The 50000 video reward added to the seeded 50000 gives 100000.
		assertEquals(100000, balance());
		assertEquals(reward(50000), toast());
		assertEquals(1, MobileAds.getRewardedShowCount());
	}

	@Test
	public void rateRewardPaysOnceAndNeedsTheInternet() {
		open();
		click(R.id.lobby_game_get_reward);
		// The first rating press pays 100000 (50000 to 150000), sets the rate-now flag and opens
		// the store with ACTION_VIEW.
		assertEquals(150000, balance());
		assertTrue(MyPreference.getRateNow(ctx));
		assertEquals(reward(100000), toast());
		assertEquals(Intent.ACTION_VIEW, shadowOf(lobby).getNextStartedActivity().getAction());
		// Once rate-now is set, pressing again still opens the store but pays nothing.
		click(R.id.lobby_game_get_reward);
		assertEquals(150000, balance());
		assertEquals(Intent.ACTION_VIEW, shadowOf(lobby).getNextStartedActivity().getAction());

		click(R.id.lobby_game_more_apps);
		assertEquals(Intent.ACTION_VIEW, shadowOf(lobby).getNextStartedActivity().getAction());

		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the active network makes the lobby see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		// The flag is cleared so the refusal below can only come from the connectivity check.
		MyPreference.setPrefRateNow(ctx, false);
		click(R.id.lobby_game_get_reward);
		assertEquals(lobby.getString(R.string.info_connect_internet), toast());
		assertEquals(150000, balance());
		// Reset so that the next toast assertion can only pass on a toast shown by the more-apps
		// button.
		ShadowToast.reset();
		click(R.id.lobby_game_more_apps);
		assertEquals(lobby.getString(R.string.info_connect_internet), toast());
		assertNull(shadowOf(lobby).getNextStartedActivity());
	}

	@Test
	public void solitaireChooserStartsTheChosenRule() {
		open();
		int[] labels = {R.string.menu_solitaire, R.string.menu_spider, R.string.menu_freecell,
				R.string.menu_fortythieves};
		for (int i = 0; i < 4; i++) {
			// This button opens the chooser of solitaire rules.
			click(R.id.lobby_game_change_language);
			ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(lobby.getString(labels[i]), chooser.getItems()[i].toString());
			chooser.clickOnItem(i);
			ShadowActivity.IntentForResult game = started();
			assertEquals(ScreenSolitaire.class.getName(), game.intent.getComponent().getClassName());
			// The rule extra is the item index plus one: item 0 sends 1 and item 3 sends 4; the 0
			// default fails the check if the extra is missing.
			assertEquals(i + 1, game.intent.getIntExtra(ScreenLobby.INTENT_RULE_SOLITAIRE, 0));
			assertEquals(3689, game.requestCode);
		}
	}

	@Test
	public void quitDialogCancelsOrFinishes() {
		open();
		click(R.id.lobby_game_exit);
		// Cancel closes the quit dialog and leaves the lobby running.
		click(dialog(), R.id.btnCancel);
		assertFalse(dialog().isShowing());
		assertFalse(lobby.isFinishing());

		// Back is consumed (onKeyDown returns true) and opens the same quit dialog, whose OK
		// finishes the lobby.
		assertTrue(lobby.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		click(dialog(), R.id.btnOK);
		assertTrue(lobby.isFinishing());
	}

	@Test
	public void comingBackFromAGameAsksForARatingOrShowsTheBackAd() {
		// 14 stored uses show as 15 in the rating message, so returning from a game counts one
		// more use.
		MyPreference.setTimesUse(ctx, 14);
		MyPreference.setLastGame(ctx, 2);
		open();
		click(R.id.lobby_game_last_game);
		Intent game = started().intent;
		// Delivers a RESULT_OK return for the game's intent, as if the game screen had finished.
		shadowOf(lobby).receiveResult(game, Activity.RESULT_OK, null);
		idle();
		assertEquals(String.format(lobby.getString(R.string.text_like_game_times), 15),
				text(dialog().findViewById(R.id.msg)));
		click(dialog(), R.id.btnCancel);
		// Not now is remembered, and the next OK return shows no ad and no new rating dialog.
		assertTrue(MyPreference.getNotNow(ctx));

		shadowOf(lobby).receiveResult(game, Activity.RESULT_OK, null);
		idle();
		assertEquals(0, InterstitialAd.getShowCount());
		// A cancelled return shows the back-game interstitial and resets its counter to 0.
		shadowOf(lobby).receiveResult(game, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals(1, InterstitialAd.getShowCount());
		assertEquals(0, MyPreference.getCountAdsBackGame(ctx));
	}

	@Test
	public void licenseScreenShowsTheBundledPage() {
		open();
		// The feedback button opens ScreenLicense.
		click(R.id.lobby_game_feedback);
		Intent intent = shadowOf(lobby).getNextStartedActivity();
		assertEquals(ScreenLicense.class.getName(), intent.getComponent().getClassName());
		ScreenLicense license = Robolectric.buildActivity(ScreenLicense.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) license.findViewById(R.id.license_WebView);
		// The licence page is loaded from the app's bundled assets, and long clicks on it are
		// disabled.
		assertEquals("file:///android_asset/license.html", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertFalse(web.isLongClickable());
	}
}
