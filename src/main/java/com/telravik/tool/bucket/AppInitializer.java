/*
 * Runs app startup once and then acts as a static holder for the Application and AppConfig it was
 * given. init stores both first, because getBucketId and channel read them. It then sets up
 * libraries in a fixed order and defers two steps by a delay: router-service setup, and statistics
 * setup when BuildConfigUtils reports debug.
 */
package com.telravik.tool.bucket;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telravik.tool.network.NetworkInitializer;
import com.telravik.tool.router.RouterBuilder;
import com.telravik.tool.statistics.StatisticsInitializer;
import com.telravik.tool.utils.BuildConfigUtils;
import com.telravik.tool.utils.DelayedTaskUtils;
import com.tencent.mmkv.MMKV;

import me.weishu.reflection.Reflection;

import unnamed.ModuleCallback;
import unnamed.ModuleRegistry;

public class AppInitializer {

  private static final AppInitializer INSTANCE = new AppInitializer();
  private static AppConfig appConfig;
  private static Application application;

  public static AppInitializer getInstance() {
    return INSTANCE;
  }

  /** The A/B bucket the manifest's BUCKET_ID meta-data puts this build in; 0 when it names none. */
  public int getBucketId() {
    try {
      Bundle metaData = application.getPackageManager()
          .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
      // Bundle.getInt returns 0 when BUCKET_ID is missing or not an int, so those cases look the
      // same as a null bundle.
      return metaData == null ? 0 : metaData.getInt("BUCKET_ID");
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  /** The channel the AppConfig was built with. */
  public String channel() {
    // Throws NullPointerException if called before init has stored an AppConfig.
    return appConfig.getChannel();
  }

  /** Sets up reflection access, MMKV, ARouter, networking and, when debug is on, statistics. */
  public static void init(Application application, AppConfig appConfig) {
    AppInitializer.appConfig = appConfig;
    AppInitializer.application = application;

    Reflection.unseal(application);

    MMKV.initialize(application);

    // ARouter's log and debug switches are turned on before ARouter.init, which is the order
    // ARouter needs for them to take effect.
    if (BuildConfigUtils.isDebug()) {
      ARouter.openLog();
      ARouter.openDebug();
      ARouter.printStackTrace();
    }

    ARouter.init(application);
    // Runs 2000 ms later, so code that runs right after init returns cannot assume the router
    // service is initialized.
    DelayedTaskUtils.postDelayed(
        () -> RouterBuilder.getInstance().getService().init(application),
        2000L);

    ModuleRegistry.init(application);
    NetworkInitializer.init(application);
    if (BuildConfigUtils.isDebug()) {
      DelayedTaskUtils.postDelayed(() -> StatisticsInitializer.init(application),
          1000L);
    }
    ModuleRegistry.register(new ModuleCallback());
  }

  public static AppConfig getAppConfig() {
    return appConfig;
  }

  public static Application getApplication() {
    return application;
  }
}
