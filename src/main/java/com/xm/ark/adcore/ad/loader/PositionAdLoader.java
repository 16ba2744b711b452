/*
 * Abstract loader for a single ad position that may hold its first request until an automatic
 * strategy is available. isPreloadEnabled calls requestStrategyIfNeeded. If a strategy config is
 * cached or already loaded, the result is applied at once. Otherwise a timeout task is registered,
 * a placeholder strategyResult is stored and true is returned. When that task's callback runs,
 * notifyResult applies the result and calls startRequest again. Applying a result notifies the
 * listener, requests ad sources with zero weights and sets strategyApplied, which stops later
 * waits.
 */
package com.xm.ark.adcore.ad.loader;

import com.book.step.StringDecoder;
import com.xm.ark.adcore.ad.controller.AutoStrategyController;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.manager.LoaderManager;
import com.xm.ark.adcore.core.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import unnamed.CallbackWrapper;
import unnamed.TimeoutCallback;

/**
 * 广告位广告加载器
 *
 */
public abstract class PositionAdLoader extends AbstractAdLoader {


    protected final PositionConfigBean positionConfig;
    protected LoaderManager.LoaderStrategy strategyResult;

    protected final String logTag = StringDecoder.decode("") + loaderId;


    /**
     * 构造方法
     *
     * <p>根据广告位配置和请求实体，初始化广告位加载器实例</p>
     *
     * @param positionConfig 广告位配置实体，包含广告位的详细配置信息
     * @param adRequest      广告请求实体，包含广告请求的相关参数
     */
    public PositionAdLoader(AdRequest adRequest, PositionConfigBean positionConfig) {
        super(adRequest, positionConfig);
        // The same key is stored in adKey and bound to the helper before the fetcher is built.
        String key = this.adKey = StringDecoder.decode("");
        this.positionConfig = positionConfig;
        helper.bindAdKey(key);
        // canShowAd() is evaluated once here and passed in; later changes are not seen by this
        // fetcher.
        this.listFetcher = new AdListFetcher(this, positionConfig, adRequest, canShowAd());
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }

    /**
     * 开始加载广告
     */
    @Override
    public void startRequest() {
        super.startRequest();
    }

    @Override
    protected boolean isPreloadEnabled() {
        if (requestStrategyIfNeeded()) {
            // Placeholder strategy with zero weights, passed to the listener by onPreRequest while
            // the real result is pending.
            strategyResult = LoaderManager.LoaderStrategy.create(positionKey, 0.0, 0.0, StringDecoder.decode(""));
            return true;
        }
        return super.isPreloadEnabled();
    }

    @Override
    protected void onPreRequest() {
        if (getStrategyListener() != null) {
            getStrategyListener().onStrategyReady(loadContext, strategyResult);
        }
    }

    @Override
    protected boolean hasCachedAds() {
        // A null or empty strategyMap returns true.
        if (strategyMap == null || strategyMap.size() == 0) {
            return true;
        }
        boolean result = true;
        // Any non-null strategy makes the result false; only an all-null map stays true.
        for (LoaderManager.LoaderStrategy strategy : strategyMap.values()) {
            if (strategy != null) {
                result = false;
                break;
            }
        }
        if (result) {
            String message = StringDecoder.decode("");
        }
        return result;
    }



    /**
     * 请求自动策略
     *
     * @return true 正在等待自动策略结果，false 无需等待
     */
    protected boolean requestStrategyIfNeeded() {
        // Waiting happens only for position type 1, when not skipped and before a strategy has
        // been applied.
        if (skipAutoStrategy() || this.adPositionType != 1 || strategyApplied) {
            return false;
        }

        String message = logPrefix + StringDecoder.decode("");

        /* 自动策略结果回调 */
        ResultCallback<Boolean> callback = b -> applyStrategyResult(b);

        AutoStrategyConfig autoStrategyResult = AutoStrategyCache.getAutoStrategyConfig();
        // If a config is cached or the controller says loading finished, the result is applied
        // synchronously with success meaning a config exists, and false tells the caller not to
        // wait.
        if (autoStrategyResult != null || AutoStrategyController.getInstance().isStrategyLoaded()) {
            callback.onResult(autoStrategyResult != null);
            return false;
        }

        /* 自动策略结果超时回调 */
        ResultCallback<Boolean> timeoutCallback = b -> notifyResult(callback, b);
        CallbackWrapper<Boolean> callbackWrapper = new CallbackWrapper<>(timeoutCallback);
        TimeoutCallback timer = new TimeoutCallback<>(callbackWrapper, 60, Boolean.FALSE);
        // The task removes itself from the controller when it finishes, so the controller does not
        // keep finished tasks.
        timer.setOnFinish(() -> AutoStrategyController.getInstance().removeTimeoutTask(timer));
        AutoStrategyController.getInstance().addTimeoutTask(timer);
        return true;
    }

    private void notifyResult(ResultCallback<Boolean> callback, Boolean b) {
        callback.onResult(b);
        // Restarts the request that isPreloadEnabled held back while waiting.
        startRequest();
    }

    /**
     * 应用自动策略结果
     *
     * @param success true 成功，false 失败
     */
    private void applyStrategyResult(Boolean success) {
        // 1. notify
        notifyLoadResult(LoaderManager.resolveStrategy(sceneKey, positionKey, getStrategyContext()));

        // 2. request ad sources
        Map<String, Double> defaultWeights = createPlatformWeightMap();
        requestAdSources(defaultWeights, this);
        // Set after the sources are requested, so the guard in requestStrategyIfNeeded skips any
        // later call.
        strategyApplied = true;
    }

    /**
     * 通知广告加载结果
     *
     * @param isAuto true 自动策略，false 非自动策略
     */
    private void notifyLoadResult(boolean isAuto) {
        if (getStrategyListener() != null) {
            getStrategyListener().onAutoStrategyResult(loadContext, isAuto);
        }
    }

    /**
     * 创建平台权重映射表
     *
     * @return 平台权重映射表
     */
    private Map<String, Double> createPlatformWeightMap() {
        Map<String, Double> result = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem s : positionConfig.getAdConfig()) {
                // Each platform gets weight 0.0; a platform listed twice collapses into one key.
                result.put(s.getAdPlatform(), 0.0);
            }
        }
        return result;
    }



    /**
     * 销毁广告加载器
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
