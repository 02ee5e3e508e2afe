/*
 * Uses ScreenLicense as a concrete BaseGame and checks two inherited behaviours: how often showAd
 * really shows the interstitial, and how rubinHoodFunction changes balances in memory and in the
 * database. The InterstitialAd counter is static, so it is reset both before and after every test.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every game screen inherits: the new-game interstitial and the Robin Hood top-up (the rate prompt is driven through the lobby in ScreenLobbyTest). */
@RunWith(RobolectricTestRunner.class)
public class BaseGameTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void resetSingletons() {
        InterstitialAd.reset();
    }

    private BaseGame screen() {
        return Robolectric.buildActivity(ScreenLicense.class).setup().get();
    }

    @Test
    public void everyThirdNewGameShowsTheInterstitial() {
        BaseGame game = screen();
        for (int round = 1; round <= 6; round++) {
            game.showAd();
            shadowOf(Looper.getMainLooper()).idle();
            // Integer division gives the expected count: rounds 1 and 2 give 0, rounds 3 to 5 give
            // 1 and round 6 gives 2, so the ad shows on the third and sixth call.
            assertEquals(round / 3, InterstitialAd.getShowCount());
        }
        // After six calls the stored new-game counter is back at 0.
        assertEquals(0, MyPreference.getCountAdsNewGame(ctx));
    }

    @Test
    public void poorRobotIsToppedUpAndTheStoredBalanceIsTheShownOne() {
        DatabaseDAO dao = DatabaseDAO.getInstance(ctx);
        long me = UserTable.insertUser(dao, "Joker", "avatar_1", true, 500, 0, false, 1, 0);
        long poor = UserTable.insertUser(dao, "Vit con", "avatar_3", false, 9000, 0, false, 1, 0);
        long rich = UserTable.insertUser(dao, "Tu lanh", "avatar_2", true, 10000, 0, false, 1, 0);
        MyPreference.setUserID(ctx, me);
        MyPreference.setAmount(ctx, 1000);
        BaseGame game = screen();
        User[] players = {UserTable.getOneUser(dao, me), UserTable.getOneUser(dao, poor), UserTable.getOneUser(dao, rich)};

        game.rubinHoodFunction(players);

        assertEquals(500, players[0].getBalance());
        // Only the row at 9000 gains 100000, to 109000; the rows at 500 and 10000 keep their
        // balances.
        assertEquals(109000, players[1].getBalance());
        assertEquals(10000, players[2].getBalance());
        for (User u : players) {
            // Each in-memory balance must equal the stored one, read back by id.
            assertEquals(u.getBalance(), UserTable.getMoney(dao, u.getId()));
        }
    }
}
