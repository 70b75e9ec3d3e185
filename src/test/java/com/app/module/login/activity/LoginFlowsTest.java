/*
 * Walks each login flow screen by screen: the app starts a screen, open builds it from the intent
 * the app issued, and the test types, clicks and then waits on the session, toasts or backend
 * state. Started intents are drained from the application shadow into the started list, which open
 * and wasStarted share, and every built controller goes into opened so closeScreens can destroy it
 * after each test. Helpers register accounts through UserApi, read SMS codes and mobile status
 * from the backend Store, and hand WXEntryActivity a WeChat auth response. The flows cover code
 * login, password login, registration, password recovery and WeChat binding.
 */
package com.app.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.MyApplication;
import com.app.api.UserApi;
import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.app.module.main.activity.MainActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;
import com.zj.startuan.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.net.request.ApiRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The login flows, screen by screen as the app starts them, against the stand-in backend. */
public class LoginFlowsTest extends AppTestBase {

    /**
     * Controllers of every screen this test built; closeScreens tears each one down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Intents drained from the shadow but not yet used; open removes the one it builds, so a
     * second open of the same type waits for a new start.
     */
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void signedOut() {
        // Each test starts logged out.
        UserSession.getInstance().logout();
    }

    @After
    public void closeScreens() {
        // The bus and the WeChat hub are singletons: screens left alive would hear the next test.
        for (ActivityController<?> c : opened) {
            // A teardown error on one screen is swallowed so the remaining screens are still
            // destroyed and the session is still cleared.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        UserSession.getInstance().logout();
    }

    /** Waits for the app to start a screen of this type and builds it from the app's intent. */
    private <T extends Activity> T open(Class<T> type) {
        // A one-element array lets the lambda hand the found intent out.
        Intent[] found = {null};
        waitFor(() -> {
            // getNextStartedActivity pops one intent per call, so each poll drains them all into
            // started.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            for (Intent i : started) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    // Returning right after remove avoids continuing the for-each over a list it
                    // just changed, which would throw ConcurrentModificationException.
                    started.remove(i);
                    return true;
                }
            }
            return false;
        });
        // setup runs the activity through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(type, found[0]).setup();
        opened.add(c);
        return c.get();
    }

    private boolean wasStarted(Class<?> type) {
        // Drains in the same way but removes nothing, so a later check for the same type still
        // finds it.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        for (Intent i : started) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks after the app's 200 ms double-click guard. */
    private static void click(View view) {
        try {
            // Sleeps 250 ms, longer than the 200 ms guard, in real time.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(view);
        waitFor(() -> true);
    }

    private static void type(EditText input, String text) {
        input.setText(text);
        waitFor(() -> true);
    }

    private static String toast() {
        // Null until any toast has been shown; otherwise returns the first TextView child's text.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static String code(String phone) {
        // Waits until the backend has recorded a code for this number.
        waitFor(() -> backend.getStore().lastSmsCode(phone) != null);
        return backend.getStore().lastSmsCode(phone);
    }

    private static String wrong(String code) {
        // Any code other than the real one: 000000, or 111111 when the real code happens to be
        // 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String mobileStatus(String phone) {
        Map<String, String> p = new HashMap<>();
        p.put("mobile", phone);
        // The tests expect "0" before an account is registered and "2" after.
        return backend.getStore().call("Member.GetMobileStatus", p).getAsJsonObject("data")
                .getAsJsonObject("info").get("status").getAsString();
    }

    /** An account with this password, made through the app's API. */
    private static void registered(String phone, String password) {
        UserApi api = ComponentHub.getInstance().getUserApi();
        // Sends an sms_reg code first, so register can use the code the backend recorded for this
        // phone.
        api.sendVerifyCode("sms_reg", phone, null);
        boolean[] done = {false};
        api.register(phone, "", code(phone), password, "0", new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                done[0] = true;
            }
        });
        // Only success ends the wait; a failed registration leaves it waiting.
        waitFor(() -> done[0]);
        // Leaves an existing account with the session logged out.
        UserSession.getInstance().logout();
    }

    /** Delivers WeChat's answer to an auth request to WXEntryActivity the way the WeChat app does. */
    private void wechatAnswers(int errCode, String authCode) {
        // errCode, code and state are packed into the extras Bundle by toBundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = authCode;
        resp.state = "wechat_sdk_demo_test";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The message extras carry the app id, the SDK version and the sending package.
        String content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        ActivityController<WXEntryActivity> c = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        opened.add(c);
        // WXEntryActivity finishes as soon as it has handled the response.
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void codeLoginSignsInAKnownNumberAndClosesTheLoginScreens() {
        String phone = newPhone();
        registered(phone, "pass1234");
        LoginVerifycodeActivity.start(RuntimeEnvironment.getApplication());
        LoginVerifycodeActivity login = open(LoginVerifycodeActivity.class);

        assertFalse(login.binding.labelText.isEnabled()); // no number, no code to send
        type(login.binding.phoneInput, phone);
        click(login.binding.labelText);
        LoginInputVerifycodeActivity input = open(LoginInputVerifycodeActivity.class);
        String code = code(phone);

        // A wrong code keeps the input screen open and shows the error toast.
        input.binding.codeEditText.setText(wrong(code));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(input.isFinishing());

        input.binding.codeEditText.setText(code);
        // The right code signs in and finishes both code screens.
        waitFor(() -> UserSession.getInstance().isLoggedIn() && input.isFinishing() && login.isFinishing());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
        // Opened from the Mine tab (source 0): back to the main screen.
        assertTrue(wasStarted(MainActivity.class));
    }

    @Test
    public void codeLoginOfANewNumberSetsAPasswordAndRegisters() {
        String phone = newPhone();
        LoginVerifycodeActivity.start(RuntimeEnvironment.getApplication(), new LoginVerifycodeActivity.VerifycodeParams().setSource(1));
        LoginVerifycodeActivity login = open(LoginVerifycodeActivity.class);
        type(login.binding.phoneInput, phone);
        click(login.binding.labelText);
        LoginInputVerifycodeActivity input = open(LoginInputVerifycodeActivity.class);
        input.binding.codeEditText.setText(code(phone));

        LoginSetPasswordActivity set = open(LoginSetPasswordActivity.class);
        // The input screen finishes once the set-password screen opens.
        assertTrue(input.isFinishing());
        type(set.binding.firstInput, "pass1234");
        type(set.binding.secondInput, "pass9999");
        click(set.binding.firstLabel);
        waitFor(() -> set.getString(R.string.password_not_equal).equals(toast()));
        // Mismatched passwords leave the number unregistered ("0").
        assertEquals("0", mobileStatus(phone));

        type(set.binding.secondInput, "pass1234");
        click(set.binding.firstLabel);
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
        // Matching passwords register the number ("2") and sign in.
        assertEquals("2", mobileStatus(phone));
        assertTrue(wasStarted(MainActivity.class));
    }

    @Test
    public void passwordLoginChecksThePasswordAndClosesInItsMode() {
        String phone = newPhone();
        registered(phone, "right-pass");
        // MODE_LOGOUT decides how the screen closes after login, checked at the end.
        LoginPasswordActivity.start(RuntimeEnvironment.getApplication(), new LoginPasswordActivity.PasswordParam().setMode(LoginPasswordActivity.PasswordParam.MODE_LOGOUT));
        LoginPasswordActivity screen = open(LoginPasswordActivity.class);
        type(screen.binding.phoneInput, phone);

        type(screen.binding.nameInput, "wrong-pass");
        click(screen.binding.labelPhone);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(screen.isFinishing());

        type(screen.binding.nameInput, "right-pass");
        click(screen.binding.labelPhone);
        waitFor(() -> UserSession.getInstance().isLoggedIn() && screen.isFinishing());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
        // MODE_LOGOUT only closes; it does not open the main screen.
        assertFalse(wasStarted(MainActivity.class));
    }

    @Test
    public void registerNeedsTheAgreementAndTwoEqualPasswords() {
        String phone = newPhone();
        LoginPhoneRegistActivity.start(RuntimeEnvironment.getApplication());
        LoginPhoneRegistActivity regist = open(LoginPhoneRegistActivity.class);
        type(regist.binding.input, phone);

        click(regist.binding.detail);
        waitFor(() -> regist.getString(R.string.read_and_accept_protocol).equals(toast()));
        // Without the agreement box checked, no SMS code is sent.
        assertEquals(null, backend.getStore().lastSmsCode(phone));

        regist.binding.checkBox.setChecked(true);
        click(regist.binding.detail);
        LoginInputVerifycodeActivity input = open(LoginInputVerifycodeActivity.class);
        input.binding.codeEditText.setText(code(phone));

        LoginCompleteRegistInfoActivity complete = open(LoginCompleteRegistInfoActivity.class);
        type(complete.binding.phoneEdit, "newpass1");
        type(complete.binding.codeEdit, "newpass2");
        click(complete.binding.clearText);
        waitFor(() -> complete.getString(R.string.input_diffrent_password).equals(toast()));
        // Different passwords register nothing.
        assertEquals("0", mobileStatus(phone));

        type(complete.binding.codeEdit, "newpass1");
        click(complete.binding.clearText);
        LoginPasswordActivity password = open(LoginPasswordActivity.class);
        // The complete-info screen finishes when the password login opens.
        assertTrue(complete.isFinishing());

        // The account takes the password chosen here.
        type(password.binding.phoneInput, phone);
        type(password.binding.nameInput, "newpass1");
        click(password.binding.labelPhone);
        waitFor(() -> UserSession.getInstance().isLoggedIn() && password.isFinishing());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
    }

    @Test
    public void findPasswordSetsANewOneAndTheNextLoginClosesTheSetPasswordScreen() {
        String phone = newPhone();
        registered(phone, "old-pass");
        LoginFindPasswordActivity.start(RuntimeEnvironment.getApplication());
        LoginFindPasswordActivity find = open(LoginFindPasswordActivity.class);
        type(find.binding.phoneInput, phone);
        click(find.binding.tvSend);
        LoginInputVerifycodeActivity input = open(LoginInputVerifycodeActivity.class);
        String code = code(phone);

        input.binding.codeEditText.setText(wrong(code));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(input.isFinishing());

        input.binding.codeEditText.setText(code);
        LoginSetPasswordActivity set = open(LoginSetPasswordActivity.class);
        type(set.binding.firstInput, "new-pass");
        type(set.binding.secondInput, "new-pass");
        click(set.binding.firstLabel);
        LoginPasswordActivity password = open(LoginPasswordActivity.class);
        // The set-password screen stays open until the login that follows; the final wait checks
        // that it finishes then.
        assertFalse(set.isFinishing());

        type(password.binding.phoneInput, phone);
        type(password.binding.nameInput, "new-pass");
        click(password.binding.labelPhone);
        waitFor(() -> UserSession.getInstance().isLoggedIn() && password.isFinishing() && set.isFinishing());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
    }

    @Test
    public void wechatLoginBindsAPhoneOnceAndThenSignsInDirectly() {
        // The WeChat API exists once the user has agreed to the terms (LaunchActivity).
        MyApplication.getInstance().init();
        LoginVerifycodeActivity.start(RuntimeEnvironment.getApplication(), new LoginVerifycodeActivity.VerifycodeParams().setSource(1));
        LoginVerifycodeActivity login = open(LoginVerifycodeActivity.class);

        // The eye button starts WeChat auth; -2 is the SDK's user-cancel code, which leads to the
        // cancel_autho toast.
        click(login.binding.eyeButton);
        wechatAnswers(-2, null);
        waitFor(() -> login.getString(R.string.cancel_autho).equals(toast()));

        // A unique auth code per run stands for a WeChat user the backend has not seen.
        String authCode = "wx" + newPhone();
        click(login.binding.eyeButton);
        wechatAnswers(0, authCode);
        LoginBindPhoneActivity bind = open(LoginBindPhoneActivity.class);
        // An unbound WeChat user is sent to bind a phone, not signed in.
        assertFalse(UserSession.getInstance().isLoggedIn());

        String phone = newPhone();
        type(bind.binding.input, phone);
        click(bind.binding.tvAction);
        LoginInputVerifycodeActivity input = open(LoginInputVerifycodeActivity.class);
        input.binding.codeEditText.setText(code(phone));
        LoginSetPasswordActivity set = open(LoginSetPasswordActivity.class);
        type(set.binding.firstInput, "wx-pass1");
        type(set.binding.secondInput, "wx-pass1");
        click(set.binding.firstLabel);
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
        assertTrue(wasStarted(MainActivity.class));
        assertTrue(login.isFinishing());

        // The same WeChat user again, from the password screen: now bound, it signs in and the
        // screen closes (MODE_LOGOUT).
        closeScreens();
        // Cleared after closing, so the @After pass does not destroy the same screens again.
        opened.clear();
        LoginPasswordActivity.start(RuntimeEnvironment.getApplication(), new LoginPasswordActivity.PasswordParam().setMode(LoginPasswordActivity.PasswordParam.MODE_LOGOUT));
        LoginPasswordActivity password = open(LoginPasswordActivity.class);
        click(password.binding.eyeImage);
        // The same auth code is the same, now bound WeChat user, so it signs in without binding
        // again.
        wechatAnswers(0, authCode);
        waitFor(() -> UserSession.getInstance().isLoggedIn() && password.isFinishing());
        assertEquals(phone, UserSession.getInstance().getUser().getMobile());
    }
}
