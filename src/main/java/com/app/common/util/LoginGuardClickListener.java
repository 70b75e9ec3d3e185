/*
 * Wraps another click listener behind two gates. First, taps that AppUtils.isFastClick flags for
 * the same view id are logged and dropped. Second, when UserSession reports no login, the
 * verify-code login screen opens instead. The wrapped listener runs only when both gates pass.
 */
package com.app.common.util;

import android.content.Context;
import android.view.View;

import com.app.manager.UserSession;
import com.app.module.login.activity.LoginVerifycodeActivity;

import app.common.log.Logger;
import app.utils.AppUtils;

public class LoginGuardClickListener implements View.OnClickListener {
    private View.OnClickListener delegate;

    public LoginGuardClickListener(View.OnClickListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick(v.getId())) {
            Logger.error("点的太快了!!!");
            return;
        }
        // The login check runs after the throttle, so taps flagged as too fast are dropped before
        // they can launch the login screen again.
        if (!UserSession.getInstance().isLoggedIn()) {
            final Context context = v.getContext();
            LoginVerifycodeActivity.VerifycodeParams params = new LoginVerifycodeActivity.VerifycodeParams();
            params.setSource(1);
            LoginVerifycodeActivity.start(context, params);
            return;
        }
        delegate.onClick(v);
    }
}
