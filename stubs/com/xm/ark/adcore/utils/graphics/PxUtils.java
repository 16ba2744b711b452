/*
 * Stand-in for the ad SDK's pixel helper (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

/** Converts dp to pixels with the system display density. */
public final class PxUtils {

    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
