/*
 * Reads and writes the app's settings in one private preferences file. Each setting is a getter
 * and setter pair bound to the same literal key. Every setter goes through a put helper that
 * commits synchronously, so the value is on disk when the setter returns and a getter called right
 * after sees it. Until a key is first written, its getter returns a fixed default, so these
 * defaults define the first-run state.
 */
package com.quanetor.danhbai;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's settings in one SharedPreferences shared by the whole app.
 * Each get/set pair uses the same key; the default value is the value of the first run.
 */
public class MyPreference {

    private static final String PREF_NAME = "danhbai_pref";

    /**
     * Goes through the application context, so every caller, whether an activity or not, reaches
     * the same named file.
     */
    private static SharedPreferences pref(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // commit writes on the calling thread and blocks until the disk write ends, and its
        // success result is dropped. Each put opens its own editor, so two settings written back
        // to back are two separate writes.
        pref(context).edit().putBoolean(key, value).commit();
    }

    private static void putInt(Context context, String key, int value) {
        pref(context).edit().putInt(key, value).commit();
    }

    private static void putLong(Context context, String key, long value) {
        pref(context).edit().putLong(key, value).commit();
    }

    private static void putString(Context context, String key, String value) {
        pref(context).edit().putString(key, value).commit();
    }

    // Database: first creation, copying the poker database
    public static boolean getCreateDB(Context context) {
        // Defaults to true, so a fresh install reports that the database still has to be created;
        // CopyDB below starts the other way, as false.
        return pref(context).getBoolean("CreateDB", true);
    }

    public static void setCreateDB(Context context, boolean value) {
        putBoolean(context, "CreateDB", value);
    }

    public static boolean getCopyDB(Context context) {
        // Stays false until setCopyDB(true) is called.
        return pref(context).getBoolean("CopyDB", false);
    }

    public static void setCopyDB(Context context, boolean value) {
        putBoolean(context, "CopyDB", value);
    }

    // User
    public static long getUserID(Context context) {
        // Returns 0 until setUserID has stored an id.
        return pref(context).getLong("UserID", 0L);
    }

    public static void setUserID(Context context, long value) {
        putLong(context, "UserID", value);
    }

    public static String getUserName(Context context) {
        return pref(context).getString("UserName", "Joker");
    }

    public static void setUserName(Context context, String value) {
        putString(context, "UserName", value);
    }

    public static long getMyMoney(Context context) {
        // Every first run reads the starting balance of 50000.
        return pref(context).getLong("MyMoney", 50000L);
    }

    // Language
    public static String getLanguage(Context context) {
        return pref(context).getString("Language", "vi");
    }

    public static void setLanguage(Context context, String value) {
        putString(context, "Language", value);
    }

    public static boolean getFirstLanguage(Context context) {
        // Both first-run flags start true and stay true until their setter writes false.
        return pref(context).getBoolean("FirstLanguage", true);
    }

    public static void setFirstLanguage(Context context, boolean value) {
        putBoolean(context, "FirstLanguage", value);
    }

    public static boolean getPrefFirst(Context context) {
        return pref(context).getBoolean("PrefFirst", true);
    }

    public static void setPrefFirst(Context context, boolean value) {
        putBoolean(context, "PrefFirst", value);
    }

    // Rating the app
    public static int getTimesUse(Context context) {
        // The use counter starts at 0 and is stored as an int, so callers keep it in int range.
        return pref(context).getInt("TimesUse", 0);
    }

    public static void setTimesUse(Context context, int value) {
        putInt(context, "TimesUse", value);
    }

    public static boolean getRateNow(Context context) {
        return pref(context).getBoolean("RateNow", false);
    }

    /**
     * The setter name differs from the getter, but both use the key "RateNow"; changing either key
     * string alone would split the pair, and the getter would fall back to false.
     */
    public static void setPrefRateNow(Context context, boolean value) {
        putBoolean(context, "RateNow", value);
    }

    public static boolean getNotNow(Context context) {
        return pref(context).getBoolean("NotNow", false);
    }

    /**
     * Same pairing as above: setPrefNotNow and getNotNow share the key "NotNow".
     */
    public static void setPrefNotNow(Context context, boolean value) {
        putBoolean(context, "NotNow", value);
    }

    // Ad counters, slot machine
    public static int getCountAdsNewGame(Context context) {
        // The ad and slot counters all start at 0 and are plain ints that the callers increase and
        // reset.
        return pref(context).getInt("CountAdsNewGame", 0);
    }

    public static void setCountAdsNewGame(Context context, int value) {
        putInt(context, "CountAdsNewGame", value);
    }

    public static int getCountAdsBackGame(Context context) {
        return pref(context).getInt("CountAdsBackGame", 0);
    }

    public static void setCountAdsBackGame(Context context, int value) {
        putInt(context, "CountAdsBackGame", value);
    }

    public static int getCountSlotMachine(Context context) {
        return pref(context).getInt("CountSlotMachine", 0);
    }

    public static void setCountSlotMachine(Context context, int value) {
        putInt(context, "CountSlotMachine", value);
    }

    // Round: bet amount, number of players, last game
    public static long getAmount(Context context) {
        // On the first run, Amount defaults to 1000 and NumberPlayers to 4.
        return pref(context).getLong("Amount", 1000L);
    }

    public static void setAmount(Context context, long value) {
        putLong(context, "Amount", value);
    }

    public static int getNumberPlayers(Context context) {
        return pref(context).getInt("NumberPlayers", 4);
    }

    public static void setNumberPlayers(Context context, int value) {
        putInt(context, "NumberPlayers", value);
    }

    public static long getLastGame(Context context) {
        // Defaults to 1 until a game has been stored.
        return pref(context).getLong("LastGame", 1L);
    }

    public static void setLastGame(Context context, long value) {
        putLong(context, "LastGame", value);
    }
}
