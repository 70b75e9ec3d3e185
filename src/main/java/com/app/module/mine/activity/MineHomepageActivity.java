/*
 * Shows a profile loaded by getMerchUserInfo, with two HomepageVideoFragment tabs that share one
 * VideoListViewModel with this activity. isOwner decides whether the edit entry or the follow
 * button is shown. A follow change goes through the view model, and its getFocus() reply hides the
 * loading and reloads the profile so the shown follow state is refreshed. The system config is
 * requested alongside the profile and only feeds the edit entry's URL. The parameters travel under
 * "key_param" in both the intent and the saved state.
 */
package com.app.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.BaseActivity;
import com.app.common.util.LoginGuardClickListener;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.common.util.adapter.FragmentListPagerAdapter;
import com.app.dialog.HomepageVideoFragment;
import com.app.dialog.ServiceInfoDialog;
import com.app.mine.video.VideoListViewModel;
import com.app.model.MerchUserInfo;
import com.app.model.Navigation;
import com.app.model.SystemConfig;
import com.app.model.User;
import com.app.module.common.activity.WebViewActivity;
import com.zj.startuan.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.databinding.MerchUserInfoBinding;
import lib.net.request.ApiRequest;
import lib.net.request.ApiRequest.ResponseCallback;

/**
 * 个人主页
 * A user's (or merchant's) info with two video tabs: own videos and liked videos. The owner gets
 * the edit entry and delete mode in the video tab; others get the follow button.
 */
public class MineHomepageActivity extends BaseActivity<MerchUserInfoBinding> {
    /**
     * Identifies whose page this is. It is read first in onCreate because the tabs, isOwner and
     * every request use it.
     */
    private HomepageParam param;
    private VideoListViewModel viewModel;
    /**
     * Null until the config reply arrives. The edit entry then passes an empty URL.
     */
    private SystemConfig systemConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_homepage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the saved bundle is used instead of the intent.
        // onSaveInstanceState writes the param under the same key.
        Bundle extras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        param = (HomepageParam) extras.getSerializable("key_param");
        binding.titleBar.setListener(this);

        // The owner sees the edit entry and not the follow button (commentText); everyone else
        // sees the reverse.
        boolean isOwner = isOwner();
        binding.editText.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.commentText.setVisibility(isOwner ? View.GONE : View.VISIBLE);

        // Shared at activity scope with the video tabs; the follow toggle answers in getFocus().
        viewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        // Any reply ends the loading that toggleFocus showed, but only a non-null reply reloads
        // the profile.
        viewModel.getFocus().observe(this, focusInfo -> {
            releaseLoading();
            if (focusInfo != null) {
                loadUserInfo();
            }
        });

        // The tab order matches the titles set below: type 0 is the own videos and type 1 the
        // liked ones.
        List<Fragment> pages = new ArrayList<>();
        pages.add(HomepageVideoFragment.newInstance(new HomepageVideoFragment.VideoListArgs()
                .setType(0).setUserId(param.userId).setMerchantId(param.merchId)));
        pages.add(HomepageVideoFragment.newInstance(new HomepageVideoFragment.VideoListArgs()
                .setType(1).setUserId(param.userId).setMerchantId(param.merchId)));
        binding.viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), pages));
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{
                getStringRes(R.string.homepage_tab_video), getStringRes(R.string.homepage_tab_liked)});

        binding.commentText.setOnClickListener(new LoginGuardClickListener(view -> toggleFocus()));
        binding.editText.setOnClickListener(new ThrottledClickListener(view -> {
            WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
            params.setUrl(systemConfig == null ? "" : systemConfig.getEditInfoUrl());
            WebViewActivity.launch(this, params);
        }));
        // Each counter opens the navigation that the loaded profile carries. Before the profile
        // arrives, navigate gets null and the tap does nothing.
        binding.focusLayout.setOnClickListener(new ThrottledClickListener(view -> navigate(
                binding.getMerchUserInfo() == null ? null : binding.getMerchUserInfo().getFocusNavigation())));
        binding.fansLayout.setOnClickListener(new ThrottledClickListener(view -> navigate(
                binding.getMerchUserInfo() == null ? null : binding.getMerchUserInfo().getFansNavigation())));
        binding.levelText.setOnClickListener(new ThrottledClickListener(view -> navigate(
                binding.getMerchUserInfo() == null ? null : binding.getMerchUserInfo().getSignerNavigation())));

        // Runs alongside loadUserInfo. Until it answers, systemConfig stays null.
        account.getSystemApi().getSystemConfig(new ResponseCallback() {
            @Override
            public void onResponse(ApiRequest request, Object result) {
                systemConfig = ((SystemConfig.Response) result).getData().getInfo();
            }
        });
        loadUserInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the restore path in onCreate find the same parameters.
        outState.putSerializable("key_param", param);
    }

    /**
     * Same rule as the video tab's delete mode: an equal non-empty user id, or both merchant ids
     * non-empty and equal.
     */
    private boolean isOwner() {
        // Without a login, nobody owns the page.
        if (!settings.isLoggedIn()) {
            return false;
        }
        User user = settings.getUser();
        // && binds tighter than ||. For example, a user id "12" with param.userId "12" makes the
        // user the owner. An empty user id never matches, and merchant ids count only when both
        // are non-empty.
        return !TextUtils.isEmpty(user.getId()) && user.getId().equals(param.userId)
                || !TextUtils.isEmpty(param.merchId) && !TextUtils.isEmpty(user.getMerchid()) && user.getMerchid().equals(param.merchId);
    }

    private void loadUserInfo() {
        // Called at start and after each follow change. Setting the info on the binding refreshes
        // the views bound to it.
        account.getUserApi().getMerchUserInfo(param.merchId, param.userId, new ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                MerchUserInfo info = ((MerchUserInfo.Response) data).getData().getInfo();
                binding.setMerchUserInfo(info);
            }
        });
    }

    /**
     * Not following ("0"): follows at once. Following or mutual: asks first, then unfollows.
     */
    private void toggleFocus() {
        // Without the profile the current follow state is unknown, so the tap does nothing.
        MerchUserInfo info = binding.getMerchUserInfo();
        if (info == null) {
            return;
        }
        // The last argument is 1 to follow and 0 to unfollow. The answer comes back through
        // getFocus(), observed in onCreate.
        if ("0".equals(info.getIs_favorites())) {
            showDefaultLoading();
            viewModel.requestMemberVideos(param.merchId, param.userId, 1);
        } else {
            // The unfollow request and its loading start only inside the dialog's listener.
            ServiceInfoDialog.newInstance().setListener(() -> {
                showDefaultLoading();
                viewModel.requestMemberVideos(param.merchId, param.userId, 0);
            }).show(getSupportFragmentManager(), "unfocus-sure");
        }
    }

    /**
     * Null comes from a tap made before the profile loaded, or from a profile that has no such
     * entry.
     */
    private void navigate(Navigation navigation) {
        if (navigation != null) {
            NavigationHandler.handle(this, navigation);
        }
    }

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    public static void start(Context context, HomepageParam param) {
        Intent intent = new Intent(context, MineHomepageActivity.class);
        intent.putExtra("key_param", param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Serializable so that it can travel in the intent extras and the saved state. Each setter
     * returns this, so calls can be chained.
     */
    public static class HomepageParam implements Serializable {
        private String merchId;
        private String userId;

        public HomepageParam withMerchId(String merchId) {
            this.merchId = merchId;
            return this;
        }

        public HomepageParam withUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
