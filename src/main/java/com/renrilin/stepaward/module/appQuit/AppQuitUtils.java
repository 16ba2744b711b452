package com.renrilin.stepaward.module.appQuit;

import android.app.Activity;

/**
 * Notes when the user leaves the app and how long the user stayed away once back.
 */
public class AppQuitUtils {

    private static long quitTime;
    private static long awayMillis;

    public static void handleStop(Activity activity) {
        quitTime = System.currentTimeMillis();
    }

    public static void handleStart(Activity activity) {
        awayMillis = quitTime == 0 ? 0 : System.currentTimeMillis() - quitTime;
        quitTime = 0;
    }

    public static long getAwayMillis() {
        return awayMillis;
    }
}
