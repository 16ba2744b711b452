/*
 * Singleton that asks ARouter, on each getService call, for the registered RouterService
 * implementation; it keeps no reference to the result.
 */
package com.telravik.tool.router;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.RouterService;

/**
 * Finds the router service through ARouter.
 */
public class RouterBuilder {

    private static final RouterBuilder INSTANCE = new RouterBuilder();

    public static RouterBuilder getInstance() {
        return INSTANCE;
    }

    public RouterService getService() {
        return ARouter.getInstance().navigation(RouterService.class);
    }
}
