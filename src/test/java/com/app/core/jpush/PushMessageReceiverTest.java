package com.app.core.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.module.common.activity.WebViewActivity;
import com.app.module.launch.activity.LaunchActivity;
import com.google.gson.JsonObject;
import com.zj.startuan.AppTestBase;

import java.lang.reflect.Field;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

public class PushMessageReceiverTest extends AppTestBase {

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

    private static void deliver(Intent intent) {
        new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void aRegistrationWhileLoggedInBindsThePushId() throws Exception {
        String phone = logInNewUser();
        deliver(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-" + phone));
        waitFor(() -> {
            try {
                return ("reg-" + phone).equals(registrationIdOf(phone));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("reg-" + phone, JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anOpenedNotificationRoutesItsLinkAndOneWithoutExtrasOpensTheLaunchScreen() {
        Application app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("api.url") + "h5/activity?id=401";
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"clicktype\":\"1\",\"clickbody\":\"" + url + "\"}"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertTrue(web.getComponent().getClassName().startsWith("com.app.module.common.activity.WebView"));
        assertEquals(url, ((WebViewActivity.WebViewParams) web.getSerializableExtra("key")).getUrl());

        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        deliver(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
