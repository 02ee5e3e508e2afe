/*
 * Builds LoadingGame with Robolectric on an empty app state and pumps the main looper while the
 * loading threads work. It captures the intent those threads start, then builds ScreenLobby from
 * it and checks the seeded player's name and balance. The wait must run the looper, because work
 * the loading posts there only runs when the test idles it.
 */
package com.quanetor.danhbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanetor.danhbai.activity.LoadingGame;
import com.quanetor.danhbai.activity.ScreenLobby;
import com.quanetor.danhbai.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start, the way the host runs it: LoadingGame on a fresh install, the loading runs to
 * its end, the intent it starts opens ScreenLobby, and what the lobby shows is printed.
 * Run alone with: mvn -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void startShowsTheLobby() throws InterruptedException {
		LoadingGame loading = Robolectric.buildActivity(LoadingGame.class).setup().get();
		// The loading runs on its own threads, which start the lobby and then finish the loading
		// screen; the main looper is run meanwhile.
		Intent next = null;
		// Stops once an intent has been seen and the loading screen is finishing, or after 60 s of
		// wall time; each pass moves the looper 100 ms and sleeps 50 ms so the worker threads get
		// real time.
		for (long end = System.currentTimeMillis() + 60000; (next == null || !loading.isFinishing())
				&& System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			if (next == null) {
				// getNextStartedActivity removes the intent it returns, so it is read only until
				// the first one is captured.
				next = shadowOf(loading).getNextStartedActivity();
			}
		}
		assertEquals(ScreenLobby.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.isFinishing());

		// The lobby is built from the captured intent, so it starts with whatever extras the
		// loading put there.
		ScreenLobby lobby = Robolectric.buildActivity(ScreenLobby.class, next).setup().get();
		String name = ((TextView) lobby.findViewById(R.id.tvUsername)).getText().toString();
		String balance = ((TextView) lobby.findViewById(R.id.tvAmount)).getText().toString();
		System.out.println("Lobby: user " + name + ", balance " + balance
				+ (ShadowDialog.getLatestDialog().isShowing() ? ", language dialog open (first run)" : ""));
		// Joker with 50000 is the seeded local player of a fresh install.
		assertEquals("Joker", name);
		assertEquals(Utils.formatMoneyNormal(50000), balance);
	}
}
