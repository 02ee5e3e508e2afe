// Stand-in for com.google.android.gms.ads.reward.RewardedVideoAd of Google Mobile Ads (the SDK is
// not available here); MobileAds hands out the stand-in implementation.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();

    void pause(Context context);

    void resume(Context context);
}
