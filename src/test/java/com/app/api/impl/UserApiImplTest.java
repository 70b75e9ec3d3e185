/*
 * Exercises the user and system APIs through ComponentHub against the test base's backend,
 * checking how results reach a callback and the session. Reply records whichever callback fires,
 * and waitFor polls until done() holds. Each test starts and ends signed out, so a login from one
 * test cannot leak into the next. smsCode must run before a code login, because it triggers the
 * SMS and reads the code back from the backend's store.
 */
package com.app.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.api.UserApi;
import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.app.model.User;
import com.app.module.common.activity.ShadowActivity;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.zj.startuan.AppTestBase;

import lib.net.request.ApiRequest;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The request layer as the app's API implementations use it, against the stand-in backend. */
public class UserApiImplTest extends AppTestBase {

    @After
    public void signOut() {
        UserSession.getInstance().logout();
    }

    /** Keeps what a request called back with. */
    static class Reply extends ApiRequest.ResponseCallback {
        Object data;
        Integer code;
        String message;

        @Override
        public void onSuccess(ApiRequest request, Object data) {
            this.data = data;
        }

        @Override
        public void onError(ApiRequest request, int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * data is set only by onSuccess and code only by onError, so either one ends the wait.
         */
        boolean done() {
            return data != null || code != null;
        }
    }

    private final UserApi api = ComponentHub.getInstance().getUserApi();

    @Before
    public void signedOut() {
        UserSession.getInstance().logout();
    }

    private String smsCode(String phone) {
        // The request is sent with no callback. The code is then polled from the backend's store
        // until it shows up for this phone.
        api.sendVerifyCode("1", phone, null);
        waitFor(() -> backend.getStore().lastSmsCode(phone) != null);
        return backend.getStore().lastSmsCode(phone);
    }

    @Test
    public void codeLoginParsesTheUserAndKeepsItsToken() {
        String phone = newPhone();
        Reply reply = new Reply();
        api.loginByPhone(phone, null, smsCode(phone), reply);
        waitFor(reply::done);

        User user = ((User.Response) reply.data).getData().getInfo();
        assertEquals(phone, user.getMobile());
        assertFalse(user.getToken().isEmpty());
        assertEquals(user.getToken(), UserSession.getInstance().getToken());
    }

    @Test
    public void aNullCallbackStillDoesTheRequestsWork() {
        String phone = newPhone();
        // With a null callback, the test can only watch the session become logged in to see that
        // the login finished.
        api.loginByPhone(phone, null, smsCode(phone), null);
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
    }

    @Test
    public void aWrongPasswordReachesTheErrorCallbackWithTheServersMessage() {
        Reply reply = new Reply();
        // A fresh phone with a password and no code is expected to fail with code 1 and the
        // server's message text.
        api.loginByPhone(newPhone(), "secret", null, reply);
        waitFor(reply::done);

        assertEquals(1, (int) reply.code);
        assertEquals("手机号或密码错误", reply.message);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void anUnreachableServerReachesTheErrorCallback() {
        String url = System.getProperty("api.url");
        // The API address is pointed at port 1 on the loopback address, where the connection is
        // expected to fail. The finally block restores the old value so later tests use the usual
        // address.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        try {
            Reply reply = new Reply();
            ComponentHub.getInstance().getSystemApi().getBannerList("2", reply);
            waitFor(reply::done);
            assertEquals(ApiRequest.CODE_NETWORK, (int) reply.code);
        } finally {
            System.setProperty("api.url", url);
        }
    }

    @Test
    public void anInvalidTokenSignsOutAndOpensTheLoginScreen() {
        User stale = new User();
        stale.setToken("no-such-token");
        // Saves a user whose token the backend does not know, so the next authorized call is
        // rejected.
        UserSession.getInstance().saveUser(stale);
        Reply reply = new Reply();
        api.getUserInfo(false, reply);
        waitFor(reply::done);
        assertEquals(ApiRequest.CODE_TOKEN_INVALID, (int) reply.code);

        // The app's own ShadowActivity is the screen started next. Building it is what leads to
        // the login screen and to it finishing itself.
        Intent shadow = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(shadow);
        assertEquals(ShadowActivity.class.getName(), shadow.getComponent().getClassName());
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class, shadow).create().get();
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(LoginVerifycodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
