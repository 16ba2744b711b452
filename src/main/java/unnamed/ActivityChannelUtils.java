package unnamed;

import com.renrilin.stepaward.business.utils.ManifestUtils;
import com.telravik.tool.bucket.AppInitializer;

public class ActivityChannelUtils {

    /** The campaign channel, the manifest's ACTIVITY_CHANNEL meta-data; "" when none is configured. */
    public static String getActivityChannel() {
        String channel = ManifestUtils.getMetaData("ACTIVITY_CHANNEL", AppInitializer.getApplication());
        return channel == null ? "" : channel;
    }
}
