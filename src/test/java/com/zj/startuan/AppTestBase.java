package com.zj.startuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.app.module.common.service.MusicPlayService;

import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/**
 * Base of the app's tests: one stand-in backend per test JVM on a free port of this machine, which the
 * app's ApiRequest reaches through the "api.url" setting, and a wait that runs the main looper while the
 * requests' background threads answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer();
            int port = backend.start(0);
            System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
            System.setProperty("wx.api.url", "http://127.0.0.1:" + port + "/");
        }
    }

    /** Binding the music service hands over its binder, as Android does for a local service. */
    @Before
    public void serveMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayService.class),
                Robolectric.buildService(MusicPlayService.class).create().get().onBind(null));
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A phone number no earlier test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }
}
