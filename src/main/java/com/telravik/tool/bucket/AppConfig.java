/*
 * Holds app-wide settings that only the nested Builder writes, since AppConfig has no setters.
 * Callers chain Builder setters, each of which stores one value and returns the same Builder, then
 * call build. build copies the builder's fields onto a new AppConfig, and the getters read them
 * back from there. Fields that build does not assign keep their initializers, and some builder
 * values land under different config names. build also passes the verbose flag to two static debug
 * switches, so building has an effect beyond the returned object.
 */
package com.telravik.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telravik.tool.utils.BuildConfigUtils;
import com.telravik.tool.utils.DebugUtils;

import java.util.List;

import unnamed.CallbackHandler;
import unnamed.LanguageOption;

public class AppConfig {
  private String defaultRoute = "";
  /**
   * Stored as text, not a number. The builder carries the same default, so a config built without
   * setTimeout still reads "200000".
   */
  private String timeoutMillis = "200000";

  private String appKey = "";
  private String userAgent = "";
  private String partnerId = "";
  private String apiKey = "";
  private int maxRetry = 0;
  private String deviceId = "";
  private String updateUrl = "";
  private String authToken = "";
  private String extraInfo = "";
  /**
   * build fills this from the same builder deviceId that fills deviceId, so on a built config the
   * two fields hold the same value.
   */
  private String deviceIdentifier = "";
  private String trackingId = "";
  private String source = "";
  private String partnerName = "";
  private String userToken = "";
  private String analyticsUrl =
      "https://analytics.example:4006/sa?project=app";
  private String analyticsTestUrl =
      "http://analytics-test.example/sa?project=app_test";
  private String projectName = "";
  private String sourceType = "1";
  private String extraData = "17305_prdid_";
  /**
   * build sets this to the builder's appKey, so it mirrors getAppKey rather than holding a
   * separately supplied name.
   */
  @NonNull private String cacheName = "";

  private int cacheSize;

  private Object extraPayload;

  private boolean debugEnabled = false;
  private boolean analyticsEnabled;
  private boolean verbose;
  private int logLevel;
  private String appVersion;
  private LanguageOption locale;
  private String channel;
  private boolean testMode;
  private boolean testEnvironment;
  private CallbackHandler callbackHandler;

  @NonNull private Class<?> defaultActivity;
  @NonNull private Class<?> fallbackClass;

  private List<Class<?>> serviceClasses;

  private String cacheKey;
  private String appKeyName;
  private boolean encrypted = false;
  /**
   * build replaces this initializer with the builder's debugFlag, which starts at the int default
   * 0. The 1 only remains on an AppConfig created with the plain constructor instead of the
   * builder.
   */
  private int debugFlag = 1;

  /**
   * Each build call makes a fresh AppConfig from the builder's current state. A setter called
   * afterwards replaces a builder field and does not change configs that were already built.
   */
  public static final class Builder {
    private int logLevel = 1;
    private String defaultRoute = "";
    private String timeoutMillis = "200000";

    private String secret = "";
    private String userAgent = "";
    private String partnerId = "";
    private String source = "";
    private int maxRetry = 0;
    private String referer = "";
    private String updateUrl = "";
    private String authToken = "";
    private String extraInfo = "";
    private String deviceId = "";
    private String trackingId = "";
    private String partnerName = "";
    private String userToken = "";
    private String analyticsUrl = "https://analytics.example:4006/sa?project=app";
    private String analyticsTestUrl =
        "http://analytics-test.example/sa?project=app_test";
    private String projectName = "";
    private String sourceType = "1";
    private String extraData = "17305_prdid_";

    private String defaultChannel = "bbznet";
    private LanguageOption locale;
    private boolean analyticsEnabled = true;

    private CallbackHandler callbackHandler;

    @NonNull private String appKey = "";

    private boolean debugEnabled = false;
    private boolean encrypted = false;

    private int cacheSize;
    private int debugFlag;
    private Object extraPayload;

    private List<Class<?>> serviceClasses;

    private String cacheKey;
    private String appKeyName;
    /**
     * Unlike most string fields here, this one has no initializer. Unless setApiKey is called,
     * build copies null over the config's empty-string default.
     */
    private String apiKey;
    private String buildNumber;
    private String channel;
    private boolean testMode;
    private boolean testEnvironment;
    private boolean autoTrack;
    private boolean verbose;

    @NonNull private Class<?> defaultActivity;

    @NonNull private Class<?> fallbackClass;

    private String baseUrl;
    private String timeoutFlag;

    public Builder setCacheSize(int cacheSize) {
      this.cacheSize = cacheSize;
      return this;
    }

    public Builder setProjectName(String projectName) {
      this.projectName = projectName;
      return this;
    }

    public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
      this.analyticsEnabled = analyticsEnabled;
      return this;
    }

    public Builder setAnalyticsUrl(String analyticsUrl) {
      this.analyticsUrl = analyticsUrl;
      return this;
    }

    public Builder setAnalyticsTestUrl(String analyticsTestUrl) {
      this.analyticsTestUrl = analyticsTestUrl;
      return this;
    }

    /**
     * The value is kept as buildNumber. build copies it both to appVersion, which getAppVersion
     * returns, and to the config's own buildNumber.
     */
    public Builder setAppVersion(String buildNumber) {
      this.buildNumber = buildNumber;
      return this;
    }

    public Builder setVerbose(boolean verbose) {
      this.verbose = verbose;
      return this;
    }

    public Builder setExtraData(String extraData) {
      this.extraData = extraData;
      return this;
    }

    public Builder setFallbackClass(@NonNull Class<?> fallbackClass) {
      this.fallbackClass = fallbackClass;
      return this;
    }

    public Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder setUserToken(String userToken) {
      this.userToken = userToken;
      return this;
    }

    public Builder setMaxRetry(int maxRetry) {
      this.maxRetry = maxRetry;
      return this;
    }

    /**
     * Copies without any validation, so empty strings, nulls and unset class references reach the
     * config unchanged. Each assignment reads only builder state, so their order is free; the
     * projectName check at the end is the exception, because it must come after projectName and
     * defaultRoute are copied.
     */
    public AppConfig build() {
      AppConfig appConfig = new AppConfig();
      appConfig.apiKey = apiKey;
      appConfig.deviceId = deviceId;
      appConfig.userToken = userToken;
      appConfig.defaultRoute = defaultRoute;
      appConfig.extraData = extraData;
      appConfig.analyticsUrl = analyticsUrl;
      appConfig.trackingId = trackingId;
      appConfig.source = source;
      appConfig.partnerName = partnerName;
      appConfig.timeoutMillis = timeoutMillis;
      appConfig.updateUrl = updateUrl;
      appConfig.partnerId = partnerId;
      appConfig.extraInfo = extraInfo;
      appConfig.sourceType = sourceType;
      appConfig.analyticsTestUrl = analyticsTestUrl;
      appConfig.projectName = projectName;
      appConfig.deviceIdentifier = deviceId;
      appConfig.userAgent = userAgent;
      appConfig.authToken = authToken;
      appConfig.appKey = appKey;
      appConfig.maxRetry = maxRetry;
      appConfig.verbose = verbose;
      appConfig.logLevel = logLevel;
      appConfig.analyticsEnabled = analyticsEnabled;
      appConfig.channel = channel;
      appConfig.appVersion = buildNumber;
      appConfig.testMode = testMode;
      appConfig.callbackHandler = callbackHandler;
      appConfig.fallbackClass = fallbackClass;
      appConfig.defaultActivity = defaultActivity;
      appConfig.cacheName = appKey;
      appConfig.cacheSize = cacheSize;
      appConfig.extraPayload = extraPayload;
      appConfig.serviceClasses = serviceClasses;
      appConfig.appKeyName = appKeyName;
      appConfig.cacheKey = cacheKey;
      appConfig.debugEnabled = debugEnabled;
      appConfig.encrypted = encrypted;
      appConfig.locale = locale;
      appConfig.userTokenName = baseUrl;
      appConfig.timeoutFlag = timeoutFlag;
      appConfig.buildNumber = buildNumber;
      appConfig.testEnvironment = testEnvironment;
      appConfig.debugFlag = debugFlag;
      // These are static calls fed from verbose, not from debugEnabled. Every build call repeats
      // them, so the most recent build's verbose value is the last one these switches receive.
      BuildConfigUtils.setDebug(verbose);
      DebugUtils.setDebug(verbose);
      // Fall back to the default route when no project name was given
      if (TextUtils.isEmpty(appConfig.projectName)) {
        // Example: with projectName left at "" and defaultRoute set to "main", the config ends
        // with projectName "main". TextUtils.isEmpty also treats null as empty, and if
        // defaultRoute is empty too, projectName stays empty.
        appConfig.projectName = appConfig.defaultRoute;
      }
      return appConfig;
    }

    public Builder setReferer(String referer) {
      this.referer = referer;
      return this;
    }

    public Builder setExtraInfo(String extraInfo) {
      this.extraInfo = extraInfo;
      return this;
    }

    public Builder setSource(String source) {
      this.source = source;
      return this;
    }

    public Builder setTrackingId(String trackingId) {
      this.trackingId = trackingId;
      return this;
    }

    public Builder setUpdateUrl(String updateUrl) {
      this.updateUrl = updateUrl;
      return this;
    }

    public Builder setPartnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }

    public Builder setDefaultActivity(@NonNull Class<?> defaultActivity) {
      this.defaultActivity = defaultActivity;
      return this;
    }

    public Builder setChannel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder setTimeout(String timeout) {
      this.timeoutMillis = timeout;
      return this;
    }

    public Builder setDefaultRoute(String defaultRoute) {
      this.defaultRoute = defaultRoute;
      return this;
    }

    public Builder setAppKey(@NonNull String appKey) {
      this.appKey = appKey;
      return this;
    }

    public Builder setTestMode(boolean testMode) {
      this.testMode = testMode;
      return this;
    }

    public Builder setApiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    public Builder setDebug(boolean debug) {
      this.debugEnabled = debug;
      return this;
    }

    public Builder setSecret(String secret) {
      this.secret = secret;
      return this;
    }

    public Builder setAuthToken(String authToken) {
      this.authToken = authToken;
      return this;
    }

    public Builder setAutoTrack(boolean autoTrack) {
      this.autoTrack = autoTrack;
      return this;
    }

    public Builder setLogLevel(int logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public Builder setUserAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public Builder setLocale(LanguageOption languageOption) {
      this.locale = languageOption;
      return this;
    }
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getChannel() {
    return channel;
  }

  public String getAppKey() {
    return appKey;
  }

  /**
   * Reflects the builder's setDebug. This flag is not the one build forwards to the static debug
   * switches.
   */
  public boolean isDebugEnabled() {
    return debugEnabled;
  }

  public boolean isTestEnvironment() {
    return testEnvironment;
  }

  /**
   * Nothing in this class assigns these four URL fields after construction; build writes the
   * builder's baseUrl into userTokenName instead. Their getters, getBaseUrl included, therefore
   * return these initializers.
   */
  private String apiUrl = "https://api.example/";
  private String testApiUrl = "https://test-api.example/";
  private String baseUrl =
      "https://api.example/";
  private String testBaseUrl = "https://test-api.example/";
  private String userTokenName;
  private String websiteUrl = "http://site.example/";
  private String timeoutFlag;
  private String buildNumber;

  public String getTestBaseUrl() {
    return testBaseUrl;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getDeviceId() {
    return deviceId;
  }

  /**
   * Returns the same List instance build copied from the builder, not a copy. It is null if the
   * builder's field was never filled.
   */
  public List<Class<?>> getServiceClasses() {
    return serviceClasses;
  }

  public int getCacheSize() {
    return cacheSize;
  }

  /**
   * Null unless setLocale was called before build.
   */
  public LanguageOption getLocale() {
    return locale;
  }

  public int getLogLevel() {
    return logLevel;
  }

  @Deprecated
  public int getEnvironmentId() {
    return debugFlag;
  }

  public String getAuthToken() {
    return authToken;
  }

  public String getDefaultRoute() {
    return defaultRoute;
  }

  public String getApiUrl() {
    return apiUrl;
  }

  public String getTestApiUrl() {
    return testApiUrl;
  }

  public String getUserAgent() {
    return userAgent;
  }

  public String getAnalyticsUrl() {
    return analyticsUrl;
  }

  /**
   * Returns the raw string, so callers must parse it. A non-numeric value passed to setTimeout
   * reaches them unchanged.
   */
  public String getTimeoutMillis() {
    return timeoutMillis;
  }

  public String getExtraInfo() {
    return extraInfo;
  }

  public String getTrackingId() {
    return trackingId;
  }

  public String getUserToken() {
    return userToken;
  }

  public String getAnalyticsTestUrl() {
    return analyticsTestUrl;
  }

  public String getProjectName() {
    return projectName;
  }

  public String getSource() {
    return source;
  }

  public String getPartnerId() {
    return partnerId;
  }
}
