/*
 * Sign-in reward that SignPresenter.doSign parses from the sign/do answer and hands to
 * SignView.showSignReward. RewardDialogHelper.buildRewardParams copies its reward, unit and day
 * into the ad SDK params. Fields absent from the answer keep 0, false or null.
 */
package com.renrilin.stepaward.business.net.bean.sign;

/**
 * 签到奖励
 */
public class SignDialogRewardResData {

    /** 签到第几天 */
    private int signDay;
    /** 奖励数量 */
    private int reward;
    /** 奖励单位 */
    private String rewardUnit;
    /** 是否可翻倍 */
    private boolean showDouble;

    public SignDialogRewardResData() {
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public boolean isShowDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }
}
