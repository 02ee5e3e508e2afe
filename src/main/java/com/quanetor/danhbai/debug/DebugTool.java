package com.quanetor.danhbai.debug;

import android.util.Log;

/**
 * Ghi log gỡ lỗi; tắt bằng cờ DEBUG. Không bao giờ ném lỗi.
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
