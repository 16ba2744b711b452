/*
 * Stand-in for the ad SDK's sign-in ad flag bean (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.base.beans.sign;

/** Whether to show the ad when the sign-in dialog closes: isShow 1 = show it. */
public class SignInShowAdBean {

    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
