/*
 * Before the normal start-up, reads each of three singleton classes' private static instance field
 * by reflection. If the field holds an SQLiteOpenHelper it is closed, and then the field is set to
 * null.
 */
package com.quanetor.danhbai;

import android.database.sqlite.SQLiteOpenHelper;

import com.quanetor.danhbai.database.DatabaseDAO;
import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.server.SessionManager;

import java.lang.reflect.Field;

/**
 * The application each test runs (robolectric.properties names it). Every test gets a new
 * Application, so the app's singletons, made for the one before, are closed and dropped first.
 */
public class TestApplication extends MyApplication {

	@Override
	public void onCreate() {
		for (Class<?> singleton : new Class<?>[] {DatabaseDAO.class, PokerDatabase.class, SessionManager.class}) {
			try {
				Field instance = singleton.getDeclaredField("instance");
				instance.setAccessible(true);
				if (instance.get(null) instanceof SQLiteOpenHelper) {
					((SQLiteOpenHelper) instance.get(null)).close();
				}
				instance.set(null, null);
			} catch (ReflectiveOperationException e) {
				// A missing or inaccessible instance field stops the start-up at once instead of
				// leaving an old singleton.
				throw new AssertionError(e);
			}
		}
		// Called last, so the app starts with the fields already cleared.
		super.onCreate();
	}
}
