/*
 * Device ID lookup that needs no Context, since it uses AppInitializer's application instead.
 */
package unnamed;

import com.telravik.tool.bucket.AppInitializer;

public class DeviceInfo {

    public static String getDeviceId() {
        return DeviceUtils.getDeviceId(AppInitializer.getApplication());
    }
}
