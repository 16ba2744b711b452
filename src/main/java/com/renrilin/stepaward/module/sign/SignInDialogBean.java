/*
 * Data of the sign reward dialog. It carries the day, reward, unit and double flag that
 * SignDialogRewardResData also holds, plus a cash amount kept as text and two strings about the
 * page and source of the coins. Because it is Serializable, it can travel in an Intent extra or a
 * Bundle. Strings stay null and numbers stay 0 until a setter fills them.
 */
package com.renrilin.stepaward.module.sign;

import java.io.Serializable;

/**
 * 签到奖励弹窗数据
 */
public class SignInDialogBean implements Serializable {

    /** 签到第几天 */
    private int signDay;
    /** 奖励数量 */
    private int reward;
    /** 红包金额 */
    private String rmb;
    /** 奖励单位 */
    private String rewardUnit;
    /** 是否可翻倍 */
    private boolean showDouble;
    /** 来源页面标题 */
    private String fromTitle;
    /** 金币来源 */
    private String coinFrom;

    public SignInDialogBean() {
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

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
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

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }
}
