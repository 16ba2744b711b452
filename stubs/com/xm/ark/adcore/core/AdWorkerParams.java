/*
 * Stand-in for the ad SDK's ad worker options (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

/** Options for an {@link AdWorker}; a banner container makes it a banner / feed ad. */
public class AdWorkerParams {

    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
}
