package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;

/**
 * 签到页面
 */
public interface SignView {

    /** 签到信息，失败时为 null */
    void onSignDataLoaded(SignResponseData signResponseData);

    /** 关闭奖励弹窗 */
    void dismissRewardDialog();

    /** 展示签到奖励 */
    void showSignReward(SignDialogRewardResData signDialogRewardResData);

    /** 签到提醒开关状态 */
    void onReminderStatusChanged(boolean reminderStatus);
}
