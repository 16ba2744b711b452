/*
 * Stand-in for the ad SDK's start-up parameters (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Parameters the app gives the ad SDK. Values are kept in one map keyed by the
 * builder setter's name without "set" (e.g. "channel", "bucketId").
 */
public final class SceneAdParams {

    private final Map<String, Object> values;

    private SceneAdParams(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getChannel() {
        return (String) values.get("channel");
    }

    public String getAppName() {
        return (String) values.get("appName");
    }

    public String getAppVersion() {
        return (String) values.get("appVersion");
    }

    /** The bucket id, 0 when not set. */
    public int getBucketId() {
        Object value = values.get("bucketId");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** Builds {@link SceneAdParams}; every setter returns this builder. */
    public static final class Builder {

        private final Map<String, Object> values = new HashMap<>();

        private Builder() {
        }

        public SceneAdParams build() {
            return new SceneAdParams(values);
        }

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setDebug(boolean debug) {
            return put("debug", debug);
        }

        public Builder setLogEnabled(boolean logEnabled) {
            return put("logEnabled", logEnabled);
        }

        public Builder setAutoInit(boolean autoInit) {
            return put("autoInit", autoInit);
        }

        public Builder setPreloadEnabled(boolean preloadEnabled) {
            return put("preloadEnabled", preloadEnabled);
        }

        public Builder setStatisticsEnabled(boolean statisticsEnabled) {
            return put("statisticsEnabled", statisticsEnabled);
        }

        public Builder setPersonalizedAdEnabled(boolean personalizedAdEnabled) {
            return put("personalizedAdEnabled", personalizedAdEnabled);
        }

        public Builder setPushEnabled(boolean pushEnabled) {
            return put("pushEnabled", pushEnabled);
        }

        public Builder setNetMode(int netMode) {
            return put("netMode", netMode);
        }

        public Builder setProductCode(int productCode) {
            return put("productCode", productCode);
        }

        public Builder setAuditMode(int auditMode) {
            return put("auditMode", auditMode);
        }

        public Builder setBucketId(int bucketId) {
            return put("bucketId", bucketId);
        }

        public Builder setMainActivityClass(Class<?> mainActivityClass) {
            return put("mainActivityClass", mainActivityClass);
        }

        public Builder setBeforeLogoutHandler(Class<?> beforeLogoutHandler) {
            return put("beforeLogoutHandler", beforeLogoutHandler);
        }

        public Builder setWhiteList(List<String> whiteList) {
            return put("whiteList", whiteList);
        }

        public Builder setMetaDataProvider(Supplier<String> metaDataProvider) {
            return put("metaDataProvider", metaDataProvider);
        }

        public Builder setRequestHeaderProvider(Supplier<Map<String, String>> requestHeaderProvider) {
            return put("requestHeaderProvider", requestHeaderProvider);
        }

        public Builder setAppAlias(String appAlias) {
            return put("appAlias", appAlias);
        }

        public Builder setAppId(String appId) {
            return put("appId", appId);
        }

        public Builder setAppKey(String appKey) {
            return put("appKey", appKey);
        }

        public Builder setAppName(String appName) {
            return put("appName", appName);
        }

        public Builder setAppSecret(String appSecret) {
            return put("appSecret", appSecret);
        }

        public Builder setAppVersion(String appVersion) {
            return put("appVersion", appVersion);
        }

        public Builder setBannerPositionId(String bannerPositionId) {
            return put("bannerPositionId", bannerPositionId);
        }

        public Builder setBucketName(String bucketName) {
            return put("bucketName", bucketName);
        }

        public Builder setChannel(String channel) {
            return put("channel", channel);
        }

        public Builder setDeviceId(String deviceId) {
            return put("deviceId", deviceId);
        }

        public Builder setDrawPositionId(String drawPositionId) {
            return put("drawPositionId", drawPositionId);
        }

        public Builder setFeedPositionId(String feedPositionId) {
            return put("feedPositionId", feedPositionId);
        }

        public Builder setFullVideoPositionId(String fullVideoPositionId) {
            return put("fullVideoPositionId", fullVideoPositionId);
        }

        public Builder setInterstitialPositionId(String interstitialPositionId) {
            return put("interstitialPositionId", interstitialPositionId);
        }

        public Builder setMediaId(String mediaId) {
            return put("mediaId", mediaId);
        }

        public Builder setMediaKey(String mediaKey) {
            return put("mediaKey", mediaKey);
        }

        public Builder setNativePositionId(String nativePositionId) {
            return put("nativePositionId", nativePositionId);
        }

        public Builder setPlatformAppId(String platformAppId) {
            return put("platformAppId", platformAppId);
        }

        public Builder setPlatformAppKey(String platformAppKey) {
            return put("platformAppKey", platformAppKey);
        }

        public Builder setPlatformSecret(String platformSecret) {
            return put("platformSecret", platformSecret);
        }

        public Builder setPrimaryAppId(String primaryAppId) {
            return put("primaryAppId", primaryAppId);
        }

        public Builder setPushAppKey(String pushAppKey) {
            return put("pushAppKey", pushAppKey);
        }

        public Builder setPushAppSecret(String pushAppSecret) {
            return put("pushAppSecret", pushAppSecret);
        }

        public Builder setRewardPositionId(String rewardPositionId) {
            return put("rewardPositionId", rewardPositionId);
        }

        public Builder setSdkAppId(String sdkAppId) {
            return put("sdkAppId", sdkAppId);
        }

        public Builder setSecondaryAppId(String secondaryAppId) {
            return put("secondaryAppId", secondaryAppId);
        }

        public Builder setShareAppId(String shareAppId) {
            return put("shareAppId", shareAppId);
        }

        public Builder setShareAppSecret(String shareAppSecret) {
            return put("shareAppSecret", shareAppSecret);
        }

        public Builder setSplashPositionId(String splashPositionId) {
            return put("splashPositionId", splashPositionId);
        }

        public Builder setStatisticsAppKey(String statisticsAppKey) {
            return put("statisticsAppKey", statisticsAppKey);
        }

        public Builder setStatisticsChannel(String statisticsChannel) {
            return put("statisticsChannel", statisticsChannel);
        }

        public Builder setVideoPositionId(String videoPositionId) {
            return put("videoPositionId", videoPositionId);
        }
    }
}
