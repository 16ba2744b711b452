package com.telravik.tool.statistics;

import android.app.Application;

import com.xm.ark.statistics.StatisticsManager;

/**
 * Starts the statistics reporter (debug builds start it early, see AppInitializer).
 */
public class StatisticsInitializer {

    public static void init(Application application) {
        StatisticsManager.getInstance(application);
    }
}
