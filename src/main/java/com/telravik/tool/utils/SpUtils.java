/*
 * Reads and writes booleans and ints in one private preferences file named sp_common. That file is
 * fetched from AppInitializer's application on every call, so the application must be set before
 * first use.
 */
package com.telravik.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telravik.tool.bucket.AppInitializer;

/**
 * The app's key-value store, kept in the application's shared preferences.
 */
public class SpUtils {

    private static SharedPreferences sp() {
        return AppInitializer.getApplication().getSharedPreferences("sp_common", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but the new value is visible to the next get
        // at once.
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
