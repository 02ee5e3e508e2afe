/*
 * Sends error-level log lines under one tag while DEBUG is on; a null message prints as "null",
 * and a failure while logging is swallowed.
 */
package com.quanetor.danhbai.debug;

import android.util.Log;

/**
 * Writes debug logs; turned off with the DEBUG flag. Never throws.
 */
public class DebugTool {
    public static boolean DEBUG = true;
    private static final String TAG = "danhbai";

    public static void loge(String message) {
        if (DEBUG) {
            try {
                Log.e(TAG, String.valueOf(message));
            } catch (RuntimeException ignored) {
            }
        }
    }
}
