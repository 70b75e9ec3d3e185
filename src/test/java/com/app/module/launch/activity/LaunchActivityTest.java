/*
 * Tests the first-run path through LaunchActivity and GuideActivity. The agreement dialog is
 * looked up by its fragment tag, and the KeyValueStore keys key_show_agree and key_show_guide
 * decide what a start shows. Disagreeing finishes without storing "0" or creating the WeChat API;
 * agreeing stores "0", creates it and moves through the guide, whose skip button or last-page tap
 * opens the main screen. With both keys preset, the dialog and the guide are skipped.
 */
package com.app.module.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.MyApplication;
import com.app.module.main.activity.MainActivity;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;


import java.util.concurrent.TimeUnit;

import lib.common.store.KeyValueStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class LaunchActivityTest extends AppTestBase {

    private static View statementButton(LaunchActivity activity, int id) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("app-statement");
        // Returns null when the dialog is not showing, so a tap helper given this result fails the
        // test.
        return dialog == null ? null : dialog.getView().findViewById(id);
    }

    @Test
    public void firstStartShowsTheAgreementAndDisagreeClosesTheApp() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        tap(statementButton(activity, R.id.tv_not_agree));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // The default "1" comes back when the key is unset, so this holds if disagreeing never
        // stored "0".
        assertEquals("1", KeyValueStore.getString("key_show_agree", "1"));
        // The WeChat API exists only after the user has agreed.
        assertNull(MyApplication.getInstance().getWxApi());
    }

    @Test
    public void agreeStoresTheAnswerInitsAndGoesOnThroughTheGuideToTheMainScreen() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        tap(statementButton(activity, R.id.tv_agree));
        ShadowLooper.idleMainLooper();

        assertEquals("0", KeyValueStore.getString("key_show_agree", "1"));
        assertNotNull(MyApplication.getInstance().getWxApi());
        Intent guide = nextScreen(activity);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        tap(guideActivity.findViewById(R.id.tv_skip));
        assertEquals(MainActivity.class.getName(), shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheLastGuidePageOpensTheMainScreenOnce() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Swipes left to the last of the six pages.
        for (int swipe = 0; swipe < 10 && pager.getCurrentItem() < 5; swipe++) {
            // Drags from 90% to 10% of the width at mid-height, a right-to-left swipe.
            drag(pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
            // Advances the clock one second so each page change settles before the next drag.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Swiping alone starts no screen.
        assertNull(shadowOf(guide).getNextStartedActivity());

        tap(pager);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A second poll is empty, so the tap started the main screen exactly once.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void secondStartSkipsTheAgreementAndTheGuide() {
        KeyValueStore.putString("key_show_agree", "0");
        KeyValueStore.putBoolean("key_show_guide", false);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("app-statement"));
        assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }
}
