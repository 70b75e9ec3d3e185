package com.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.app.manager.MusicServiceHolder;
import com.app.manager.UserSession;
import com.app.module.main.activity.MainActivity;
import com.app.ui.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.log.Logger;
import app.image.ImageLoader;
import app.utils.TimeUtils;
import cn.jpush.android.api.JPushInterface;
import lib.common.store.KeyValueStore;

/**
 * The application. onCreate sets up only what the launch screen and the agreement dialog need;
 * the SDKs that need the user's consent start in init(), which the launch screen calls once the
 * user has agreed (and onCreate calls when the agreement was given on an earlier run).
 */
public class MyApplication extends Application {

    /**
     * WeChat open-platform app id, shared with WXEntryActivity.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static MyApplication instance;

    private IWXAPI wxApi;
    private boolean initialized;

    /**
     * Activities created and not yet destroyed.
     */
    private int activityCount;
    private int mainActivityCount;

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication g() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        KeyValueStore.init(this);
        ToastUtil.setContext(this);
        TimeUtils.setApplication(this);
        ImageLoader.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityCounter());

        // "key_show_agree" is "0" once the user agreed (LaunchActivity.onAgree).
        if ("0".equals(KeyValueStore.getString("key_show_agree", "1"))) {
            init();
        }
    }

    /**
     * Starts what needs the user's consent: push, WeChat and the music service. Runs once per
     * process.
     */
    public synchronized void init() {
        if (initialized)
            return;
        initialized = true;
        JPushInterface.init(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        MusicServiceHolder.getInstance().bind(this);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public boolean hasMainActivity() {
        return mainActivityCount > 0;
    }

    public boolean isMainActivityAlive() {
        return hasMainActivity();
    }

    public boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }

    /**
     * Whether pages go to the in-app web screen without rerouting (WebViewInnerActivity) rather
     * than WebViewActivity. Nothing in the app turns it on; a navigation may still ask for it.
     */
    public boolean useInnerWebview() {
        return false;
    }

    private class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityCount++;
            if (activity instanceof MainActivity)
                mainActivityCount++;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityCount--;
            if (activity instanceof MainActivity)
                mainActivityCount--;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
