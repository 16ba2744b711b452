package com.telravik.tool.router;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.RouterService;

/**
 * The router service: knows the application it was started with and whether the app is alive.
 */
@Route(path = "/tool/router/service")
public class RouterServiceImpl implements RouterService {

    private Context context;
    private boolean appAlive;

    @Override
    public void init(Context context) {
        this.context = context;
        appAlive = true;
    }

    @Override
    public void notifyState(Application application, boolean alive) {
        context = application;
        appAlive = alive;
    }

    public Context getContext() {
        return context;
    }

    public boolean isAppAlive() {
        return appAlive;
    }
}
