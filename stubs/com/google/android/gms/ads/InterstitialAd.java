// Stand-in for com.google.android.gms.ads.InterstitialAd of Google Mobile Ads (the SDK is not
// available here). loadAd finishes asynchronously on the main looper, as the SDK does; show() on a
// loaded ad counts it as shown. A static hook lets tests count shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static int showCount;

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored, and loadAd never checks for one, unlike the SDK, which throws when loadAd
     * runs without an ad unit id.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showCount++;
    }

    /** Test hook: interstitials shown since the last reset. */
    public static int getShowCount() {
        return showCount;
    }

    /** Test hook: no shows counted. */
    public static void reset() {
        showCount = 0;
    }
}
