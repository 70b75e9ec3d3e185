/*
 * Checks that once the agreement is accepted, LaunchActivity shows the backend's splash ad, and
 * that tapping the ad opens WebViewStatusActivity on the ad's h5/festival page under the API base
 * URL.
 */
package com.app.module.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.module.common.activity.WebViewActivity;
import com.app.module.common.activity.WebViewStatusActivity;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;


import lib.common.store.KeyValueStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class SplashAdTest extends AppTestBase {

    @Test
    public void theBackendsSplashAdShowsAndATapOpensItsPage() {
        KeyValueStore.putString("key_show_agree", "0");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View skip = activity.findViewById(R.id.tv_skip);
        // Advances the main looper 50 ms per poll; the skip button becoming visible is taken as
        // the sign that the ad is showing.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return skip.getVisibility() == View.VISIBLE;
        });

        tap(activity.findViewById(R.id.sdv_ad));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewStatusActivity.class.getName(), page.getComponent().getClassName());
        // The page URL travels inside a serialized WebViewParams under the extra key "key".
        WebViewActivity.WebViewParams params = (WebViewActivity.WebViewParams) page.getSerializableExtra("key");
        assertEquals(System.getProperty("api.url") + "h5/festival", params.getUrl());
    }
}
