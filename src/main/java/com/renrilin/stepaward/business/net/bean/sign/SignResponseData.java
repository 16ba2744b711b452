/*
 * Sign-in state that SignPresenter parses from both the sign/info and the sign/do answers, and a
 * false todaySigned in the sign/info answer makes the presenter sign in. Missing fields stay 0 or
 * false. The public no-arg constructor and setters let fastjson's toJavaObject fill it.
 */
package com.renrilin.stepaward.business.net.bean.sign;

/**
 * 签到信息
 */
public class SignResponseData {

    /** 本轮已签到天数 */
    private int signCount;
    /** 今天是否已签到 */
    private boolean todaySigned;
    /** 是否已领取第7天礼物 */
    private boolean receiveCoupon;
    /** 签到提醒开关 */
    private boolean signReminderStatus;

    public SignResponseData() {
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public boolean isTodaySigned() {
        return todaySigned;
    }

    public void setTodaySigned(boolean todaySigned) {
        this.todaySigned = todaySigned;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
    }

    public boolean isSignReminderStatus() {
        return signReminderStatus;
    }

    public void setSignReminderStatus(boolean signReminderStatus) {
        this.signReminderStatus = signReminderStatus;
    }
}
