/*
 * Checks the privacy agreement dialog at MainActivity's first launch. Agreeing dismisses the
 * dialog, ends LaunchState's launch phase and stores the agreement, so a second launch shows no
 * dialog. Disagreeing finishes the activity, and a StartHandler started by hand reports false to
 * its callback.
 */
package com.renrilin.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.module.lauch.LaunchState;
import com.renrilin.stepaward.module.lauch.StartHandler;
import com.renrilin.stepaward.module.lauch.dialog.GuiGangDialog;
import com.renrilin.stepaward.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void firstLaunchAsksAndAgreementIsRemembered() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GuiGangDialog);
        assertTrue(dialog.isShowing());
        // The launch phase stays on while the dialog waits for an answer.
        assertTrue(LaunchState.INSTANCE.isInLaunch());

        dialog.findViewById(R.id.btn_privacy_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(LaunchState.INSTANCE.isInLaunch());
        assertFalse(first.isFinishing());
        assertTrue(PrivacyHelper.instance().config().isAgreed());

        // Clears the latest-dialog record, so the null below shows that the second launch created
        // no dialog at all.
        ShadowDialog.reset();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(LaunchState.INSTANCE.isInLaunch());
        assertFalse(second.isFinishing());
    }

    @Test
    public void disagreeingReportsFalseAndEndsTheLaunch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyHelper.instance().config().isAgreed());

        List<Boolean> results = new ArrayList<>();
        // StartHandler takes a Kotlin function, so the Java lambda must return kotlin.Unit.
        // start() shows the dialog again, and disagreeing must deliver false exactly once.
        new StartHandler(activity, agreed -> {
            results.add(agreed);
            return kotlin.Unit.INSTANCE;
        }).start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_disagree).performClick();
        assertEquals(List.of(false), results);
    }
}
