/*
 * Runs the lobby screen of a card game app. It shows the player's name, balance and avatar, and
 * opens a setup dialog for each game in which the player count and stake are chosen, saved in
 * MyPreference and used when the chosen game screen starts. It also handles the first-run language
 * and name dialogs, a rewarded video ad, a one-time rating reward and a three-wheel slot machine.
 * Listener classes from another package reach this activity's private state only through the
 * static accessors below. The balance comes from the UserTable row for userId, with stored
 * preferences as the fallback when there is no row.
 */
package com.quanetor.danhbai.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.adapter.SlotMachineAdapter;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.manager.ManagerDialog;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.widget.vibration.view.AviaryWheel;
import com.quanetor.danhbai.widget.wheel.OnWheelChangedListener;
import com.quanetor.danhbai.widget.wheel.OnWheelScrollListener;
import com.quanetor.danhbai.widget.wheel.WheelView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Locale;
import java.util.Random;

import unnamed.LobbyLanguageEnListener;
import unnamed.LobbyRuleDialogListener;
import unnamed.LobbySlotMachineClickListener;
import unnamed.LobbyDismissListener;
import unnamed.LobbyWheelScrollListener;
import unnamed.LobbyWheelChangeListener;
import unnamed.LobbyLanguageViListener;
import unnamed.LobbyLanguageZhListener;
import unnamed.LobbyToggleOnListener;
import unnamed.LobbyToggleOffListener;
import unnamed.LobbyLicenseClickListener;
import unnamed.LobbyToggleListener;
import unnamed.LobbyNameClickListener;
import unnamed.LobbyGameClickListener;

public class ScreenLobby extends BaseGame implements View.OnClickListener,
		AviaryWheel.OnWheelChangeListener, RewardedVideoAdListener {
	public static final String INTENT_RULE_SOLITAIRE = "INTENT_RULE_SOLITAIRE";

	private RewardedVideoAd mAd;

	/**
	 * Holds the localized title of the game last picked in showGameDialog or startLastGame. It
	 * becomes the setup dialog's title and is sent to the game screen as the "type game" extra.
	 */
	private String TYPE_GAME = "";

	public boolean isShow = false;

	private long TIME_SHOW_AD = 1000 * 8;
	private long timeShowAd = 0;

	private ImageView numberPlayer2, numberPlayer3,
			numberPlayer4, numberPlayer5, numberPlayer6, numberPlayer7,
			numberPlayer8, numberPlayer9;
	private TextView balanceText;
	private TextView usernameText;
	/**
	 * Scale between the stake wheel and money: the stored stake is the wheel position times this
	 * value. It starts at 1000 and is recomputed from the user's balance through Utils.checkRatio
	 * each time updateMoneyUser finds a user row.
	 */
	private long ratioUser = 1000;
	/**
	 * isStart and isMale are read and written by the listener classes through the static
	 * accessors; showNameDialog also sets isMale.
	 */
	private boolean isStart = true;
	private boolean isMale = true;
	/**
	 * Screen that a game start opens. It is PlayGame until showGameDialog or startLastGame picks a
	 * game.
	 */
	private Class startScreen = PlayGame.class;
	private ImageView avata;

	/**
	 * Read and written only through setRolling and isRolling, which the slot machine listeners
	 * use.
	 */
	private boolean isRolling = false;

	/**
	 * Replaced on every showSlotMachine. checkResult looks up the message view and the three
	 * wheels in it, so a result can only be checked after the slot machine dialog has been shown.
	 */
	private Dialog dialogSlotMachine;

	/**
	 * Filled in showSlotMachine from string resources; checkResult picks one entry of the matching
	 * array at random.
	 */
	private String[] loseMessages;
	private String[] winMessages;

	/**
	 * A single instance is added to all three slot wheels in setupWheel.
	 */
	private final OnWheelScrollListener scrolledListener = new LobbyWheelScrollListener(this);

	// Accessors for the lobby's listener classes
	public static void spinWheel(ScreenLobby lobby, WheelView wheel) {
		lobby.mixWheel(wheel);
	}

	public static void setLanguage(ScreenLobby lobby, String language) {
		lobby.applyLanguage(language);
	}

	public static boolean isMale(ScreenLobby lobby) {
		return lobby.isMale;
	}

	public static boolean checkBalanceSmall(ScreenLobby lobby, long amount) {
		return lobby.isBalanceSmall(amount);
	}

	/**
	 * Each setter returns the value it stores, so a listener can assign and test in one
	 * expression.
	 */
	public static boolean setStart(ScreenLobby lobby, boolean value) {
		lobby.isStart = value;
		return value;
	}

	public static boolean isStarted(ScreenLobby lobby) {
		return lobby.isStart;
	}

	public static boolean setMale(ScreenLobby lobby, boolean value) {
		lobby.isMale = value;
		return value;
	}

	public static TextView getUsernameText(ScreenLobby lobby) {
		return lobby.usernameText;
	}

	public static boolean setRolling(ScreenLobby lobby, boolean value) {
		lobby.isRolling = value;
		return value;
	}

	public static Class getStartScreen(ScreenLobby lobby) {
		return lobby.startScreen;
	}

	public static String getTypeGame(ScreenLobby lobby) {
		return lobby.TYPE_GAME;
	}

	public static Dialog getDialogSlotMachine(ScreenLobby lobby) {
		return lobby.dialogSlotMachine;
	}

	public static void showSlotResult(ScreenLobby lobby) {
		lobby.checkResult();
	}

	public static boolean isRolling(ScreenLobby lobby) {
		return lobby.isRolling;
	}

	/**
	 * Reads the slot machine dialog's three wheels and compares their item indexes. It shows a
	 * random win or lose message and, on a win, credits money and redraws the lobby balance.
	 */
	private void checkResult() {
		TextView slotMessage = dialogSlotMachine.findViewById(R.id.slot_message);
		WheelView wheel1 = dialogSlotMachine.findViewById(R.id.slot_1);
		WheelView wheel2 = dialogSlotMachine.findViewById(R.id.slot_2);
		WheelView wheel3 = dialogSlotMachine.findViewById(R.id.slot_3);
		int itemWheel1 = wheel1.getCurrentItem();
		// A win needs all three wheels on the same item. For example, wheel 1 at 4 and wheels 2
		// and 3 at 4 is a win; wheel 3 at 5 gives a lose message.
		if (isWheelX(wheel2, itemWheel1) && isWheelX(wheel3, itemWheel1)) {
			slotMessage.setText(winMessages[rand.nextInt(winMessages.length)]);
			long moneyGoldJackpot = 1000 * 15;
			Utils.showToast(getApplicationContext(),
					String.format(getString(R.string.reward_cash), moneyGoldJackpot));

			// Adds money to the user's database row, then updateMoneyUser reads the row again so
			// the lobby text shows the new balance.
			UserTable.updateMoney(database, 1000L * 5, userId);
			updateMoneyUser();

		} else {
			slotMessage.setText(loseMessages[rand.nextInt(loseMessages.length)]);
		}

	}

	/**
	 * A single instance is shared by all three slot wheels.
	 */
	private final OnWheelChangedListener changedListener = new LobbyWheelChangeListener(this);

	/**
	 * Used to pick the slot messages. Wheel positions and spins use Math.random instead.
	 */
	private final Random rand = new Random();
	/**
	 * The row last read by isBalanceSmall or updateMoneyUser. It is null when no row exists for
	 * userId.
	 */
	private User user;

	/**
	 * Called when the activity is first created.
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Android platform requires window features to be requested before setContentView adds
		// content, so this call must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.screen_lobby);
		// Each lobby button sends its clicks to the onClick switch of this activity.
		findViewById(R.id.lobby_game_last_game).setOnClickListener(this);

		findViewById(R.id.lobby_game_exit).setOnClickListener(this);

		findViewById(R.id.lobby_game_feedback).setOnClickListener(this);

		findViewById(R.id.lobby_game_language).setOnClickListener(this);

		findViewById(R.id.lobby_mau_binh).setOnClickListener(this);

		findViewById(R.id.lobby_ba_cay).setOnClickListener(this);

		findViewById(R.id.lobby_tien_len).setOnClickListener(this);

		findViewById(R.id.lobby_sam_xi_to).setOnClickListener(this);

		findViewById(R.id.lobby_profile).setOnClickListener(this);

		findViewById(R.id.lobby_game_play_reward_view).setOnClickListener(this);

		findViewById(R.id.lobby_game_get_reward).setOnClickListener(this);

		findViewById(R.id.lobby_game_more_apps).setOnClickListener(this);

		findViewById(R.id.lobby_game_achievement).setOnClickListener(this);

		findViewById(R.id.lobby_game_play_reward_slot).setOnClickListener(this);

		findViewById(R.id.lobby_game_change_language).setOnClickListener(this);

		usernameText = findViewById(R.id.tvUsername);

		balanceText = findViewById(R.id.tvAmount);

		avata = findViewById(R.id.ivAvatar);

		findViewById(R.id.lobby_poker).setOnClickListener(this);

		// check user is first run
		if (MyPreference.getFirstLanguage(getApplicationContext())) {
			// On first launch the language dialog appears. Picking a language restarts the lobby
			// through applyLanguage. Because the flag is cleared here, the restarted lobby takes
			// the else branch and shows the name dialog while getPrefFirst is still true.
			showLanguageDialog();
			MyPreference.setFirstLanguage(getApplicationContext(), false);
		} else {

			if (MyPreference.getPrefFirst(getApplicationContext())) {
				showNameDialog();
			}
		}

		// Counts creations of the lobby. On every even count, for example the second and fourth,
		// the not-now preference is cleared.
		MyPreference.setTimesUse(this, MyPreference.getTimesUse(this) + 1);
		if (MyPreference.getTimesUse(this) % 2 == 0) {
			MyPreference.setPrefNotNow(this, false);
		}

		// The rewarded ad reports to this activity's callbacks below. The first load starts here,
		// and later loads happen after each ad closes.
		mAd = MobileAds.getRewardedVideoAdInstance(this);
		mAd.setRewardedVideoAdListener(this);

		loadRewardedVideoAd();

	}

	private void loadRewardedVideoAd() {
		// Skips the request while an ad is already loaded and waiting to be shown.
		if (!mAd.isLoaded()) {
			mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
					new AdRequest.Builder()

							.build());
		}
	}

	private void showRewardedVideo() {
		// When no ad has loaded yet, the tap does nothing.
		if (mAd.isLoaded()) {
			mAd.show();
		}
	}

	/**
	 * Creates the database lazily before updateMoneyUser reads from it. Because this runs on every
	 * resume, the name and balance are refreshed after returning from a game, an ad or the profile
	 * screen.
	 */
	@Override
	public void onResume(){
		super.onResume();
		if (database == null)
			database = new DatabaseDAO(getApplicationContext());
		updateMoneyUser();
		trackScreen(getString(R.string.screen_lobby));
		mAd.resume(this);
	}

	/**
	 * The request code, result and data are ignored, so every activity started for a result leads
	 * to rateGame when it returns. This includes the game launched from startLastGame.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		rateGame();
	}

	@Override
	public void onClick(View v) {
		// Game buttons pass a numeric code to showGameDialog: 1 Sam, 2 Tien Len, 3 Mau Binh, 4 Ba
		// Cay, 6 Poker. startLastGame uses the same numbers for the same screens.
		switch (v.getId()) {

		case R.id.lobby_mau_binh:
			showGameDialog(3);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_mau_binh));
			break;
		case R.id.lobby_multiplayer:
			showGameDialog(3);
			break;
		case R.id.lobby_ba_cay:
			showGameDialog(4);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_ba_cay));
			break;
		case R.id.lobby_sam_xi_to:
			showGameDialog(1);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_sam_xi_to));
			break;
		case R.id.lobby_tien_len:
			showGameDialog(2);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_tien_len));
			break;

		case R.id.lobby_poker:
			showGameDialog(6);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_poker));
			break;
		case R.id.lobby_game_last_game:
			startLastGame();
			break;
		case R.id.lobby_game_feedback:
			startActivity(new Intent(this, ScreenLicense.class));
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_feedback));
			break;

		case R.id.lobby_game_exit:
			// The exit button and the back key both go to ManagerDialog.quitGame.
			ManagerDialog.quitGame(ScreenLobby.this);
			break;

		case R.id.lobby_game_player3:
			// The player-count buttons exist only in the game dialog, and their fields are
			// assigned in showGameDialog, so these cases run only after that dialog has opened.
			// Each case clears every highlight, marks the chosen count and stores it.
			resetAllPlayer();
			numberPlayer3.setImageResource(R.drawable.spin_player);
			MyPreference
					.setNumberPlayers(getApplicationContext(), 3);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player3));
			break;

		case R.id.lobby_game_player2:
			resetAllPlayer();
			numberPlayer2.setImageResource(R.drawable.spin_player);
			MyPreference.setNumberPlayers(getApplicationContext(), 2);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player2));
			break;
		case R.id.lobby_game_player4:
			resetAllPlayer();
			numberPlayer4.setImageResource(R.drawable.spin_player);
			MyPreference
					.setNumberPlayers(getApplicationContext(), 4);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player4));

			break;

		case R.id.lobby_game_player5:
			resetAllPlayer();
			numberPlayer5.setImageResource(R.drawable.spin_player);
			MyPreference
					.setNumberPlayers(getApplicationContext(), 5);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player5));

			break;
		case R.id.lobby_game_player6:
			resetAllPlayer();
			numberPlayer6.setImageResource(R.drawable.spin_player);
			MyPreference.setNumberPlayers(getApplicationContext(), 6);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player6));

			break;

		case R.id.lobby_game_player7:
			resetAllPlayer();
			numberPlayer7.setImageResource(R.drawable.spin_player);
			MyPreference
					.setNumberPlayers(getApplicationContext(), 7);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player7));

			break;

		case R.id.lobby_game_player8:
			resetAllPlayer();
			numberPlayer8.setImageResource(R.drawable.spin_player);
			MyPreference
					.setNumberPlayers(getApplicationContext(), 8);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player8));

			break;
		case R.id.lobby_game_player9:
			resetAllPlayer();
			numberPlayer9.setImageResource(R.drawable.spin_player);
			MyPreference.setNumberPlayers(getApplicationContext(),
					9);
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_player9));

			break;
		case R.id.lobby_game_language:
			showLanguageDialog();
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_language));

			break;

		case R.id.lobby_profile:
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_name_dialog_avatar));
			startActivity(new Intent(this, ScreenProfile.class));
			break;

		case R.id.lobby_game_change_language:
			// Opens the chooser of four solitaire variants built in showSolitaireChooser.
			showSolitaireChooser();
			break;

		case R.id.lobby_game_get_reward:
			rateAppReward();
			break;

		case R.id.lobby_game_more_apps:
			openMoreApps();
			break;

		case R.id.lobby_game_play_reward_view:
			showRewardedVideo();
			break;
		case R.id.lobby_game_play_reward_slot:
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_play_reward_slot));
			showSlotMachine();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed by returning true, so the default handling does not finish the
		// activity. The quit dialog decides instead.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ManagerDialog.quitGame(ScreenLobby.this);
			return true;
		default:
			return super.onKeyDown(keyCode, event);

		}
	}

	private void showLanguageDialog() {
		// The dialog cannot be cancelled, so the user must pick a language. Each language listener
		// receives the dialog so it can act on it.
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.language_dialog);
		dialog.setCancelable(false);
		dialog.findViewById(R.id.language_en).setOnClickListener(
				new LobbyLanguageEnListener(this, dialog));

		dialog.findViewById(R.id.language_zh).setOnClickListener(
				new LobbyLanguageZhListener(this, dialog));

		dialog.findViewById(R.id.language_vi).setOnClickListener(
				new LobbyLanguageViListener(this, dialog));
		dialog.show();
	}

	private void applyLanguage(String language) {

		// Sets the locale on the app's resource configuration and saves the language code. It then
		// starts a new lobby and finishes this one, so every view is inflated again with strings
		// for the new language.
		Locale locale = new Locale(language);
		Resources resources = getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		Configuration config = resources.getConfiguration();
		config.locale = locale;
		resources.updateConfiguration(config, displayMetrics);
		MyPreference.setLanguage(getApplicationContext(), language);
		startActivity(new Intent(this, ScreenLobby.class));

		finish();
	}

	private void showNameDialog() {

		// The dialog cannot be cancelled. It closes only through what the OK button's
		// LobbyNameClickListener does.
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.name_dialog);
		dialog.setCancelable(false);

		final EditText name = dialog
				.findViewById(R.id.user_name);

		final ImageView male = dialog
				.findViewById(R.id.male);
		final ImageView female = dialog
				.findViewById(R.id.female);
		TextView helpRule = dialog
				.findViewById(R.id.info_user);

		// The name field starts as "Joker", while the lobby label shows the userName field
		// inherited from BaseGame.
		name.setText("Joker");
		usernameText.setText(userName);
		female.setImageResource(R.drawable.spin_player);
		// Female is shown selected, so it is also the sex saved (isMale is true for male).
		isMale = false;

		male.setOnClickListener(new LobbyToggleOnListener(this, male, female));

		female.setOnClickListener(new LobbyToggleOffListener(this, male, female));

		helpRule.setOnClickListener(new LobbyLicenseClickListener(this));

		final ImageView music = dialog
				.findViewById(R.id.user_prefer);
		// The music choice starts highlighted, and LobbyToggleListener handles taps on it from
		// then on.
		music.setImageResource(R.drawable.spin_player);
		music.setOnClickListener(new LobbyToggleListener(this, music));

		Button ok = dialog.findViewById(R.id.user_name_ok);

		ok.setOnClickListener(new LobbyNameClickListener(this, name, dialog));

		dialog.show();

	}

	/**
	 * Sets all eight player icons to the unselected image. Callers then mark the one chosen.
	 */
	private void resetAllPlayer() {
		numberPlayer2.setImageResource(R.drawable.spin_player_icon);
		numberPlayer3.setImageResource(R.drawable.spin_player_icon);
		numberPlayer4.setImageResource(R.drawable.spin_player_icon);
		numberPlayer5.setImageResource(R.drawable.spin_player_icon);
		numberPlayer6.setImageResource(R.drawable.spin_player_icon);
		numberPlayer7.setImageResource(R.drawable.spin_player_icon);
		numberPlayer8.setImageResource(R.drawable.spin_player_icon);
		numberPlayer9.setImageResource(R.drawable.spin_player_icon);

	}

	private void showGameDialog(int game) {
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.game_dialog);
		// Only codes 6 and 4 show the extra player-count section. Other games lower a stored count
		// above 4 to 4, so a stored 7 becomes 4 when the Tien Len dialog opens.
		if (game == 6 || game == 4) {
			dialog.findViewById(R.id.lobby_multiplayer_47)
					.setVisibility(View.VISIBLE);
		} else {
			if (MyPreference.getNumberPlayers(getApplicationContext()) > 4)
				MyPreference.setNumberPlayers(getApplicationContext(),
						4);
		}

		// The fields are replaced each time a dialog opens, so onClick's player cases always act
		// on the views of the newest game dialog.
		numberPlayer2 = dialog
				.findViewById(R.id.lobby_game_player2);
		numberPlayer3 = dialog
				.findViewById(R.id.lobby_game_player3);
		numberPlayer4 = dialog
				.findViewById(R.id.lobby_game_player4);

		numberPlayer5 = dialog
				.findViewById(R.id.lobby_game_player5);
		numberPlayer6 = dialog
				.findViewById(R.id.lobby_game_player6);
		numberPlayer7 = dialog
				.findViewById(R.id.lobby_game_player7);
		numberPlayer8 = dialog
				.findViewById(R.id.lobby_game_player8);

		numberPlayer9 = dialog
				.findViewById(R.id.lobby_game_player9);

		numberPlayer2.setOnClickListener(this);
		numberPlayer3.setOnClickListener(this);
		numberPlayer4.setOnClickListener(this);
		numberPlayer5.setOnClickListener(this);
		numberPlayer6.setOnClickListener(this);
		numberPlayer7.setOnClickListener(this);
		numberPlayer8.setOnClickListener(this);
		numberPlayer9.setOnClickListener(this);

		// The stake wheel callbacks below also write to this view, so they depend on this
		// assignment.
		moneyText = dialog.findViewById(R.id.tvMoney);

		final AviaryWheel aWheel = dialog
				.findViewById(R.id.aWheel);

		// The wheel position is the stored stake divided by ratioUser, using integer division. A
		// stake of 25,500 with a ratio of 1000 gives position 25, and the callbacks multiply it
		// back to 25,000.
		aWheel.setValue((int) (MyPreference.getAmount(getApplicationContext()) / ratioUser));
		aWheel.setOnWheelChangeListener(this);
		aWheel.setVibrationEnabled(true);
		// A zero position shows the help text instead of an amount.
		if (aWheel.getValue() != 0) {
			moneyText.setText(Utils.formatMoneyNormal(aWheel.getValue() * ratioUser));
		} else {
			moneyText.setText(getString(R.string.help));
		}

		// check number player
		if (MyPreference.getNumberPlayers(getApplicationContext()) == 2) {
			// Highlights the stored player count. A count outside 2 to 9 leaves every icon
			// unselected.
			numberPlayer2.setImageResource(R.drawable.spin_player);
		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 3) {
			numberPlayer3.setImageResource(R.drawable.spin_player);
		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 4) {
			numberPlayer4.setImageResource(R.drawable.spin_player);

		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 5) {
			numberPlayer5.setImageResource(R.drawable.spin_player);

		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 6) {
			numberPlayer6.setImageResource(R.drawable.spin_player);

		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 7) {
			numberPlayer7.setImageResource(R.drawable.spin_player);

		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 8) {
			numberPlayer8.setImageResource(R.drawable.spin_player);

		} else if (MyPreference.getNumberPlayers(getApplicationContext()) == 9) {
			numberPlayer9.setImageResource(R.drawable.spin_player);

		}
		// The stake counts as too big when the balance is under ten times it. With a balance of
		// 20,000 and a stake of 5,000, 50,000 is over 20,000, so the stake is reset to 1,000. With
		// no user row, nothing is reset.
		if (isBalanceSmall(MyPreference.getAmount(getApplicationContext())))
			MyPreference.setAmount(getApplicationContext(), 1000L);
		// The wheel and the stake text follow a reset stake (setValue tells this listener).
		aWheel.setValue((int) (MyPreference.getAmount(getApplicationContext()) / ratioUser));

		TextView textTypeGame = dialog.findViewById(R.id.game_dialog_title);

		// showing game
		if (game == 1) {
			// Maps the game code to a title and a screen. A code not listed keeps the previous
			// title and screen.
			TYPE_GAME = getString(R.string.sam_title);
			startScreen = ScreenSam.class;

		} else if (game == 2) {
			TYPE_GAME = getString(R.string.tien_len_title);
			startScreen = ScreenTLMN.class;

		} else if (game == 3) {
			TYPE_GAME = getString(R.string.mau_binh_title);
			startScreen = ScreenMauBinh.class;

		} else if (game == 4) {
			TYPE_GAME = getString(R.string.ba_cay_title);
			startScreen = ScreenBaCay.class;

		} else if (game == 6) {
			TYPE_GAME = getString(R.string.poker_title);
			startScreen = ScreenPoker.class;

		}
		textTypeGame.setText(TYPE_GAME);
		Button cancel = dialog
				.findViewById(R.id.game_dialog_cancel);

		// The cancel button is the only control wired here, and its listener receives the game
		// code and the dialog.
		cancel.setOnClickListener(new LobbyGameClickListener(this, game, dialog));
		dialog.show();

	}

	private void startLastGame() {
		// While getPrefFirst is still true, the last-game button asks for a name instead of
		// starting a game.
		if (MyPreference.getPrefFirst(getApplicationContext())) {
			showNameDialog();
		} else {
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_game_last_game));
			long type = MyPreference.getLastGame(getApplicationContext());
			// Maps the stored last-game type to a screen. Any other value, including 5 or an unset
			// value, falls back to Sam.
			if (type == 1) {
				TYPE_GAME = getString(R.string.sam_title);
				startScreen = ScreenSam.class;

			} else if (type == 2) {
				TYPE_GAME = getString(R.string.tien_len_title);
				startScreen = ScreenTLMN.class;

			} else if (type == 3) {
				TYPE_GAME = getString(R.string.mau_binh_title);
				startScreen = ScreenMauBinh.class;

			} else if (type == 4) {
				TYPE_GAME = getString(R.string.ba_cay_title);
				startScreen = ScreenBaCay.class;

			} else if (type == 6) {
				TYPE_GAME = getString(R.string.poker_title);
				startScreen = ScreenPoker.class;

			} else {
				TYPE_GAME = getString(R.string.sam_title);
				startScreen = ScreenSam.class;

			}
			Intent intent = new Intent(ScreenLobby.this, startScreen);
			intent.putExtra("type game", TYPE_GAME);
			// Starts the game for a result with request code 3689. onActivityResult does not check
			// this code.
			startActivityForResult(intent, 3689);
		}

	}

	private boolean isBalanceSmall(long amount) {
		// Reads the user row again on every call. A missing row returns false.
		user = UserTable.getOneUser(database, userId);
		if (user != null) {
			if (user.getBalance() < amount * 10)
				return true;
		}
		return false;
	}

	private void updateMoneyUser() {

		// With a row, it refreshes ratioUser, the name, the balance and the avatar. Without one,
		// only the name and money from preferences are shown, and ratioUser keeps its last value.
		user = UserTable.getOneUser(database, userId);
		if (user != null) {
			ratioUser = Utils.checkRatio(user.getBalance());
			usernameText.setText(user.getUsername());
			balanceText.setText(Utils.formatMoneyNormal(user.getBalance()));
			avata.setBackgroundResource(Utils.getResourceFromName(
					getApplicationContext(), user.getAvatar()));
		} else {
			usernameText
					.setText(MyPreference.getUserName(getApplicationContext()));
			balanceText.setText(Utils.formatMoneyNormal(MyPreference
					.getMyMoney(getApplicationContext())));
		}

	}

	private void rateAppReward() {
		// Offline, only a toast appears. Online, the rating page opens every time, but the reward
		// is credited once: the rate-now flag is set before crediting 100 * 1000 = 100,000.
		if (Utils.isInternetAvailable(getApplicationContext())) {
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_rate_app_reward));

			Utils.rateApp(this);

			if (!MyPreference.getRateNow(getApplicationContext())) {
				MyPreference.setPrefRateNow(getApplicationContext(), true);
				long amount = 100 * 1000;
				Utils.showToast(getApplicationContext(),
						String.format(getString(R.string.reward_cash), amount));
				UserTable.updateMoney(database, amount, userId);
			}
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.info_connect_internet));
		}

	}

	private void openMoreApps() {
		if (Utils.isInternetAvailable(getApplicationContext())) {
			trackEvent(getString(R.string.cat_button_touch),
					getString(R.string.action_lobby_more_apps));
			Utils.moreApp(this);
		} else {
			Utils.showToast(getApplicationContext(),
					getString(R.string.info_connect_internet));

		}
	}

	private void showSolitaireChooser() {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		// Picks the dialog theme by API level: 14 to 19 use the DeviceDefault light panel, below
		// 14 uses the default, and 20 and up use the Holo light panel. The builder made on the
		// first line is always replaced.
		if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT <= 19) {
			dialogBuilder = new AlertDialog.Builder(this,
					android.R.style.Theme_DeviceDefault_Light_Panel);
		} else if (Build.VERSION.SDK_INT < 14) {
			dialogBuilder = new AlertDialog.Builder(this);
		} else {
			dialogBuilder = new AlertDialog.Builder(this,
					android.R.style.Theme_Holo_Light_Panel);
		}
		// AlertDialog passes the index of the tapped item to LobbyRuleDialogListener, so the order
		// of this array decides which index means which variant.
		CharSequence[] cs = { getResources().getString(R.string.menu_solitaire),
				getResources().getString(R.string.menu_spider),
				getResources().getString(R.string.menu_freecell),
				getResources().getString(R.string.menu_fortythieves) };

		dialogBuilder.setTitle(getResources().getString(
				R.string.title_choose_game));
		dialogBuilder.setItems(cs, new LobbyRuleDialogListener(this));
		// create dialog
		dialogBuilder.create();
		dialogBuilder.show();

	}

	private void showSlotMachine() {
		// A new dialog is built on each call and kept in the field, so checkResult and the
		// listeners, through getDialogSlotMachine, act on the dialog currently shown.
		dialogSlotMachine = new Dialog(
				this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialogSlotMachine.setContentView(R.layout.slot_machine);

		// set up wheels

		setupWheel(dialogSlotMachine.findViewById(R.id.slot_1));
		setupWheel(dialogSlotMachine.findViewById(R.id.slot_2));
		setupWheel(dialogSlotMachine.findViewById(R.id.slot_3));

		// The messages are rebuilt from resources on each call, so they follow the current locale.
		loseMessages = new String[] {
				getResources().getString(R.string.continere),
				getResources().getString(R.string.other_mut_it),
				getResources().getString(R.string.love_you),
				getResources().getString(R.string.come_on),
				getResources().getString(R.string.keep_going),
				getResources().getString(R.string.good_bad) };

		winMessages = new String[] {
				getResources().getString(R.string.say_how),
				getResources().getString(R.string.i_like),
				getResources().getString(R.string.this_is_luck),
				getResources().getString(R.string.so_how),
				getResources().getString(R.string.from_ancient) };

		Button btnSlotSpin = dialogSlotMachine
				.findViewById(R.id.slot_button_spin);

		btnSlotSpin
				.setOnClickListener(new LobbySlotMachineClickListener(this));

		Button close = dialogSlotMachine
				.findViewById(R.id.btn_cancel);

		close.setOnClickListener(new LobbyDismissListener(this));

		dialogSlotMachine.show();

	}

	/**
	 * All three wheel callbacks do the same thing: show and save the position times ratioUser.
	 * Position 7 with a ratio of 1000 shows and stores 7,000. Position 0 shows the help text and
	 * stores 0.
	 */
	@Override
	public void onStartTrackingTouch(AviaryWheel wheel) {
		if (wheel.getValue() != 0) {
			moneyText.setText(Utils.formatMoneyNormal(wheel.getValue() * ratioUser));
		} else {
			moneyText.setText(getString(R.string.help));
		}

		MyPreference.setAmount(getApplicationContext(), wheel.getValue() * ratioUser);
	}

	@Override
	public void OnValueChanged(AviaryWheel wheel, int value) {
		if (wheel.getValue() != 0) {
			moneyText.setText(Utils.formatMoneyNormal(wheel.getValue() * ratioUser));
		} else {
			moneyText.setText(getString(R.string.help));
		}

		MyPreference.setAmount(getApplicationContext(), wheel.getValue() * ratioUser);
	}

	@Override
	public void onStopTrackingTouch(AviaryWheel wheel) {
		if (wheel.getValue() != 0) {
			moneyText.setText(Utils.formatMoneyNormal(wheel.getValue() * ratioUser));
		} else {
			moneyText.setText(getString(R.string.help));
		}

		MyPreference.setAmount(getApplicationContext(), wheel.getValue() * ratioUser);

	}

	private void setupWheel(WheelView wheel) {
		// Each wheel starts on a random item from 0 to 9.
		wheel.setViewAdapter(new SlotMachineAdapter(this));
		int r = (int) (Math.random() * 10);
		wheel.setCurrentItem(r);

		wheel.addChangingListener(changedListener);

		wheel.addScrollingListener(scrolledListener);
		wheel.setCyclic(true);
		// Disabled wheels cannot be dragged by the user, so they move only through mixWheel.
		// Cyclic wheels wrap past their last item.
		wheel.setEnabled(false);
	}

	private boolean isWheelX(WheelView wheel, int itemNumber) {
		// Compares item indexes only.
		return wheel.getCurrentItem() == itemNumber;
	}

	// Spins a wheel by a random distance
	private void mixWheel(WheelView wheel) {
		// The distance is (int)(Math.random() * 50), from 0 to 49, minus 350, giving -350 to -301,
		// spread over 2000 ms. A random value of 0.5 gives -325.
		wheel.scroll((int) (Math.random() * 50) - 350, 2000);
	}

	private TextView moneyText;

	@Override
	public void onRewardedVideoAdLoaded() {

	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}

	/**
	 * Starts loading the next ad as soon as one closes, so the next tap on the reward button can
	 * show it.
	 */
	@Override
	public void onRewardedVideoAdClosed() {
		loadRewardedVideoAd();

	}

	/**
	 * Credits 50 * 1000 = 50,000 to the user's row and shows the amount in a toast. The lobby
	 * balance text is redrawn the next time updateMoneyUser runs.
	 */
	@Override
	public void onRewarded(RewardItem reward) {
		long amount = 50 * 1000;
		Utils.showToast(getApplicationContext(),
				String.format(getString(R.string.reward_cash), amount));
		UserTable.updateMoney(database, amount, userId);

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {

	}

	/**
	 * Pauses the ad here and resumes it in onResume, so the two calls stay paired with the
	 * activity's lifecycle.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mAd.pause(this);
	}

}
