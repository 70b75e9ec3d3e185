/*
 * Checks that WebViewActivity loads its page with the common query parameters (plat=1, the saved
 * session token and the status bar offset in sh), and that a type 4 message on the page's
 * JavaScript bridge starts WebViewInnerActivity with the URL it carries.
 */
package com.app.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.app.manager.UserSession;
import com.app.model.User;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.common.activity.WebViewInnerActivity;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import app.utils.DensityUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class WebViewFragmentTest extends AppTestBase {

    @After
    public void signOut() {
        // Logging out after each test keeps the saved user from leaking into later tests.
        UserSession.getInstance().logout();
    }

    @Test
    public void aPageOpensWithTheCommonParamsAndItsBridgeOpensAnInnerPage() {
        User user = new User();
        user.setToken("t1");
        UserSession.getInstance().saveUser(user);
        String url = System.getProperty("api.url") + "h5/about";
        // Launches from the application context; the started intent is then taken from the
        // application's shadow and built into the activity.
        WebViewActivity.launch(RuntimeEnvironment.getApplication(), new WebViewActivity.WebViewParams().setUrl(url));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        int sh = DensityUtil.getStatusBarOffset(RuntimeEnvironment.getApplication());
        // The parameters must appear in exactly this order, with sh taken from DensityUtil's
        // status bar offset for this application.
        assertEquals(url + "?plat=1&token=t1&sh=" + sh, shadowOf(webView).getLastLoadedUrl());

        String inner = System.getProperty("api.url") + "h5/feedback";
        ((WebViewFragment.JsBridge) shadowOf(webView).getJavascriptInterface("bridge"))
                .handler("{\"type\":4,\"params\":{\"url\":\"" + inner + "\"}}");
        ShadowLooper.idleMainLooper();
        // The inner page is started from the activity itself, so its intent is read from the
        // activity's shadow, not the application's.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewInnerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(inner, ((WebViewActivity.WebViewParams) next.getSerializableExtra("key")).getUrl());
    }
}
