/*
 * Gives two manifest channel values as strings that are never null: the name through
 * ChannelReader, and the code read directly with ManifestUtils.
 */
package unnamed;

import android.content.Context;

import com.renrilin.stepaward.business.utils.ManifestUtils;

public class ChannelUtils {

    public static String getChannelName(Context context) {
        return ChannelReader.getChannel(context);
    }

    /** The manifest's CHANNEL_CODE meta-data; "" when none is configured. */
    public static String getChannelCode(Context context) {
        String code = ManifestUtils.getMetaData("CHANNEL_CODE", context);
        return code == null ? "" : code;
    }
}
