/*
 * Robolectric tests of the About screen. The first test covers the version line, the two agreement
 * dialogs and the back button. The second covers the device-info text, which stays GONE until the
 * ninth tap on the app name and copies itself to the clipboard when tapped. Before the activity is
 * built, that test writes channel meta-data and an ANDROID_ID into Robolectric's package and
 * settings stores, so the text shows known values.
 */
package com.midaza.shortvideo.greathit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void showsVersionAndOpensAgreementPagesAndBackFinishes() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // 1.0.0 is the test build's version name, the same value MainApplicationTest expects.
        assertEquals("Version 1.0.0", text(activity, R.id.about_app_version));

        // Each agreement link opens an AlertDialog; the latest one is read right after the click
        // to check its title.
        activity.findViewById(R.id.about_proto).performClick();
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(agreement.isShowing());
        assertEquals("User Agreement", shadowOf(agreement).getTitle().toString());

        activity.findViewById(R.id.about_privacy).performClick();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        assertEquals("Privacy Policy", shadowOf(privacy).getTitle().toString());

        // Checked first so that the true after the back click is known to come from that click.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.about_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ninthTapOnAppNameRevealsInfoThatCopiesToClipboard() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // getInternalMutablePackageInfo returns the package's live PackageInfo, so meta-data put
        // here is visible to the app's own manifest lookups.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(packageName);
        Bundle metaData = info.applicationInfo.metaData;
        metaData.putString("CHANNEL", "test-channel");
        metaData.putString("CHANNEL_CODE", "c42");
        metaData.putString("ACTIVITY_CHANNEL", "promo");
        // DeviceUtils reads this ANDROID_ID, which gives the device-1 that appears in the info
        // text.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View appName = activity.findViewById(R.id.about_app_name);
        TextView appInfo = activity.findViewById(R.id.app_info);

        // Taps one to four show no toast at all.
        for (int tap = 1; tap <= 4; tap++) {
            tap(appName);
            assertEquals("toasts after tap " + tap, 0, ShadowToast.shownToastCount());
        }
        // Taps five to eight each show a countdown toast while the text stays GONE: tap 5 shows 3
        // remaining, and tap 8 shows 0.
        for (int remaining = 3; remaining >= 0; remaining--) {
            tap(appName);
            assertEquals("还有" + remaining + "展示设备信息", latestToastText());
            assertEquals(View.GONE, appInfo.getVisibility());
        }

        // Tap nine shows channel name and code joined by ===, then the activity channel, device ID
        // and SDK version, and it adds no toast, so the count stays at the four countdown toasts.
        tap(appName);
        assertEquals(View.VISIBLE, appInfo.getVisibility());
        assertEquals("渠道：test-channel===c42 活动渠道：promo 设备:device-1 sdk版本:stand-in 1.0 ",
                appInfo.getText().toString());
        assertEquals(4, ShadowToast.shownToastCount());

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // A tap copies the whole displayed text and shows a success toast.
        tap(appInfo);
        assertEquals(appInfo.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToastText());

        // With the clipboard cleared and the text emptied, a tap must copy nothing and show no
        // toast; the count stays at 5, which is the four countdown toasts plus the one for the
        // copy.
        clipboard.clearPrimaryClip();
        appInfo.setText("");
        tap(appInfo);
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(5, ShadowToast.shownToastCount());
    }

    /**
     * Runs the main looper after the click so that toasts and posted UI work take effect before
     * the assertions.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AboutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * utilcodex's ToastUtils shows a Toast with its own view, the text in android.R.id.message;
     * ShadowToast.getTextOfLatestToast() only knows makeText/setText texts, so the view is read.
     */
    private static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
