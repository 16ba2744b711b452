/*
 * A process-wide switch gates debug-level logcat output: log calls write nothing until
 * setDebug(true), and the one-argument form tags its messages with DebugUtils.
 */
package com.telravik.tool.utils;

import android.util.Log;

/**
 * Logs only while debug is on.
 */
public class DebugUtils {

    private static final String TAG = "DebugUtils";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugUtils.debug = debug;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
