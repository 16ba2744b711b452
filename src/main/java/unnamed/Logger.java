package unnamed;


public class Logger { 
    private static com.airbnb.lottie.ooOOoOo logger = new DefaultLogger();
    
    public static void logInfo(String message) { 
        logger.oooO00OO(message);
    } 
    
    public static void logError(String message, Throwable throwable) {
        logger.oO000oo0(message, throwable);
    } 
    
    public static void logWarning(String message, Throwable throwable) { 
        logger.oO0oo0oo(message, throwable);
    } 
    
    public static void logDebug(String message) {
        logger.o0ooOOo(message);
    }
}
