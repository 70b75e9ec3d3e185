/*
 * Lists the account's bindings and binds an unbound row through a WeChat authorization. The
 * activity registers itself with the WxLoginCallbacks singleton, so the result arrives later in
 * onLoginSuccess or onLoginError. pendingBind ties that result to the row that asked. A successful
 * createBind reloads the list from the server.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.MyApplication;
import com.app.base.BaseActivity;
import com.app.common.util.ThrottledClickListener;
import com.app.manager.WxLoginCallbacks;
import com.app.merge.adapter.MergeAdapter;
import com.app.mine.holder.BindAccountHolder;
import com.app.model.Bind;
import com.app.model.WxUserInfo;
import com.app.ui.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zj.startuan.R;

import app.databinding.AccountSecurityBaseBinding;
import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.ResponseCallback;

/**
 * 账号与安全
 * The third-party bindings (a bound row unbinds in its holder, an unbound one binds through WeChat
 * here) and the entries to change the password, change the bound phone and remove the account.
 */
public class MineAccountBindSetActivity extends BaseActivity<AccountSecurityBaseBinding>
        implements BindAccountHolder.BindListener, WxLoginCallbacks.LoginCallback {
    /**
     * Filled by loadBindList, which runs on create and again after each successful bind.
     */
    private MergeAdapter adapter;
    /**
     * The row waiting for the WeChat authorization; null when no bind was started here.
     */
    private Bind pendingBind;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_account_bind_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.bindList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MergeAdapter(this);
        binding.bindList.setAdapter(adapter);
        binding.passwordText.setOnClickListener(
                new ThrottledClickListener(view -> MineUpdatePasswordActivity.start(this)));
        binding.phoneText.setOnClickListener(
                new ThrottledClickListener(view -> MineUpdateBindedPhoneActivity.start(this)));
        binding.removeText.setOnClickListener(
                new ThrottledClickListener(view -> MineRemoveAccountActivity.start(this)));
        // Removed in onDestroy; otherwise the singleton would keep a reference to this activity.
        WxLoginCallbacks.getInstance().addLoginCallback(this);
        // The list loads once here and is reloaded only after createBind succeeds.
        loadBindList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WxLoginCallbacks.getInstance().removeLoginCallback(this);
    }

    private void loadBindList() {
        // Only onSuccess is handled here, and the cast expects the reply to be a
        // Bind.RespnoseList.
        account.getUserApi().getBindList(new ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object response) {
                adapter.setList(((Bind.RespnoseList) response).getData().getInfo().getList());
            }
        });
    }

    @Override
    public void onBindClick(Bind bind) {
        // Set before the request so that both login callbacks can tell this bind from a WeChat
        // login started elsewhere, which they ignore.
        pendingBind = bind;
        // The loading stays up until createBind answers in onLoginSuccess or the authorization
        // fails in onLoginError; both paths release it.
        showLoadingDialog("", true);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user profile, whose nickname, avatar and sex onLoginSuccess
        // passes to createBind.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // No result returns here; it comes back through WxLoginCallbacks, registered in onCreate.
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    @Override
    public void onLoginSuccess(WxUserInfo userInfo) {
        // A login that onBindClick did not start finds pendingBind null and is ignored.
        if (pendingBind == null) {
            return;
        }
        Bind bind = pendingBind;
        // Cleared before the request, so a second callback for the same authorization cannot bind
        // twice.
        pendingBind = null;
        // The bind type comes from the tapped row. Sex is turned into a string by concatenation,
        // so 1 is sent as "1".
        account.getUserApi().createBind(bind.getType(), userInfo.getUnionid(), userInfo.getOpenid(),
                userInfo.getNickname(), userInfo.getHeadimgurl(), "" + userInfo.getSex(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ApiRequest request, Object response) {
                        releaseLoading();
                        // The reload makes the new binding show in the list.
                        loadBindList();
                    }

                    @Override
                    public void onError(ApiRequest request, int code, String error) {
                        releaseLoading();
                        ToastUtil.showFailedToast(error);
                    }
                });
    }

    @Override
    public void onLoginError(int code, String error) {
        // Same guard as onLoginSuccess: errors from logins started elsewhere are left to their own
        // screens.
        if (pendingBind == null) {
            return;
        }
        // Cleared so that a later stray callback cannot act on this row.
        pendingBind = null;
        releaseLoading();
        ToastUtil.showFailedToast(error);
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineAccountBindSetActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
