/*
 * A single shared instance hands out one Config, whose agreement flag lives in SpUtils under
 * key_privacy_agreed. The answer therefore survives restarts and reads false until setAgreed is
 * first called.
 */
package unnamed;

import com.telravik.tool.utils.SpUtils;

/**
 * Keeps whether the user agreed to the privacy agreement.
 */
public class PrivacyHelper {

    private static final PrivacyHelper INSTANCE = new PrivacyHelper();
    private final Config config = new Config();

    public static PrivacyHelper instance() {
        return INSTANCE;
    }

    public Config config() {
        return config;
    }

    public static class Config {

        private static final String KEY_AGREED = "key_privacy_agreed";

        public boolean isAgreed() {
            return SpUtils.getBoolean(KEY_AGREED, false);
        }

        public void setAgreed(boolean agreed) {
            SpUtils.putBoolean(KEY_AGREED, agreed);
        }
    }
}
