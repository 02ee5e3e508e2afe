// Stand-in for com.google.android.gms.ads.reward.RewardItem of Google Mobile Ads (the SDK is not
// available here).
package com.google.android.gms.ads.reward;

/**
 * Empty here, whereas the SDK's item offers getType and getAmount.
 */
public interface RewardItem {
}
