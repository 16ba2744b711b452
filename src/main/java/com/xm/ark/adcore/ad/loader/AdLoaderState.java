/*
 * Holds mutable load state: an atomic loading flag, the chosen strategy and eCPM interval, an ad
 * index, the current loader and position config item, all protected for reuse within the package
 * and by subclasses.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.LoaderManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 承载 状态变量 相关内容
 */
public class AdLoaderState {

    /**
     * Starts false; atomic so threads can read and flip it without locking.
     */
    protected final AtomicBoolean loading = new AtomicBoolean(false);

    protected LoaderManager.LoaderStrategy strategy;

    protected AutoStrategyConfig.EcpmInterval ecpmInterval;

    protected int adIndex;

    protected AdLoader loader;
    protected PositionConfigBean.PositionConfigItem positionItem;
}
