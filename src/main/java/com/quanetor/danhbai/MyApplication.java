/*
 * Keeps one Tracker for the whole process, created on the first request; synchronized so that
 * concurrent callers get the same instance.
 */
package com.quanetor.danhbai;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application class: holds one shared Tracker (Google Analytics).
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
