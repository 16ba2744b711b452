package unnamed;

import android.content.Context;

import com.renrilin.stepaward.business.utils.ManifestUtils;

/**
 * The install channel, from the manifest's CHANNEL meta-data; "" when none is configured.
 */
public class ChannelReader {

    public static String getChannel(Context context) {
        String channel = ManifestUtils.getMetaData("CHANNEL", context);
        return channel == null ? "" : channel;
    }
}
