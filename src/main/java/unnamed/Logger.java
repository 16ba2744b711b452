package unnamed;

import android.os.Build;

public class Logger { 
    private static com.airbnb.lottie.ooOOoOo logger = new DefaultLogger();
    
    public static void logInfo(String message) { 
        logger.oooO00OO(message);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    } 
    
    public static void logError(String message, Throwable throwable) {
        logger.oO000oo0(message, throwable);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    } 
    
    public static void logWarning(String message, Throwable throwable) { 
        logger.oO0oo0oo(message, throwable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    } 
    
    public static void logDebug(String message) {
        logger.o0ooOOo(message);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
