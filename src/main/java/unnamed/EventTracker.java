package unnamed;

import com.telravik.tool.bucket.AppInitializer;
import com.xm.ark.statistics.StatisticsManager;

import java.util.Collections;

/**
 * Reports a page's button events to the statistics SDK.
 */
public class EventTracker {

    public static void track(String page, String action) {
        StatisticsManager.getInstance(AppInitializer.getApplication())
                .trackEvent(page, Collections.singletonMap("action", action));
    }
}
