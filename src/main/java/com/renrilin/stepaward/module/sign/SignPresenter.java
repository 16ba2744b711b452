/*
 * Loads the sign-in state, signs in automatically when today is not yet signed, and toggles the
 * sign reminder. Every call goes through NetworkUtils.post, whose callbacks run on its worker
 * thread, and each callback returns early when mView is null or isDestory is set. requestSignInfo
 * feeds the view once, and a successful doSign feeds it again from the sign/do answer.
 */
package com.renrilin.stepaward.module.sign;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.telravik.tool.network.NetworkUtils;
import com.telravik.tool.network.response.IResponse;

import unnamed.PresenterBase;

/**
 * 签到页面 presenter
 */
public class SignPresenter extends PresenterBase<SignView> {

    public SignPresenter(Context context, SignView view) {
        super(context, view);
    }

    /**
     * 请求签到信息，今天未签到则自动签到
     *
     * @param sourcePage 来源页面
     */
    public void requestSignInfo(String sourcePage) {
        JSONObject params = new JSONObject();
        params.put("sourcePage", sourcePage);
        NetworkUtils.post("sign/info", params, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (mView == null || isDestory) {
                    return;
                }
                // Missing fields keep Java's defaults, so an answer without todaySigned reads as
                // not signed and starts doSign.
                SignResponseData signResponseData = data.toJavaObject(SignResponseData.class);
                mView.onSignDataLoaded(signResponseData);
                // The view sees the unsigned state first, and a successful doSign later replaces
                // it.
                if (!signResponseData.isTodaySigned()) {
                    doSign();
                }
            }

            @Override
            public void onFailure(String errno, String msg) {
                if (mView == null || isDestory) {
                    return;
                }
                mView.onSignDataLoaded(null);
            }
        });
    }

    /**
     * 签到
     */
    private void doSign() {
        NetworkUtils.post("sign/do", new JSONObject(), new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (mView == null || isDestory) {
                    return;
                }
                mView.dismissRewardDialog();
                // The one answer is parsed twice, so sign/do must carry both the reward fields and
                // the sign-state fields. Fields that belong to one bean are ignored by the other.
                mView.showSignReward(data.toJavaObject(SignDialogRewardResData.class));
                mView.onSignDataLoaded(data.toJavaObject(SignResponseData.class));
            }

            // A failed sign-in is silent, and the view keeps the unsigned state from
            // requestSignInfo.
            @Override
            public void onFailure(String errno, String msg) {
            }
        });
    }

    /**
     * 切换签到提醒
     *
     * @param currentStatus 当前开关状态
     */
    public void switchReminder(boolean currentStatus) {
        JSONObject params = new JSONObject();
        // Sends the wanted state: with currentStatus true, the body is {"status":false}.
        params.put("status", !currentStatus);
        NetworkUtils.post("sign/reminder", params, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (mView == null || isDestory) {
                    return;
                }
                // The view gets the backend's value, not the one sent, and a missing field reads
                // as false.
                mView.onReminderStatusChanged(data.getBooleanValue("signReminderStatus"));
            }

            @Override
            public void onFailure(String errno, String msg) {
                if (mView == null || isDestory) {
                    return;
                }
                // 失败时保持原状态
                mView.onReminderStatusChanged(currentStatus);
            }
        });
    }
}
