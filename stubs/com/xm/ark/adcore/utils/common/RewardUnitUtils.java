/*
 * Stand-in for the ad SDK's reward unit helper (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.utils.common;

/** The reward unit used when the server sends none. */
public final class RewardUnitUtils {

    private RewardUnitUtils() {
    }

    public static String getDefaultRewardUnit() {
        return "coins";
    }
}
