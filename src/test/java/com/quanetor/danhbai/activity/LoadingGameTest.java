/*
 * Drives LoadingGame under three states of the start-up preferences createDB and copyDB. Each test
 * checks the database, the progress bar and the started intent. assertSeeded states the seeded
 * content, and it is used both after a first start and after a second seeding. The loading works
 * on its own threads, so each test polls with real sleeps under a time limit.
 */
package com.quanetor.danhbai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;

import com.quanetor.danhbai.MyPreference;
import com.quanetor.danhbai.R;
import com.quanetor.danhbai.data.Data;
import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.model.UserTable;
import com.quanetor.danhbai.object.User;
import com.quanetor.danhbai.widget.HorizontalPokerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: first-run seeding, the loading bar, the lobby; later starts skip the seeding. */
@RunWith(RobolectricTestRunner.class)
public class LoadingGameTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Polls with real sleeps under one shared deadline: first for a started intent, then for the
     * screen to be finishing. It returns null if no intent came in time, and the second wait gets
     * only the time that is left.
     */
    private Intent waitForStartedActivity(LoadingGame game, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        while ((next = shadowOf(game).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // The loading thread starts the lobby first and finishes the loading screen right after.
        while (!game.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return next;
    }

    private static long count(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    /**
     * Expects 16 levels, one gang, 595 users and 11 games with ids 1 to 11 in the order of names.
     * Each game must have its localized name and a non-empty law, and user 1 must be Joker with
     * avatar_1 and the given balance.
     */
    private void assertSeeded(SQLiteDatabase db, long jokerBalance) {
        assertEquals(16, count(db, "level"));
        assertEquals(1, count(db, "gang"));
        assertEquals(595, count(db, "user"));
        int[] names = {R.string.game_sam, R.string.game_tlmn, R.string.game_mau_binh, R.string.game_ba_cay,
                R.string.game_phom, R.string.game_poker, R.string.game_chan, R.string.game_xi_to,
                R.string.game_xi_dzach, R.string.game_lieng, R.string.game_xoc_dia};
        Cursor c = db.rawQuery("SELECT id, game_name, law FROM game ORDER BY id", null);
        assertEquals(11, c.getCount());
        // i indexes names and also gives the expected id, i + 1, so the rows must come back in id
        // order.
        for (int i = 0; c.moveToNext(); i++) {
            assertEquals(i + 1, c.getLong(0));
            assertEquals(ctx.getString(names[i]), c.getString(1));
            assertFalse(c.getString(2).isEmpty());
        }
        c.close();
        User joker = UserTable.getOneUser(DatabaseDAO.getInstance(ctx), 1);
        assertEquals("Joker", joker.getUsername());
        assertEquals(jokerBalance, joker.getBalance());
        assertEquals("avatar_1", joker.getAvatar());
    }

    @Test
    public void firstStartSeedsTheDatabaseFillsTheBarAndOpensTheLobby() throws Exception {
        // No preferences are set, so this is a first start: the bar shows and seeding runs.
        LoadingGame game = Robolectric.buildActivity(LoadingGame.class).setup().get();
        HorizontalPokerProgressBar bar = game.findViewById(R.id.progress_loading);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Back is ignored while loading
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(game.isFinishing());

        long end = System.currentTimeMillis() + 60000;
        // Polls the loaded flag for up to 60 s of wall time, since the seeding runs off the test
        // thread.
        while (!LoadingGame.isLoaded(game) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(LoadingGame.isLoaded(game));
        // After seeding, createDB is false and copyDB is true, the same state the later-start test
        // sets by hand.
        assertFalse(MyPreference.getCreateDB(ctx));
        assertTrue(MyPreference.getCopyDB(ctx));
        assertEquals(1, MyPreference.getUserID(ctx));
        assertEquals("Joker", MyPreference.getUserName(ctx));
        assertSeeded(DatabaseDAO.getInstance(ctx).getReadableDatabase(), 50000);
        assertTrue(ctx.getDatabasePath(PokerDatabase.DATABASE_NAME).exists());

        Intent next = waitForStartedActivity(game, 30000);
        assertNotNull(next);
        assertEquals(ScreenLobby.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        // The bar ends at 1000 once the lobby has been started.
        assertEquals(1000, bar.getProgress());
    }

    @Test
    public void laterStartSkipsSeedingAndOpensTheLobby() throws Exception {
        // createDB false with copyDB true marks an app that has done both steps: the bar is GONE
        // and the lobby must open within 5 s.
        MyPreference.setCreateDB(ctx, false);
        MyPreference.setCopyDB(ctx, true);
        LoadingGame game = Robolectric.buildActivity(LoadingGame.class).setup().get();
        assertEquals(View.GONE, game.findViewById(R.id.progress_loading).getVisibility());

        Intent next = waitForStartedActivity(game, 5000);
        assertEquals(ScreenLobby.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        // The user table is still empty, so no seeding ran on this start.
        assertEquals(0, count(DatabaseDAO.getInstance(ctx).getReadableDatabase(), "user"));
        assertTrue(MyPreference.getCopyDB(ctx));
    }

    @Test
    public void seededButNotCopiedStartOnlyMakesThePokerDatabase() throws Exception {
        // Only createDB is cleared: the bar still shows and the poker database file is made with
        // an empty opponents table, but no users are seeded.
        MyPreference.setCreateDB(ctx, false);
        LoadingGame game = Robolectric.buildActivity(LoadingGame.class).setup().get();
        assertEquals(View.VISIBLE, game.findViewById(R.id.progress_loading).getVisibility());

        Intent next = waitForStartedActivity(game, 30000);
        assertEquals(ScreenLobby.class.getName(), next.getComponent().getClassName());
        assertTrue(MyPreference.getCopyDB(ctx));
        assertEquals(0, count(DatabaseDAO.getInstance(ctx).getReadableDatabase(), "user"));
        assertTrue(ctx.getDatabasePath(PokerDatabase.DATABASE_NAME).exists());
        assertEquals(0, count(PokerDatabase.getInstance(ctx).getReadableDatabase(), "opponents"));
    }

    @Test
    public void reseedingLeavesOneCopyOfEachTable() {
        // Seeds twice with user 1's money set to 1234 in between, so a second seeding that doubled
        // rows or reset the player would fail assertSeeded.
        DatabaseDAO dao = DatabaseDAO.getInstance(ctx);
        Data.createDatabase(ctx, dao);
        UserTable.updateMoneyRoulette(dao, 1234, 1);
        Data.createDatabase(ctx, dao);
        // the local player keeps its row (and balance); the rest are replaced, not doubled
        assertSeeded(dao.getReadableDatabase(), 1234);
        assertEquals(1, MyPreference.getUserID(ctx));
    }
}
