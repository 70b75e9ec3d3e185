/*
 * Sends user-account requests to the server: phone and third-party login, registration,
 * verification codes, password and mobile changes, account binding, scan login, account removal
 * and coupon queries. Each method puts its non-empty arguments into a sorted map and builds an
 * ApiRequest from a server method name and a response class. Some methods then attach a
 * ResultCallback, and every method calls prepare and then execute. A successful login stores the
 * returned user in UserSession, posts a LoginEvent through ServiceCallbacks and calls getUserInfo,
 * which saves the user again and posts a UserInfoRefreshEvent. Logout and account removal post a
 * LogoutEvent instead.
 */
package com.app.api.impl;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.app.MyApplication;
import com.app.api.UserApi;
import com.app.event.LogoutEvent;
import com.app.event.UserInfoRefreshEvent;
import com.app.event.LoginEvent;
import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.app.model.Bind;
import com.app.model.Coupon;
import com.app.model.MerchUserInfo;
import com.app.model.MobileStatus;
import com.app.model.RemoveAccountInfo;
import com.app.model.SimpleResponse;
import com.app.model.User;
import com.app.ui.common.util.CryptoUtil;

import lib.common.event.ServiceCallbacks;
import lib.net.request.ApiRequest;

import java.util.Map;
import java.util.TreeMap;

/**
 * The class has no fields. All shared state lives in the UserSession, ServiceCallbacks and
 * ComponentHub singletons, reached through getInstance.
 */
public class UserApiImpl implements UserApi {

    @Override
    public void logout(ApiRequest.LoadCallback loadCallback) {
        ApiRequest request = ApiRequest.create("User.Loginout", null, SimpleResponse.class, loadCallback);
        // On success this only posts a LogoutEvent after super.onSuccess. Nothing in UserSession
        // is changed in this method.
        request.setCallback(new ApiRequest.ResultCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data, String message) {
                super.onSuccess(request, data, message);

                ServiceCallbacks.getInstance().post(new LogoutEvent());
            }
        });
        request.prepare();
        request.execute();
    }

    @Override
    public void loginByPhone(String mobile, String password, String verifycode, ApiRequest.LoadCallback loadCallback) {
        // A TreeMap iterates its keys in sorted order whatever order they were put in, so the
        // request always sees the parameters alphabetically. The same holds for every map built
        // below.
        Map<String, Object> param = new TreeMap<>();
        // TextUtils.isEmpty is true for both null and a zero-length string. Either case leaves the
        // key out of the map rather than sending an empty value, and the same guard applies to
        // each optional argument in this class.
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            // The password is never sent as typed. It first goes through CryptoUtil.encrypt, as in
            // register, resetPassword, changeMobile, changePassword and bindMobile.
            param.put("", CryptoUtil.encrypt(password, ""));
        }
        if (!TextUtils.isEmpty(verifycode)) {
            param.put("verifycode", verifycode);
        }
        // User.Response is the class the success callback below casts data to, so the two must
        // stay in step.
        ApiRequest request = ApiRequest.create("User.Loginphone", param, User.Response.class, loadCallback);
        request.setCallback(new ApiRequest.ResultCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data, String message) {
                super.onSuccess(request, data, message);
                User.Response response = (User.Response) data;
                // getData().getInfo() is the User record kept as the session. It is dereferenced
                // without a check, so the response must carry both levels.
                UserSession.getInstance().saveUser(response.getData().getInfo());

                ServiceCallbacks.getInstance().post(new LoginEvent());
                // Reports the JPush registration ID for this device through SystemApi with a null
                // callback, so its result is not observed here.
                ComponentHub.getInstance().getSystemApi().setRegistrationId(JPushInterface.getRegistrationID(MyApplication.getInstance()), null);
                // getUserInfo(true, null) fetches the profile, overwrites the user just saved and,
                // if that second request succeeds, posts a UserInfoRefreshEvent. Listeners
                // therefore see LoginEvent first and the refresh event later.
                UserApiImpl.this.getUserInfo(true,null);
            }
        });
        request.prepare();
        request.execute();
    }

    @Override
    public void register(String mobile, String nickname, String verifycode, String password, String isverify, ApiRequest.LoadCallback loadCallback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(nickname)) {
            param.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(verifycode)) {
            param.put("verifycode", verifycode);
        }
        if (!TextUtils.isEmpty(password)) {
            param.put("", CryptoUtil.encrypt(password, ""));
        }
        if (!TextUtils.isEmpty(isverify)) {
            param.put("isverify", isverify);
        }
        // No ResultCallback is attached, so a successful registration stores nothing in
        // UserSession and posts no event, even though the response is parsed as User.Response.
        ApiRequest request = ApiRequest.create("User.Register", param, User.Response.class, loadCallback);
        request.prepare();
        request.execute();
    }

    @Override
    public void sendVerifyCode(String type, String mobile, ApiRequest.LoadCallback loadCallback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(type)) {
            // The type argument is sent under the key "temp", not "type".
            param.put("temp", type);
        }
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        ApiRequest request = ApiRequest.create("User.Verifycode", param, SimpleResponse.class, loadCallback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getUserInfo(boolean isRefreshNum, ApiRequest.LoadCallback loadCallback) {
        ApiRequest request = ApiRequest.create("User.Getuserinfo", null, User.Response.class, loadCallback);
        request.setCallback(new ApiRequest.ResultCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data, String message) {
                super.onSuccess(request, data, message);
                User.Response response = (User.Response) data;
                // Replaces whatever user UserSession held, for example the one stored moments
                // earlier by loginByPhone.
                UserSession.getInstance().saveUser(response.getData().getInfo());

                if (isRefreshNum) {
                    ServiceCallbacks.getInstance().post(new UserInfoRefreshEvent());
                }
            }
        });
        request.prepare();
        request.execute();
    }

    @Override
    public void resetPassword(String mobile, String verifycode, String password, String isverify, ApiRequest.LoadCallback loadCallback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(verifycode)) {
            param.put("verifycode", verifycode);
        }
        if (!TextUtils.isEmpty(password)) {
            param.put("", CryptoUtil.encrypt(password, ""));
        }
        if (!TextUtils.isEmpty(isverify)) {
            param.put("isverify", isverify);
        }
        ApiRequest request = ApiRequest.create("User.Forget", param, SimpleResponse.class, loadCallback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getMerchUserInfo(String merchid, String userid, ApiRequest.LoadCallback loadCallback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(merchid)) {
            param.put("merchid", merchid);
        }
        if (!TextUtils.isEmpty(userid)) {
            param.put("userid", userid);
        }
        // When both merchid and userid are empty, the request goes out with an empty map.
        ApiRequest request = ApiRequest.create("Merch.GetMerchinfoUser", param, MerchUserInfo.Response.class, loadCallback);
        request.prepare();
        request.execute();
    }

    @Override
    public void createCoupon(String courseType, ApiRequest.LoadCallback loadCallback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(courseType)) {
            // courseType is sent under the key "type".
            param.put("type", courseType);
        }
        ApiRequest request = ApiRequest.create("Course.CreateCoupon", param, SimpleResponse.class, loadCallback);
        request.prepare();
        request.execute();
    }

    @Override
    public void changeMobile(String mobile, String verifycode, String oldVerifycode, String password, ApiRequest.LoadCallback loadCallback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(verifycode)) {
            // The keys here are camelCase "verifyCode" and "verifyCodeOld", whereas loginByPhone,
            // register and resetPassword use "verifycode". Map keys are case-sensitive, so these
            // are different keys.
            param.put("verifyCode", verifycode);
        }
        if (!TextUtils.isEmpty(oldVerifycode)) {
            param.put("verifyCodeOld", oldVerifycode);
        }
        if (!TextUtils.isEmpty(password)) {
            String encryptedPwd = CryptoUtil.encrypt(password, "");
            param.put("", encryptedPwd);
            param.put("", encryptedPwd);
        }
        ApiRequest request = ApiRequest.create("Member.ChangeMobile", param, SimpleResponse.class, loadCallback);
        request.setCallback(new ApiRequest.ResultCallback() {
            // This override does not call super.onSuccess. It only refetches the user with
            // getUserInfo(true, null), so the stored user is replaced by the server's current copy
            // and a UserInfoRefreshEvent follows.
            @Override
            public void onSuccess(ApiRequest request, Object data, String message) {
                UserApiImpl.this.getUserInfo(true, null);
            }
        });
        request.prepare();
        request.execute();
    }

    @Override
    public void changePassword(String code, String password, ApiRequest.LoadCallback loadCallback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(code)) {
            param.put("verifyCode", code);
        }
        // encryptedPwd stays null when password is empty, and then no password entry is added.
        // Unlike changeMobile, no callback refreshes the session after success.
        String encryptedPwd = null;
        if (!TextUtils.isEmpty(password)) {
            encryptedPwd = CryptoUtil.encrypt(password, "");
            param.put("", encryptedPwd);
            param.put("", encryptedPwd);
        }
        ApiRequest request = ApiRequest.create("Member.ChangePwd", param, SimpleResponse.class, loadCallback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getBindList(ApiRequest.LoadCallback callback) {
        // Passes null as the parameter map, as getUserInfo and logout do.
        ApiRequest request = ApiRequest.create("Third.GetBindList", null, Bind.RespnoseList.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void updateBind(String type, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }
        ApiRequest request = ApiRequest.create("Third.UpdateBind", param, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getMobileStatus(String mobile, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        ApiRequest request = ApiRequest.create("Member.GetMobileStatus", param, MobileStatus.Response.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void createBind(String type, String unionId, String openid, String nickName, String avatar, String sex, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }
        if (!TextUtils.isEmpty(unionId)) {
            param.put("unionId", unionId);
        }
        if (!TextUtils.isEmpty(openid)) {
            param.put("appOpenid", openid);
        }
        if (!TextUtils.isEmpty(nickName)) {
            param.put("nickname", nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            param.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(sex)) {
            param.put("gender", sex);
        }
        ApiRequest request = ApiRequest.create("Third.CreateBind", param, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void wechatLogin(String unionId, String openid, String nickName, String avatar, String sex, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(unionId)) {
            param.put("unionId", unionId);
        }
        if (!TextUtils.isEmpty(openid)) {
            param.put("appOpenid", openid);
        }
        if (!TextUtils.isEmpty(nickName)) {
            param.put("nickname", nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            param.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(sex)) {
            param.put("gender", sex);
        }

        // These two entries are added unconditionally, so they are sent even when every argument
        // above is empty.
        param.put("type", "wechat");
        param.put("plat", "android");

        ApiRequest request = ApiRequest.create("Third.LoginBind", param, User.Response.class, callback);
        request.setCallback(new ApiRequest.ResultCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data, String message) {
                // Like changeMobile, this override skips super.onSuccess. When the token check
                // below fails, no event is posted and getUserInfo is not called.
                User.Response response = (User.Response) data;

                // The session is only stored when the server returned a token
                if(!TextUtils.isEmpty(response.getData().getInfo().getToken())){
                    UserSession.getInstance().saveUser(response.getData().getInfo());

                    ServiceCallbacks.getInstance().post(new LoginEvent());
                    // After the token check, the sequence matches loginByPhone: save, LoginEvent,
                    // registration ID, profile refresh.
                    ComponentHub.getInstance().getSystemApi().setRegistrationId(JPushInterface.getRegistrationID(MyApplication.getInstance()), null);
                    UserApiImpl.this.getUserInfo(true,null);
                }
            }
        });
        request.prepare();
        request.execute();
    }

    @Override
    public void updateScan(String code, String status, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(code)) {
            param.put("code", code);
        }
        if (!TextUtils.isEmpty(status)) {
            param.put("status", status);
        }

        ApiRequest request = ApiRequest.create("Scan.UpdateScan", param, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void scanLogin(String code, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(code)) {
            param.put("code", code);
        }

        ApiRequest request = ApiRequest.create("Scan.LoginScan", param, SimpleResponse.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void getLogoutList(ApiRequest.LoadCallback callback) {
        // Unlike getBindList and getUserInfo, this passes an empty TreeMap instead of null as the
        // parameter map.
        ApiRequest request = ApiRequest.create("Logout.GetLogoutList", new TreeMap<String, Object>(), RemoveAccountInfo.Response.class, callback);
        request.prepare();
        request.execute();
    }

    @Override
    public void createLogoutMember(String logoutId, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(logoutId)) {
            param.put("logoutId", logoutId);
        }

        ApiRequest request = ApiRequest.create("Logout.CreateLogoutMember", param, SimpleResponse.class, callback);
        request.setCallback(new ApiRequest.ResultCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data, String message) {
                // Account removal ends with the same LogoutEvent as logout and skips
                // super.onSuccess. Listeners cannot tell the two apart by event type.
                ServiceCallbacks.getInstance().post(new LogoutEvent());
            }
        });
        request.prepare();
        request.execute();
    }

    @Override
    public void bindMobile(String unionId, String mobile, String code, String password, String nickName, String avatar, String sex, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(unionId)) {
            param.put("unionId", unionId);
        }
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(code)) {
            param.put("verifyCode", code);
        }
        if (!TextUtils.isEmpty(password)) {
            param.put("", CryptoUtil.encrypt(password, ""));
        }

        // Putting these fixed entries among the optional ones has no effect on their order in the
        // request, because the TreeMap sorts by key.
        param.put("type", "wechat");
        param.put("plat", "android");

        if (!TextUtils.isEmpty(nickName)) {
            param.put("nickname", nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            param.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(sex)) {
            param.put("gender", sex);
        }

        ApiRequest request = ApiRequest.create("Third.BindMobile", param, User.Response.class, callback);
        request.setCallback(new ApiRequest.ResultCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data, String message) {
                User.Response response = (User.Response) data;
                // With a non-empty token, this saves the user, posts LoginEvent and refetches the
                // profile like wechatLogin. Unlike wechatLogin, it does not report the JPush
                // registration ID.
                if(!TextUtils.isEmpty(response.getData().getInfo().getToken())){
                    UserSession.getInstance().saveUser(response.getData().getInfo());

                    ServiceCallbacks.getInstance().post(new LoginEvent());
                    UserApiImpl.this.getUserInfo(true,null);
                }
            }
        });
        request.prepare();
        request.execute();
    }

    @Override
    public void getHasCoupon(String type, ApiRequest.LoadCallback callback) {
        Map<String, Object> param = new TreeMap<>();
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }

        // The response parses into Coupon.Response. type is the only parameter and is omitted when
        // empty.
        ApiRequest request = ApiRequest.create("Course.GetHasCoupon", param, Coupon.Response.class, callback);
        request.prepare();
        request.execute();
    }
}
