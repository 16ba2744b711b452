/*
 * Three independent flags: one kept in a static field and changed only through setDebug, and two
 * read afresh from AppInitializer on each call, which answer false while AppInitializer holds no
 * application or no config.
 */
package com.telravik.tool.utils;

import android.content.pm.ApplicationInfo;

import com.telravik.tool.bucket.AppConfig;
import com.telravik.tool.bucket.AppInitializer;

/**
 * Build and environment flags. isDebug follows AppConfig.Builder.build(), isDebugBuild the
 * manifest's debuggable flag, isTestEnv the AppConfig's test environment.
 */
public class BuildConfigUtils {

    /**
     * False until setDebug is called.
     */
    private static boolean debug;

    public static void setDebug(boolean debug) {
        BuildConfigUtils.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugBuild() {
        return AppInitializer.getApplication() != null
                && (AppInitializer.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTestEnv() {
        AppConfig appConfig = AppInitializer.getAppConfig();
        return appConfig != null && appConfig.isTestEnvironment();
    }
}
