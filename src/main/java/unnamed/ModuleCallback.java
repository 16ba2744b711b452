/*
 * Once passed to ModuleRegistry.register, it receives the application's activity lifecycle events.
 * For four of them it looks up the ActivityWatcher through ARouter and calls the matching method;
 * the other three callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Passes each activity's started, resumed, stopped and destroyed events to the ActivityWatcher
 * that ARouter finds.
 */
public class ModuleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * The watcher is looked up again on every event rather than cached, and the result is called
     * directly, so an ActivityWatcher provider must be findable before the first activity starts.
     */
    private ActivityWatcher watcher() {
        return ARouter.getInstance().navigation(ActivityWatcher.class);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        watcher().onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        watcher().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        watcher().onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        watcher().onActivityDestroyed(activity);
    }
}
