/*
 * Static logging helpers that forward every call to one shared Lottie LogcatLogger; logInfo and
 * logWarning both go to its warning level, the latter with a throwable.
 */
package unnamed;

import com.airbnb.lottie.LottieLogger;
import com.airbnb.lottie.utils.LogcatLogger;


public class Logger { 
    private static LottieLogger logger = new LogcatLogger();
    
    public static void logInfo(String message) { 
        logger.warning(message);
    } 
    
    public static void logError(String message, Throwable throwable) {
        logger.error(message, throwable);
    } 
    
    public static void logWarning(String message, Throwable throwable) { 
        logger.warning(message, throwable);
    } 
    
    public static void logDebug(String message) {
        logger.debug(message);
    }
}
