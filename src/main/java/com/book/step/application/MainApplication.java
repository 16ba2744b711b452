/*
 * Sets up the application on top of AppLauncher. After the base SDK setup, it registers a
 * subscriber that keeps the ad core session's user token in line with login and logout events.
 * buildAdParams fills SceneAdParams from the channel, build flags, device id and app data.
 * initComponents registers notifications outside debug mode, and onExit passes false to the router
 * service's notifyState.
 */
package com.book.step.application;

import android.app.Application;
import android.text.TextUtils;

import com.renrilin.stepaward.business.event.LoginEvent;
import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.renrilin.stepaward.business.utils.ManifestUtils;
import com.renrilin.stepaward.module.logout.BeforeLogoutHandler;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.notify.NotifyHelper;
import com.telravik.tool.bucket.AppInitializer;
import com.telravik.tool.network.NetworkUtils;
import com.telravik.tool.router.RouterBuilder;
import com.telravik.tool.utils.BuildConfigUtils;
import com.telravik.tool.utils.DebugUtils;
import com.book.step.StringDecoder;
import com.noah.tool.launch.AppLauncher;
import com.qq.e.R;
import com.xm.ark.adcore.core.AdCoreSession;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.ChannelReader;
import unnamed.DeviceInfo;
import unnamed.RouterService;

public class MainApplication extends AppLauncher {

    @Override
    public void initSdk(Application application, boolean lazyInit) {
        super.initSdk(application, lazyInit);
        // Each call registers a new subscriber object, so a second call would make every login
        // event be handled twice.
        EventBus.getDefault().register(
                new LoginEventSubscriber());
        if (!lazyInit) {
            initOptional(application);
        }
    }

    /**
     * Has an empty body, so the non-lazy path adds nothing beyond the base setup.
     */
    private void initOptional(Application application) {

    }

    @Override
    public void onExit(Application application) {
        // A null application skips both the logging and the router notification.
        if (application != null) {
            DebugUtils.log(StringDecoder.decode(""));
            DebugUtils.log(StringDecoder.decode(""));
            RouterService router = RouterBuilder.getInstance().getService();
            // If the builder returns no router service, the notification is skipped.
            if(router != null) {
                router.notifyState(application, false);
            }
        }
    }

    public static final class LoginEventSubscriber {

        /**
         * ThreadMode.MAIN makes this run on the main thread, whatever thread posts the event; a
         * null event or any other type leaves the token as it is.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(LoginEvent event) {
            if (event == null) {
                return;
            }
            // 3 carries the login result, 4 clears the token
            switch (event.getType()) {
                case 3:
                    // Only a LoginResultBean payload updates the token; any other data under type
                    // 3 is ignored.
                    if (event.getData() instanceof LoginResultBean) {
                        LoginResultBean loginResult = (LoginResultBean) event.getData();
                        if (loginResult != null) {
                            AdCoreSession.setUserToken(loginResult.getToken());
                        }
                    }
                    break;
                case 4:
                    AdCoreSession.setUserToken("");
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public SceneAdParams buildAdParams(Application application) {
        // Read once and reused for the channel field, the audit-mode choice and the share-key
        // check below.
        String channelStr = ChannelReader.getChannel(application);
        SceneAdParams.Builder builder = SceneAdParams.builder();
        // The debug and logging flags follow the debug build, and net mode is 0 in the test
        // environment and 1 otherwise. Audit mode is 1 for just one channel value. The metadata
        // and header providers are lambdas, so their values are fetched each time the ad core
        // calls them, not while this builder is filled.
        builder.setDebug(BuildConfigUtils.isDebugBuild())
                .setMainActivityClass(MainActivity.class)
                .setBeforeLogoutHandler(BeforeLogoutHandler.class)
                .setNetMode(BuildConfigUtils.isTestEnv() ? 0 : 1)
                .setPrimaryAppId("")
                .setSecondaryAppId("")
                .setChannel(channelStr).setAppId(StringDecoder.decode("")).setProductCode(201)
                .setAppVersion(AppConfig.getAppVersion())
                .setAppName(application.getResources().getString(R.string.app_name)).setAppAlias("")
                .setLogEnabled(BuildConfigUtils.isDebugBuild()).setDeviceId(DeviceInfo.getDeviceId()).setAppKey(StringDecoder.decode(""))
                .setAppSecret("").setMediaId(StringDecoder.decode("")).setMediaKey("")
                .setBucketId(AppInitializer.getInstance().getBucketId()).setBucketName("")
                .setMetaDataProvider(() -> ManifestUtils.getMetaData(StringDecoder.decode(""), application))
                .setRequestHeaderProvider(() -> NetworkUtils.getCommonHeader(application)).setAutoInit(false)
                .setPlatformAppId(StringDecoder.decode("")).setPlatformAppKey("").setPlatformSecret("")
                .setSplashPositionId("").setBannerPositionId("").setFeedPositionId("").setVideoPositionId("").setInterstitialPositionId("").setFullVideoPositionId("").setDrawPositionId("").setNativePositionId("")
                .setRewardPositionId("").setPreloadEnabled(true)
                .setSdkAppId(StringDecoder.decode(""))
                .setStatisticsEnabled(true)
                .setPersonalizedAdEnabled(true).setStatisticsAppKey(StringDecoder.decode("")).setStatisticsChannel("").setPushAppKey("").setPushAppSecret("")
                .setPushEnabled(true).setMainActivityClass(MainActivity.class).setWhiteList(Collections.singletonList(StringDecoder.decode(""))).setAuditMode(channelStr.equals(StringDecoder.decode("")) ? 1 : 0);
        // The share app id and secret are set only for two channels, and only when at least one of
        // two stored values is non-empty; every other channel leaves them unset.
        if (channelStr.equals(StringDecoder.decode("")) || channelStr.equals(StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(StringDecoder.decode("")) || !TextUtils.isEmpty(StringDecoder.decode(""))) {
                builder.setShareAppId(StringDecoder.decode("")).setShareAppSecret(StringDecoder.decode(""));
            }
        }
        return builder.build();
    }


    @Override
    public void initComponents(Application application) {
        // The base component setup runs first, and notification registration comes after it.
        super.initComponents(application);
        //debug不注册
        if (!AppConfig.isDebugMode()) {
            NotifyHelper.INSTANCE.register(application);
        }
    }

}
