// Stand-in for com.google.android.gms.ads.InterstitialAd of Google Mobile Ads (the SDK is not
// available here). loadAd finishes asynchronously on the main looper, as the SDK does; show() on a
// loaded ad opens and closes it at once. Static hooks let tests count shows and make loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static int showCount;
    private static boolean failLoads;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failLoads) {
                    if (adListener != null) adListener.onAdFailedToLoad(3);
                    return;
                }
                loaded = true;
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showCount++;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }

    /** Test hook: interstitials shown since the last reset. */
    public static int getShowCount() {
        return showCount;
    }

    /** Test hook: make every later load fail with error 3 (no fill). */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    /** Test hook: back to the defaults (loads succeed, no shows counted). */
    public static void reset() {
        showCount = 0;
        failLoads = false;
    }
}
