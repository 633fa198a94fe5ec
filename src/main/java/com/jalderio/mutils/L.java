/*
 * Thin wrappers over Log; e always logs under the fixed tag "L", while d uses the caller's tag.
 */
package com.jalderio.mutils;

import android.util.Log;

/**
 * Log lines.
 */
public class L {
    private static final String TAG = "L";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
