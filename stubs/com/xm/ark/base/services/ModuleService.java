/*
 * Stand-in for the ad SDK's service lookup (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.base.services;

/** Looks up SDK services; the stand-in serves only {@link IModuleSceneAdService}. */
public final class ModuleService {

    private static final IModuleSceneAdService SCENE_AD_SERVICE = () -> "stand-in 1.0";

    private ModuleService() {
    }

    /** The service for the type, or null when the stand-in has none. */
    public static <T> T getService(Class<T> type) {
        if (type == IModuleSceneAdService.class) {
            return type.cast(SCENE_AD_SERVICE);
        }
        return null;
    }
}
