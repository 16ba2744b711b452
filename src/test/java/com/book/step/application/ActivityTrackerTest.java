/*
 * Robolectric tests that drive AboutActivity instances through their lifecycle and check the state
 * that the activity tracker, ActivityStackManager and RewardDialogHelper keep in static fields.
 * That state outlives any one activity, so each test first sets the fields it later asserts on.
 * The tests fix the expected effects: a resume marks the main page, a stop closes a showing reward
 * dialog, and the app counts as in background only once none of its pages is still started.
 */
package com.book.step.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import com.midaza.shortvideo.greathit.activity.AboutActivity;
import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.ActivityStackManager;
import com.renrilin.stepaward.business.utils.RewardDialogHelper;
import com.renrilin.stepaward.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Before
    public void setUp() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void everyLifecycleStepReachesTheTracker() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).create();
        AboutActivity activity = controller.get();
        // Set to true so that a false after start shows the start event reached the tracker.
        ActivityTracker.isMainPage = true;
        ActivityStackManager.appInBackground = true;

        controller.start();
        // With the hidden page names every page is one the tracker skips on start.
        assertFalse(ActivityTracker.isMainPage);

        // Resume is expected to set the main-page flag and add this activity to the stack
        // manager's list.
        controller.resume();
        assertTrue(ActivityTracker.isMainPage);
        assertTrue(ActivityStackManager.instance().isTracked(activity));

        // The reward dialog is opened while the page is visible so the stop below can be checked
        // to close it.
        RewardDialogHelper.pending = true;
        RewardDialogHelper.showDialog(activity);
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        // Pause then stop, in the order Android sends them; with no other page started, the app
        // must count as in background.
        controller.pause().stop();
        assertFalse(ActivityTracker.isMainPage);
        assertTrue(ActivityStackManager.appInBackground);
        assertFalse(dialog.isShowing());
        assertFalse(RewardDialogHelper.rewardDialogShowing);

        controller.destroy();
        assertFalse(ActivityStackManager.instance().isTracked(activity));
    }

    /**
     * Two pages overlap as in a real navigation: the first is paused, the second is set up to
     * resumed, and only then does the first stop.
     */
    @Test
    public void theAppStaysInTheForegroundUntilItsLastPageStops() {
        ActivityController<AboutActivity> first = Robolectric.buildActivity(AboutActivity.class).setup();
        // Forced to false so the later true can only come from the second page's stop.
        ActivityStackManager.appInBackground = false;
        first.pause();
        ActivityController<AboutActivity> second = Robolectric.buildActivity(AboutActivity.class).setup();
        RewardDialogHelper.pending = true;
        RewardDialogHelper.showDialog(second.get());
        Dialog dialog = ShadowAlertDialog.getLatestDialog();

        // The page left behind stops after the new one has started.
        first.stop();
        assertFalse(ActivityStackManager.appInBackground);
        assertTrue(dialog.isShowing());

        second.pause().stop();
        assertTrue(ActivityStackManager.appInBackground);
        assertFalse(dialog.isShowing());
    }

    /**
     * isFromSign selects the R.string.reward_dialog_sign message; showing the dialog consumes
     * pending and sets the showing flag.
     */
    @Test
    public void rewardDialogShowsOncePerPendingRewardAndDismisses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RewardDialogHelper.pending = true;
        RewardDialogHelper.isFromSign = true;
        RewardDialogHelper.showDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(RewardDialogHelper.rewardDialogShowing);
        assertFalse(RewardDialogHelper.pending);
        assertEquals(activity.getString(R.string.reward_dialog_sign),
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());

        // A second call, with pending already consumed and the dialog still up, must not open
        // another dialog.
        RewardDialogHelper.showDialog(activity);
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());

        RewardDialogHelper.dismissDialog();
        assertFalse(dialog.isShowing());
        assertFalse(RewardDialogHelper.rewardDialogShowing);
    }
}
