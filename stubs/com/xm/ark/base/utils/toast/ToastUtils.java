/*
 * Stand-in for the ad SDK's toast helper (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/** Shows one toast at a time; call on the main thread. */
public final class ToastUtils {

    private static Toast lastToast;

    private ToastUtils() {
    }

    /** Cancels the toast shown last by this class and shows a short one with the text. */
    public static void showSingleToast(Context context, String text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        Context appContext = context.getApplicationContext();
        lastToast = Toast.makeText(appContext != null ? appContext : context, text, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
