/*
 * Builds a cache key once at construction, then queues each loaded loader and delegates to the
 * parent loader. The key joins decoded segments with the ad position, request tag, ad index and a
 * platform name picked from the active switch mode.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.book.step.StringDecoder;

public class CacheAdLoader extends AbstractLoader {

    public CacheAdLoader(AdRequest request) {
        super(request);

        String prefix = StringDecoder.decode("");
        String platformName = "";

        // Checks run in order, so the first true mode wins; with none true, platformName and
        // prefix keep their initial values, and only prefixed mode replaces the prefix.
        if (AdSwitches.isPrimaryMode()) {
            platformName = StringDecoder.decode("");
        } else if (AdSwitches.isSecondaryMode()) {
            platformName = StringDecoder.decode("");
        } else if (AdSwitches.isTertiaryMode()) {
            platformName = StringDecoder.decode("");
        } else if (AdSwitches.isPrefixedMode()) {
            platformName = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        }

        // Computed after super(request) so the inherited adPosition and adIndex are read from the
        // parent's state.
        this.cacheKey = prefix
                + StringDecoder.decode("") + adPosition + StringDecoder.decode("") + request.getRequestTag()
                + StringDecoder.decode("") + adIndex + StringDecoder.decode("") + platformName + StringDecoder.decode("");
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected boolean canLoad(AdLoader loader) {
        return false;
    }

    @Override
    protected void doLoad(AdLoader loader) {

        final String strategyCacheKey = cacheKey + StringDecoder.decode("");

        // Both branches queue the loader; only with a pending loader does it also log, refresh the
        // cache with false and report the load before the parent runs.
        if (pendingLoader == null) {
            this.addLoader(loaderQueue, loader);
        } else {
            logBuilder.append(StringDecoder.decode(""));
            updateCache(loader, false);
            this.addLoader(loaderQueue, loader);
            notifyLoaded(loader);
        }
        super.doLoad(loader);
    }

    // 仅缓存支持缓存的加载器
    @Override
    public void cacheAd(AdLoader loader) {
        // Loaders without cache support return early, so super.cacheAd never stores them.
        if (!loader.isSupportCache()) {
            String result = cacheKey + loader + StringDecoder.decode("");
            return;
        }
        super.cacheAd(loader);
    }

    @Override
    public void showAd(Activity activity, int index) {

    }
}
