package com.app.module.mine.activity;

import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.zj.startuan.AppTestBase;

import lib.net.request.ApiRequest;

/**
 * Logs a new account in through the app's own UserApi, with the code the stand-in backend sent.
 */
abstract class MineTestSupport extends AppTestBase {

    protected static String logInNewUser() {
        String phone = newPhone();
        boolean[] sent = {false};
        ComponentHub.getInstance().getUserApi().sendVerifyCode("sms_login", phone, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        ComponentHub.getInstance().getUserApi().loginByPhone(phone, "", backend.getStore().lastSmsCode(phone), null);
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        return phone;
    }

    /** Sends a fresh code to the phone and returns it. */
    protected static String codeFor(String phone) {
        boolean[] sent = {false};
        ComponentHub.getInstance().getUserApi().sendVerifyCode("sms_bind", phone, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        return backend.getStore().lastSmsCode(phone);
    }
}
