/*
 * Backs the sign-reward dialog with two backend calls made through NetworkUtils.post. sign/closeAd
 * sends its isShow answer to the view together with the caller's act flag, and success of
 * sign/double only notifies the view. Each callback runs on NetworkUtils' worker thread and stops
 * early when mView is null or isDestory is set.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.NetworkUtils;
import com.telravik.tool.network.response.IResponse;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

import unnamed.PresenterBase;

/**
 * 签到奖励弹窗 presenter
 */
public class SignAwardPresenter extends PresenterBase<SignAwardView> {

    public SignAwardPresenter(Context context, SignAwardView view) {
        super(context, view);
    }

    /**
     * 请求关闭广告是否展示（已看过翻倍广告的用户不再展示）
     *
     * @param act true 时弹窗按回答处理，false 时只保存回答
     */
    public void updateDoubleButton(boolean act) {
        NetworkUtils.post("sign/closeAd", new JSONObject(), new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (mView == null || isDestory) {
                    return;
                }
                SignInShowAdBean bean = new SignInShowAdBean();
                // With getIntValue, a missing isShow reads as 0.
                bean.setIsShow(data.getIntValue("isShow"));
                mView.showSignAd(bean, act);
            }

            @Override
            public void onFailure(String errno, String msg) {
                if (mView == null || isDestory) {
                    return;
                }
                // On failure act is dropped, so the view receives null with false whatever the
                // caller asked for.
                mView.showSignAd(null, false);
            }
        });
    }

    /**
     * 请求签到双倍奖励
     */
    public void loadDoubleAwardInfo() {
        NetworkUtils.post("sign/double", new JSONObject(), new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (mView == null || isDestory) {
                    return;
                }
                // The answer's data is not read: success alone tells the view the double reward is
                // taken, and a failure leaves the view untouched.
                mView.onDoubleRewardLoaded();
            }

            @Override
            public void onFailure(String errno, String msg) {
            }
        });
    }
}
