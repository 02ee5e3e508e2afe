/*
 * Small helpers for the screens: formatting money, experience and play time, turning scores and
 * hand levels into localized strings, sizing the bet wheel, converting dp, looking up drawables,
 * showing toasts, checking the network and opening the app store. Each method works on its own and
 * keeps no state. The methods that take a Context or Activity read resources or start system
 * services through it.
 */
package com.quanetor.danhbai.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.quanetor.danhbai.R;

import java.util.Locale;

/**
 * Shared utility methods: formatting money, scores and time, resources, messages, network.
 * Amounts are always formatted with Locale.US ("50,000") so they do not change with the user's
 * language.
 */
public class Utils {

    /**
     * Stores a flag as an int: true is 1 and false is 0. getBoolean reverses this, treating any
     * non-zero value as true.
     */
    public static int checkBoolean(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean getBoolean(int value) {
        return value != 0;
    }

    /**
     * The amount with thousands separators: 50000 -> "50,000", -2000 -> "-2,000".
     */
    public static String formatMoneyNormal(long money) {
        return String.format(Locale.US, "%,d", money);
    }

    /**
     * Money won/lost on a label: a loss carries a "-" sign (2000 -> "2,000", -2000 -> "-2,000").
     */
    public static String formatMoney(long money) {
        return formatMoneyNormal(money);
    }

    /**
     * Experience uses the same separators as money: 1234567 becomes "1,234,567".
     */
    public static String formatExperience(long experience) {
        return formatMoneyNormal(experience);
    }

    /**
     * Play time (ms) in the form "hh:mm:ss".
     */
    public static String formatTime(long millis) {
        // Negative times become 00:00:00. Hours do not wrap, so 90000000 ms gives "25:00:00", and
        // 3725000 ms gives "01:02:05".
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * Ba Cay score: 1..9 points, 0 or 10 is ten (score_10).
     */
    public static String formatScore(Context context, int score) {
        // Only the last digit counts, so 10, 20 and 0 all give score_10. A negative score gives a
        // negative remainder, which also falls to the default.
        switch (score % 10) {
            case 1: return context.getString(R.string.score_1);
            case 2: return context.getString(R.string.score_2);
            case 3: return context.getString(R.string.score_3);
            case 4: return context.getString(R.string.score_4);
            case 5: return context.getString(R.string.score_5);
            case 6: return context.getString(R.string.score_6);
            case 7: return context.getString(R.string.score_7);
            case 8: return context.getString(R.string.score_8);
            case 9: return context.getString(R.string.score_9);
            default: return context.getString(R.string.score_10);
        }
    }

    /**
     * Name of the Poker hand for a PokerUtils.rank level (14 straight flush ... 6 high card).
     */
    public static String getNameWin(Context context, int level) {
        switch (level) {
            case 14: return context.getString(R.string.straight_flush);
            case 13: return context.getString(R.string.four_of_kind);
            case 12: return context.getString(R.string.full_house);
            case 11: return context.getString(R.string.flush);
            case 10: return context.getString(R.string.straight);
            case 9: return context.getString(R.string.three_of_kind);
            case 8: return context.getString(R.string.two_pairs);
            case 7: return context.getString(R.string.pair);
            case 6: return context.getString(R.string.high_card);
            // Levels outside 6..14 give an empty string.
            default: return "";
        }
    }

    /**
     * Factor of the bet-choosing wheel for a balance (always greater than 0).
     */
    public static long checkRatio(long balance) {
        // The thresholds are inclusive: 100,000,000 gives 100,000, while 50,000,000 gives 10,000.
        if (balance >= 100000000L) {
            return 100000L;
        } else if (balance >= 10000000L) {
            return 10000L;
        }
        return 1000L;
    }

    public static float convertDpToPixel(Context context, float dp) {
        // The result is in physical pixels, for example 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Id of the drawable with this name, 0 if there is none.
     */
    public static int getResourceFromName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void showToast(Context context, String message) {
        // As with any Toast, this must be called on a thread with a Looper, usually the UI thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            // If there is no connectivity service, the device is treated as offline.
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void rateApp(Activity activity) {
        String pkg = activity.getPackageName();
        openStore(activity, "market://details?id=" + pkg, "https://play.google.com/store/apps/details?id=" + pkg);
    }

    public static void moreApp(Activity activity) {
        String pkg = activity.getPackageName();
        // The search term is the package name up to its last dot, for example "a.b.c" gives "a.b".
        String publisher = pkg.substring(0, pkg.lastIndexOf('.'));
        openStore(activity, "market://search?q=" + publisher, "https://play.google.com/store/search?q=" + publisher);
    }

    private static void openStore(Activity activity, String marketUrl, String webUrl) {
        try {
            // The market: link opens the store app. If no activity handles it, the web URL is
            // tried. If that fails too, nothing happens and no message is shown.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
