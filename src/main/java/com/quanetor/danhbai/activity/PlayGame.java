/*
 * Abstract base screen for the card-table games: it lays out the seats, keeps the players'
 * balances and shows the end-of-round result popup that concrete games drive. onCreate measures
 * the screen, inflates the table layout, finds the views, loads the player count and bet from
 * preferences, seats the current user at position 6 and up to three opponents at 12, 3 and 9, then
 * registers itself with SessionManager. Events from SessionManager reach dispatch, which posts
 * them to a PlayGameHandler; subclasses supply dispatchEvent and startNewGame. At the end of a
 * round a subclass fills the four win-amount fields and calls applyRoundResult, which updates
 * balances, stores experience and history, and opens the result dialog. findButtons,
 * findPositionIcons and setButtonListeners are not called here, so a subclass must run them before
 * the buttons, bet panel or position icons are touched.
 */
package com.quanetor.danhbai.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.animation.AnimationCard;
import com.quanetor.danhbai.manager.ManagerDialog;
import com.quanetor.danhbai.model.HistoryTable;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.CardReceiver;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.server.EventListener;
import com.quanetor.danhbai.server.SessionManager;
import com.quanetor.danhbai.server.TBEvent;
import com.quanetor.danhbai.utils.Utils;
import com.quanetor.danhbai.view.GroupCards;
import com.quanetor.danhbai.view.ShowCards;

import java.util.List;
import java.util.Vector;

import unnamed.PlayGameCancelListener;
import unnamed.PlayGameHandler;
import unnamed.PlayGameHideListener;
import unnamed.PlayGameLoseHideListener;
import unnamed.PlayGameRestartClickListener;

abstract public class PlayGame extends BaseGame implements View.OnClickListener, EventListener {
    final String authorName = "Minh";
    private TextView myNameText;
    TextView player2InfoText;
    private TextView player2NameText;
    private TextView player3NameText;
    TextView player3BalanceText;
    TextView player3InfoText;
    TextView player2BalanceText;
    TextView myBalanceText;
    TextView myLevelText;
    private TextView resultMyWinText;
    private TextView resultPlayer2WinText;
    private TextView resultPlayer3WinText;
    private TextView resultPlayer4WinText;

    private TextView gameTypeText;
    private TextView player4NameText;
    TextView player4BalanceText;
    TextView player4InfoText;
    private ImageView myAvatarView;
    private ImageView player2Avatar;
    private ImageView player3Avatar;
    private ImageView player4Avatar;
    Button dealButton;    // bat dau tro moi
    private RelativeLayout betPanel;
    Button skipButton;
    private Button actionButton; // danh
    Button stopButton;
    /**
     * Seat code of the player whose turn it is, or of the round's winner; it starts at 6, the seat
     * given to players[0]. checkGameEnd writes it and saveRoundExperience compares it with each
     * User.getPos, so it only matters when it holds one of the seat codes 6, 12, 3 or 9.
     */
    public int turnPosition = 6;
    /**
     * Index 0 is always the current user; the array length equals playerCount after setupPlayers,
     * so the loops below assume 2 to 4 entries, all filled.
     */
    public User[] players;
    Integer[] cardRanks;
    /**
     * Signed change to players[0]'s balance for the round; applyRoundResult adds it,
     * showResultDialog prints it and chooses the win or lose message from its sign, and
     * resetWinAmounts sets it back to 0. The other three win fields do the same for players[1],
     * players[2] and players[3].
     */
    long myWinAmount ;
    AnimationCard cardAnimation;
    long player2WinAmount ;
    long player3WinAmount ;
    long player4WinAmount ;
    /**
     * Default stake, replaced in loadSettings by the stored amount before any round is played.
     */
    long betAmount = 1000;
    public GroupCards cardsGroupA;
    public GroupCards cardsGroupB;
    GroupCards cardsGroupG;
    GroupCards cardsGroupH;
    public GroupCards tableCards;
    GroupCards dealerCards;
    Vector cardHistory = new Vector();
    Vector cardPile = new Vector();
    boolean allSkipped = false;
    /**
     * Static, so every PlayGame instance shares one value, overwritten by the latest onCreate.
     */
    private static int screenWidth;
    public static int height ;
    View pileView;
    View deckView;
    private Animation animation;
    /**
     * Set to ten times betAmount in loadSettings; isLowBalance compares balances against it.
     */
    private long maxBetLimit = 0;
    /**
     * When true, onResume reloads the current user's balance from the database once and then
     * clears the flag.
     */
    private boolean needRefreshBalance = false;

    // controllers
    public CardReceiver cardReceiver = null;

    // button, top panel
    RelativeLayout topPanel;
    private ImageView topPositionIcon;
    private ImageView leftPositionIcon;
    private ImageView rightPositionIcon;
    private ImageView bottomPositionIcon;
    private ImageView exitIcon;
    private ImageView infoIcon;
    private ImageView soundIcon;
    private ImageView menuIcon;
    private TextView betAmountText;
    private RelativeLayout myInfoLayout;
    private RelativeLayout player2Layout;
    private RelativeLayout player3Layout;
    private RelativeLayout player4Layout;

    // popup
    private TextView resultMyNameText;
    private TextView resultPlayer2NameText;
    private TextView resultPlayer3NameText;
    private TextView resultPlayer4NameText;

    private ShowCards resultMyCards;
    private ShowCards resultPlayer2Cards;
    private ShowCards resultPlayer3Cards;
    private ShowCards resultPlayer4Cards;

    // common attributes
    private int playerCount = 2;
    private String gameTypeName;
    /**
     * Selects which analytics category and action onClick sends on exit (1, 2 or 3) and is stored
     * with each history row; the default -1 matches none of them, so exiting then sends no
     * analytics event.
     */
    long gameId = -1;
    // cac trang thai choi
    public int gameState = 0;

    // tinh thoi gian choi
    long startTime = System.currentTimeMillis();
    boolean ended = false;
    /**
     * Created with this activity as its target, so events posted through dispatch are handled by
     * the handler instead of by the thread that calls dispatch.
     */
    private final PlayGameHandler handler = new PlayGameHandler(this);
    private boolean running = true;

    /**
     * Static setters let the listener and handler classes outside this class write these private
     * fields; each returns the value it stored.
     */
    public static Animation setAnimation(PlayGame playGame, Animation animation) {
        playGame.animation = animation;
        return animation;
    }
    public static boolean setRunning(PlayGame playGame, boolean running) {
        playGame.running = running;
        return running;
    }

    /**
     * Order matters: BaseGame.onCreate must run first to set database and userId, initViews must
     * come before loadSettings because loadSettings writes into betAmountText and gameTypeText,
     * and loadSettings must come before setupPlayers because playerCount sets the size of players.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        height = metrics.heightPixels; // giu nguyen
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.base_game);
        initViews();
        setTopClickListeners();
        loadSettings();
        setupPlayers();
        SessionManager.getInstance().setEventListener(this);
    }

    public void onResume() {
        // Only players[0] is reloaded; if the user row is missing, the balance already in memory
        // is shown again unchanged.
        super.onResume();
        //Notes: Refresh my balance
        if (needRefreshBalance) {
            // refresh balance
            User user = UserTable.getOneUser(database, this.userId);
            if (user != null) {
                players[0].setBalance(user.getBalance());
            }
            myBalanceText.setText(Utils.formatMoneyNormal(players[0].getBalance()));
            needRefreshBalance = false;
        }

    }

    /**
     * Reads the player count, stake and game-type label; the type comes from the launching
     * Intent's "type game" extra, so a missing extra leaves gameTypeName null.
     */
    private void loadSettings() {
        this.playerCount = MyPreference.getNumberPlayers(getApplicationContext());

        // Counts above four are capped and the capped value is written back, so the next launch
        // reads 4 directly; no lower bound is applied here.
        if (this.playerCount > 4) {
            this.playerCount = 4;
            MyPreference.setNumberPlayers(getApplicationContext(), this.playerCount);
        }


        this.betAmount = MyPreference.getAmount(getApplicationContext());
        // Example: a stored amount of 1000 gives maxBetLimit 10000, so isLowBalance is true for
        // any balance of 9999 or less.
        this.maxBetLimit = this.betAmount * 10;
        this.betAmountText.setText(Utils.formatMoneyNormal(this.betAmount));
        this.gameTypeName = getIntent().getStringExtra("type game");
        this.gameTypeText.setText(this.gameTypeName);
    }
    /**
     * Builds players from the database: the current user from its own row, the opponents from
     * UserTable.getPlayer, then paints all seats through showPlayerInfo.
     */
    private void setupPlayers() {
        this.players = new User[this.playerCount];
        // Asks for playerCount - 1 opponents and passes the current user's id; with 4 players,
        // three rows are expected and read by index 0, 1 and 2 below.
        List opponents = UserTable.getPlayer(database, this.playerCount - 1, this.userId);
        User userMe = UserTable.getOneUser(database, this.userId);
        if (userMe != null) {
            this.players[0] = userMe;
            this.players[0].setPos(6);
            this.myInfoLayout.setVisibility(View.VISIBLE);
        }
        // Seat layout: with 2 players the single opponent takes seat 12 in the player2 views; with
        // 3 or 4, players[1] takes seat 3 in the player3 views, players[2] takes seat 12 in the
        // player2 views, and a fourth player takes seat 9 in the player4 views.
        if (this.playerCount == 2) {
            this.player2Layout.setVisibility(View.VISIBLE);
            this.players[1] = (User) opponents.get(0);
            this.players[1].setPos(12);
        } else if (this.playerCount >= 3) {
            this.player3Layout.setVisibility(View.VISIBLE);
            this.player2Layout.setVisibility(View.VISIBLE);
            this.players[1] = (User) opponents.get(0);
            this.players[1].setPos(3);
            this.players[2] = (User) opponents.get(1);
            this.players[2].setPos(12);
            if (this.playerCount == 4) {
                this.player4Layout.setVisibility(View.VISIBLE);
                this.players[3] = (User) opponents.get(2);
                this.players[3].setPos(9);
            }
        }
        showPlayerInfo();
    }
    /**
     * Repaints opponent balances using the same index-to-view mapping as setupPlayers, so in a 3
     * or 4 player game players[1] goes to player3BalanceText and players[2] to player2BalanceText;
     * players[0] is not repainted here.
     */
    void updatePlayerBalances() {
        if (this.playerCount == 2) {
            this.player2BalanceText.setText(Utils.formatMoneyNormal(this.players[1].getBalance()));
        } else if (this.playerCount >= 3) {
            this.player3BalanceText.setText(Utils.formatMoneyNormal(this.players[1].getBalance()));
            this.player2BalanceText.setText(Utils.formatMoneyNormal(this.players[2].getBalance()));
            if (this.playerCount == 4) {
                this.player4BalanceText.setText(Utils.formatMoneyNormal(this.players[3].getBalance()));
            }
        }
    }

    private void initViews() {
        findTopViews();
        findPlayerViews();
        findTopPanel();
    }

    private void findPlayerViews() {
        this.player3Layout = findViewById(R.id.layout_user_3);
        this.player3NameText = findViewById(R.id.text_user3_name);
        this.player3BalanceText = findViewById(R.id.text_user3_balance);
        this.player3InfoText = findViewById(R.id.text_user3_info);
        this.player3Avatar = findViewById(R.id.image_user3_avatar);

        this.myInfoLayout = findViewById(R.id.layout_user_info);
        this.myNameText = findViewById(R.id.text_user_name);
        this.myBalanceText = findViewById(R.id.text_user_balance);
        this.myLevelText = findViewById(R.id.text_user_level);
        this.myAvatarView = findViewById(R.id.image_user_avatar);

        this.player4Layout = findViewById(R.id.layout_user_4);
        this.player4NameText = findViewById(R.id.text_user4_name);
        this.player4BalanceText = findViewById(R.id.text_user4_balance);
        this.player4InfoText = findViewById(R.id.text_user4_info);
        this.player4Avatar = findViewById(R.id.image_user4_avatar);

        this.player2Layout = findViewById(R.id.layout_user_2);
        this.player2NameText = findViewById(R.id.text_user2_name);
        this.player2BalanceText = findViewById(R.id.text_user2_balance);
        this.player2InfoText = findViewById(R.id.text_user2_info);
        this.player2Avatar = findViewById(R.id.image_user2_avatar);
    }

    /**
     * These views are looked up only here, so a subclass must call it before setButtonListeners,
     * showBetPanel or hideBetPanel, or those calls dereference null fields.
     */
    void findButtons() {
        this.dealButton = findViewById(R.id.button_bat_dau);
        this.betPanel = findViewById(R.id.layout_tro);
        this.skipButton = findViewById(R.id.button_bo_choi);
        this.actionButton = findViewById(R.id.button_den);
        this.stopButton = findViewById(R.id.button_khong_choi_nua);
    }

    private void findTopViews() {
        this.exitIcon = findViewById(R.id.image_exit);
        this.infoIcon = findViewById(R.id.image_info);
        this.soundIcon = findViewById(R.id.image_sound);
        this.menuIcon = findViewById(R.id.image_menu);
        this.betAmountText = findViewById(R.id.text_bet_amount);
        this.gameTypeText = findViewById(R.id.text_game_type);
        this.infoIcon.setVisibility(View.INVISIBLE);
    }

    private void findTopPanel() {
        this.topPanel = findViewById(R.id.layout_top_panel);
    }

    /**
     * Must run before showPositionIcon or showBetPanel, since hidePositionIcons uses all four
     * icons.
     */
    void findPositionIcons() {
        this.bottomPositionIcon = findViewById(R.id.image_player1_position);
        this.leftPositionIcon = findViewById(R.id.image_player2_position);
        this.topPositionIcon = findViewById(R.id.image_player3_position);
        this.rightPositionIcon = findViewById(R.id.image_player4_position);
    }

    /**
     * Clears every seat marker so showPositionIcon can show exactly one.
     */
    private void hidePositionIcons() {
        this.bottomPositionIcon.setVisibility(View.GONE);
        this.leftPositionIcon.setVisibility(View.GONE);
        this.topPositionIcon.setVisibility(View.GONE);
        this.rightPositionIcon.setVisibility(View.GONE);
    }

    private void setTopClickListeners() {
        this.exitIcon.setOnClickListener(this);
        this.infoIcon.setOnClickListener(this);
        this.soundIcon.setOnClickListener(this);
        this.menuIcon.setOnClickListener(this);
    }

    void setButtonListeners() {
        this.dealButton.setOnClickListener(this);
        this.skipButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.stopButton.setOnClickListener(this);
    }

    /**
     * Points the result fields at the views of the dialog just created; clearResultCards and
     * showResultDialog then work on that latest dialog.
     */
    private void bindResultDialog(Dialog resultDialog) {
        this.resultMyNameText = resultDialog.findViewById(R.id.text_my_name);
        this.resultPlayer2NameText = resultDialog.findViewById(R.id.text_other2_name);
        this.resultPlayer3NameText = resultDialog.findViewById(R.id.text_other3_name);
        this.resultPlayer4NameText = resultDialog.findViewById(R.id.text_other4_name);

        this.resultMyWinText = resultDialog.findViewById(R.id.text_my_win_amount);
        this.resultPlayer2WinText = resultDialog.findViewById(R.id.text_other2_win_amount);
        this.resultPlayer3WinText = resultDialog.findViewById(R.id.text_other3_win_amount);
        this.resultPlayer4WinText = resultDialog.findViewById(R.id.text_other4_win_amount);

        this.resultMyCards = resultDialog.findViewById(R.id.group_my_result_cards);
        this.resultPlayer2Cards = resultDialog.findViewById(R.id.group_other2_result_cards);
        this.resultPlayer3Cards = resultDialog.findViewById(R.id.group_other3_result_cards);
        this.resultPlayer4Cards = resultDialog.findViewById(R.id.group_other4_result_cards);
    }

    void resetWinAmounts() {
        this.player4WinAmount = 0;
        this.player3WinAmount = 0;
        this.player2WinAmount = 0;
        this.myWinAmount = 0;
    }

    /**
     * rubinHoodFunction runs before any balance is written, so opponents topped up by it show
     * their new balances; the blink animation is also loaded here for later reuse.
     */
    private void showPlayerInfo() {
        rubinHoodFunction(this.players);
        this.animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_blink);
        this.myNameText.setText(this.players[0].getUsername());
        this.myBalanceText.setText(Utils.formatMoneyNormal(this.players[0].getBalance()));
        this.myAvatarView.setImageResource(Utils.getResourceFromName(getApplicationContext(),this.players[0].getAvatar()));
        if (this.playerCount == 2) {
            this.player2NameText.setText(this.players[1].getUsername());
            this.player2BalanceText.setText(Utils.formatMoneyNormal(this.players[1].getBalance()));
            this.player2Avatar.setImageResource(Utils.getResourceFromName(getApplicationContext(),this.players[1].getAvatar()));
            return;
        } else if (this.playerCount == 3) {
            this.player3NameText.setText(this.players[1].getUsername());
            this.player3BalanceText.setText(Utils.formatMoneyNormal(this.players[1].getBalance()));
            this.player3Avatar.setImageResource(Utils.getResourceFromName(getApplicationContext(),this.players[1].getAvatar()));
            this.player2NameText.setText(this.players[2].getUsername());
            this.player2BalanceText.setText(Utils.formatMoneyNormal(this.players[2].getBalance()));
            this.player2Avatar.setImageResource(Utils.getResourceFromName(getApplicationContext(),this.players[2].getAvatar()));
            return;
        } else if (this.playerCount == 4) {
            this.player3NameText.setText(this.players[1].getUsername());
            this.player3BalanceText.setText(Utils.formatMoneyNormal(this.players[1].getBalance()));
            this.player3Avatar.setImageResource(Utils.getResourceFromName(getApplicationContext(),this.players[1].getAvatar()));
            this.player2NameText.setText(this.players[2].getUsername());
            this.player2BalanceText.setText(Utils.formatMoneyNormal(this.players[2].getBalance()));
            this.player2Avatar.setImageResource(Utils.getResourceFromName(getApplicationContext(),this.players[2].getAvatar()));
            this.player4NameText.setText(this.players[3].getUsername());
            this.player4BalanceText.setText(Utils.formatMoneyNormal(this.players[3].getBalance()));
            this.player4Avatar.setImageResource(Utils.getResourceFromName(getApplicationContext(),this.players[3].getAvatar()));
            return;
        }
    }

    /**
     * Only the exit icon reacts; it sends one analytics event chosen by gameId (2, 3 or 1) and
     * then always opens the exit dialog. Clicks on the other registered views fall to the default
     * branch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_exit:
                if (gameId == 2) {
                    trackEvent(getString(R.string.tlmn_game_category),getString(R.string.tlmn_end_game_action));
                }   else if (gameId == 3) {
                    trackEvent(getString(R.string.mau_binh_game_category),getString(R.string.mau_binh_end_game_action));
                } else if (gameId == 1) {
                    trackEvent(getString(R.string.sam_game_category),getString(R.string.sam_end_game_action));
                }
                ManagerDialog.exitGame(this);
                return;
            default:
                return;
        }
    }

    /**
     * dua su kien vao PlayGameHandler de control ui
     */
    public boolean dispatch(TBEvent event) {
        // Wraps the event in a handler message so the UI work happens when the handler processes
        // it; returning false reports the event as not consumed here.
        Message m = handler.obtainMessage(7, event);
        handler.sendMessage(m);
        return false;
    }

    /**
     * Seat codes map to markers as 6 bottom, 9 right, 3 left and 12 top; any other code leaves all
     * four hidden.
     */
    public void showPositionIcon(int pos) {
        hidePositionIcons();
        switch (pos) {
            case 6:
                this.bottomPositionIcon.setVisibility(View.VISIBLE);
                break;
            case 9:
                this.rightPositionIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.leftPositionIcon.setVisibility(View.VISIBLE);
                break;
            case 12:
                this.topPositionIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Back does not close the screen directly: it opens the same exit dialog as the exit icon and
     * returns true to consume the key, while other keys keep the default behaviour.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	        ManagerDialog.exitGame(this);
	        return true;
	    default:
	        return super.onKeyDown(keyCode, event);
	    }
	}
    abstract public void dispatchEvent(TBEvent event);
    abstract public void startNewGame(boolean isRepeat);

    /**
     * A zero amount shows nothing. A fresh animation is loaded for each call because each one gets
     * its own listener bound to the view it must hide, and the field is overwritten with it.
     */
    void animateWinAmount(TextView view, final long amount) {
        if (amount != 0) {
            this.animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_blink);
            view.setVisibility(View.VISIBLE);
            view.setText(Utils.formatMoney(amount));
            this.animation.setAnimationListener(new PlayGameHideListener(this, view));
            view.startAnimation(this.animation);
        }
    }
    /**
     * Same as animateWinAmount except that the end of the blink is handled by
     * PlayGameLoseHideListener.
     */
    void animateLoseAmount(TextView view, final long amount) {
        if (amount != 0) {
            this.animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_blink);
            view.setVisibility(View.VISIBLE);
            view.setText(Utils.formatMoney(amount));
            this.animation.setAnimationListener(new PlayGameLoseHideListener(this, view));
            view.startAnimation(this.animation);
        }
    }

    /**
     * Showing the bet panel also marks seat 6, the current user's seat, as the active turn.
     */
    public void showBetPanel() {
        this.betPanel.setVisibility(View.VISIBLE);
        showPositionIcon(6);
    }

    public void hideBetPanel() {
        this.betPanel.setVisibility(View.GONE);
    }
    /**
     * Counts players flagged as skipped; the round counts as all-skipped only when exactly one
     * player is left. Example with 4 players: 3 skips gives true and hides the skip button, 2
     * skips gives false and shows it, and 4 skips also gives false because 4 is not 4 - 1.
     */
    boolean checkAllSkipped() {
        int skipCount = 0;
        for (User player : this.players) {
            if (player.isSkip()) {
                skipCount++;
            }
        }
        if (skipCount == this.players.length - 1) {
            this.allSkipped = true;
            this.skipButton.setVisibility(View.GONE);
        } else {
            this.allSkipped = false;
            this.skipButton.setVisibility(View.VISIBLE);

        }
        if (skipCount == this.players.length - 1) {
            return true;
        }
        return false;
    }
    /**
     * Clears the skip flag on every player, including the current user.
     */
    void resetSkipFlags() {
        for (User player : this.players) {
            player.setIsSkip(false);
        }
    }

    /**
     * The first player in array order whose end flag is set wins and its seat becomes
     * turnPosition. Only when none is set does an empty tableCards (no card IDs left) end the
     * game, with turnPosition reset to seat 6.
     */
    boolean checkGameEnd() {
        boolean gameEnd = false;
        for (User player : this.players) {
            if (player.isEnd()) {
                this.turnPosition = player.getPos();
                return true;
            }
        }
        if (this.tableCards.getCardID().size() == 0) {
            gameEnd = true;
            this.turnPosition = 6;
        }
        return gameEnd;
    }
    /**
     * Balances must be updated before saveRoundExperience, because that step writes each player's
     * balance to the database; the player3 and player2 text views follow the seat mapping from
     * setupPlayers.
     */
    void applyRoundResult(long betAmount) {
        this.players[0].setBalance(this.players[0].getBalance() + this.myWinAmount);
        this.players[1].setBalance(this.players[1].getBalance() + this.player2WinAmount);
        this.myBalanceText.setText(Utils.formatMoneyNormal(this.players[0].getBalance()));
        if (this.players.length == 2) {
            this.player2BalanceText.setText(Utils.formatMoneyNormal(this.players[1].getBalance()));
        } else if (this.players.length >= 3) {
            this.players[2].setBalance(this.players[2].getBalance() + this.player3WinAmount);
            this.player3BalanceText.setText(Utils.formatMoneyNormal(this.players[1].getBalance()));
            this.player2BalanceText.setText(Utils.formatMoneyNormal(this.players[2].getBalance()));
            if (this.players.length == 4) {
                this.players[3].setBalance(this.players[3].getBalance() + this.player4WinAmount);
                this.player4BalanceText.setText(Utils.formatMoneyNormal(this.players[3].getBalance()));
            }
        }
        saveRoundExperience(betAmount);
        showResultDialog();
    }

    /**
     * The player seated at turnPosition gains players.length times the stake in experience, every
     * other player gains one stake. Example: 4 players and a stake of 1000 give the winner 4000
     * and the others 1000 each. Negative balances are stored as 0 in the database, but the value
     * in memory is left unchanged.
     */
    private void saveRoundExperience(long betAmount) {
        for (User u : players) {
            if (turnPosition == u.getPos()) {
                u.setExperience(u.getExperience() + players.length * betAmount);
                UserTable.updateMoneyExperience(database, u.getId(), u.getBalance() < 0 ? 0 : u.getBalance(), u.getExperience());
            } else {
                u.setExperience(u.getExperience() + betAmount);
                UserTable.updateMoneyExperience(database, u.getId(), u.getBalance() < 0 ? 0 : u.getBalance(), u.getExperience());
            }
        }
        // save history
        HistoryTable.updateHistory(database, gameId, this.userId, System.currentTimeMillis() - startTime, myWinAmount, myWinAmount > 0, "");
    }

    /**
     * Every player gains a flat 2 experience, and balances are stored without clamping. The
     * history row records the passed betAmount as the amount, and its flag is true whenever that
     * amount is positive.
     */
    void saveDrawExperience(long betAmount) {
        for (User user : players) {

            user.setExperience(user.getExperience() + 2);
            UserTable.updateMoneyExperience(database, user.getId(), user.getBalance(), user.getExperience());
        }
        HistoryTable.updateHistory(database, gameId, this.userId, System.currentTimeMillis() - startTime, betAmount, betAmount > 0 ? true : false, "");
    }

    /**
     * True when the balance is below ten times the stake set in loadSettings.
     */
    boolean isLowBalance(User player) {
        return player.getBalance() < this.maxBetLimit;
    }

    /**
     * Creates a new full-screen dialog on each call and rebinds the result fields to it; the
     * current user's row shows tableCards, while the other rows show each player's
     * getCardsCurrent.
     */
    private void showResultDialog() {
        Dialog resultDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        resultDialog.setContentView(R.layout.result_dialog);
        bindResultDialog(resultDialog);
        TextView message = resultDialog.findViewById(R.id.text_congrat_message);
        // A win amount of exactly 0 gets the lose message.
        if (this.myWinAmount > 0) {
            message.setText(getString(R.string.text_i_win));
        } else {
            message.setText(getString(R.string.text_i_lose));
        }
        this.resultMyNameText.setText(this.players[0].getUsername());
        this.resultMyCards.setCards(this.tableCards.getCards());
        this.resultMyWinText.setText(Utils.formatMoney(this.myWinAmount));
        if (this.players.length >= 2) {
            this.resultPlayer2NameText.setText(this.players[1].getUsername());
            this.resultPlayer2Cards.setCardVector(this.players[1].getCardsCurrent());
            this.resultPlayer2WinText.setText(Utils.formatMoney(this.player2WinAmount));
            if (this.players.length >= 3) {
                this.resultPlayer3NameText.setText(this.players[2].getUsername());
                this.resultPlayer3Cards.setCardVector(this.players[2].getCardsCurrent());
                this.resultPlayer3WinText.setText(Utils.formatMoney(this.player3WinAmount));
                if (this.players.length == 4) {
                    this.resultPlayer4NameText.setText(this.players[3].getUsername());
                    this.resultPlayer4Cards.setCardVector(this.players[3].getCardsCurrent());
                    this.resultPlayer4WinText.setText(Utils.formatMoney(this.player4WinAmount));
                }
            }
        }
        resultDialog.findViewById(R.id.button_choi_van_moi).setOnClickListener(
                new PlayGameRestartClickListener(this, resultDialog));
        resultDialog.setOnCancelListener(new PlayGameCancelListener(this));
        // The dialog is skipped while the activity is finishing, because showing a window from a
        // closing activity can fail.
        if (!this.isFinishing()) {
            resultDialog.show();
        }
    }

    /**
     * Relies on bindResultDialog having run, so it only works after showResultDialog has been
     * called at least once; it clears only as many rows as there are players.
     */
    void clearResultCards() {
        this.resultMyCards.clearAllCard();
        if (this.players.length >= 2) {
            this.resultPlayer2Cards.clearAllCard();
            if (this.players.length >= 3) {
                this.resultPlayer3Cards.clearAllCard();
                if (this.players.length == 4) {
                    this.resultPlayer4Cards.clearAllCard();
                }
            }
        }
    }
}
