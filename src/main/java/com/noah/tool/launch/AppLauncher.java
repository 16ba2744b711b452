package com.noah.tool.launch;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.telravik.tool.bucket.AppConfig;
import com.telravik.tool.bucket.AppInitializer;
import com.xm.ark.adcore.core.AdCoreSession;
import com.xm.ark.adcore.core.SceneAdParams;

import unnamed.ChannelReader;
import unnamed.DeviceUtils;
import unnamed.PrivacyHelper;

/**
 * The app's Application base: on create it starts the tool module, the ad SDK session, the SDKs
 * (lazily while the privacy agreement is not given) and the components, in that order.
 */
public abstract class AppLauncher extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppInitializer.init(this, new AppConfig.Builder()
                .setChannel(ChannelReader.getChannel(this))
                .setAppVersion(unnamed.AppConfig.getAppVersion())
                .setDeviceId(DeviceUtils.getDeviceId(this))
                .setDebug(debuggable)
                .setVerbose(debuggable)
                .build());
        AdCoreSession.init(this, buildAdParams(this));
        initSdk(this, !PrivacyHelper.instance().config().isAgreed());
        initComponents(this);
    }

    @Override
    public void onTerminate() {
        onExit(this);
        super.onTerminate();
    }

    public void initSdk(Application application, boolean lazyInit) {
    }

    public void initComponents(Application application) {
    }

    public abstract void onExit(Application application);

    public abstract SceneAdParams buildAdParams(Application application);
}
