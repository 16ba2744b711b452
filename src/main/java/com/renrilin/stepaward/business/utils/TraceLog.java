/*
 * Writes msg to the Android log at info level under tag.
 */
package com.renrilin.stepaward.business.utils;

import android.util.Log;

public class TraceLog {

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }
}
