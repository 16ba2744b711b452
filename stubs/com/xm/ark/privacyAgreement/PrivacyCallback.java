/*
 * Stand-in for the ad SDK's privacy dialog callback (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.privacyAgreement;

/** Receives the user's answer to the privacy dialog. */
public interface PrivacyCallback {

    /** @param agree true when the user agreed */
    void onAgree(boolean agree);
}
