// Stand-in for com.google.android.gms.ads.MobileAds of Google Mobile Ads (the SDK is not available
// here). Hands out stand-in rewarded video ads: a load finishes asynchronously on the main looper;
// show() runs opened, started, onRewarded (the video was watched to its end), closed. Static hooks
// let tests count shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    private static int rewardedShowCount;

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Returns a new ad on every call, whereas the SDK hands out one shared instance.
        return new StandInRewardedVideoAd();
    }

    /** Test hook: rewarded videos shown since the last reset. */
    public static int getRewardedShowCount() {
        return rewardedShowCount;
    }

    /** Test hook: back to the defaults. */
    public static void reset() {
        rewardedShowCount = 0;
    }

    private static class StandInRewardedVideoAd implements RewardedVideoAd {
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) listener.onRewardedVideoAdLoaded();
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            rewardedShowCount++;
            if (listener == null) {
                return;
            }
            // All four callbacks run inside show() and the reward always arrives. In the SDK they
            // follow the user watching and closing the video.
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }
    }
}
