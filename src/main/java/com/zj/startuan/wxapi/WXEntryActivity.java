/*
 * Receives WeChat SDK callbacks for login authorization and share results, reports them through
 * the WxLoginCallbacks singleton, and then closes. For an approved login it chains two direct GET
 * requests. First the authorization code is traded for an access token and openid, and then these
 * fetch the user profile. Only the success of that last request is reported as a login success. A
 * failure at any step is reported as a login error, with a message resource naming that step.
 */
package com.zj.startuan.wxapi;

import com.app.MyApplication;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.manager.WxLoginCallbacks;
import com.app.model.WxTokenInfo;
import com.app.model.WxUserInfo;
import com.app.ui.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import app.common.log.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    private WxLoginCallbacks shareResultManager = WxLoginCallbacks.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onNewIntent reuses this instance, so it relies on onCreate having created it first.
        wxApi = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID, false);
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest intent, not the one that started the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.DEFAULT.info("type:%d", req.getType());
        // Requests coming from WeChat are only logged, and the activity closes without answering
        // them.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The mapped string is used for logging and as the login error text. Unmatched codes get
        // the unknown message.
        int result = 0;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Logger.DEFAULT.info("resp:%s,type:%s", getString(result), baseResp.getType());
        // Type 1 carries a SendAuth response, the only type cast here. Type 2 is handled as a
        // share result, and other types are only logged.
        if (baseResp.getType() == 1) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            if (baseResp.errCode == 0) {
                // First hop: the one-time code is exchanged for a token. The reply is parsed into
                // WxTokenInfo and passed to TokenCallback.
                String url = String.format(ApiRequest.getWxUrl() + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                        MyApplication.WX_APP_ID, "YOUR_WX_APP_SECRET", authResp.code);
                ApiRequest request = ApiRequest.create("", null, WxTokenInfo.class, new
                        TokenCallback(this, baseResp));
                request.setUrl(url);
                request.setDirect(true);
                request.setGetMethod();
                request.send();
            } else {
                // Code -2 gets the cancel-authorization text. Any other failure uses the string
                // mapped above.
                WxLoginCallbacks.getInstance().notifyLoginError(baseResp.errCode, baseResp.errCode == -2 ? getString(R.string.cancel_autho) : getString(result));
            }
        } else if (baseResp.getType() == 2) {
            //显示分享的返回结果
            switch (baseResp.errCode) {
                // Each share outcome notifies the manager with the response's transaction, then
                // shows a toast.
                case BaseResp.ErrCode.ERR_OK://分享成功
                    shareResultManager.notifyClosed(baseResp.transaction);
                    ToastUtil.showSuccessToast(getString(R.string.share_success));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    shareResultManager.notifyMessage(baseResp.transaction);
                    ToastUtil.showFailedToast(getString(R.string.share_cancel));
                    break;
                default:
                    shareResultManager.notifyError(baseResp.transaction, baseResp.errCode, baseResp.errStr);
                    ToastUtil.showFailedToast(getString(R.string.share_failed));
                    Logger.DEFAULT.error("分享失败：%s", baseResp.errStr);
                    break;
            }
        }
        // Runs for every response type. The network callbacks keep their own activity reference
        // and use it only for getString.
        finish();
    }

    /**
     * Keeps the original response so that a failure in either request can report its errCode. That
     * code is 0 here, because these requests start only on success.
     */
    class TokenCallback extends ApiRequest.ResponseCallback {
        final WXEntryActivity activity;
        final BaseResp resp;

        TokenCallback(WXEntryActivity activity, BaseResp resp) {
            this.activity = activity;
            this.resp = resp;
        }

        @Override
        public void onSuccess(ApiRequest request, Object content) {
            WxTokenInfo tokenInfo = (WxTokenInfo)content;
            // Second hop: the token and openid from the first reply build the profile query.
            String url = String.format(ApiRequest.getWxUrl() + "sns/userinfo?access_token=%s&openid=%s", tokenInfo.getAccess_token(), tokenInfo.getOpenid());
            ApiRequest userInfoRequest = ApiRequest.create("", null, WxUserInfo.class, new UserInfoCallback(this));
            userInfoRequest.setUrl(url);
            userInfoRequest.setGetMethod();
            userInfoRequest.setDirect(true);
            userInfoRequest.send();
        }

        @Override
        public void onFailure(ApiRequest request, int code, String error) {
            WxLoginCallbacks.getInstance().notifyLoginError(resp.errCode, activity.getString(R.string.get_openid_failed));
        }

        class UserInfoCallback extends ApiRequest.ResponseCallback {
            final TokenCallback tokenCallback;

            UserInfoCallback(TokenCallback tokenCallback) {
                this.tokenCallback = tokenCallback;
            }

            @Override
            public void onSuccess(ApiRequest request, Object content) {
                WxUserInfo userInfo = (WxUserInfo)content;
                // The login is reported as complete only here, after both requests have returned.
                WxLoginCallbacks.getInstance().notifyLoginSuccess(userInfo);
            }

            @Override
            public void onFailure(ApiRequest request, int code, String error) {
                WxLoginCallbacks.getInstance().notifyLoginError(tokenCallback.resp.errCode, tokenCallback.activity.getString(R.string.get_wx_userinfo_failed));
            }
        }

    }
}
