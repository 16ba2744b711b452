/*
 * Shows the daily sign-in reward dialog. initView parses the JSON handed in through signInDataJson
 * into signData, starts three ad workers (banner, close, double-reward), draws the seven-day strip
 * and starts a countdown that reveals the close button. Closing runs through shared state:
 * adLoaded is set by the close ad, and signShowAd is set by showSignAd. Between them they decide
 * whether a close click finishes at once, asks the presenter first, or shows the close ad and
 * finishes when that ad closes. The double-reward ad shows its button once loaded, and after its
 * reward it asks the presenter to refresh; onDoubleRewardLoaded then shows the doubled amount.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseSimpleActivity;
import com.renrilin.stepaward.module.sign.SignInDialogBean;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.book.step.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.PresenterBase;

@Route(path = "/main/Dialog/SignAwardDialog")
public class SignAwardDialogActivity extends BaseSimpleActivity implements SignAwardView {

    /**
     * View references are assigned only in initView, and nothing else checks them for null, so
     * initView must run before any click, tick or render.
     */
    RelativeLayout dialogLayout;
    FrameLayout adContainer;
    LinearLayout sevenDayLayout;
    TickerView rewardTicker;
    TextView titleLeftText;
    TextView titleRightText;
    TextView contentText;
    RelativeLayout doubleButtonLayout;
    ImageView closeButton;
    TextView countDownText;
    ImageView sevenDayLight;
    TextView doubleButtonText;

    /**
     * Filled by the router's injector from an intent extra, and read once in initView to build
     * signData.
     */
    @Autowired
    String signInDataJson;

    /**
     * Every render, the doubled-reward display and every reported event read this bean.
     */
    private SignInDialogBean signData;

    private AdWorker bannerAdWorker;

    private AdWorker closeAdWorker;

    private AdWorker doubleAdWorker;

    /**
     * Null until showSignAd runs; onCloseClick treats null as "no show-ad decision yet" and asks
     * the presenter instead of closing.
     */
    private SignInShowAdBean signShowAd;

    /**
     * Set only by the close ad's onAdLoaded; while false, a close click simply finishes the
     * activity.
     */
    private boolean adLoaded;

    /**
     * A single Runnable instance, so the exact reference that was posted can be removed in
     * onDestroy.
     */
    private final Runnable countDownTask = this::countDown;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_award_page;
    }

    @Override
    protected void initView() {

        dialogLayout = findViewById(R.id.rl_sign_award_dialog_layout);
        adContainer = findViewById(R.id.fl_sign_award_ad_layout);

        sevenDayLayout = findViewById(R.id.ll_sign_7day_layout);
        rewardTicker = findViewById(R.id.tv_sign_award_dialog_title);
        titleLeftText = findViewById(R.id.tv_sign_award_dialog_title_left);
        titleRightText = findViewById(R.id.tv_sign_award_dialog_title_right);
        contentText = findViewById(R.id.tv_sign_award_dialog_content);

        doubleButtonLayout = findViewById(R.id.rl_sign_award_double_btn);
        closeButton = findViewById(R.id.iv_sign_award_dialog_close);
        countDownText = findViewById(R.id.tv_sign_award_dialog_count_down);
        sevenDayLight = findViewById(R.id.iv_sign_award_dialog_7day_light);
        doubleButtonText = findViewById(R.id.tv_sign_award_double_btn);

        bindClickListeners();

        // A parse failure falls back to a default bean, so rendering continues with its default
        // values instead of crashing.
        try {
            signData = JSON.parseObject(signInDataJson, SignInDialogBean.class);
        } catch (Exception e) {
            signData = new SignInDialogBean();
            e.printStackTrace();
        }

        // Each load method returns early if its worker already exists, so repeated calls never
        // create a second worker.
        loadBannerAd();
        loadDoubleRewardAd();
        loadCloseAd();
        renderAwardView();
        startCountDown();

        // The presenter is asked with false here; onCloseClick asks again with true when no
        // show-ad decision has arrived yet.
        if (mPresenter != null) {
            ((SignAwardPresenter) mPresenter).updateDoubleButton(false);
        }

    }

    private void bindClickListeners() {

        closeButton.setOnClickListener(this::onCloseClick);
        doubleButtonLayout.setOnClickListener(this::onDoubleButtonClick);

    }

    private void startCountDown() {

        // One tick per second; countDown reposts this until the counter runs out.
        countDownText.postDelayed(countDownTask, 1000L);


    }

    /**
     * The counter lives in the text view itself. Starting from "3", it shows "2", "1" and then "0"
     * at one-second steps. The next tick finds 0, hides the text and shows the close button, about
     * four seconds in. Non-numeric text throws, the exception is caught and the chain stops, so
     * the close button is not revealed by this path.
     */
    private void countDown() {
        try {
            int currentCount = Integer.valueOf(countDownText.getText().toString());
            if(currentCount < 1) {
                countDownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }else {
                countDownText.setText(String.valueOf(currentCount - 1));
                startCountDown();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void renderAwardView() {

        int signDay = signData.getSignDay();
        int reward = signData.getReward();
        String rmb = signData.getRmb();
        String unit = signData.getRewardUnit();

        if(TextUtils.isEmpty(unit)) {
            unit = RewardUnitUtils.getDefaultRewardUnit();
        }

        titleLeftText.setText(StringDecoder.decode(""));
        rewardTicker.setText(String.valueOf(reward));

        // On day 7 with an rmb value, the ticker shows that value in place of the coin count set
        // just above.
        if(signDay == 7 && !TextUtils.isEmpty(rmb)) {
            rewardTicker.setText(rmb);
        }

        titleRightText.setText(unit);

        boolean isRmb = !TextUtils.isEmpty(signData.getRmb());
        // Picks one of three decoded templates: before day 6 with rmb, before day 6 without rmb,
        // or day 6 and later. Each gets signDay and rmb as arguments; String.format ignores
        // arguments a template doesn't use. The result is then rendered as HTML.
        String content = String.format(Locale.CHINA, (signDay < 6 ? (isRmb ? StringDecoder.decode("") : StringDecoder.decode("")) : StringDecoder.decode("")), signDay, signData.getRmb());
        contentText.setText(Html.fromHtml(content));

        // Clearing first keeps a repeated render from appending a second row of seven items.
        sevenDayLayout.removeAllViews();

        for(int day = 1; day <= 7; day ++) {

            // Inflated with no parent, so the item has no layout params until addView assigns
            // LinearLayout defaults. That is why the cast of getLayoutParams below works only
            // after this addView.
            View item = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_dialog_award_item, null);
            sevenDayLayout.addView(item);

            TextView signDayText = item.findViewById(R.id.tv_sign_day);
            ImageView signIcon = item.findViewById(R.id.iv_sign_icon);
            ImageView signGift = item.findViewById(R.id.iv_sign_gift);
            FrameLayout bgLayout = item.findViewById(R.id.rl_sing_layout_bg);

            // Every part starts hidden, and each branch below turns on just what its case needs.
            signDayText.setVisibility(View.GONE);
            signIcon.setVisibility(View.GONE);
            signGift.setVisibility(View.GONE);
            signDayText.setText(String.format(Locale.CHINA, StringDecoder.decode(""), day));

            // Slots 1 to 6 compare against signDay. With signDay 3, days 1 to 3 get the hook and
            // signed background, and days 4 to 6 get the coin and unsigned background.
            if(day <= 6) {
                signDayText.setVisibility(View.VISIBLE);
                signIcon.setVisibility(View.VISIBLE);
                if(day <= signDay) {//已签到
                    signIcon.setBackgroundResource(R.mipmap.icon_sign_award_dialog_item_hook);
                    bgLayout.setBackgroundResource(R.drawable.bg_sign_award_dialog_sign);
                }else {
                    signIcon.setBackgroundResource(R.mipmap.icon_sign_award_dialog_coin);
                    bgLayout.setBackgroundResource(R.drawable.bg_sign_award_dialog_no_sign);
                }
            }else {//礼物
                // The seventh slot counts as claimed when signDay % 7 is 0, for example signDay 7
                // or 14. signDay 0 also passes this test.
                signGift.setVisibility(View.VISIBLE);
                if(signDay % 7 == 0) {//领取
                    if(isRmb) {//红包
                        signGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_redpack);
                    }else {//礼物
                        signDayText.setVisibility(View.VISIBLE);
                        signGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_open_gift);
                    }
                    //灯光
                    startLightAnimation();
                }else {//未领取
                    signDayText.setVisibility(View.VISIBLE);
                    if(isRmb) {//红包
                        signGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_redpack);
                    }else {//礼物
                        signGift.setBackgroundResource(R.mipmap.icon_sign_award_dialog_gift);
                    }
                }
            }
            //设置item布局
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            // Every item except the first gets an 8dp left margin. All get a 32dp by 37dp base
            // size, and weight 1 shares any leftover space equally among the seven.
            if(day != 1){
                params.setMargins(getResources().getDimensionPixelOffset(R.dimen.base_dp_8), 0, 0, 0);
            }
            params.width = getResources().getDimensionPixelOffset(R.dimen.base_dp_32);
            params.height = getResources().getDimensionPixelOffset(R.dimen.base_dp_37);
            params.weight = 1;
            item.setLayoutParams(params);

        }

    }

    private void startLightAnimation() {
        // The light is made visible even if the animation fails to load; it just stays still.
        sevenDayLight.setVisibility(View.VISIBLE);
        Animation rotateLightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_light_rotate);
        if (rotateLightAnimation != null) {
            rotateLightAnimation.setInterpolator(new LinearInterpolator());
            sevenDayLight.startAnimation(rotateLightAnimation);
        }
    }

    private void loadCloseAd() {
        // The close ad's load marks adLoaded. Its onAdClosed finishes the activity, which is how
        // the dialog ends after the ad is shown.
        if(closeAdWorker != null) return;
        SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""));
        closeAdWorker = new AdWorker(this, adRequest, null, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                adLoaded = true;
            }

            @Override
            public void onAdClosed() {
                finish();
            }

        });

        closeAdWorker.load();
    }

    private void loadBannerAd() {

        // The banner is shown into adContainer as soon as it loads, and a click on it is reported
        // through reportSignEvent.
        if(bannerAdWorker != null) return;
        //加载banner广告
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""));
        bannerAdWorker = new AdWorker(this, adRequest, adWorkerParams, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                if(bannerAdWorker != null) {
                    bannerAdWorker.show(SignAwardDialogActivity.this);
                }
            }

            @Override
            public void onAdClicked() {
                reportSignEvent(StringDecoder.decode(""), signData);
            }

        });

        bannerAdWorker.load();

    }

    private void showDoubledReward() {
        // Doubles the base reward, so 50 becomes 100. It overwrites the ticker even where day 7
        // had shown rmb.
        int reward = signData.getReward() * 2;
        rewardTicker.setText(String.valueOf(reward));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {

        // The close action is reported before any branch, so every close click is counted.
        reportSignEvent(StringDecoder.decode(""), signData);

        // With no close ad loaded, there is nothing to show, so the dialog just finishes.
        if(!adLoaded) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // No decision yet: ask the presenter and stay open. A later showSignAd performs the close.
        if(signShowAd == null) {
            ((SignAwardPresenter) mPresenter).updateDoubleButton(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if(signShowAd.getIsShow() == 1) {//显示广告
            closeAdWorker.show(this);
            // The dialog is hidden behind the ad rather than finished; finishing waits for the
            // ad's onAdClosed.
            dialogLayout.setVisibility(View.INVISIBLE);
        }else {//不显示广告
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void onDoubleButtonClick(View view) {

        // doubleAdWorker stays null when the bean disables doubling; then the click only reports
        // events.
        if(doubleAdWorker != null) {
            doubleAdWorker.show(this);
        }

        reportSignEvent(StringDecoder.decode(""), signData);
        StatisticsManager.getInstance(SignAwardDialogActivity.this).doClickStatistics(signData.getFromTitle(), StringDecoder.decode(""), "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void reportSignEvent(String actionName, SignInDialogBean signData) {
        // Sends four entries: the action name, the base reward as text, the coin source and the
        // source title, all under a decoded event name.
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(StringDecoder.decode(""), actionName);
        eventParams.put(StringDecoder.decode(""), String.valueOf(signData.getReward()));
        eventParams.put(StringDecoder.decode(""), signData.getCoinFrom());
        eventParams.put(StringDecoder.decode(""), signData.getFromTitle());
        StatisticsManager.getInstance(getApplicationContext()).trackEvent(StringDecoder.decode(""), eventParams);
    }

    @Override
    protected PresenterBase providePresenter() {
        // Going through the protected createPresenter lets a subclass supply a different
        // presenter.
        return createPresenter();
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while this dialog is shown.
    }

    @Override
    public void showSignAd(SignInShowAdBean show, boolean success) {
        // Stored before the success check, so a failed result with a non-null bean still makes
        // later close clicks use its isShow instead of asking again.
        this.signShowAd = show;
        runOnUiThread(() -> {
            if(!success) return;
            if(show.getIsShow() == 1) {//显示广告
                closeAdWorker.show(this);
                dialogLayout.setVisibility(View.INVISIBLE);
            }else {//不显示广告
                finish();
            }
        });
    }

    private void loadDoubleRewardAd() {

        if(doubleAdWorker != null) return;

        // When the bean turns doubling off, no worker is created and the double button stays as
        // the layout left it.
        if(!signData.isShowDouble()) {
            return;
        }

        SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""));
        doubleAdWorker = new AdWorker(this, adRequest, null, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                // Goes through runOnUiThread so the visibility change happens on the UI thread,
                // whichever thread calls the listener.
                postDoubleButtonVisible(true);
            }

            @Override
            public void onRewardFinish() {
                // The button is hidden once the reward is earned, so the doubling ad can't be
                // replayed from it.
                postDoubleButtonVisible(false);
                //刷新翻倍金币
                if(mPresenter != null) {
                    ((SignAwardPresenter) mPresenter).loadDoubleAwardInfo();
                }
            }

        });

        doubleAdWorker.load();


    }

    @Override
    public void onDoubleRewardLoaded() {
        // Marshals to the UI thread before touching the ticker.
        runOnUiThread(() -> {
            showDoubledReward();
        });
    }

    private void postDoubleButtonVisible(boolean visible) {
        runOnUiThread(() -> {
            setDoubleButtonVisible(visible);
        });
    }

    private void setDoubleButtonVisible(boolean visible) {
        doubleButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only showing starts the tip animation; hiding just sets the layout to GONE.
        if(visible) {
            startTipAnimation();
        }
    }

    private void startTipAnimation() {
        Animation tipAnimate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if(tipAnimate != null) {
            tipAnimate.setInterpolator(new LinearInterpolator());
            doubleButtonText.startAnimation(tipAnimate);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so countDown doesn't run against a destroyed activity. This works
        // because the same countDownTask instance was posted.
        countDownText.removeCallbacks(countDownTask);
        super.onDestroy();
    }

    protected SignAwardPresenter createPresenter() {
        // This activity is passed for both constructor arguments.
        return new SignAwardPresenter(this, this);
    }

}
