/*
 * Hosts a WebViewFragment under a title bar for a URL described by WebViewParams. launch rejects
 * empty URLs, sends URLs that match statusUrls to WebViewStatusActivity, and otherwise passes the
 * params as the serializable key extra. onCreate reads the params back, sets title-bar visibility
 * and adds or reshows the fragment. The activity serves as the fragment's WebViewHost, supplying
 * the title bar, a container for custom views, title updates and page closing, and routes retry
 * and back presses to the fragment.
 */
package com.app.module.common.activity;

import app.common.log.Logger;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.MyApplication;
import com.app.base.BaseActivity;
import com.app.module.main.activity.MainActivity;
import com.app.share.dialog.WebViewFragment;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;
import app.databinding.TitleBarBaseBinding;

import java.io.Serializable;
import java.util.List;

public class WebViewActivity extends BaseActivity<TitleBarBaseBinding> implements WebViewFragment.WebViewHost {

    private WebViewFragment fragment;
    private WebViewParams params;

    public static void launch(Context context, WebViewParams params) {
        if (TextUtils.isEmpty(params.getUrl())) {
            Logger.warn("url is empty!!!");
            return;
        }
        // Any URL containing one of these substrings opens in WebViewStatusActivity instead, e.g.
        // a URL with pages/mycenter/edit in its path goes there and this launch returns early.
        String[] statusUrls = {
                "pages/mycenter/edit",
        };
        for (String url : statusUrls) {
            if (params.getUrl().contains(url)) {
                WebViewStatusActivity.launch(context, params);
                return;
            }
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        params.markSource(context.getClass().getName());
        intent.putExtra("key", params);
        // 如果是activity会拥有栈信息不需要FLAG_ACTIVITY_NEW_TASK，否则添加
        // 在service，广播，receive会用到
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onRetry() {
        // The base activity handles retry first, then the fragment reloads its page if it has been
        // created.
        super.onRetry();
        if (fragment != null) {
            fragment.onRetry();
        }
    }

    @Override
    public TitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public void closePage() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The fragment can veto leaving: when getLogTag() returns false the page stays open. When
        // leaving, if returnToMain is false and MainActivity is not alive, MainActivity is started
        // first so closing this page still leaves a main screen behind it.
        boolean isSuccess = true;
        if(fragment != null){
            isSuccess = fragment.getLogTag();
        }
        if(isSuccess){
            if(!params.returnToMain && !MyApplication.getInstance().isMainActivityAlive()){
                MainActivity.start(this);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        params = (WebViewParams) arg.getSerializable("key");
        // URL_WITHOUT_TITLE hides the title bar and URL_NEED_TITLE_AND_STATUS shows it; any other
        // mode, including the DEFAULT in WebViewParams, keeps the layout's own visibility.
        if (params.getTitleMode() == WebViewFragment.UrlType.URL_WITHOUT_TITLE) {
            // 不带标题栏
            binding.titleBar.setVisibility(View.GONE);
        } else if (params.getTitleMode() == WebViewFragment.UrlType.URL_NEED_TITLE_AND_STATUS) {

            binding.titleBar.setVisibility(View.VISIBLE);
        }
        // 复用系统恢复的fragment
        boolean isRestored = false;
        // After recreation the fragment manager already holds the earlier fragment. Reusing the
        // first one avoids stacking a second WebViewFragment in the container, but it requires
        // that this activity hosts no other fragment type, because the cast would fail.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list != null && list.size() > 0) {
            fragment = (WebViewFragment) list.get(0);
            isRestored = true;
        }
        if (fragment == null) {
            fragment = WebViewFragment.newInstance(params);
        }
        if (isRestored) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(fragment);
            // commitAllowingStateLoss lets the transaction run even if instance state was already
            // saved, accepting that it may be lost on a later restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        binding.titleBar.setListener(this);
        // The close area finishes the activity directly, skipping the fragment's getLogTag check
        // and the MainActivity start done in onBackPressed.
        binding.closeLayout.setOnClickListener(v -> finish());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving params lets onCreate read them from savedInstanceState when the activity is
        // recreated instead of relying on the intent.
        outState.putSerializable("key", params);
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
    public void onTitleReceived(WebView view, String title) {
        binding.titleBar.setTitle(title);
    }

    @Override
    public ViewGroup getCustomViewContainer() {
        return binding.closeLayout;
    }

    /**
     * Serializable so it can travel as an intent extra and in saved state; setters return this for
     * chaining, e.g. new WebViewParams().setUrl(u).setReturnToMain(true).
     */
    public static class WebViewParams implements Serializable {
        private String url;
        private WebViewFragment.UrlType titleMode = WebViewFragment.UrlType.DEFAULT;
        /**
         * When true, onBackPressed never starts MainActivity, even if no MainActivity is alive.
         */
        private boolean returnToMain;

        public String getUrl() {
            return url;
        }

        public WebViewFragment.UrlType getTitleMode() {
            return titleMode;
        }

        public WebViewParams setTitleMode(WebViewFragment.UrlType titleMode) {
            this.titleMode = titleMode;
            return this;
        }

        public WebViewParams setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebViewParams setReturnToMain(boolean returnToMain){
            this.returnToMain = returnToMain;
            return this;
        }

        private WebViewParams markSource(String s){
            return this;
        }

    }
}
