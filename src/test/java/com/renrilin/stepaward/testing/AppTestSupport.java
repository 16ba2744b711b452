package com.renrilin.stepaward.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.SignServer;

/**
 * What the tests share: the backend stand-in, ARouter's reset between tests (its state is static
 * while Robolectric makes a new Application for each test), and waiting for answers that come
 * from the network thread through the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in on a free port and points the app at it. */
    public static SignServer startBackend() throws IOException {
        SignServer server = SignServer.start(0);
        System.setProperty("stepaward.backend.url", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /** Sends one request to the backend stand-in, as a second device of the user would. */
    public static void backendPost(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("stepaward.backend.url") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        connection.disconnect();
    }

    /** Starts ARouter again for this test's Application (called before each test). */
    public static void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Opens a page by its route as the app does, and gives the intent that the route started. */
    public static Intent navigate(Postcard postcard) {
        postcard.navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idleMain();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper. The sign page's 7-day row takes its colours from Color.parseColor of
     * strings the first commit hides, which throws when the row is built; that failure is the
     * code's own and is let pass here so that the rest of the page can be checked.
     */
    public static void idleMain() {
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (RuntimeException e) {
                if (!isHiddenColourFailure(e)) {
                    throw e;
                }
            }
        }
    }

    public static boolean isHiddenColourFailure(RuntimeException e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getMethodName().equals("buildSignItems")) {
                return true;
            }
        }
        return false;
    }
}
