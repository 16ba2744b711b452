/*
 * Stand-in for the ad SDK's session / init entry (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

/** Holds what the app passes to the SDK: its parameters and the user token. */
public final class AdCoreSession {

    private static Application application;
    private static SceneAdParams params;
    private static String userToken;

    private AdCoreSession() {
    }

    /** Keeps the application and parameters; the stand-in starts nothing. */
    public static void init(Application application, SceneAdParams params) {
        AdCoreSession.application = application;
        AdCoreSession.params = params;
    }

    /** The parameters given to {@link #init}, or null before it. */
    public static SceneAdParams getParams() {
        return params;
    }

    public static void setUserToken(String userToken) {
        AdCoreSession.userToken = userToken;
    }

    public static String getUserToken() {
        return userToken;
    }
}
