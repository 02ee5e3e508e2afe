// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (the SDK is not available
// here). Holds nothing; the test devices the app adds are dropped.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
