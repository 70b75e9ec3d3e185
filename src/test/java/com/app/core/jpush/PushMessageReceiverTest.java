/*
 * Drives the app's push handling in Robolectric: each test broadcasts a JPush intent to the app's
 * own package, runs the main looper, then checks either the backend's stored user record or the
 * activity that was started. registrationIdOf reads the Store's private users map by reflection,
 * so the first test can poll until the registration id reaches the backend. The two notification
 * tests follow the JSON extra, by its clicktype and clickbody, to the screen it opens, and also
 * cover an extra that is missing or is not JSON.
 */
package com.app.core.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.module.common.activity.WebViewActivity;
import com.app.module.music.activity.MusicMvPlayerActivity;
import com.zj.startuan.R;
import com.app.module.launch.activity.LaunchActivity;
import com.google.gson.JsonObject;
import com.zj.startuan.AppTestBase;

import java.lang.reflect.Field;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

public class PushMessageReceiverTest extends AppTestBase {

    /**
     * Returns the registrationid of the first user whose mobile equals phone, or null when that
     * user has no such field or no user matches; it holds the store's monitor while iterating the
     * map.
     */
    private static String registrationIdOf(String phone) throws Exception {
        Field f = Store.class.getDeclaredField("users");
        f.setAccessible(true);
        synchronized (backend.getStore()) {
            for (JsonObject u : ((Map<String, JsonObject>) f.get(backend.getStore())).values()) {
                if (phone.equals(u.get("mobile").getAsString())) {
                    return u.has("registrationid") ? u.get("registrationid").getAsString() : null;
                }
            }
        }
        return null;
    }

    /** Sends the push as the push service does: a broadcast through the system to this app. */
    private static void deliver(Intent intent) {
        // setPackage limits the broadcast to this app's receivers; idling the main looper then
        // runs the queued delivery before the test looks at results.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aRegistrationWhileLoggedInBindsThePushId() throws Exception {
        String phone = logInNewUser();
        deliver(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-" + phone));
        // The id reaches the backend asynchronously, so the test polls; a reflection failure is
        // rethrown as AssertionError because the lambda cannot throw checked exceptions.
        waitFor(() -> {
            try {
                return ("reg-" + phone).equals(registrationIdOf(phone));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Besides the backend record, the same id must be readable locally through JPushInterface.
        assertEquals("reg-" + phone, JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anOpenedNotificationLinkingToAVideoOpensTheMvScreenPlayingIt() {
        // Takes the second video (index 1), so a player that simply opened the first entry of the
        // list would fail the check below.
        JsonObject video = backend.getStore().call("Home.GetSmallVideoList", java.util.Collections.singletonMap("count", "20"))
                .getAsJsonObject("data").getAsJsonObject("info").getAsJsonArray("list").get(1).getAsJsonObject();
        // clicktype "0" with clickbody "/pages/video/view" and clickvalue "id=<video id>" is the
        // in-app route for one video.
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"clicktype\":\"0\",\"clickbody\":\"/pages/video/view\",\"clickvalue\":\"id=" + video.get("id").getAsString() + "\"}"));
        Intent mv = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MusicMvPlayerActivity activity = Robolectric.buildActivity(MusicMvPlayerActivity.class, mv).setup().get();
        assertEquals(video.get("id").getAsString(), playing(activity.findViewById(R.id.rcv), 0).item.getId());
    }

    @Test
    public void anOpenedNotificationRoutesItsLinkAndOneWithoutExtrasOpensTheLaunchScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // clicktype "1" carries a full web URL, built here from the api.url system property.
        String url = System.getProperty("api.url") + "h5/activity?id=401";
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"clicktype\":\"1\",\"clickbody\":\"" + url + "\"}"));
        Intent web = shadowOf(app).getNextStartedActivity();
        // A prefix match accepts any WebView screen class whose name starts this way.
        assertTrue(web.getComponent().getClassName().startsWith("com.app.module.common.activity.WebView"));
        assertEquals(url, ((WebViewActivity.WebViewParams) web.getSerializableExtra("key")).getUrl());

        // A notification with no extra at all, and then one whose extra is not JSON, must both
        // fall back to the launch screen.
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
