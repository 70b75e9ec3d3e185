/*
 * Drives a share started from a web page: a fake WeChat package carrying the SDK's expected
 * signature is installed, WebViewActivity opens a backend page, and the test calls the page's
 * JavaScript bridge with a share request. It then taps the WeChat entry of the share sheet and
 * rebuilds the SDK request from the intent sent to WeChat, checking the scene, the title and the
 * shared page URL.
 */
package com.app.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.app.MyApplication;
import com.app.module.common.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Native graphics: Fresco decodes into a reused bitmap, which only the real decoder honours. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDialogFragmentTest extends AppTestBase {

    /** WeChat as the SDK checks for it: its package with the signature the SDK expects. */
    private static void installWeChat() throws Exception {
        // Reads the SDK's private static signature field by reflection, so the fake package
        // carries exactly the value the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Registers the package with Robolectric's package manager, where the SDK's installed-app
        // check will look for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text equals the given string;
     * contentEquals compares the CharSequence, so styled text still matches; returns null if none
     * does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePagesShareCallShowsTheSheetAndSendsThePageToWeChat() throws Exception {
        installWeChat();
        // init runs after the install, so the app sets up its WeChat support with the package
        // already present.
        MyApplication.getInstance().init();
        String base = System.getProperty("api.url");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("key", new WebViewActivity.WebViewParams().setUrl(base + "h5/song"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        WebView webView = activity.findViewById(R.id.webview);

        ((WebViewFragment.JsBridge) shadowOf(webView).getJavascriptInterface("bridge"))
                .handler("{\"type\":1,\"params\":{\"shareid\":\"4\"}}");
        // One-element array so the lambda can hand back the sheet it found.
        DialogFragment[] sheet = new DialogFragment[1];
        // The share sheet is a child fragment of the page fragment, tagged "share".
        waitFor(() -> (sheet[0] = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("share")) != null);
        // Idling lets the dialog lay out its views before its decor view is searched for the
        // WeChat label.
        ShadowLooper.idleMainLooper();
        tap(withText(sheet[0].getDialog().getWindow().getDecorView(), "WeChat"));
        Intent[] sent = new Intent[1];
        waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // fromBundle rebuilds the SDK request from the sent extras; the shared URL differs from
        // the loaded page (h5/share/music against h5/song), so it must come from the bridge's
        // share id.
        req.fromBundle(sent[0].getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("一起来听这首歌", req.message.title);
        assertEquals(base + "h5/share/music", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
