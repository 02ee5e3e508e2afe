// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (the SDK is not available
// here): the one callback the app overrides, doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
