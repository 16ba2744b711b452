package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.telravik.tool.utils.BuildConfigUtils;

/**
 * The app's own settings: debug mode and the version of the manifest.
 */
public class AppConfig {

    public static boolean isDebugMode() {
        return BuildConfigUtils.isDebug();
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }
}
