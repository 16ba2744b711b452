/*
 * Keeps the Application that NetworkUtils.request passes to getCommonHeader, so init must run
 * before the first post.
 */
package com.telravik.tool.network;

import android.app.Application;

/**
 * 网络层初始化：保存 Application，供 NetworkUtils 使用
 */
public class NetworkInitializer {

    static Application application;

    public static void init(Application application) {
        NetworkInitializer.application = application;
    }
}
