/*
 * Stand-in for the ad SDK's ad listener (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.ad.listener;

/** Ad callbacks; every method is empty, so callers override only what they need. */
public class SimpleAdListener {

    /** The ad has loaded and can be shown. */
    public void onAdLoaded() {
    }

    /** The ad could not be loaded. */
    public void onAdFailed(String errorInfo) {
    }

    /** The ad is on screen. */
    public void onAdShowed() {
    }

    /** The user clicked the ad. */
    public void onAdClicked() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** A reward ad was watched to the end. */
    public void onRewardFinish() {
    }
}
