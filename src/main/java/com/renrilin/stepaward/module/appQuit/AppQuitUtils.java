package com.renrilin.stepaward.module.appQuit;

import android.app.Activity;

import com.telravik.tool.utils.DebugUtils;

/**
 * Notes when the user leaves the app, and how long the user stayed away once back.
 */
public class AppQuitUtils {

    private static long quitTime;

    public static void handleStop(Activity activity) {
        quitTime = System.currentTimeMillis();
    }

    public static void handleStart(Activity activity) {
        if (quitTime != 0) {
            DebugUtils.log("AppQuitUtils", "back after " + (System.currentTimeMillis() - quitTime) + " ms");
            quitTime = 0;
        }
    }
}
