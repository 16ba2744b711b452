package com.renrilin.stepaward.business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reward dialog shown when the user comes back to the app, and the params of the ad SDK's
 * reward notice for a sign-in award.
 */
public class RewardDialogHelper {

    public static final String TAG = "RewardDialogHelper";

    /** The page that brought the app back is the main page. */
    public static boolean isFromMain;
    /** A reward dialog waits to be shown. */
    public static boolean pending;
    /** The page that brought the app back is the sign page. */
    public static boolean isFromSign;
    public static boolean rewardDialogShowing;

    private static Dialog dialog;

    /** Shows the pending reward dialog on activity, worded for the sign page when it came from there. */
    public static void showDialog(Activity activity) {
        if (!pending || rewardDialogShowing || activity.isFinishing()) {
            return;
        }
        pending = false;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(isFromSign ? R.string.reward_dialog_sign : R.string.reward_dialog_back)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> rewardDialogShowing = false)
                .show();
        rewardDialogShowing = true;
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        rewardDialogShowing = false;
    }

    /** The ad SDK's reward notice for a sign-in award: title, reward, unit and sign day. */
    public static JSONObject buildRewardParams(SignDialogRewardResData rewardData, String appName) {
        JSONObject params = new JSONObject();
        try {
            params.put("title", appName);
            params.put("reward", rewardData.getReward());
            params.put("unit", rewardData.getRewardUnit());
            params.put("signDay", rewardData.getSignDay());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
