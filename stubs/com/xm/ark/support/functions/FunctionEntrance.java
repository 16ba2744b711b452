/*
 * Stand-in for the ad SDK's page launcher (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.support.functions;

import android.app.AlertDialog;
import android.content.Context;

/** Opens SDK pages; the stand-in shows a short dialog in their place. */
public final class FunctionEntrance {

    private FunctionEntrance() {
    }

    /** Shows the user agreement (here a dialog saying the page is missing). */
    public static void launchAgreementPage(Context context) {
        showMissingPage(context, "User Agreement");
    }

    /** Shows the privacy policy (here a dialog saying the page is missing). */
    public static void launchPolicyPage(Context context) {
        showMissingPage(context, "Privacy Policy");
    }

    private static void showMissingPage(Context context, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("This page is shown by the ad SDK, which is not in this build.")
                .setPositiveButton("OK", null)
                .show();
    }
}
