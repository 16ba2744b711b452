/*
 * Stand-in for the ad SDK's ad worker (the real ad SDK com.xm.ark is not available from any registry).
 * It keeps only the members the app calls.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Loads and shows one ad. The stand-in always "loads"; it shows a placeholder in the
 * banner container, or, without one (reward / interstitial ad), a dialog with a Close button.
 */
public class AdWorker {

    private final AdWorkerParams params;
    private final SimpleAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private TextView bannerView;
    private Dialog dialog;

    /**
     * @param activity the activity the ad belongs to (unused by the stand-in)
     * @param params   options, may be null
     * @param listener receives the ad callbacks, may be null
     */
    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, SimpleAdListener listener) {
        this.params = params;
        this.listener = listener != null ? listener : new SimpleAdListener();
    }

    /** Loads the ad: posts {@code onAdLoaded()} to the main thread. */
    public void load() {
        handler.post(() -> {
            if (!destroyed) {
                listener.onAdLoaded();
            }
        });
    }

    /** Shows the ad on the given activity; call on the main thread. */
    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (container != null) {
            showBanner(activity, container);
        } else {
            showDialog(activity);
        }
    }

    /** Removes what was shown and drops every further callback. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeBanner();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showBanner(Activity activity, ViewGroup container) {
        removeBanner();
        bannerView = placeholder(activity);
        bannerView.setOnClickListener(v -> {
            if (!destroyed) {
                listener.onAdClicked();
            }
        });
        container.addView(bannerView);
        listener.onAdShowed();
    }

    private void showDialog(Activity activity) {
        if ((dialog != null && dialog.isShowing()) || activity.isFinishing()) {
            return;
        }
        Dialog shown = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(placeholder(activity));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> shown.dismiss());
        layout.addView(close);
        shown.setContentView(layout);
        boolean[] closed = {false};
        shown.setOnDismissListener(d -> {
            if (dialog == shown) {
                dialog = null;
            }
            if (destroyed || closed[0]) {
                return;
            }
            closed[0] = true;
            listener.onRewardFinish();
            listener.onAdClosed();
        });
        dialog = shown;
        shown.show();
        listener.onAdShowed();
    }

    private void removeBanner() {
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    /** The placeholder ad: "AD" in white on dark blue. */
    private static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x0D, 0x2B, 0x6B));
        view.setGravity(Gravity.CENTER);
        int padding = PxUtils.dip2px(16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
