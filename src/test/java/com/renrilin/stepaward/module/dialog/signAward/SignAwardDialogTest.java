package com.renrilin.stepaward.module.dialog.signAward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.R;
import com.renrilin.stepaward.testing.AppTestSupport;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import backend.SignServer;

@RunWith(RobolectricTestRunner.class)
public class SignAwardDialogTest {

    private static final String ROUTE = "/main/Dialog/SignAwardDialog";

    private SignServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetRouter();
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent intentFor(String json) {
        // The JSON travels as a string extra; navigate hands back the intent ARouter started for
        // the route, so the activity sees the same extras as in the app.
        return AppTestSupport.navigate(ARouter.getInstance().build(ROUTE).withString("", json));
    }

    private static SignAwardDialogActivity open(String json) {
        // setup() runs create, start, resume and visible, so the views are filled and the
        // countdown has begun when this returns.
        return Robolectric.buildActivity(SignAwardDialogActivity.class, intentFor(json)).setup().get();
    }

    /**
     * Example: json(3, 300, null, false) gives
     * {"signDay":3,"reward":300,"rewardUnit":"","showDouble":false}; the rmb field is only written
     * when rmb is not null.
     */
    private static String json(int signDay, int reward, String rmb, boolean showDouble) {
        return "{\"signDay\":" + signDay + ",\"reward\":" + reward
                + (rmb != null ? ",\"rmb\":\"" + rmb + "\"" : "")
                + ",\"rewardUnit\":\"\",\"showDouble\":" + showDouble + "}";
    }

    private static String text(SignAwardDialogActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(SignAwardDialogActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static int backgroundRes(View view) {
        // Compares backgrounds by the resource id the drawable was loaded from, not by pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static View dayItem(SignAwardDialogActivity activity, int day) {
        // Children of the 7-day row are in day order, so day 1 is index 0 and day 7 is index 6.
        return ((LinearLayout) activity.findViewById(R.id.ll_sign_7day_layout)).getChildAt(day - 1);
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so isShowing filters those
        // out and they count as no dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static Button findCloseButton(View view) {
        if (view instanceof Button && "Close".contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findCloseButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void closeAdDialog(Dialog dialog) {
        Button close = findCloseButton(dialog.getWindow().getDecorView());
        assertNotNull("ad dialog has a Close button", close);
        close.performClick();
    }

    @Test
    public void day3_showsRewardDefaultUnitAndSevenDayRow() {
        SignAwardDialogActivity activity = open(json(3, 300, null, false));

        assertEquals("300", text(activity, R.id.tv_sign_award_dialog_title));
        assertEquals(RewardUnitUtils.getDefaultRewardUnit(), text(activity, R.id.tv_sign_award_dialog_title_right));

        LinearLayout row = activity.findViewById(R.id.ll_sign_7day_layout);
        assertEquals(7, row.getChildCount());
        for (int day = 1; day <= 6; day++) {
            View icon = dayItem(activity, day).findViewById(R.id.iv_sign_icon);
            assertEquals("day " + day, View.VISIBLE, icon.getVisibility());
            // With signDay 3, days 1 to 3 show the hook and days 4 to 6 the coin; day 7 is checked
            // separately as the gift.
            int expected = day <= 3 ? R.mipmap.icon_sign_award_dialog_item_hook : R.mipmap.icon_sign_award_dialog_coin;
            assertEquals("day " + day, expected, backgroundRes(icon));
        }
        View gift = dayItem(activity, 7).findViewById(R.id.iv_sign_gift);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertEquals(R.mipmap.icon_sign_award_dialog_gift, backgroundRes(gift));
        // The light behind day 7 stays hidden until day 7 itself is the signed day.
        assertEquals(View.GONE, visibility(activity, R.id.iv_sign_award_dialog_7day_light));
    }

    @Test
    public void day7_opensTheGiftOrTheRedPacketWithTheLight() {
        SignAwardDialogActivity activity = open(json(7, 1000, null, false));
        assertEquals("1000", text(activity, R.id.tv_sign_award_dialog_title));
        View gift = dayItem(activity, 7).findViewById(R.id.iv_sign_gift);
        assertEquals(R.mipmap.icon_sign_award_dialog_open_gift, backgroundRes(gift));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_sign_award_dialog_7day_light));

        // Same day 7 but with rmb "1.5": the title shows the rmb value instead of the reward, and
        // the gift becomes the open red packet.
        activity = open(json(7, 1000, "1.5", false));
        assertEquals("1.5", text(activity, R.id.tv_sign_award_dialog_title));
        gift = dayItem(activity, 7).findViewById(R.id.iv_sign_gift);
        assertEquals(R.mipmap.icon_sign_award_dialog_open_redpack, backgroundRes(gift));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_sign_award_dialog_7day_light));
    }

    @Test
    public void countDown_goesFromThreeToZero_thenShowsCloseButton_andBackDoesNothing() {
        SignAwardDialogActivity activity = open(json(3, 300, null, false));
        // Back is pressed while the dialog is up and must not finish it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        assertEquals("3", text(activity, R.id.tv_sign_award_dialog_count_down));
        assertEquals(View.GONE, visibility(activity, R.id.iv_sign_award_dialog_close));
        // Each idleFor moves the main looper's clock one second: the text goes 3, 2, 1, 0 and the
        // close button stays hidden throughout.
        for (String expected : new String[] {"2", "1", "0"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(expected, text(activity, R.id.tv_sign_award_dialog_count_down));
            assertEquals(View.GONE, visibility(activity, R.id.iv_sign_award_dialog_close));
        }
        // Only after a fourth second does the countdown hide and the close button appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, visibility(activity, R.id.tv_sign_award_dialog_count_down));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_sign_award_dialog_close));
    }

    @Test
    public void doubleReward_roundTrip_doublesRewardAndLogsClick() throws Exception {
        // Signs today on the backend before the dialog opens, so a later double request from the
        // activity finds a signed day.
        AppTestSupport.backendPost("sign/do");
        SignAwardDialogActivity activity = open(json(3, 300, null, true));
        // Lets backend answers posted from the network thread reach the activity through the main
        // looper.
        AppTestSupport.idleMain();
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_sign_award_double_btn));

        activity.findViewById(R.id.rl_sign_award_double_btn).performClick();
        Dialog adDialog = shownDialog();
        assertNotNull("reward ad shown", adDialog);
        // The double-button click is expected to be logged under the StatisticsManager tag with a
        // message starting with "click".
        assertTrue(ShadowLog.getLogsForTag("StatisticsManager").stream()
                .anyMatch(log -> log.msg.startsWith("click")));

        closeAdDialog(adDialog);
        // The doubled title arrives after a network round trip, so the test polls: 600 is twice
        // the 300 in the intent, and the double button then hides.
        AppTestSupport.waitFor(() -> "600".equals(text(activity, R.id.tv_sign_award_dialog_title)));
        assertEquals(View.GONE, visibility(activity, R.id.rl_sign_award_double_btn));
    }

    @Test
    public void close_withoutAdOrAsTheBackendAnswers() throws Exception {
        // Clicks close right after resume, before the looper has run any posted ad load or backend
        // answer, so no close ad exists yet and the activity finishes at once. performClick works
        // even though the button is still hidden.
        SignAwardDialogActivity activity = Robolectric.buildActivity(SignAwardDialogActivity.class,
                intentFor(json(3, 300, null, false))).create().start().resume().get();
        activity.findViewById(R.id.iv_sign_award_dialog_close).performClick();
        assertTrue("no close ad loaded yet", activity.isFinishing());
        assertNull(shownDialog());

        // Today is signed but not doubled, so the server's closeAd answer has isShow 1: an ad
        // dialog is expected, the dialog layout goes invisible and the activity keeps running.
        AppTestSupport.backendPost("sign/do");
        activity = open(json(3, 300, null, false));
        AppTestSupport.idleMain();
        activity.findViewById(R.id.iv_sign_award_dialog_close).performClick();
        AppTestSupport.waitFor(() -> shownDialog() != null);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.rl_sign_award_dialog_layout));
        assertFalse(activity.isFinishing());
        closeAdDialog(shownDialog());
        AppTestSupport.idleMain();
        // Closing that ad's dialog is what finishes the activity.
        assertTrue("the close ad's closing ends the dialog", activity.isFinishing());

        // With today doubled, closeAd answers isShow 0, so close finishes the activity with no ad
        // and the layout stays visible.
        AppTestSupport.backendPost("sign/double");
        SignAwardDialogActivity doubled = open(json(3, 300, null, false));
        AppTestSupport.idleMain();
        doubled.findViewById(R.id.iv_sign_award_dialog_close).performClick();
        AppTestSupport.waitFor(doubled::isFinishing);
        assertNull("no close ad after the double reward", shownDialog());
        assertEquals(View.VISIBLE, visibility(doubled, R.id.rl_sign_award_dialog_layout));
    }
}
