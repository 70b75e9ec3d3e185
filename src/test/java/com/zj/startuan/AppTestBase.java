package com.zj.startuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.database.AppDatabase;
import com.app.manager.ComponentHub;
import com.app.manager.MusicServiceHolder;
import com.app.manager.PlaylistManager;
import com.app.manager.UserSession;
import com.app.module.launch.activity.LaunchActivity;
import com.app.video.comment.VideoHolder;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.net.request.ApiRequest;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.BackendServer;

/**
 * Base of the app's tests: one stand-in backend per test JVM on a free port of this machine, which the
 * app's ApiRequest reaches through the "api.url" setting, and a wait that runs the main looper while the
 * requests' background threads answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;
    private static String backendUrl;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer();
            backendUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        }
    }

    static {
        // bindService creates the declared service and hands back its binder, as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /** Each test is a new process: the backend setting as at start, the app's singletons empty (the database closed). */
    @Before
    public void freshProcess() throws Exception {
        System.setProperty("api.url", backendUrl);
        System.setProperty("wx.api.url", backendUrl);
        AppDatabase db = (AppDatabase) instanceField(AppDatabase.class).get(null);
        if (db != null) {
            db.close();
        }
        for (Class<?> type : new Class<?>[]{AppDatabase.class, MusicServiceHolder.class, PlaylistManager.class, UserSession.class}) {
            instanceField(type).set(null, null);
        }
    }

    /** A test ends when the requests it started have answered, so no late answer reaches the next one. */
    @After
    public void settle() throws Exception {
        Field field = ApiRequest.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) field.get(null)).dispatcher();
        do {
            waitFor(() -> requests.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.runningCallsCount() > 0);
    }

    private static Field instanceField(Class<?> type) throws Exception {
        Field f = type.getDeclaredField("instance");
        f.setAccessible(true);
        return f;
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

    /** Runs the clock until the launch screen starts its next screen; skips the splash ad if one shows. */
    protected static Intent nextScreen(LaunchActivity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View skip = activity.findViewById(R.id.tv_skip);
            if (skip.isShown())
                tap(skip);
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** Taps a view as a user does: a finger's touch, down then up, at its centre, sent to the root of its window. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Drags the seek bar's thumb by touch from where it stands to the given progress. */
    protected static void seek(SeekBar bar, int progress) {
        shadowOf(Looper.getMainLooper()).idle();
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        drag(bar, bar.getPaddingLeft() + track * (float) bar.getProgress() / bar.getMax(), y,
                bar.getPaddingLeft() + track * (float) progress / bar.getMax(), y);
    }

    /** A finger down at (fromX, fromY) in the laid-out view, moved to (toX, toY) and lifted, sent to the root of the view's window. */
    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        assertTrue("not shown with a size: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + fromX, at[1] + fromY, 0));
        for (int i = 1; (fromX != toX || fromY != toY) && i <= 5; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    at[0] + fromX + (toX - fromX) * i / 5, at[1] + fromY + (toY - fromY) * i / 5, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + toX, at[1] + toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the feed's video at the position plays (its cover hides on the first frame); returns its holder. */
    protected static VideoHolder playing(RecyclerView list, int position) {
        VideoHolder[] holder = new VideoHolder[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(position);
            holder[0] = vh instanceof VideoHolder ? (VideoHolder) vh : null;
            return holder[0] != null && holder[0].binding.avatarImage.getVisibility() == View.GONE;
        });
        return holder[0];
    }

    /** Logs a new phone in through the app's own UserApi with the code the stand-in backend sent. */
    protected static String logInNewUser() {
        String phone = newPhone();
        ComponentHub.getInstance().getUserApi().loginByPhone(phone, "", codeFor("sms_login", phone), null);
        waitFor(() -> UserSession.getInstance().isLoggedIn() && phone.equals(UserSession.getInstance().getUser().getMobile()));
        return phone;
    }

    /** Sends a fresh code for the scene to the phone through the app's UserApi and returns it. */
    protected static String codeFor(String scene, String phone) {
        boolean[] sent = {false};
        ComponentHub.getInstance().getUserApi().sendVerifyCode(scene, phone, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        return backend.getStore().lastSmsCode(phone);
    }

    /** A phone number no earlier test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }
}
