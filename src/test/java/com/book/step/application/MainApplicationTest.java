/*
 * Robolectric tests of the manifest's Application, which Robolectric creates before each test. The
 * first test checks what start-up hands to the ad SDK session, to the tool module's AppConfig, to
 * the notification service and to the router service, and that terminating ends the router's alive
 * state. The second test checks how login events posted on EventBus change the ad session's user
 * token.
 */
package com.book.step.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.business.event.LoginEvent;
import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.renrilin.stepaward.module.notify.NotifyHelper;
import com.renrilin.stepaward.testing.AppTestSupport;
import com.telravik.tool.bucket.AppConfig;
import com.telravik.tool.bucket.AppInitializer;
import com.telravik.tool.router.RouterBuilder;
import com.telravik.tool.router.RouterServiceImpl;
import com.xm.ark.adcore.core.AdCoreSession;
import com.xm.ark.adcore.core.SceneAdParams;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Before
    public void setUp() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void startFromManifestReachesEveryPart() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application class named in the manifest, so this confirms
        // MainApplication is that class.
        assertTrue(app instanceof MainApplication);

        SceneAdParams params = AdCoreSession.getParams();
        assertEquals("", params.getChannel());
        assertEquals(app.getString(R.string.app_name), params.getAppName());
        assertEquals("1.0.0", params.getAppVersion());
        assertEquals(1, params.getBucketId());
        AppConfig config = AppInitializer.getAppConfig();
        assertEquals("1.0.0", config.getAppVersion());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The channel must exist after start-up alone, before any notification is posted.
        assertNotNull(notifications.getNotificationChannel(NotifyHelper.CHANNEL_ID));

        // Advances the main looper's clock by two seconds so that delayed start-up work posted
        // there runs before the router is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RouterServiceImpl router = (RouterServiceImpl) RouterBuilder.getInstance().getService();
        assertEquals(app, router.getContext());
        assertTrue(router.isAppAlive());

        // onTerminate must tell the router that the app is no longer alive.
        app.onTerminate();
        assertFalse(router.isAppAlive());
    }

    /**
     * With code 3 and a LoginResultBean the bean's token is copied into the ad session, and with
     * code 4 the token is cleared to an empty string.
     */
    @Test
    public void loginEventsSetAndClearTheAdToken() {
        LoginResultBean login = new LoginResultBean();
        login.setToken("token-1");
        EventBus.getDefault().post(new LoginEvent(3, login));
        assertEquals("token-1", AdCoreSession.getUserToken());

        // Code 3 with a payload that is not a LoginResultBean, and code 7, both leave the token as
        // it was.
        EventBus.getDefault().post(new LoginEvent(3, "no login result"));
        EventBus.getDefault().post(new LoginEvent(7, null));
        assertEquals("token-1", AdCoreSession.getUserToken());

        EventBus.getDefault().post(new LoginEvent(4, null));
        assertEquals("", AdCoreSession.getUserToken());
    }
}
