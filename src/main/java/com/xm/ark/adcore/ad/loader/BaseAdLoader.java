/*
 * Base for loaders that first fetch a list of ad-source loaders through an AdListFetcher and then
 * run them through the AbstractLoader chain. A DefaultLoaderHelper built in the constructor keeps
 * loading and finished marks, compares loaders, records results and describes loaders for logs.
 * startRequest resets the helper and fetcher in prepareLoad, then stops when preload is enabled,
 * takes the cached-ads path, or calls fetch. The fetch callback onAdListLoaded stores the list,
 * passes it to the helper and calls dispatchResult. Subclasses supply getLogTag, hasCachedAds and
 * canShowAd, and must set listFetcher before startRequest because prepareLoad uses it.
 */
package com.xm.ark.adcore.ad.loader;

import com.book.step.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

/**
 * 先拉取广告源列表、再依次加载的广告加载器基类
 */
public abstract class BaseAdLoader extends AbstractLoader {

    /**
     * Bound to this loader at construction, released through releaseHelper and destroyed in
     * destroy.
     */
    protected final LoaderHelper helper;

    /**
     * Null until the fetch callback runs and null again after destroy; a null or empty list makes
     * isLoadComplete return true.
     */
    protected List<AdLoaderState> loaderList;

    /**
     * Never assigned in this class, so a subclass has to set it before startRequest.
     */
    protected AdListFetcher listFetcher;

    protected String adKey;

    public BaseAdLoader(AdRequest request, PositionConfigBean positionConfig) {
        super(request);
        this.enabled = true;

        helper = new DefaultLoaderHelper(this);
    }

    /**
     * Callback target of listFetcher.fetch; the list goes to the helper before dispatchResult
     * reads completion state.
     */
    private void onAdListLoaded(List loaderList) {
        this.loaderList = loaderList;
        helper.updateLoaders(this.loaderList);

        dispatchResult();
    }

    @Override
    protected boolean canLoad(AdLoader loader) {
        return helper.checkCanLoad(loader);
    }

    protected boolean isLogEnabled() {
        return LogUtils.isLogEnable();
    }

    @Override
    protected void onStartLoad(AdLoader loader) {
        //loader开始请求
        helper.markLoading(loader, true);
        super.onStartLoad(loader);
        // Wraps the superclass start in helper calls: the loading mark is set true before it and
        // markFinished(loader, true) runs after; onLoadFinish does the same with false.
        helper.markFinished(loader, true);
    }

    @Override
    public void setPaused(boolean paused) {

    }

    @Override
    public void startRequest() {
        String stringBuilder = logPrefix
                + StringDecoder.decode("")
                + adKey
                + StringDecoder.decode("");
        // Runs before the preload check, so the helper and fetcher are reset even when the request
        // returns early.
        prepareLoad();
        
        if (isPreloadEnabled()) {
            return;
        }

        // With cached ads no list is fetched; loaderList keeps its earlier value and only
        // onPreRequest and the summary log run.
        if (hasCachedAds()) {
            String message = adKey
                    + StringDecoder.decode("");
            onPreRequest();
            logSummary();
            return;
        }

        // The fetched list arrives through onAdListLoaded, which then calls dispatchResult.
        listFetcher.fetch(this::onAdListLoaded);
    }

    @Override
    protected void onTimeout() {

    }

    @Override
    protected void onLoadFinish(AdLoader loader) {
        //loader完成请求(成功与失败)
        helper.markLoading(loader, false);
        super.onLoadFinish(loader);
        helper.markFinished(loader, false);
    }

    @Override
    protected void logDebugInfo() {
        if (isLogEnabled()) {
            String tag = getLogTag();
            String info = logPrefix + StringDecoder.decode("");

            // Walks the linked chain from firstLoader through getNextLoader until null, pairing
            // each position id and ecpmIndex with the helper's status text.
            AdLoader tmpLoader = firstLoader;
            while (tmpLoader != null) {
                String status = helper.describeLoader(tmpLoader);
                getLogTag();
                String loaderInfo = logPrefix
                        + StringDecoder.decode("")
                        + tmpLoader.getPositionId()
                        + StringDecoder.decode("") + tmpLoader.ecpmIndex
                        + StringDecoder.decode("") + status;

                tmpLoader = tmpLoader.getNextLoader();
            }

            if (currentLoader != null) {
                getLogTag();
                String currentLoaderInfo = logPrefix
                        + StringDecoder.decode("")
                        + currentLoader.getPositionId()
                        + StringDecoder.decode("") + currentLoader.ecpmIndex
                        + StringDecoder.decode("") + currentLoader.getEcpm()
                        + StringDecoder.decode("");
            }

            getLogTag();
            String done = logPrefix + StringDecoder.decode("");
        }

        // Runs whether or not logging is enabled.
        super.logDebugInfo();
    }

    @Override
    protected void releaseHelper() {
        helper.release();
    }

    @Override
    protected boolean compareLoaders(AdLoader loader1, AdLoader loader2) {
        return helper.compare(loader1, loader2);
    }

    @Override
    protected boolean isLoaderTimeout(AdLoader loader) {
        // A loader counts as timed out under the superclass rule or when its channel reports a
        // timeout.
        return super.isLoaderTimeout(loader) || loader.isChannelTimeout();
    }

    /**
     * Does nothing once finished, clears pendingLoaders, ends with a summary log when loading is
     * complete, and otherwise records the result and exposes the chain head through resultHolder.
     */
    protected void dispatchResult() {
        if (finished) {
            return;
        }
        pendingLoaders.clear();

        if (isLoadComplete()) {
            String message = logPrefix
                    + StringDecoder.decode("");
            logSummary();
            return;
        }

        logBuilder.append(adKey)
                .append(StringDecoder.decode(""));

        helper.recordResult();
        resultHolder.head = firstLoader;
    }

    /**
     * 开始请求前准备
     */
    protected void prepareLoad() {
        helper.reset();
        helper.recordStart(positionItem, logPrefix, getLogTag());
        listFetcher.init(getLogTag(), logPrefix);
    }

    @Override
    public boolean isLoadComplete() {
        if (super.isLoadComplete()) {
            return true;
        }

        // An empty fetched list counts as complete, so dispatchResult logs the summary and stops
        // instead of recording a result.
        if (loaderList == null || loaderList.size() == 0) {
            return true;
        }

        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        helper.destroy();
        // Clearing the list makes any later isLoadComplete call return true.
        loaderList = null;
    }

    /**
     * log标记
     */
    protected abstract String getLogTag();

    /**
     * Returning true sends startRequest down the cached path instead of fetching.
     */
    protected abstract boolean hasCachedAds();

    /**
     * 缓存中已有广告时调用
     */
    protected void onPreRequest() {

    }

    /**
     * 返回 true 时，准备完成后不再发起请求
     */
    protected boolean isPreloadEnabled() {
        // The default false lets every request continue past the preload check unless a subclass
        // overrides it.
        return false;
    }

    protected abstract boolean canShowAd();

}
