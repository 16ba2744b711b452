/*
 * Stand-in for the ad SDK's statistics reporter (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Reports clicks and events; the stand-in only logs them. */
public final class StatisticsManager {

    private static final String TAG = "StatisticsManager";
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private StatisticsManager() {
    }

    /** The one instance; the context is not used. */
    public static StatisticsManager getInstance(Context context) {
        return INSTANCE;
    }

    public void doClickStatistics(String page, String element, String extra) {
        Log.i(TAG, "click page=" + page + " element=" + element + " extra=" + extra);
    }

    public void trackEvent(String eventName, Map<String, String> params) {
        Log.i(TAG, "event " + eventName + " " + params);
    }
}
