/*
 * Runs a card-game table screen with up to nine seats: onCreate reads the display size, inflates
 * the layout, binds every seat's views, reads the player count, bet and game type, then loads the
 * local user and opponents from the database and fills one seat per player. loadPreferences must
 * run before initPlayers, because numPlayers sizes every per-player array and cardSet and cardType
 * feed each seat's card pool. Server events reach dispatch and are queued on a handler as message
 * 7, and the countdown's end is forwarded to the subclass. nextTurn steps the turn downward
 * through seat indices with wraparound, dealScores fills the per-player amounts and the pot, and
 * finishGame saves balances and shows each seat's result. Subclasses supply startNewGame,
 * dispatchEvent and handleCountDownEnd.
 */
package com.quanetor.danhbai.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.animation.AnimationBaCay;
import com.quanetor.danhbai.animation.CountDownAnimation;
import com.quanetor.danhbai.animation.CountDownAnimation.CountDownListener;
import com.quanetor.danhbai.manager.ManagerDialog;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.server.EventListener;
import com.quanetor.danhbai.server.SessionManager;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Cards;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.bacay.Card3CPool;
import com.quanetor.danhbai.view.bacay.Card3CPoolFactory;
import com.quanetor.danhbai.view.bacay.GroupCard3C;

import java.util.List;
import java.util.Random;

import unnamed.PlayPokerHideListener;
import unnamed.PlayPokerHandler;

public abstract class PlayPoker extends BaseGame implements View.OnClickListener, CountDownListener,
		EventListener {
	/**
	 * Display width and height in pixels, written in onCreate from the default display's metrics;
	 * both are static, so they hold the values of the most recently created table.
	 */
	private static int screenWidth;
	public static int height;

	/**
	 * Turn-border images, one per seat, found by the seatN_turn_border ids in bindPlayerViews.
	 */
	ImageView seat0Icon, seat1Icon, seat2Icon, seat3Icon, seat4Icon,
			seat5Icon, seat6Icon, seat7Icon, seat8Icon;
	RelativeLayout panelLayout;
	public RelativeLayout waitingLayout;
	TextView waitingText;
	/**
	 * Players indexed by seat: index 0 is the local user loaded by userId, and indexes 1 and up
	 * are the opponents in list order; each player's pos is set equal to its index.
	 */
	public User[] players;
	/**
	 * Amount each player wins or loses this round, filled by dealScores; showSeatResult shows it
	 * positive or negative depending on winFlags.
	 */
	long[] scores;
	/** Kiem tra ai thang ai thua */
	boolean[] winFlags;
	/**
	 * Per-seat view arrays, each sized numPlayers in initPlayers and filled in setupSeat at the
	 * seat's index.
	 */
	RelativeLayout[] seatSlots;
	TextView[] statusTexts;
	TextView[] nameTexts, balanceTexts;
	/**
	 * Starts at 2 but is replaced from preferences in loadPreferences, before initPlayers uses it
	 * to size every per-player array.
	 */
	int numPlayers = 2;
	/** Tien cuoc moi van */
	public long betAmount = 1000L;
	View seatContainer;
	/** So tien toi thieu de tiep tuc choi */
	private long minBalance = 0L;
	/**
	 * currentTurn starts at -5; the first nextTurn decrements it to -6, which is below zero, so
	 * the first turn always lands on seat numPlayers - 1. nextIndex is the seat after
	 * secondPlayer, counting downward with wraparound.
	 */
	public int currentTurn = -5, nextIndex;
	/**
	 * Compared with 4 and 6 in onClick to pick which tracking event to send, and written into the
	 * history row by finishGame.
	 */
	long gameCode = -1L;
	/**
	 * Taken when the activity object is built; finishGame subtracts it from the current time to
	 * get the game's duration in milliseconds.
	 */
	long startTime = System.currentTimeMillis();
	final Random random = new Random();
	/**
	 * Running sum of the per-player amounts; dealScores adds each player's amount to it.
	 */
	long totalPot = 0L;
	/**
	 * One card group per seat, created in setupSeat; clearCards walks every entry.
	 */
	public GroupCard3C[] groupCards = null;
	TextView[] scoreTexts = null;
	/**
	 * Float-up animation; showFloatingText loads a fresh copy on every call, and
	 * setCurrentAnimation lets another object replace it.
	 */
	private Animation animation;
	private TextView countDownText;
	/**
	 * Countdown shown in countDownText; this activity is its listener, so its end reaches
	 * handleCountDownEnd.
	 */
	private CountDownAnimation countDownAnimation;
	/**
	 * Zoom-and-fade set built in onCreate and applied to the countdown each time startCountDown
	 * runs.
	 */
	private AnimationSet animationSet;
	public AnimationBaCay cardAnimation;
	/**
	 * Stays 0 unless the game type matches one of the two known titles, which set 3 or 2; the
	 * value is passed to every seat's Card3CPool.
	 */
	private int cardType = 0;
	Button actionButton;
	/**
	 * Seats one and two steps below the current turn, with wraparound, set by nextTurn.
	 */
	int firstPlayer = 0;
	int secondPlayer = 0;
	RelativeLayout seat0Layout;
	private TextView seat0Name;
	private TextView seat0Balance;
	private TextView seat0Score;
	private ImageView seat0Avatar;
	private TextView seat0Status;
	private RelativeLayout seat0Slot;
	private RelativeLayout seat0Cards;
	private ImageView exitButton;
	private ImageView hintButton;
	private ImageView soundButton;
	private ImageView chatButton;
	private TextView moneyText;
	private TextView gameTypeText;
	private RelativeLayout seat1Layout;
	private TextView seat1Name;
	private TextView seat1Balance;
	private TextView seat1Score;
	private ImageView seat1Avatar;
	private TextView seat1Status;
	private RelativeLayout seat1Slot;
	private RelativeLayout seat1Cards;
	private RelativeLayout seat2Layout;
	private TextView seat2Name;
	private TextView seat2Balance;
	private TextView seat2Score;
	private ImageView seat2Avatar;
	private TextView seat2Status;
	private RelativeLayout seat2Slot;
	private RelativeLayout seat2Cards;
	private String gameType;
	private RelativeLayout seat3Layout;
	private TextView seat3Name;
	private TextView seat3Balance;
	private TextView seat3Score;
	private ImageView seat3Avatar;
	private TextView seat3Status;
	private RelativeLayout seat3Slot;
	private RelativeLayout seat3Cards;
	private RelativeLayout seat4Layout;
	private TextView seat4Name;
	private TextView seat4Balance;
	private TextView seat4Score;
	private ImageView seat4Avatar;
	private TextView seat4Status;
	private RelativeLayout seat4Slot;
	private RelativeLayout seat4Cards;
	private RelativeLayout seat5Layout;
	private TextView seat5Name;
	private TextView seat5Balance;
	private TextView seat5Score;
	private ImageView seat5Avatar;
	private TextView seat5Status;
	private RelativeLayout seat5Slot;
	private RelativeLayout seat5Cards;
	private RelativeLayout seat6Layout;
	private TextView seat6Name;
	private TextView seat6Balance;
	private TextView seat6Score;
	private ImageView seat6Avatar;
	private TextView seat6Status;
	private RelativeLayout seat6Slot;
	private RelativeLayout seat6Cards;
	private RelativeLayout seat7Layout;
	private TextView seat7Name;
	private TextView seat7Balance;
	private TextView seat7Score;
	private ImageView seat7Avatar;
	private TextView seat7Status;
	private RelativeLayout seat7Slot;
	private RelativeLayout seat7Cards;
	private RelativeLayout seat8Layout;
	private TextView seat8Name;
	private TextView seat8Balance;
	private TextView seat8Score;
	private ImageView seat8Avatar;
	private TextView seat8Status;
	private RelativeLayout seat8Slot;
	private RelativeLayout seat8Cards;

	/**
	 * Card resource set picked from Cards by game type in loadPreferences; it stays null if the
	 * type matches neither title.
	 */
	private Integer[] cardSet;

	// Handler for game events
	private final PlayPokerHandler handler = new PlayPokerHandler(this);

	/**
	 * Writes the given animation into the table's private field and returns that same object, so a
	 * caller outside the class can store and use it in one expression.
	 */
	public static Animation setCurrentAnimation(PlayPoker poker,
			Animation animation) {
		poker.animation = animation;
		return animation;
	}

	/**
	 * Steps run in a fixed order: views are bound before loadPreferences writes to moneyText and
	 * gameTypeText, and preferences are read before initPlayers sizes its arrays and builds card
	 * pools.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screen size is read before any layout work so the static width and height are set for
		// code that runs afterwards.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		height = metrics.heightPixels;
		// Giu man hinh luon sang
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_card_games);
		bindPlayerViews();
		bindControlViews();
		bindCountDownViews();
		setClickListeners();
		loadPreferences();
		initPlayers();
		// Scales from full to half size around the view's center; AnimationSet(false) keeps the
		// overshoot interpolator on the zoom only, while the fade keeps its default.
		Animation smallZoom = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		animationSet = new AnimationSet(false);
		smallZoom.setInterpolator(new OvershootInterpolator());
		animationSet.addAnimation(smallZoom);
		animationSet.addAnimation(fadeOut);
		// The listener is registered last, so events can only reach dispatch once players and
		// views exist.
		SessionManager.getInstance().setEventListener(this);
	}

	/**
	 * Reads the player count and bet, derives minBalance, shows the bet, and picks cardType and
	 * cardSet by comparing the intent's "type game" extra with two string resources.
	 */
	private void loadPreferences() {
		numPlayers = MyPreference.getNumberPlayers(getApplicationContext());
		betAmount = MyPreference.getAmount(getApplicationContext());
		minBalance = betAmount * 10;
		moneyText.setText(Utils.formatMoneyNormal(betAmount));
		gameType = getIntent().getStringExtra("type game");
		gameTypeText.setText(gameType);
		if (gameType.equals(getString(R.string.lb_ba_cay))) {
			cardType = 3;
			cardSet = Cards.cards_bc;
		} else if (gameType.equals(getString(R.string.inmo_bacay))) {
			cardType = 2;
			cardSet = Cards.cards_mb;
		}
		// With four players, the seat 1-3 view fields are redirected to panels 2, 5 and 6 before
		// setupSeat fills them.
		if (numPlayers == 4)
			shiftPlayerViews();
	}

	/**
	 * Pins the first three seat panels to the parent's bottom edge with a 16 dp margin, converted
	 * to pixels for the screen's density.
	 */
	void adjustBottomMargins() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seat0Layout
				.getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.bottomMargin = (int) Utils.convertDpToPixel(
				getApplicationContext(), 16);
		seat0Layout.setLayoutParams(layoutParams);
		layoutParams = (RelativeLayout.LayoutParams) seat1Layout
				.getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.bottomMargin = (int) Utils.convertDpToPixel(
				getApplicationContext(), 16);
		seat1Layout.setLayoutParams(layoutParams);
		layoutParams = (RelativeLayout.LayoutParams) seat2Layout
				.getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.bottomMargin = (int) Utils.convertDpToPixel(
				getApplicationContext(), 16);
		seat2Layout.setLayoutParams(layoutParams);
	}

	/**
	 * Allocates every per-player array at numPlayers, then fills seat 0 from the local user and
	 * the following seats from numPlayers - 1 users fetched from the inherited database.
	 */
	private void initPlayers() {
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim_floatup);
		players = new User[numPlayers];
		seatSlots = new RelativeLayout[numPlayers];
		statusTexts = new TextView[numPlayers];
		scoreTexts = new TextView[numPlayers];
		scores = new long[numPlayers];
		winFlags = new boolean[numPlayers];
		seatContainer = findViewById(R.id.game_container);
		groupCards = new GroupCard3C[players.length];
		nameTexts = new TextView[numPlayers];
		balanceTexts = new TextView[numPlayers];
		// Asks UserTable for numPlayers - 1 users using userId; the loop below writes each one
		// into players[i + 1], so the array has room for exactly that many.
		List<User> player = UserTable.getPlayer(database, numPlayers - 1,
				userId);
		User user = UserTable.getOneUser(database, userId);
		// Get cua minh
		if (user != null) {
			players[0] = user;
			players[0].setPos(0);
			setupSeat(players[0].getPos());
			nameTexts[0] = seat0Name;
			balanceTexts[0] = seat0Balance;
		}
		// Get nguoi choi khac
		int size = player.size();
		// Each opponent's pos is the previous player's pos plus one, so with four players the
		// positions come out 0, 1, 2, 3 and match the array indexes that setupSeat and
		// showSeatResult read.
		for (int i = 0; i < size; i++) {
			players[i + 1] = player.get(i);
			players[i + 1].setPos(players[i].getPos() + 1); // tang so thu tu
															// ghe gap 1
			setupSeat(players[i + 1].getPos());
		}
		rubinHoodFunction(players);
		// Runs after rubinHoodFunction, so the labels show balances as they stand after that call.
		refreshBalances();
	}

	/**
	 * Looks up the nine sets of seat views by id; the seatN_ prefix of each id matches the field's
	 * number.
	 */
	private void bindPlayerViews() {
		seat0Layout = findViewById(R.id.seat0_panel);
		seat0Name = findViewById(R.id.seat0_username_text);
		seat0Balance = findViewById(R.id.seat0_balance_text);
		seat0Score = findViewById(R.id.seat0_score_text);
		seat0Avatar = findViewById(R.id.seat0_img);
		seat0Icon = findViewById(R.id.seat0_turn_border);
		seat0Status = findViewById(R.id.seat0_status_panel);
		seat0Slot = findViewById(R.id.seat0_cards_panel);
		seat0Cards = findViewById(R.id.seat0_cards);
		seat1Layout = findViewById(R.id.seat1_panel);
		seat1Name = findViewById(R.id.seat1_username_text);
		seat1Balance = findViewById(R.id.seat1_balance_text);
		seat1Score = findViewById(R.id.seat1_score_text);
		seat1Avatar = findViewById(R.id.seat1_img);
		seat1Icon = findViewById(R.id.seat1_turn_border);
		seat1Status = findViewById(R.id.seat1_status_panel);
		seat1Slot = findViewById(R.id.seat1_cards_panel);
		seat1Cards = findViewById(R.id.seat1_cards);
		seat2Layout = findViewById(R.id.seat2_panel);
		seat2Name = findViewById(R.id.seat2_username_text);
		seat2Balance = findViewById(R.id.seat2_balance_text);
		seat2Score = findViewById(R.id.seat2_score_text);
		seat2Avatar = findViewById(R.id.seat2_img);
		seat2Icon = findViewById(R.id.seat2_turn_border);
		seat2Status = findViewById(R.id.seat2_status_panel);
		seat2Slot = findViewById(R.id.seat2_cards_panel);
		seat2Cards = findViewById(R.id.seat2_cards);

		seat3Layout = findViewById(R.id.seat3_panel);
		seat3Name = findViewById(R.id.seat3_username_text);
		seat3Balance = findViewById(R.id.seat3_balance_text);
		seat3Score = findViewById(R.id.seat3_score_text);
		seat3Avatar = findViewById(R.id.seat3_img);
		seat3Icon = findViewById(R.id.seat3_turn_border);
		seat3Status = findViewById(R.id.seat3_status_panel);
		seat3Slot = findViewById(R.id.seat3_cards_panel);
		seat3Cards = findViewById(R.id.seat3_cards);

		seat4Layout = findViewById(R.id.seat4_panel);
		seat4Name = findViewById(R.id.seat4_username_text);
		seat4Balance = findViewById(R.id.seat4_balance_text);
		seat4Score = findViewById(R.id.seat4_score_text);
		seat4Avatar = findViewById(R.id.seat4_img);
		seat4Icon = findViewById(R.id.seat4_turn_border);
		seat4Status = findViewById(R.id.seat4_status_panel);
		seat4Slot = findViewById(R.id.seat4_cards_panel);
		seat4Cards = findViewById(R.id.seat4_cards);

		seat5Layout = findViewById(R.id.seat5_panel);
		seat5Name = findViewById(R.id.seat5_username_text);
		seat5Balance = findViewById(R.id.seat5_balance_text);
		seat5Score = findViewById(R.id.seat5_score_text);
		seat5Avatar = findViewById(R.id.seat5_img);
		seat5Icon = findViewById(R.id.seat5_turn_border);
		seat5Status = findViewById(R.id.seat5_status_panel);
		seat5Slot = findViewById(R.id.seat5_cards_panel);
		seat5Cards = findViewById(R.id.seat5_cards);

		seat6Layout = findViewById(R.id.seat6_panel);
		seat6Name = findViewById(R.id.seat6_username_text);
		seat6Balance = findViewById(R.id.seat6_balance_text);
		seat6Score = findViewById(R.id.seat6_score_text);
		seat6Avatar = findViewById(R.id.seat6_img);
		seat6Icon = findViewById(R.id.seat6_turn_border);
		seat6Status = findViewById(R.id.seat6_status_panel);
		seat6Slot = findViewById(R.id.seat6_cards_panel);
		seat6Cards = findViewById(R.id.seat6_cards);

		seat7Layout = findViewById(R.id.seat7_panel);
		seat7Name = findViewById(R.id.seat7_username_text);
		seat7Balance = findViewById(R.id.seat7_balance_text);
		seat7Score = findViewById(R.id.seat7_score_text);
		seat7Avatar = findViewById(R.id.seat7_img);
		seat7Icon = findViewById(R.id.seat7_turn_border);
		seat7Status = findViewById(R.id.seat7_status_panel);
		seat7Slot = findViewById(R.id.seat7_cards_panel);
		seat7Cards = findViewById(R.id.seat7_cards);

		seat8Layout = findViewById(R.id.seat8_panel);
		seat8Name = findViewById(R.id.seat8_username_text);
		seat8Balance = findViewById(R.id.seat8_balance_text);
		seat8Score = findViewById(R.id.seat8_score_text);
		seat8Avatar = findViewById(R.id.seat8_img);
		seat8Icon = findViewById(R.id.seat8_turn_border);
		seat8Status = findViewById(R.id.seat8_status_panel);
		seat8Slot = findViewById(R.id.seat8_cards_panel);
		seat8Cards = findViewById(R.id.seat8_cards);
	}

	/**
	 * After this runs, the seat1, seat2 and seat3 fields refer to the panels of seats 2, 5 and 6,
	 * while the seat5 and seat6 fields still point to those same panels.
	 */
	private void shiftPlayerViews() {
		seat1Layout = seat2Layout;
		seat1Name = seat2Name;
		seat1Balance = seat2Balance;
		seat1Score = seat2Score;
		seat1Avatar = seat2Avatar;
		seat1Icon = seat2Icon;
		seat1Status = seat2Status;
		seat1Slot = seat2Slot;
		seat1Cards = seat2Cards;

		seat2Layout = seat5Layout;
		seat2Name = seat5Name;
		seat2Balance = seat5Balance;
		seat2Score = seat5Score;
		seat2Avatar = seat5Avatar;
		seat2Icon = seat5Icon;
		seat2Status = seat5Status;
		seat2Slot = seat5Slot;
		seat2Cards = seat5Cards;
		
		seat3Layout = seat6Layout;
		seat3Name = seat6Name;
		seat3Balance = seat6Balance;
		seat3Score = seat6Score;
		seat3Avatar = seat6Avatar;
		seat3Icon = seat6Icon;
		seat3Status = seat6Status;
		seat3Slot = seat6Slot;
		seat3Cards = seat6Cards;
	}

	/**
	 * Shows the panel for the given seat, fills its name, balance and avatar from players at that
	 * same index, and registers the seat's views in the per-index arrays; values outside 0 to 8 do
	 * nothing.
	 */
	private void setupSeat(int seatNumber) {
		switch (seatNumber) {
		case 0:
			seat0Layout.setVisibility(View.VISIBLE);
			seat0Name.setText(players[0].getUsername());
			seat0Balance
					.setText(Utils.formatMoneyNormal(players[0].getBalance()));
			seat0Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[0].getAvatar()));
			seatSlots[0] = seat0Slot;
			statusTexts[0] = seat0Status;
			scoreTexts[0] = seat0Score;
			nameTexts[0] = seat0Name;
			balanceTexts[0] = seat0Balance;
			// Each seat gets its own pool and card group built from the shared cardSet and
			// cardType; the group is added to the seat's card container and stored in groupCards
			// at the seat index.
			Card3CPool cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			GroupCard3C groupCard = new GroupCard3C(getApplicationContext(),
					cardPool);
			groupCard.setDroppedCardType(true);
			seat0Cards.addView(groupCard);
			groupCards[0] = groupCard;
			break;
		case 1:
			seat1Layout.setVisibility(View.VISIBLE);
			seat1Name.setText(players[1].getUsername());
			seat1Balance
					.setText(Utils.formatMoneyNormal(players[1].getBalance()));
			seat1Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[1].getAvatar()));
			seatSlots[1] = seat1Slot;
			statusTexts[1] = seat1Status;
			scoreTexts[1] = seat1Score;
			nameTexts[1] = seat1Name;
			balanceTexts[1] = seat1Balance;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat1Cards.addView(groupCard);
			groupCards[1] = groupCard;
			break;
		case 2:
			seat2Layout.setVisibility(View.VISIBLE);
			seat2Name.setText(players[2].getUsername());
			seat2Balance
					.setText(Utils.formatMoneyNormal(players[2].getBalance()));
			seat2Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[2].getAvatar()));
			seatSlots[2] = seat2Slot;
			statusTexts[2] = seat2Status;
			scoreTexts[2] = seat2Score;
			nameTexts[2] = seat2Name;
			balanceTexts[2] = seat2Balance;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat2Cards.addView(groupCard);
			groupCards[2] = groupCard;
			break;
		case 3:
			seat3Layout.setVisibility(View.VISIBLE);
			seat3Name.setText(players[3].getUsername());
			seat3Balance
					.setText(Utils.formatMoneyNormal(players[3].getBalance()));
			seat3Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[3].getAvatar()));
			seatSlots[3] = seat3Slot;
			statusTexts[3] = seat3Status;
			scoreTexts[3] = seat3Score;
			nameTexts[3] = seat3Name;
			balanceTexts[3] = seat3Balance;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat3Cards.addView(groupCard);
			groupCards[3] = groupCard;
			break;
		case 4:
			seat4Layout.setVisibility(View.VISIBLE);
			seat4Name.setText(players[4].getUsername());
			seat4Balance
					.setText(Utils.formatMoneyNormal(players[4].getBalance()));
			seat4Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[4].getAvatar()));
			seatSlots[4] = seat4Slot;
			statusTexts[4] = seat4Status;
			scoreTexts[4] = seat4Score;
			nameTexts[4] = seat4Name;
			balanceTexts[4] = seat4Balance;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat4Cards.addView(groupCard);
			groupCards[4] = groupCard;
			break;
		case 5:
			seat5Layout.setVisibility(View.VISIBLE);
			seat5Name.setText(players[5].getUsername());
			seat5Balance
					.setText(Utils.formatMoneyNormal(players[5].getBalance()));
			seat5Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[5].getAvatar()));
			seatSlots[5] = seat5Slot;
			statusTexts[5] = seat5Status;
			scoreTexts[5] = seat5Score;
			nameTexts[5] = seat5Name;
			balanceTexts[5] = seat5Balance;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat5Cards.addView(groupCard);
			groupCards[5] = groupCard;
			break;
		case 6:
			seat6Layout.setVisibility(View.VISIBLE);
			seat6Name.setText(players[6].getUsername());
			seat6Balance
					.setText(Utils.formatMoneyNormal(players[6].getBalance()));
			seat6Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[6].getAvatar()));
			seatSlots[6] = seat6Slot;
			statusTexts[6] = seat6Status;
			scoreTexts[6] = seat6Score;
			nameTexts[6] = seat6Name;
			balanceTexts[6] = seat6Balance;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat6Cards.addView(groupCard);
			groupCards[6] = groupCard;
			break;
		case 7:
			seat7Layout.setVisibility(View.VISIBLE);
			seat7Name.setText(players[7].getUsername());
			seat7Balance
					.setText(Utils.formatMoneyNormal(players[7].getBalance()));
			seat7Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[7].getAvatar()));
			seatSlots[7] = seat7Slot;
			statusTexts[7] = seat7Status;
			scoreTexts[7] = seat7Score;
			nameTexts[7] = seat7Name;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat7Cards.addView(groupCard);
			groupCards[7] = groupCard;
			balanceTexts[7] = seat7Balance;
			break;
		case 8:
			seat8Layout.setVisibility(View.VISIBLE);
			seat8Name.setText(players[8].getUsername());
			seat8Balance
					.setText(Utils.formatMoneyNormal(players[8].getBalance()));
			seat8Avatar.setImageResource(Utils.getResourceFromName(
					getApplicationContext(), players[8].getAvatar()));
			seatSlots[8] = seat8Slot;
			statusTexts[8] = seat8Status;
			scoreTexts[8] = seat8Score;
			nameTexts[8] = seat8Name;
			balanceTexts[8] = seat8Balance;
			cardPool = new Card3CPool(new Card3CPoolFactory(
					getApplicationContext(), cardSet), cardType);
			groupCard = new GroupCard3C(getApplicationContext(), cardPool);
			groupCard.setDroppedCardType(true);
			seat8Cards.addView(groupCard);
			groupCards[8] = groupCard;
			break;
		}
	}

	/**
	 * Hides the hint button from the start; the action button gets its click listener here, but
	 * onClick only acts on the exit button, so its clicks fall to the default branch.
	 */
	private void bindControlViews() {
		exitButton = findViewById(R.id.exit_btn);
		hintButton = findViewById(R.id.hint_btn);
		soundButton = findViewById(R.id.sound_btn);
		chatButton = findViewById(R.id.chat_btn);
		moneyText = findViewById(R.id.money_text);
		gameTypeText = findViewById(R.id.game_title_text);
		hintButton.setVisibility(View.INVISIBLE);
		actionButton = findViewById(R.id.toggle_btn);
		actionButton.setOnClickListener(this);
	}

	private void setClickListeners() {
		exitButton.setOnClickListener(this);
		hintButton.setOnClickListener(this);
		soundButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
	}

	/**
	 * The countdown starts from 5 on countDownText; startCountDown resets it to 5 before every
	 * run.
	 */
	private void bindCountDownViews() {
		panelLayout = findViewById(R.id.control_panel);
		waitingLayout = findViewById(R.id.waiting_panel);
		waitingText = findViewById(R.id.waiting_text);
		countDownText = findViewById(R.id.count_down_text);
		countDownAnimation = new CountDownAnimation(countDownText, 5);
		// Time count down
		countDownAnimation.setCountDownListener(this);
	}

	/**
	 * Exit sends a tracking event only when gameCode is 4 or 6, then opens the exit dialog in
	 * either case; every other view id is ignored here.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.exit_btn:
			if (gameCode == 4L) {
				trackEvent(getString(R.string.category_button),
						getString(R.string.action_exit));
			} else if (gameCode == 6L) {
				trackEvent(getString(R.string.category_mobabai),
						getString(R.string.action_quit));
			}
			ManagerDialog.exitGame(PlayPoker.this);
			break;
		default:
			break;
		}
	}

	/**
	 * Every event is wrapped as message 7 and queued on the handler instead of being handled
	 * inline; the method returns false whatever the event.
	 */
	@Override
	public boolean dispatch(TBEvent event) {
		Message message = handler.obtainMessage(7, event);
		handler.sendMessage(message);
		return false;
	}
	
	/**
	 * Back opens the same exit dialog as the exit button and consumes the key; other keys go to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ManagerDialog.exitGame(PlayPoker.this);
			returnValue = true;
			break;
		default:
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	public abstract void startNewGame(boolean isRepeat);

	public abstract void dispatchEvent(TBEvent event);

	/**
	 * Hides all nine card panels; unlike hideAllSeats, it leaves the waiting panel as it is.
	 */
	void hideSeatViews() {
		seat0Slot.setVisibility(View.GONE);
		seat1Slot.setVisibility(View.GONE);
		seat2Slot.setVisibility(View.GONE);
		seat3Slot.setVisibility(View.GONE);
		seat4Slot.setVisibility(View.GONE);
		seat5Slot.setVisibility(View.GONE);
		seat6Slot.setVisibility(View.GONE);
		seat7Slot.setVisibility(View.GONE);
		seat8Slot.setVisibility(View.GONE);
	}

	/**
	 * Phuong thuc set turn cho tung nguoi choi toi gan nhat thi lumf can len
	 */
	public void refreshNames() {
		// Resets every name label to the empty background and the username, then highlights
		// currentTurn's label, so currentTurn must already be a valid index between 0 and
		// numPlayers - 1.
		for (int i = 0; i < numPlayers; i++) {
			nameTexts[i].setBackgroundResource(R.drawable.bg_username_seat_empty);
			nameTexts[i].setText(players[i].getUsername());
		}
		nameTexts[currentTurn].setBackgroundResource(R.drawable.bg_username_seat_filled);
	}

	/**
	 * Moves the turn one seat down with wraparound, then marks the two seats below it. With 4
	 * players, a turn of 0 becomes 3, so firstPlayer = 2, secondPlayer = 1 and nextIndex = 0; a
	 * turn that becomes 0 gives 3, 2 and 1.
	 */
	public void nextTurn() {
		currentTurn--;
		if (currentTurn < 0) {
			currentTurn = numPlayers - 1;
		}
		refreshNames();
		// The current seat's label is replaced with lb_tu_cao after refreshNames has reset all the
		// others.
		nameTexts[currentTurn].setText(getString(R.string.lb_tu_cao));
		if (currentTurn - 1 >= 0) {
			firstPlayer = currentTurn - 1;
			if (currentTurn - 2 >= 0) {
				secondPlayer = currentTurn - 2;
			} else {
				secondPlayer = numPlayers - 1;
			}
		} else {
			// At turn 0, both marked seats wrap to the top indexes. With only two players,
			// secondPlayer equals the current turn, so that label ends with the lb_gan text.
			firstPlayer = numPlayers - 1;
			if (numPlayers > 1) {
				secondPlayer = numPlayers - 2;
			}
		}
		nameTexts[firstPlayer].setText(getString(R.string.lb_rat_gan));
		nameTexts[firstPlayer].setBackgroundResource(R.drawable.bg_username_seat);
		nameTexts[secondPlayer].setText(getString(R.string.lb_gan));
		nameTexts[secondPlayer].setBackgroundResource(R.drawable.bg_username_seat_lose);
		nextIndex = secondPlayer - 1;
		if (nextIndex < 0) {
			nextIndex = numPlayers - 1;
		}
		// Runs after firstPlayer is final, because the position numbering starts from that seat.
		updateSeatPositions();
	}
	

	/**
	 * Setup vi tri den bai cho tung nguoi choi
	 */
	private void updateSeatPositions() {
		// Gives posDefine 0 to firstPlayer and counts up while walking down the seats with
		// wraparound; with 4 players and firstPlayer 2, players 2, 1, 0 and 3 get 0, 1, 2 and 3.
		int pos = 0;
		int first = firstPlayer;
		for (int i = 0; i < numPlayers; i++) {
			players[first].setPosDefine(pos);
			first--;
			if (first < 0) {
				first = numPlayers - 1;
			}
			pos++;
		}
	}

	/**
	 * Cap nhat tien khi nao bat dau choi
	 */
	void refreshBalances() {
		// Needs balanceTexts and nameTexts filled at every index from 0 to numPlayers - 1, which
		// setupSeat does.
		for (int i = 0; i < numPlayers; i++) {
			balanceTexts[i]
					.setText(Utils.formatMoneyNormal(players[i].getBalance()));
			nameTexts[i].setText(players[i].getUsername());
		}
	}
	
	/**
	 * Stores each player's balance, with zero or negative balances saved as 0, along with the
	 * player's experience.
	 */
	void saveAllUsers(){
		for(User u: players){
			UserTable.updateMoneyExperience(database, u.getId(),
					u.getBalance() <= 0 ? 0 : u.getBalance(), u.getExperience());
		}
	}

	/**
	 * Saves every player the same way as saveAllUsers and shows that player's result by pos, then
	 * writes one history row for the local player with the elapsed milliseconds, scores[0],
	 * winFlags[0] and an empty string.
	 */
	public void finishGame() {
		for (User u : players) {
			UserTable.updateMoneyExperience(database, u.getId(),
					u.getBalance() <= 0 ? 0 : u.getBalance(), u.getExperience());
			showSeatResult(u.getPos());
		}
		HistoryTable.updateHistory(database, gameCode, userId,
				System.currentTimeMillis() - startTime, scores[0], winFlags[0],
				"");
	}

	/**
	 * Shows the seat's amount as a gain when its win flag is set and as a loss otherwise, so
	 * scores 2000 with a false flag shows formatMoney(-2000). The seat number indexes scores,
	 * winFlags and players directly.
	 */
	private void showSeatResult(int playerSeat) {
		switch (playerSeat) {
		case 0:
			showFloatingText(
					seat0Score,
					Utils.formatMoney(winFlags[0] == true ? scores[0]
							: -scores[0]));
			seat0Balance.setText(Utils
					.formatMoneyNormal(players[0].getBalance()));
			break;
		case 1:
			showFloatingText(
					seat1Score,
					Utils.formatMoney(winFlags[1] == true ? scores[1]
							: -scores[1]));
			seat1Balance.setText(Utils
					.formatMoneyNormal(players[1].getBalance()));
			break;
		case 2:
			showFloatingText(
					seat2Score,
					Utils.formatMoney(winFlags[2] == true ? scores[2]
							: -scores[2]));
			seat2Balance.setText(Utils
					.formatMoneyNormal(players[2].getBalance()));
			break;
		case 3:
			showFloatingText(
					seat3Score,
					Utils.formatMoney(winFlags[3] == true ? scores[3]
							: -scores[3]));
			seat3Balance.setText(Utils
					.formatMoneyNormal(players[3].getBalance()));
			break;
		case 4:
			showFloatingText(
					seat4Score,
					Utils.formatMoney(winFlags[4] == true ? scores[4]
							: -scores[4]));
			seat4Balance.setText(Utils
					.formatMoneyNormal(players[4].getBalance()));
			break;
		case 5:
			showFloatingText(
					seat5Score,
					Utils.formatMoney(winFlags[5] == true ? scores[5]
							: -scores[5]));
			seat5Balance.setText(Utils
					.formatMoneyNormal(players[5].getBalance()));
			break;
		case 6:
			showFloatingText(
					seat6Score,
					Utils.formatMoney(winFlags[6] == true ? scores[6]
							: -scores[6]));
			seat6Balance.setText(Utils
					.formatMoneyNormal(players[6].getBalance()));
			break;
		case 7:
			showFloatingText(
					seat7Score,
					Utils.formatMoney(winFlags[7] == true ? scores[7]
							: -scores[7]));
			seat7Balance.setText(Utils
					.formatMoneyNormal(players[7].getBalance()));
			break;
		case 8:
			showFloatingText(
					seat8Score,
					Utils.formatMoney(winFlags[8] == true ? scores[8]
							: -scores[8]));
			seat8Balance.setText(Utils
					.formatMoneyNormal(players[8].getBalance()));
			break;
		}
	}

	/**
	 * The flag chooses the text: formatScore of the score when false, getNameWin of the score when
	 * true. The text then floats over the seat's score label.
	 */
	void showScore(int playerSeat, int score, boolean showComment) {
		final String text;
		if(!showComment){
			text = Utils.formatScore(getApplicationContext(), score);
		} else {
			text = Utils.getNameWin(getApplicationContext(), score);
		}
		
		switch (playerSeat) {
		case 0:
			showFloatingText(seat0Score, text);
			break;
		case 1:
			showFloatingText(seat1Score, text);
			break;
		case 2:
			showFloatingText(seat2Score, text);
			break;
		case 3:
			showFloatingText(seat3Score, text);
			break;
		case 4:
			showFloatingText(seat4Score, text);
			break;
		case 5:
			showFloatingText(seat5Score, text);
			break;
		case 6:
			showFloatingText(seat6Score, text);
			break;
		case 7:
			showFloatingText(seat7Score, text);
			break;
		case 8:
			showFloatingText(seat8Score, text);
			break;
		}
	}

	/**
	 * The animation is reloaded on every call, so each label gets its own instance and listener;
	 * clearAnimation stops any running animation before the new one starts.
	 */
	private void showFloatingText(TextView textView, String text) {
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.anim_floatup);
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
		textView.clearAnimation();
		if (animation != null) {
			animation.setAnimationListener(new PlayPokerHideListener(this, textView));
			textView.startAnimation(animation);
		}
	}

	protected abstract void handleCountDownEnd(CountDownAnimation animation);

	/**
	 * Forwards the countdown's end to the subclass's handler.
	 */
	@Override
	public void onCountDownEnd(CountDownAnimation animation) {
		handleCountDownEnd(animation);
	}

	/**
	 * Calls clearAllCard on every seat's card group in seat order.
	 */
	void clearCards() {
		for (GroupCard3C card3c : groupCards) {
			card3c.clearAllCard();
		}
	}

	/**
	 * Resets every win flag. The turn holder's amount is 0, the local seat 0 pays exactly
	 * betAmount when it does not hold the turn, and every other player gets betAmount times 1 to
	 * 5, chosen at random; with a bet of 1000 that is 1000 to 5000 in steps of 1000.
	 */
	void dealScores() {
		for (int i = 0; i < numPlayers; i++) {
			winFlags[i] = false;
			if (players[i].getPos() == currentTurn) {
				scores[i] = 0L;
			} else {
				if(players[i].getPos() == 0 && currentTurn != 0){
					scores[i] = betAmount;
				} else {
					scores[i] = betAmount + betAmount * random.nextInt(5);
				}
			}
			totalPot += scores[i];
		}
	}

	/**
	 * Same as hideSeatViews but also hides the waiting panel.
	 */
	void hideAllSeats() {
		seat0Slot.setVisibility(View.GONE);
		seat1Slot.setVisibility(View.GONE);
		seat2Slot.setVisibility(View.GONE);
		seat3Slot.setVisibility(View.GONE);
		seat4Slot.setVisibility(View.GONE);
		seat5Slot.setVisibility(View.GONE);
		seat6Slot.setVisibility(View.GONE);
		seat7Slot.setVisibility(View.GONE);
		seat8Slot.setVisibility(View.GONE);
		waitingLayout.setVisibility(View.GONE);
	}

	/**
	 * Updates one seat's balance label from players at that same index; positions outside 0 to 8
	 * change nothing.
	 */
	void refreshBalance(int position) {
		switch (position) {
		case 0:
			seat0Balance
					.setText(Utils.formatMoneyNormal(players[0].getBalance()));
			break;
		case 1:
			seat1Balance
					.setText(Utils.formatMoneyNormal(players[1].getBalance()));
			break;
		case 2:
			seat2Balance
					.setText(Utils.formatMoneyNormal(players[2].getBalance()));
			break;
		case 3:
			seat3Balance
					.setText(Utils.formatMoneyNormal(players[3].getBalance()));
			break;
		case 4:
			seat4Balance
					.setText(Utils.formatMoneyNormal(players[4].getBalance()));
			break;
		case 5:
			seat5Balance
					.setText(Utils.formatMoneyNormal(players[5].getBalance()));
			break;
		case 6:
			seat6Balance
					.setText(Utils.formatMoneyNormal(players[6].getBalance()));
			break;
		case 7:
			seat7Balance
					.setText(Utils.formatMoneyNormal(players[7].getBalance()));
			break;
		case 8:
			seat8Balance
					.setText(Utils.formatMoneyNormal(players[8].getBalance()));
			break;
		}
	}
	
	/**
	 * The animation set and the start count are set again before each start, so every run counts
	 * down from 5 with the zoom-and-fade effect.
	 */
	void startCountDown(){
		this.countDownAnimation.setAnimation(animationSet);
		this.countDownAnimation.setStartCount(5);
		this.countDownAnimation.start();
	}
	
	/**
	 * Strict comparison: with a minimum of 10000, a balance of exactly 10000 returns false and
	 * 9999 returns true.
	 */
	boolean isBelowMinBalance(User u){
		return u.getBalance() < minBalance;
	}
}
