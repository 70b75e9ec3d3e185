/*
 * Declares the account requests the app makes: phone login and logout, registration and password
 * changes with SMS verify codes, WeChat login and account binding, mobile number changes,
 * scan-code login, account deletion and coupon queries. Each method takes its inputs as plain
 * strings, apart from one boolean. None returns a value; each reports its outcome to the
 * ApiRequest LoadCallback it is given.
 */
package com.app.api;

import lib.net.request.ApiRequest.LoadCallback;

/**
 * Account, login and third-party binding requests. Passwords are sent encrypted.
 */
public interface UserApi {

    void logout(LoadCallback callback);

    void loginByPhone(String mobile, String password, String verifycode, LoadCallback callback);

    /**
     * isverify "1" only checks the code; "0" creates the account.
     */
    void register(String mobile, String nickname, String verifycode, String password, String isverify, LoadCallback callback);

    void sendVerifyCode(String type, String mobile, LoadCallback callback);

    void getUserInfo(boolean isRefreshNum, LoadCallback callback);

    /**
     * Takes the same isverify argument as register.
     */
    void resetPassword(String mobile, String verifycode, String password, String isverify, LoadCallback callback);

    void getMerchUserInfo(String merchid, String userid, LoadCallback callback);

    void createCoupon(String courseType, LoadCallback callback);

    void changeMobile(String mobile, String verifycode, String oldVerifycode, String password, LoadCallback callback);

    void changePassword(String code, String password, LoadCallback callback);

    void getBindList(LoadCallback callback);

    void updateBind(String type, LoadCallback callback);

    void getMobileStatus(String mobile, LoadCallback callback);

    /**
     * Takes the same WeChat profile fields as wechatLogin, plus a binding type.
     */
    void createBind(String type, String unionId, String openid, String nickName, String avatar, String sex, LoadCallback callback);

    void wechatLogin(String unionId, String openid, String nickName, String avatar, String sex, LoadCallback callback);

    void updateScan(String code, String status, LoadCallback callback);

    void scanLogin(String code, LoadCallback callback);

    void getLogoutList(LoadCallback callback);

    void createLogoutMember(String logoutId, LoadCallback callback);

    /**
     * Combines the WeChat profile fields of wechatLogin with a mobile number, its verify code and
     * a password.
     */
    void bindMobile(String unionId, String mobile, String code, String password, String nickName, String avatar, String sex, LoadCallback callback);

    void getHasCoupon(String type, LoadCallback callback);
}
