/*
 * A splash screen that finishes at once when the activity is only brought to the front of an
 * existing task. Otherwise it shows the agreement dialog until the user agrees once. Agreeing
 * initialises the app, starts a banner request and starts a two-second timer. When the timer
 * fires, a banner that has already arrived is shown as an ad with a five-second skip countdown.
 * Without a banner the app goes straight to the guide or the main screen. All timers share one
 * handler, which is cleared when the activity is destroyed.
 */
package com.app.module.launch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.databinding.SplashAdBaseBinding;
import app.image.ImageLoader;

import com.app.MyApplication;
import com.app.StatementDialog;
import com.app.base.BaseActivity;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.model.Navigation;
import com.app.module.main.activity.MainActivity;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import app.common.log.Logger;
import lib.common.store.KeyValueStore;

/**
 * 启动界面
 */
public class LaunchActivity extends BaseActivity<SplashAdBaseBinding> implements StatementDialog.AgreementListener {

    private Handler handler = new Handler();
    /**
     * Filled by the banner callback and read when the two-second timer fires. A response that
     * arrives after that point is never shown.
     */
    private Navigation navigation;
    private int countdown;
    private Runnable showAdOrMain = () -> {
        if (!showNavigationAd()) {
            goToMain();
        }
    };
    /**
     * Shows the remaining seconds and then decrements once per second. Starting from 5 it shows 5
     * through 0 over five seconds and then leaves for the next screen.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            binding.skipText.setText(getStringRes(R.string.skip) + " " + countdown);
            if (countdown <= 0) {
                // Cleared before leaving, because the ad is not opened once the countdown has run
                // out.
                navigation = null;
                goToMain();
                return;
            }

            countdown--;
            handler.postDelayed(countdownRunnable, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.launch_activity;
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(),
            true,
            android.R.color.transparent,
            true,
            true,
            R.color.navigationColor,
            true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int flags = getIntent().getFlags();
        // A launcher start for a task that is already running only brings it forward, so this copy
        // closes without showing anything.
        if (((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
            Logger.INSTANCE.w("here launch!!!");
            finish();
            return;
        }
        
        // A missing value counts as "1", so the first launch shows the dialog. onAgree stores "0",
        // and later launches skip straight to onAgree.
        if ("1".equals(KeyValueStore.getString("key_show_agree", "1"))) {
            // 用户协议
            StatementDialog dialog = StatementDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "app-statement");
        } else {
            onAgree();
        }
    }

    private void loadNavigation() {
        // The timer starts before the request, so the splash waits two seconds whatever the
        // network does.
        handler.postDelayed(showAdOrMain, 2 * 1000);

        account.getSystemApi().getBannerList("20", new ApiRequest.ResponseCallback() {
            @Override
            public void onResponse(ApiRequest request, Object data) {
                Navigation.ResponseList responseList = (Navigation.ResponseList) data;
                // Only the first item of a non-empty list is kept as the ad.
                if (responseList.getListSize() > 0) {
                    navigation = responseList.getData().getInfo().getList().get(0);
                }
            }
        });
    }

    @Override
    public void onDisagree() {
        // Nothing is stored, so the agreement dialog appears again on the next launch.
        finish();
    }
    
    private void goToMain() {
        // The guide shows until it is finished once (GuideActivity stores key_show_guide false)
        // and then opens the main screen itself.
        if (KeyValueStore.getBoolean("key_show_guide", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        // Removes every pending timer so that none of them opens another screen after this
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean showNavigationAd() {
        if (navigation != null) {
            // 显示过渡广告
            ImageLoader.loadImage(binding.adImage,
                navigation.getThumb());
            binding.skipText.setVisibility(View.VISIBLE);
            // Skipping stops the countdown and leaves at once.
            binding.skipText.setOnClickListener(new ThrottledClickListener(v -> {
                handler.removeCallbacks(countdownRunnable);
                goToMain();
            }));
            binding.adImage.setOnClickListener(new ThrottledClickListener(v -> {
                // Only when the navigation is handled does the countdown stop and the activity
                // finish without opening the main screen. Otherwise the countdown keeps running.
                boolean handle = NavigationHandler.handle(LaunchActivity.this, navigation);
                if (handle) {
                    handler.removeCallbacks(countdownRunnable);
                    finish();
                }
            }));
            
            countdown = 5;
            handler.post(countdownRunnable);
            return true;
        }
        return false;
    }

    /**
     * 点击用户协议的同意按钮
     */
    @Override
    public void onAgree() {
        KeyValueStore.putString("key_show_agree", "0");
        // Runs on every launch once the agreement has been accepted, because onCreate calls
        // onAgree directly.
        MyApplication.getInstance().init();

        // 加载广告
        loadNavigation();
    }
}
