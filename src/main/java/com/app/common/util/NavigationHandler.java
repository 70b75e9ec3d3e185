/*
 * Turns a server-described Navigation item into a screen launch. handle forwards to dispatch on
 * the shared instance. dispatch first applies a login gate, then branches on clickType. Type "0"
 * is an in-app route: clickBody picks the page and clickValue carries its key=value parameters,
 * parsed by parseParams. Type "1" is a web page: clickBody is the URL, which gets appendParameter
 * added and is then sent to one of three web screens.
 */
package com.app.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.app.MyApplication;
import com.app.share.dialog.WebViewFragment;
import com.app.manager.UserSession;
import com.app.model.Navigation;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.common.activity.WebViewInnerActivity;
import com.app.module.common.activity.WebViewStatusActivity;
import com.app.module.lesson.activity.LessonSectionDetailActivity;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.app.module.mine.activity.MineHomepageActivity;
import com.app.module.music.activity.MusicMvPlayerActivity;

import lib.net.request.ApiRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class NavigationHandler implements ApiRequest.LoadCallback {
    private static NavigationHandler instance;

    private NavigationHandler() {
    }

    /**
     * Lazily creates the one shared instance; the second null check inside the lock means two
     * threads that both passed the first check still create only one object.
     */
    public static NavigationHandler getInstance() {
        if (instance == null) {
            synchronized (NavigationHandler.class) {
                if (instance == null) {
                    instance = new NavigationHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false only when a route's parameter string yields no key=value pairs. Every other
     * path returns true, including the login redirect, unknown route paths and clickType values
     * other than "0" and "1", which launch nothing.
     */
    public static boolean handle(final Context context, Navigation object) {
        return getInstance().dispatch(context, object, null);
    }

    private boolean dispatch(Context context, Navigation object, Object json) {
        final WeakReference<Context> contextHolder = new WeakReference<>(context);

        final String clickType = object.getClickType();
        final String clickValue = object.getClickValue();
        final String clickBody = object.getClickBody();

        // The login gate comes before type dispatch, so any item marked needLogin "1" opens the
        // login screen for a logged-out user, whatever its kind, and is reported as handled.
        if (!UserSession.getInstance().isLoggedIn() && "1".equals(object.getNeedLogin())) {
            LoginVerifycodeActivity.start(context);
            return true;
        }
        // For routes, e.g. clickBody "/pages/course/section" with clickValue "id=42" opens the
        // lesson section with id "42". A path matching none of the three branches launches
        // nothing.
        if ("0".equals(clickType)) {
            // route

            if ("/pages/video/view".equals(clickBody)) {
                // /pages/video/view?id={{id}}
                Map<String, String> paramsMap = parseParams(clickValue);
                // A null or unparsable parameter string aborts with false. A map that parses but
                // lacks "id" still passes, and the screen then receives a null id.
                if (paramsMap == null || paramsMap.isEmpty()) {
                    return false;
                }
                MusicMvPlayerActivity.MusicMvPlayerParams params = new MusicMvPlayerActivity.MusicMvPlayerParams();
                // The route's id value is handed to the player as its video URL, with autoplay
                // switched on.
                params.setAutoPlay(true);
                params.setVideoUrl(paramsMap.get("id"));
                MusicMvPlayerActivity.start(context, params);
            } else if ("/pages/course/section".equals(clickBody)) {
                // /pages/course/section?id={{id}}
                Map<String, String> paramsMap = parseParams(clickValue);
                if (paramsMap == null || paramsMap.isEmpty()) {
                    return false;
                }
                LessonSectionDetailActivity.SectionParam params = new LessonSectionDetailActivity.SectionParam();
                params.setSectionId(paramsMap.get("id"));
                LessonSectionDetailActivity.start(context, params);
            } else if ("/pages/services/display".equals(clickBody)) {
                // /pages/services/display?id={{id}}
                Map<String, String> paramsMap = parseParams(clickValue);
                if (paramsMap == null || paramsMap.isEmpty()) {
                    return false;
                }
                // For the services display route, the id parameter is used as the user id of the
                // homepage to show.
                String userId = paramsMap.get("id");
                MineHomepageActivity.HomepageParam homepageParam = new MineHomepageActivity.HomepageParam();
                homepageParam.withUserId(userId);
                MineHomepageActivity.start(context, homepageParam);
            }
        } else if ("1".equals(clickType)) {
            // webview

            String url = clickBody;
            // An empty URL skips both the parameter append and the two special cases, and falls
            // through to the generic web screens below with that empty URL.
            if (!TextUtils.isEmpty(url)) {
                // 拼接 appendParameter 参数
                if (!TextUtils.isEmpty(object.getAppendParameter())) {
                    // Example: "page?a=1" with appendParameter "b=2" becomes "page?a=1&b=2", while
                    // "page" becomes "page?b=2".
                    if (url.contains("?")) {
                        url += "&" + object.getAppendParameter();
                    } else {
                        url += "?" + object.getAppendParameter();
                    }
                }
                // Comment or edit pages, as classified by WebViewFragment, are checked before the
                // external-host test and open in the status screen without a title mode.
                if (WebViewFragment.isCommentOrEditPage(url)) {
                    WebViewActivity.WebViewParams webViewParams = new WebViewActivity.WebViewParams();
                    webViewParams.setUrl(url);
                    WebViewStatusActivity.launch(context, webViewParams);
                    return true;
                }
                // External hosts open with title and status; the app's own pages fall through to
                // the choice below.
                if (WebViewFragment.isExternalHost(url)) {
                    WebViewActivity.WebViewParams webViewParams = new WebViewActivity.WebViewParams();
                    webViewParams.setUrl(url);
                    webViewParams.setTitleMode(WebViewFragment.UrlType.URL_NEED_TITLE_AND_STATUS);
                    WebViewStatusActivity.launch(context, webViewParams);
                    return true;
                }
            }

            // Either the item's own flag or the app-wide setting picks the inner web screen;
            // otherwise the standard WebViewActivity opens.
            if (object.isInnerWebview() || MyApplication.getInstance().useInnerWebview()) {
                WebViewActivity.WebViewParams webViewParams = new WebViewActivity.WebViewParams();
                webViewParams.setUrl(url);
                WebViewInnerActivity.launch(context, webViewParams);
            } else {
                WebViewActivity.WebViewParams webViewParams = new WebViewActivity.WebViewParams();
                webViewParams.setUrl(url);
                WebViewActivity.launch(context, webViewParams);
            }
        }

        return true;
    }

    @Override
    public void onFinish(ApiRequest apiRequest) {
    }

    @Override
    public void onSuccess(ApiRequest apiRequest, Object response) {
        apiRequest.getApiName();
    }

    @Override
    public void onError(ApiRequest apiRequest, int statusCode, String errMsg) {
        apiRequest.getApiName();
    }

    /**
     * Splits "k=v&k2=v2" into a map. Empty input gives null. Empty segments, and segments that do
     * not split into exactly two parts on "=", are skipped, and a repeated key keeps its last
     * value. Example: "id=7&&x&a=b=c&c=" yields {id=7}, because "x" and "c=" split into one part
     * and "a=b=c" into three.
     */
    private Map<String, String> parseParams(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        final Map<String, String> result = new HashMap<>();
        String[] arr = string.split("&");
        if (arr != null && arr.length > 0) {
            for (String p : arr) {
                if (TextUtils.isEmpty(p)) {
                    continue;
                }
                String[] keyAndValue = p.split("=");
                if (keyAndValue == null || keyAndValue.length != 2) {
                    continue;
                }
                result.put(keyAndValue[0], keyAndValue[1]);
            }
        }

        return result;
    }
}
