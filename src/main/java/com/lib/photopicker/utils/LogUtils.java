/*
 * Logs messages at error level under one fixed tag.
 */
package com.lib.photopicker.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "photopicker";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
