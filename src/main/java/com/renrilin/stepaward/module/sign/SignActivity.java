/*
 * Shows a seven-day check-in page. initView binds the views, draws a placeholder strip of seven
 * day items and starts four ad loads. Each ad container becomes visible only after its ad loads
 * while the activity is not destroyed. Every onResume asks SignPresenter for check-in info using
 * sourcePage, and the presenter answers through the SignView callbacks. Those callbacks switch to
 * the UI thread to redraw the strip, the tip text and the reminder icon, or to show or dismiss the
 * reward dialog. noticeEnabled holds the shared reminder state: it is written whenever the icon is
 * redrawn and read when the icon is tapped.
 */
package com.renrilin.stepaward.module.sign;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseSimpleActivity;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.renrilin.stepaward.business.utils.RewardDialogHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.o0OoOooO;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.EventTracker;
import unnamed.PresenterBase;

/**
 * 签到页面
 */
@Route(path = "/main/SignPage")
public class SignActivity extends BaseSimpleActivity implements SignView, View.OnClickListener {
    private static final String pageTag = StringDecoder.decode("");

    private ImageView noticeIcon;
    private TextView signTipText;
    private FrameLayout hotActivityLayout;
    private TextView hotActivityTitleText;
    private TextView sevenDayTipText;

    private FrameLayout flowAdLayout1;
    private FrameLayout flowAdLayout2;
    private FrameLayout flowAdLayout3;
    private TextView titleText;
    private AdWorker hotActivityAdWorker;
    private AdWorker adWorkerLayout1;
    private AdWorker adWorkerLayout2;
    private AdWorker adWorkerLayout3;
    private LinearLayout adContainerGroup;
    /**
     * Reminder state currently drawn on noticeIcon. onClick hands it to switchReminder, so it must
     * match the icon; updateNoticeSwitch writes both together.
     */
    private boolean noticeEnabled;
    private LinearLayout sevenDayLayout;
    /**
     * Marked for ARouter injection. Whatever it holds is passed to requestSignInfo on every
     * resume, and it stays null if nothing fills it.
     */
    @Autowired
    String sourcePage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign;
    }

    /**
     * 加载信息流广告
     */
    private void loadFlowAdLayout1() {
        // The ad is rendered into flowAdLayout1. The listener checks isDestroy before touching
        // views because the load can finish after the page has closed. Any of the three flow ads
        // also reveals the shared adContainerGroup, so the group appears as soon as the first one
        // succeeds.
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flowAdLayout1);
        adWorkerLayout1 = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdFailed(String errorInfo) {
                super.onAdFailed(errorInfo);
            }

            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    adWorkerLayout1.show(mActivity);
                    flowAdLayout1.setVisibility(View.VISIBLE);
                    adContainerGroup.setVisibility(View.VISIBLE);
                });
            }
        });
        // load runs only after the field is assigned, because onAdLoaded reads adWorkerLayout1 to
        // show it.
        adWorkerLayout1.load();
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_title);
        sevenDayLayout = findViewById(R.id.ll_sign_7day_layout);
        noticeIcon = findViewById(R.id.iv_notice);
        signTipText = findViewById(R.id.tv_sign_day_count_tip);
        hotActivityLayout = findViewById(R.id.fl_hot_acivity_layout);
        hotActivityTitleText = findViewById(R.id.tv_hot_acivity_recommend);
        sevenDayTipText = findViewById(R.id.tv_sign_7day_tip);

        flowAdLayout1 = findViewById(R.id.fl_flow_acivity_layout1);
        flowAdLayout2 = findViewById(R.id.fl_flow_acivity_layout2);
        flowAdLayout3 = findViewById(R.id.fl_flow_acivity_layout3);
        adContainerGroup = findViewById(R.id.ll_flow_ad_layout);

        TextView signText = findViewById(R.id.tv_sign);
        signText.setText(StringDecoder.decode(""));

        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.iv_notice).setOnClickListener(this);

        titleText.setText(StringDecoder.decode(""));
        // Draws the strip as zero days signed with the gift counted as received. No day is ticked,
        // and day 7 gets the plain gift image without a click handler until onSignDataLoaded
        // redraws it with real data.
        refreshSignItems(0, true);
        //加载热门推荐广告
        loadHotActivityAd();
        //加载信息流广告
        loadFlowAdLayout1();
        loadFlowAdLayout2();
        loadFlowAdLayout3();
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected PresenterBase providePresenter() {
        return createPresenter();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back finishes the page. The notice icon sends the current noticeEnabled to the
        // presenter, and the icon itself changes only when onReminderStatusChanged reports the new
        // state.
        final int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.iv_notice) {
            ((SignPresenter) mPresenter).switchReminder(noticeEnabled);
            /**
             * 物理 埋点
             * 按钮点击
             * */

            //提醒开启按钮
            EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );

        }
        // Runs for every click, handled or not, so the Sensors Data helper records each tap on
        // this listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 加载热门推荐广告
     */
    private void loadHotActivityAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(hotActivityLayout);
        // Both the title text and the container stay in their layout state unless the ad loads, so
        // a failed load leaves no empty recommendation header shown.
        hotActivityAdWorker = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdFailed(String errorInfo) {
            }

            @Override
            public void onAdLoaded() {

                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    hotActivityAdWorker.show(mActivity);
                    hotActivityTitleText.setVisibility(View.VISIBLE);
                    hotActivityLayout.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onAdShowed() {
            }

        });

        hotActivityAdWorker.load();
    }

    @Override
    public void onSignDataLoaded(SignResponseData signResponseData) {
        // A null response is dropped here so renderSignData can read its fields without checks.
        if (signResponseData == null || isDestroy) {
            return;
        }
        runOnUiThread(() -> renderSignData(signResponseData));
    }

    @Override
    public void dismissRewardDialog() {
        runOnUiThread(() -> RewardDialogHelper.dismissDialog());
    }

    @Override
    public void showSignReward(SignDialogRewardResData signDialogRewardResData) {
        if (isDestroy) {
            return;
        }
        runOnUiThread(() -> showRewardResult(signDialogRewardResData));
    }

    @Override
    public void onReminderStatusChanged(boolean reminderStatus) {
        if (isDestroy) {
            return;
        }
        runOnUiThread(() -> applyNoticeSwitch(reminderStatus));
    }

    @Override
    public void onResume() {
        // Fetches on every resume, not just once, so returning from another page, such as the
        // route opened by bindGiftClick, redraws with fresh data.
        super.onResume();
        ((SignPresenter) mPresenter).requestSignInfo(sourcePage);
    }

    protected SignPresenter createPresenter() {
        return new SignPresenter(this, this);
    }

    /**
     * 更新签到区域数据
     *
     * @param signResponseData 签到信息
     */
    private void renderSignData(SignResponseData signResponseData) {
        // The seven-day tip text is chosen only by whether the coupon has been received.
        sevenDayTipText.setText(StringDecoder.decode(signResponseData.isReceiveCoupon() ? "" : ""));
        refreshSignItems(signResponseData.getSignCount(), signResponseData.isReceiveCoupon());
        updateSignTip(signResponseData);
        updateNoticeSwitch(signResponseData.isSignReminderStatus());
    }

    private void updateNoticeSwitch(boolean checked) {
        // Swaps the icon image and stores the state together, keeping the value that onClick sends
        // in step with what the user sees.
        noticeIcon.setBackgroundResource(checked ? R.mipmap.sign_notice_open_btn : R.mipmap.sign_notice_close_btn);
        noticeEnabled = checked;
    }

    private void updateSignTip(SignResponseData signResponseData) {
        final int signCount = signResponseData.getSignCount();
        String signTipStr;
        // Exactly 7 selects one of two fixed texts by coupon state. Any other count, including
        // values above 7, is formatted into a template; for example, 3 yields the template with 3
        // filled in. Html.fromHtml then renders any markup in the result.
        if (signCount == 7) {
            if (signResponseData.isReceiveCoupon()) {
                signTipStr = StringDecoder.decode("");
            } else {
                signTipStr = StringDecoder.decode("");
            }
        } else {
            signTipStr = String.format(StringDecoder.decode(""), signCount);
        }
        signTipText.setText(Html.fromHtml(signTipStr));
    }

    private void refreshSignItems(int signDay, boolean receiveGift) {
        // The child count is read now, but the rebuild is posted to the layout's queue. Successive
        // refreshes therefore run in order, each clearing and rebuilding the strip.
        final int childCount = sevenDayLayout.getChildCount();
        sevenDayLayout.post(() -> buildSignItems(childCount, signDay, receiveGift));
    }

    private void buildSignItems(int childCount, int signDay, boolean receiveGift) {
        //默认显示的view数量是0，刷新时先移除
        if (childCount >= 0) {
            sevenDayLayout.removeAllViews();
        }

        // Trace for signDay 3 with receiveGift false: days 1–3 get the finished background and
        // tick, and days 4–6 get the unfinished background and coin. Day 7 gets the unfinished
        // background, the unopened red-pack image and a click handler.
        for (int i = 1; i <= 7; i++) {
            // Inflated with no parent, so the item has no layout params until addView assigns the
            // parent's defaults. addView must come before getLayoutParams for the
            // LinearLayout.LayoutParams cast below to find a value.
            final View item = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_item, null);
            sevenDayLayout.addView(item);
            final TextView dayText = item.findViewById(R.id.tv_sign_day);
            final TextView unitText = item.findViewById(R.id.tv_sign_unit);
            final ImageView image = item.findViewById(R.id.iv_sign_icon);
            final ImageView giftImage = item.findViewById(R.id.iv_sign_gift);
            final RelativeLayout layout = item.findViewById(R.id.rl_sing_layout_bg);

            // All four parts are hidden first, and each branch re-shows only what it needs.
            // giftImage is never shown again in this loop.
            dayText.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            giftImage.setVisibility(View.GONE);

            if (i <= 6) {
                dayText.setVisibility(View.VISIBLE);
                unitText.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
                dayText.setText(String.valueOf(i));
                if (i <= signDay) {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    image.setBackgroundResource(R.mipmap.sign_finish_sign_tick);
                    layout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                } else {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    image.setBackgroundResource(R.mipmap.sign_sign_coin);
                    layout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                }

            } else if (i == 7) {
                dayText.setVisibility(View.VISIBLE);
                unitText.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
                dayText.setText(String.valueOf(i));
                // Any signDay of 7 or more takes the finished branch for day 7. In both branches
                // the image is clickable only while the gift is not yet received.
                if (signDay < 7) {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    layout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                    if (!receiveGift) {
                        image.setBackgroundResource(R.mipmap.sign_gift_7day_redpack_no_open);
                        bindGiftClick(image);
                    } else {
                        image.setBackgroundResource(R.mipmap.sign_sign_gift);
                    }
                } else {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    layout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                    if (!receiveGift) {
                        image.setBackgroundResource(R.mipmap.sign_gift_7day_redpack);
                        bindGiftClick(image);
                    } else {
                        image.setBackgroundResource(R.mipmap.sign_gift_7day_gift);
                    }
                }
            }

            //按钮左相对间距5dp
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();

            // Only days 2–7 get the 5dp left margin, so seven items have six gaps.
            if (i != 1) {
                params.setMargins(PxUtils.dip2px(5), 0, 0, 0);
            }

            // Each item asks for 43dp by 62dp with weight 1, so the parent shares any spare space
            // equally among the seven items when it distributes by weight.
            params.width = PxUtils.dip2px(43);
            params.height = PxUtils.dip2px(62);
            params.weight = 1;
            item.setLayoutParams(params);
        }
    }

    private void bindGiftClick(ImageView image) {
        // A lambda listener bypasses onClick, so it records its own click with the auto-track
        // helper after starting the route with int extra 3.
        image.setOnClickListener(v -> {
            ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 3).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void showRewardResult(SignDialogRewardResData signDialogRewardResData) {
        // Clears the helper's showing flag, then passes parameters built from the response and the
        // app name to o0OoOooO.o00o0Oo with the application context.
        RewardDialogHelper.rewardDialogShowing = false;
        o0OoOooO.o00o0Oo(getApplicationContext(), RewardDialogHelper.buildRewardParams(signDialogRewardResData, getString(R.string.app_name)));
    }

    /**
     * 加载信息流广告
     */
    private void loadFlowAdLayout2() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flowAdLayout2);
        // Unlike the first flow ad, this listener overrides only onAdLoaded. It still reveals both
        // its own container and the shared group.
        adWorkerLayout2 = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    adWorkerLayout2.show(mActivity);
                    flowAdLayout2.setVisibility(View.VISIBLE);
                    adContainerGroup.setVisibility(View.VISIBLE);
                });
            }
        });
        adWorkerLayout2.load();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each worker is destroyed and then nulled, and the null checks make a repeat call do
        // nothing.
        if (hotActivityAdWorker != null) {
            hotActivityAdWorker.destroy();
            hotActivityAdWorker = null;
        }
        if (adWorkerLayout1 != null) {
            adWorkerLayout1.destroy();
            adWorkerLayout1 = null;
        }
        if (adWorkerLayout2 != null) {
            adWorkerLayout2.destroy();
            adWorkerLayout2 = null;
        }
        if (adWorkerLayout3 != null) {
            adWorkerLayout3.destroy();
            adWorkerLayout3 = null;
        }


    }

    private void loadFlowAdLayout3() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flowAdLayout3);
        // Same pattern as the other flow ads, writing into flowAdLayout3 and guarded by isDestroy.
        adWorkerLayout3 = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    adWorkerLayout3.show(mActivity);
                    flowAdLayout3.setVisibility(View.VISIBLE);
                    adContainerGroup.setVisibility(View.VISIBLE);
                });
            }
        });
        adWorkerLayout3.load();
    }

    /**
     * Applies a state reported by the presenter, so the next tap on the icon sends this new value.
     */
    private void applyNoticeSwitch(boolean switchState) {
        updateNoticeSwitch(switchState);
    }
}
