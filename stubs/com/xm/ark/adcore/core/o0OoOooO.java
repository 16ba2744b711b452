/*
 * Stand-in for the ad SDK's reward notice helper (obfuscated name kept) (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

/** The SDK's reward notice; the name is the SDK's obfuscated one, as the app calls it. */
public final class o0OoOooO {

    private o0OoOooO() {
    }

    /** Shows the reward as a short toast: "title +reward unit". */
    public static void o00o0Oo(Context context, JSONObject params) {
        String text = params.optString("title") + " +" + params.optInt("reward") + " " + params.optString("unit");
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
