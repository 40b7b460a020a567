/*
 * Sends error and info messages to logcat, all under the same tag.
 */
package com.lannotor.xylophone.basemodule.utils;

import android.util.Log;

/**
 * Log output under one tag.
 */
public class LogUtils {

    /**
     * Every message from the app appears under this tag, so filtering logcat by it shows them all.
     */
    private static final String TAG = "xylophone";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
