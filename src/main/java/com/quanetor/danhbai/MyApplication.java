package com.quanetor.danhbai;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * Lớp Application của ứng dụng: giữ một Tracker (Google Analytics) dùng chung.
 */
public class MyApplication extends Application {

    private Tracker mTracker;

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
