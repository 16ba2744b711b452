/*
 * Stand-in for the ad SDK's module service interface (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.base.services;

/** The ad SDK's own service. */
public interface IModuleSceneAdService {

    /** The SDK version name. */
    String getSDKVersionName();
}
