package com.renrilin.stepaward.module.dialog.signAward;

import com.xm.ark.base.beans.sign.SignInShowAdBean;

/**
 * 签到奖励弹窗
 */
public interface SignAwardView {

    /**
     * 关闭广告是否展示
     *
     * @param show    后端回答，失败时为 null
     * @param success true 时按回答处理，false 时只保存
     */
    void showSignAd(SignInShowAdBean show, boolean success);

    /** 翻倍奖励已领取 */
    void onDoubleRewardLoaded();
}
