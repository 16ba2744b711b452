/*
 * Tracks when each ad position was last shown and decides whether it is still in a cooldown window
 * set per position type and ad platform. Both maps are static and shared by every caller.
 * refreshImpressionLimits rebuilds the config map, and getImpressionLimit reads it: first by
 * position type, then by source type. recordShowTime stamps positions with
 * SystemClock.elapsedRealtime. isWithinCooldown compares that stamp with the configured limit, so
 * it can only return true after recordShowTime has run for the same positionId.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;

import com.book.step.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示频率限制管理器
 *
 * <p>用于管理AdLoader的展示频率限制功能，记录广告展示时间并判断是否在冷却期内</p>
 *
 */
public class AdImpressionTracker {

    private static final String tag = StringDecoder.decode("");

    /**
     * 记录每个广告位的最新展示时间（使用elapsedRealtime，基于系统启动时间，不受系统时间调整影响）
     * Key: positionId, Value: elapsedRealtime时间戳（毫秒）
     */
    private static final Map<String, Long> lastShowTimes = new HashMap<>();

    /**
     * 缓存的展示频率限制配置
     * Key: positionType, Value: Map<adPlatform, impressionLimit>
     */
    private static final Map<String, Map<String, GlobalConfigBean.SourceImpressionLimit>> impressionLimits = new HashMap<>();

    /**
     * 记录展示时间
     *
     * @param loader AdLoader实例
     */
    public static void recordShowTime(AdLoader loader) {
        String positionId = loader.getPositionId();
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
        // differences between stamps stay monotonic.
        long currentTime = SystemClock.elapsedRealtime();
        lastShowTimes.put(positionId, currentTime);
    }

    /**
     * 判断广告位是否配置了展示频率限制
     *
     * @param loader AdLoader实例
     * @return true表示配置了展示频率限制，false表示未配置
     */
    public static boolean hasImpressionLimit(AdLoader loader) {
        // Passes needLog false, so the lookup builds no message strings for this yes/no check.
        Integer limitSeconds = getImpressionLimit(loader, false);
        return limitSeconds != null;
    }

    /**
     * 获取展示频率限制秒数
     * <p>
     * 按广告位类型和广告平台查找配置
     *
     * @param loader  AdLoader实例
     * @param needLog 是否生成日志信息
     * @return 展示频率限制秒数，如果未配置则返回null
     */
    public static Integer getImpressionLimit(AdLoader loader, boolean needLog) {

        // 配置为空，不需要展示频率控制
        if (isConfigEmpty()) {
            if (needLog) {
                String logMessage = StringDecoder.decode("")
                        + loader.getSceneAdId() + StringDecoder.decode("") + loader.getPositionId();
            }
            return null;
        }

        // Config keys are strings, so the numeric position type is converted to match them.
        String positionType = String.valueOf(loader.getPositionType());
        String adPlatform = loader.getSource().getSourceType();
        // Either bidding or multilevel mode counts as multi-level for the allowMultiLevel check
        // below.
        boolean isMultiLevelAd =  loader.isBiddingMode() || loader.isMultilevelMode() ;

        /**
         * 检查是否配置
         */
        Map<String, GlobalConfigBean.SourceImpressionLimit> sourceId2LimitSeconds = impressionLimits.get(positionType);
        // A position type present with an empty platform map is treated the same as no limit.
        if (sourceId2LimitSeconds == null || sourceId2LimitSeconds.size() == 0) {
            if (needLog) {
                String logMessage = StringDecoder.decode("") + positionType
                        + StringDecoder.decode("")
                        + loader.getSceneAdId() + StringDecoder.decode("") + loader.getPositionId();
            }
            return null;
        }

        GlobalConfigBean.SourceImpressionLimit config = sourceId2LimitSeconds.get(adPlatform);
        if (config == null) {
            if (needLog) {
                String logMessage = StringDecoder.decode("") + positionType
                        + StringDecoder.decode("") + adPlatform + StringDecoder.decode("")
                        + loader.getSceneAdId() + StringDecoder.decode("") + loader.getPositionId();
            }
            return null;
        }

        // A platform limit that exists but disallows multi-level is ignored for bidding or
        // multilevel loaders, which then get null, meaning no limit.
        if (!config.allowMultiLevel && isMultiLevelAd) {
            if (needLog) {
                String logMessage = StringDecoder.decode("") + positionType
                        + StringDecoder.decode("") + adPlatform + StringDecoder.decode("")
                        + loader.getSceneAdId() + StringDecoder.decode("") + loader.getPositionId();
            }
            return null;
        }
        if (needLog) {
            String message = StringDecoder.decode("") + positionType
                    + StringDecoder.decode("") + adPlatform + StringDecoder.decode("") + config.limitSeconds
                    + StringDecoder.decode("") + loader.getSceneAdId();
        }
        return config.limitSeconds;
    }

    /**
     * 刷新展示频率限制配置
     *
     * @param globalConfig 新的全局配置，如果为null则清空配置
     */
    public static void refreshImpressionLimits(GlobalConfigBean globalConfig) {
        StringDecoder.decode("");
        // Cleared before rebuilding, so a null config or null list leaves the map empty and every
        // later lookup returns null.
        impressionLimits.clear();
        if (globalConfig != null && globalConfig.impressionLimits != null) {
            for (GlobalConfigBean.PositionImpressionLimit limit : globalConfig.impressionLimits) {
                Map<String, GlobalConfigBean.SourceImpressionLimit> adPlatform2Config = new HashMap<>();
                for (GlobalConfigBean.SourceImpressionLimit adPlatformLimit : limit.sourceLimits) {
                    // If two entries share a sourceType, the later one replaces the earlier.
                    adPlatform2Config.put(adPlatformLimit.sourceType, adPlatformLimit);
                }
                String logMessage = StringDecoder.decode("") + limit.positionType;
                // A repeated positionType likewise replaces the earlier platform map rather than
                // merging into it.
                impressionLimits.put(limit.positionType,adPlatform2Config);
            }
        }
    }

    /**
     * 判断广告位是否在冷却期内
     *
     * @param loader AdLoader实例
     * @return true表示在冷却期内，false表示不在冷却期内
     */
    public static boolean isWithinCooldown(AdLoader loader) {
        String positionId = loader.getPositionId();
        Long lastShowTime = lastShowTimes.get(positionId);

        // A position never recorded by recordShowTime is never in cooldown.
        if (lastShowTime == null) {
            String logMessage = StringDecoder.decode("") + loader.getSceneAdId()
                    + StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode("") + loader.getPositionType()
                    + StringDecoder.decode("");
            return false;
        }

        // 获取配置的展示频率限制
        Integer impressionLimitSeconds = getImpressionLimit(loader, true);
        // With no limit the window is 0 ms, so the check below is true only when no time has
        // passed since the stamp.
        long impressionLimitMillis = impressionLimitSeconds != null ? impressionLimitSeconds * 1000L : 0L;

        long currentTime = SystemClock.elapsedRealtime();
        long timeDiff = currentTime - lastShowTime;
        // The bound is inclusive. Example: limit 30 s gives 30000 ms; stamp 100000 and now 130000
        // give diff 30000, which is within cooldown, while now 130001 is not.
        boolean isWithinCooldown = timeDiff <= impressionLimitMillis;

        String logMessage = StringDecoder.decode("") + loader.getSceneAdId()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.getPositionType()
                + StringDecoder.decode("") + timeDiff
                + StringDecoder.decode("") + impressionLimitMillis
                + StringDecoder.decode("") + isWithinCooldown;

        return isWithinCooldown;
    }


    private static boolean isConfigEmpty() {
        // The map is empty only after a refresh that had no usable config, or before any refresh.
        return impressionLimits.size() == 0;
    }
}
