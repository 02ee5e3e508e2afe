// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (the SDK is not available
// here). Holds nothing; the test devices the app adds are dropped.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * The device id is dropped here. The SDK's builder records it for the request.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
