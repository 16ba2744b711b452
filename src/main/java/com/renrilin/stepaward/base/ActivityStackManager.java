package com.renrilin.stepaward.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities the app tracks, in the order they came, and whether the app is in the background.
 */
public class ActivityStackManager {

    public static boolean appInBackground;

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager instance() {
        return INSTANCE;
    }

    public void track(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void untrack(Activity activity) {
        activities.remove(activity);
    }

    public boolean isTracked(Activity activity) {
        return activities.contains(activity);
    }
}
