package unnamed;

import android.app.Application;

/**
 * Hands the activities' lifecycle events of the application to the registered callbacks.
 */
public class ModuleRegistry {

    private static Application application;

    public static void init(Application application) {
        ModuleRegistry.application = application;
    }

    public static void register(ModuleCallback callback) {
        application.registerActivityLifecycleCallbacks(callback);
    }
}
