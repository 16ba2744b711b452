package com.renrilin.stepaward.module.dialog.guide;

import com.telravik.tool.utils.SpUtils;

/**
 * The new user's guide reward: whether the guide is finished, and the returns to the app after it.
 */
public class GuideRewardUtils {

    private static final String KEY_FINISH_GUIDE = "key_finish_guide";
    private static final String KEY_BACK_TO_APP_COUNT = "key_back_to_app_count";

    public static boolean isFinishGuide() {
        return SpUtils.getBoolean(KEY_FINISH_GUIDE, false);
    }

    public static void backToApp() {
        SpUtils.putInt(KEY_BACK_TO_APP_COUNT, SpUtils.getInt(KEY_BACK_TO_APP_COUNT, 0) + 1);
    }
}
