/*
 * Watches activity lifecycle callbacks to spot when the app comes back to the foreground, where it
 * may show a reward dialog, and when the last started page stops, where it marks the app as in the
 * background and closes that dialog. onActivityStarted and onActivityStopped share startedCount,
 * which counts pages that are started and not yet stopped. onActivityResumed and onActivityStopped
 * set isMainPage, and shouldSkipActivity reads it. Resumed pages whose names match are added to
 * ActivityStackManager, and every destroyed page is removed from it.
 */
package com.book.step.application;

import android.app.Activity;
import android.content.Context;

import com.renrilin.stepaward.base.ActivityStackManager;
import com.renrilin.stepaward.business.utils.RewardDialogHelper;
import com.renrilin.stepaward.business.utils.TraceLog;
import com.renrilin.stepaward.module.appQuit.AppQuitUtils;
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepaward.module.lauch.LaunchState;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.sign.SignActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.utils.DebugUtils;
import com.book.step.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityWatcher;
import unnamed.AppConfig;

/**
 * Registers this class under a route path, so ARouter can look it up.
 */
@Route(path = "/activity_manager/provider/mallProviderService")
public class ActivityTracker implements ActivityWatcher {

    public static boolean isSplashShown;
    public static boolean isMainPage; // set while one of the listed pages is resumed
    private List<Class<?>> excludedClasses = new ArrayList<>();
    private int startedCount; // pages started and not yet stopped
    /**
     * Only activities whose class name contains the app's package name are asked, through a static
     * method loaded by name; all others get false. Any reflection failure is printed and also
     * gives false, so a missing class or method never makes a page skipped.
     */
    private boolean isHiddenActivity(Activity activity) {
        String className = activity.getClass().getName();
        if (className.contains(activity.getPackageName())) {
            try {
                Class<?> skipCheckClass = Class.forName(StringDecoder.decode(""));
                Method skipCheckMethod = skipCheckClass.getMethod(StringDecoder.decode(""), Activity.class);
                // true means the activity is skipped
                return (boolean) skipCheckMethod.invoke(null, activity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * The checks run in a fixed order: the reflective hidden check, isMainPage, one name fragment,
     * then the list below. The first match returns true, and only a page that passes every check
     * is logged and returns false.
     */
    private boolean shouldSkipActivity(Activity activity) {
        if (isHiddenActivity(activity)) {
            return true;
        }
        // True when a listed page was resumed and has not stopped yet. This holds when that page
        // opens another one, because the new page starts before the old one stops, so the new
        // page's start is skipped.
        if (isMainPage) {
            return true;
        }
        String className = activity.getLocalClassName();
        // 检查是否应该跳过的页面
        if (className.contains(StringDecoder.decode(""))) {
            TraceLog.print(StringDecoder.decode(""), StringDecoder.decode("") + className);
            return true;
        }
        String[] excludedClasses = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
        };
        // pages whose name contains any of these are skipped
        for (String excludedClass : excludedClasses) {
            if (className.contains(excludedClass)) {
                TraceLog.print(StringDecoder.decode(""), StringDecoder.decode("") + className);
                return true;
            }
        }
        TraceLog.print(StringDecoder.decode(""), StringDecoder.decode("") + className);
        return false;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count goes up before the skip check, so every start, skipped or not, pairs with the
        // decrement in onActivityStopped and the count stays balanced.
        startedCount++;
        if(shouldSkipActivity(activity)) {
            // Clearing the flag here makes it skip only one start.
            isMainPage = false;
            return;
        }
        DebugUtils.log(RewardDialogHelper.TAG + StringDecoder.decode("") + AppConfig.isDebugMode() + StringDecoder.decode("") + !GuideRewardUtils.isFinishGuide() + StringDecoder.decode("") +  LaunchState.INSTANCE.isInLaunch());
        // The reward flow runs only in non-debug builds, after the guide is finished and outside
        // the launch phase; otherwise the start is only counted and logged.
        if (!AppConfig.isDebugMode() && GuideRewardUtils.isFinishGuide() && !LaunchState.INSTANCE.isInLaunch()) {
            isMainPage = false;
            ActivityStackManager.appInBackground = false;
            GuideRewardUtils.backToApp();
            AppQuitUtils.handleStart(activity);
            // These origin flags are set before showDialog is called, so they already describe
            // this page when it runs.
            RewardDialogHelper.isFromMain = activity instanceof MainActivity;
            RewardDialogHelper.pending = true;
            RewardDialogHelper.isFromSign = activity instanceof SignActivity;
            RewardDialogHelper.showDialog(activity);
        }
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStackManager.instance().untrack(activity);
    }
    @Override
    public void onActivityResumed(Activity activity) {
        String className = activity.getLocalClassName();
        DebugUtils.log(RewardDialogHelper.TAG + StringDecoder.decode("") + activity.getLocalClassName());

        // This is worked out again on every resume, so isMainPage follows only the page now in
        // front: true if its local name contains one of three fragments, false otherwise.
        if (className.contains(StringDecoder.decode("")) || className.contains(StringDecoder.decode("")) || className.contains(StringDecoder.decode(""))) {
            isMainPage = true;
        } else {
            isMainPage = false;
        }

        if(activity.getLocalClassName().contains(StringDecoder.decode(""))) {
            ActivityStackManager.instance().track(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String className = activity.getLocalClassName();
        DebugUtils.log(RewardDialogHelper.TAG + StringDecoder.decode("") + className);
        // Leaving a listed page clears the flag, so a later start, such as a return from the
        // background, is not skipped.
        if (className.contains(StringDecoder.decode("")) || className.contains(StringDecoder.decode("")) || className.contains(StringDecoder.decode(""))) {
            isMainPage = false;
        }
        // A page left for another page of the app stops after the new one has started.
        if (--startedCount > 0) {
            // For example: A starts (1), B starts (2), A stops (1) and returns here; then B stops
            // (0) and falls through, so the app is marked as in the background.
            return;
        }
        ActivityStackManager.appInBackground = true;
        AppQuitUtils.handleStop(activity);
        RewardDialogHelper.dismissDialog();
    }

}
