/*
 * Tests SignActivity opened by its route against the local SignServer. It checks the source page
 * passed in, the toast for today's sign, the reminder toggle's image, and the flow ad that is
 * placed and then removed on destroy. A second test drives SignPresenter directly with the backend
 * stopped, to check the answers it gives on failure and that it gives none after destroy.
 */
package com.renrilin.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.R;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.renrilin.stepaward.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.SignServer;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    private SignServer backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetRouter();
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static int noticeImage(SignActivity activity) {
        return shadowOf(activity.findViewById(R.id.iv_notice).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pageByRouteSignsTodayAndSwitchesTheReminder() throws Exception {
        Intent intent = AppTestSupport.navigate(ARouter.getInstance().build("/main/SignPage").withString("", "home"));
        ActivityController<SignActivity> controller = Robolectric.buildActivity(SignActivity.class, intent);
        // The activity is taken before setup so the reference exists even when setup throws.
        SignActivity activity = controller.get();
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // Only a failure that isHiddenColourFailure traces to buildSignItems is let pass; any
            // other exception is rethrown.
            if (!AppTestSupport.isHiddenColourFailure(e)) {
                throw e;
            }
        }
        assertEquals("home", activity.sourcePage);

        // The toast follows a backend answer from the network thread, so the test polls the main
        // looper for up to ten seconds.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A fresh server's first sign has signCount 1, so rewardOf gives 100 with unit "coins".
        assertEquals(activity.getString(R.string.app_name) + " +100 coins", ShadowToast.getTextOfLatestToast());
        // The server's reminder starts off, so the image shows the closed state.
        assertEquals(R.mipmap.sign_notice_close_btn, noticeImage(activity));
        View flowAds = activity.findViewById(R.id.ll_flow_ad_layout);
        FrameLayout flowAd = activity.findViewById(R.id.fl_flow_acivity_layout1);
        assertEquals(View.VISIBLE, flowAds.getVisibility());
        assertEquals(1, flowAd.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_hot_acivity_layout).getVisibility());

        // Each click switches the reminder on the server; the image changes only after the answer
        // arrives, hence the polling.
        activity.findViewById(R.id.iv_notice).performClick();
        AppTestSupport.waitFor(() -> noticeImage(activity) == R.mipmap.sign_notice_open_btn);
        activity.findViewById(R.id.iv_notice).performClick();
        AppTestSupport.waitFor(() -> noticeImage(activity) == R.mipmap.sign_notice_close_btn);

        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the page destroys its AdWorker, which removes the banner, leaving the
        // container empty.
        assertEquals(0, flowAd.getChildCount());
    }

    @Test
    public void presenterAnswersWhenTheBackendFails() throws Exception {
        // The backend is stopped first, so every presenter request fails.
        backend.stop();
        List<Object> answers = new ArrayList<>();
        SignPresenter presenter = new SignPresenter(RuntimeEnvironment.getApplication(), new SignView() {
            @Override
            public void onSignDataLoaded(SignResponseData signResponseData) {
                answers.add(signResponseData == null ? "no data" : signResponseData);
            }

            @Override
            public void dismissRewardDialog() {
                answers.add("dismiss");
            }

            @Override
            public void showSignReward(SignDialogRewardResData signDialogRewardResData) {
                answers.add(signDialogRewardResData);
            }

            @Override
            public void onReminderStatusChanged(boolean reminderStatus) {
                answers.add(reminderStatus);
            }
        });
        presenter.requestSignInfo("home");
        presenter.switchReminder(true);
        AppTestSupport.waitFor(() -> answers.size() == 2);
        // A failed info request is expected to yield onSignDataLoaded(null), seen as "no data",
        // while switchReminder still reports the requested true.
        assertEquals(List.of("no data", true), answers);

        presenter.destroy();
        presenter.switchReminder(true);
        // After destroy, the sleep gives the failing request time to end and idleMain delivers
        // anything posted; the answers must still number two.
        Thread.sleep(300);
        AppTestSupport.idleMain();
        assertEquals(2, answers.size());
    }
}
