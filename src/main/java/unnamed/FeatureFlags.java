package unnamed;

/**
 * 功能开关
 */
public class FeatureFlags {
    /** 第一个功能开关（默认关闭） */
    private static boolean flagOne = false;
    /** 第二个功能开关（默认关闭） */
    private static boolean flagTwo = false;
    
    /**
     * 设置第一个功能开关状态
     * @param enabled 是否启用
     */
    public static void setFlagOne(boolean enabled) {
        flagOne = enabled;
    }
    
    /**
     * 获取第二个功能开关状态
     * @return 是否启用
     */
    public static boolean getFlagTwo() {
        return flagTwo;
    }
    
    /**
     * 获取第一个功能开关状态
     * @return 是否启用
     */
    public static boolean getFlagOne() {
        return flagOne;
    }
}
