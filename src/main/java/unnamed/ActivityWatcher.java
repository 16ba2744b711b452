/*
 * The ARouter provider that ModuleCallback looks up on each forwarded event; created, paused and
 * save-state events never reach it.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Receives every activity's lifecycle events (see ModuleCallback).
 */
public interface ActivityWatcher extends IProvider {

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
