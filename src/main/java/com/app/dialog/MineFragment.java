/*
 * Shows the logged-in user's profile tab: the user binding, shortcut buttons, three navigation
 * lists and a music control. onViewCreated wires click handlers, creates one MergeAdapter per
 * list, allows pull-to-refresh only when the scroll view is at the top, and binds the music
 * service. onRefresh, run from onViewCreated and on every resume, requests the system config, user
 * info and three navigation lists with showtype "12", "13" and "14". onEventData sends each list
 * result to its adapter by reading the request's showtype param. User data comes back as a
 * UserInfoRefreshEvent through dataHelper. Whenever the tab becomes visible, a coupon check may
 * show one coupon dialog.
 */
package com.app.dialog;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import lib.net.request.ApiRequest;
import app.databinding.UserProfileBinding;
import lib.common.event.ServiceCallbacks;
import app.utils.AppUtils;

import com.app.DeveloperActivity;
import com.app.manager.UserSession;
import com.app.base.BaseFragment;
import com.app.core.scan.zxing.ScannerActivity;
import com.app.event.UserInfoRefreshEvent;
import com.app.common.util.LoginGuardClickListener;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.ConfirmDialog;
import com.app.merge.adapter.MergeAdapter;
import com.app.manager.MusicServiceHolder;
import com.app.model.BaseInfoList;
import com.app.model.Coupon;
import com.app.model.Music;
import com.app.model.Navigation;
import com.app.model.SystemConfig;
import com.app.model.User;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.common.service.MusicPlayService;
import com.app.module.login.activity.LoginPasswordActivity;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.app.module.mine.activity.MineHomepageActivity;
import com.app.module.mine.activity.MineSettingActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment<UserProfileBinding> implements ApiRequest.LoadCallback, ServiceCallbacks.PlayerLifecycle, View.OnClickListener, TitleBar.Listener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds showtype "12" results and backs dynamicList; secondNavAdapter ("13") backs fansList
     * and thirdNavAdapter ("14") backs attentionList.
     */
    private MergeAdapter firstNavAdapter;
    private MergeAdapter secondNavAdapter;
    private MergeAdapter thirdNavAdapter;
    /**
     * Stays null until the first getSystemConfig response; until then the web-page click handlers
     * pass an empty URL.
     */
    private SystemConfig systemConfig;

    /**
     * 优惠券未领取时弹出优惠券对话框
     */
    private void removeAllChildFragments() {
        if (settings.isLoggedIn()) {
            // Runs from onResume and onHiddenChanged whenever the tab is visible, so the check
            // repeats each time the tab is shown. A dialog appears only when the response's isGet
            // is "0".
            account.getUserApi().getHasCoupon("1", new ApiRequest.ResponseCallback() {
                @Override
                public void onResponse(ApiRequest request, Object result) {
                    // The result is cast to Coupon.Response; any other result type throws here.
                    Coupon info = ((Coupon.Response)result).getData().getInfo();
                    if ("0".equals(info.getIsGet())) {
                        // 防止重复添加
                        FragmentManager fm = getChildFragmentManager();
                        if (fm.findFragmentByTag("mine_coupon") == null) {
                            CouponDialog.newInstance(info).show(fm, "mine_coupon");
                        }
                    }
                }
            });
        }
    }

    private void bindMusicService() {
        // If the service is already available, binding happens at once. Otherwise the holder's
        // LiveData is observed until the service arrives.
        MusicServiceHolder holder = MusicServiceHolder.getInstance();
        MusicPlayService musicPlayService = (MusicPlayService)holder.getService().getValue();
        if (musicPlayService != null) {
            bindMusic(musicPlayService);
        } else {
            // The observer is tied to the view lifecycle, so a service that arrives after the view
            // is destroyed is not bound.
            holder.getService().observe(getViewLifecycleOwner(), this::bindMusic);
        }
    }

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_fragment;
    }

    /**
     * 扫一扫
     */
    private void scanQrCode() {
        // With camera permission the scanner opens directly. Without it, a confirm dialog is
        // shown, its confirm button opens ScannerActivity and its cancel button does nothing.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            ScannerActivity.start(getActivity());
        } else {
            ConfirmDialog.ConfirmParams params = new ConfirmDialog.ConfirmParams();
            params.setTitle(getStringRes(R.string.scan_permission_title));
            params.setContent(getStringRes(R.string.scan_permission_subtitle));
            params.setConfirmText(getStringRes(R.string.permission_tip_ok));
            params.setCancelText(getStringRes(R.string.permission_tip_cancel));
            params.setConfirmColor(getColorRes(R.color.colorPrimary));
            ConfirmDialog dialog =
                    ConfirmDialog.newInstance(params);
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ScannerActivity.start(getActivity());
                }

                @Override
                public void onCancel() {

                }
            });
            // Shown in the child fragment manager under the tag "permission-tip".
            dialog.show(getChildFragmentManager(), "permission-tip");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the UserInfoRefreshEvent registration in onViewCreated.
        dataHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onViewCreated, so config, user info
        // and lists reload each time the page returns to the foreground.
        onRefresh();
        // While the fragment is hidden by a transaction, the coupon check and music refresh are
        // skipped here and run from onHiddenChanged when it is shown again.
        if (!isHidden()) {
            removeAllChildFragments();
            // 每次都要判断音乐情况
            binding.musicControl.refreshVisibility();
        }
    }

    @Override
    public void onRetry() {
        // Opens the password login page when nobody is logged in, and the settings page otherwise.
        if (!settings.isLoggedIn()) {
            LoginPasswordActivity.start(getActivity());
        } else {
            MineSettingActivity.start(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // isFastClick is keyed by view id, so quick repeated taps on the same view are dropped.
        if (AppUtils.isFastClick(id)) {
            return;
        }
        if (id == R.id.cl_unlogin) {
            LoginVerifycodeActivity.start(getActivity());
        } else if (id == R.id.vg_dynamic) {
            // Opens the logged-in user's own homepage, passing both the user id and the merchant
            // id from settings.
            User user = settings.getUser();
            MineHomepageActivity.HomepageParam param = new MineHomepageActivity.HomepageParam();
            param.withMerchId(user.getMerchid());
            param.withUserId(user.getId());
            MineHomepageActivity.start(getActivity(), param);
        }
    }

    private void bindMusic(MusicPlayService service) {
        // A null current value leaves the control unchanged; later values come through the
        // observer below.
        Music value = service.getMusicLiveData().getValue();
        if (value != null) {
            binding.musicControl.setMusic(value);
            binding.musicControl.refreshVisibility();
        }
        service.getMusicLiveData().observe(getViewLifecycleOwner(), music -> {
            binding.musicControl.setMusic(music);
            binding.musicControl.refreshVisibility();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.setListener(this);
        // Set from settings so the header shows before any network reply; onData sets it again
        // when user info is refreshed.
        binding.setUser(settings.getUser());

        binding.scanIcon.setOnClickListener(new LoginGuardClickListener(v -> scanQrCode()));
        binding.contentLayout.setOnClickListener(new ThrottledClickListener(v -> {
            WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
            // Falls back to an empty URL while systemConfig has not loaded.
            params.setUrl(systemConfig == null ? "" : systemConfig.getEditInfoUrl());
            WebViewActivity.launch(getActivity(), params);
        }));
        // Tapping contentLayout opens the logged-in user's homepage with the user and merchant ids
        // taken at tap time.
        binding.contentLayout.setOnClickListener(new ThrottledClickListener(v -> {
            User user = settings.getUser();
            MineHomepageActivity.HomepageParam param = new MineHomepageActivity.HomepageParam();
            param.withUserId(user.getId());
            param.withMerchId(user.getMerchid());
            MineHomepageActivity.start(getActivity(), param);
        }));
        binding.emptyLayout.setOnClickListener(this);
        binding.dynamicGroup.setOnClickListener(this);

        // The fans, attention and edit groups each open a web page whose URL is read from
        // systemConfig at tap time.
        binding.fansGroup.setOnClickListener(new ThrottledClickListener(v -> {
            WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
            params.setUrl(systemConfig == null ? "" : systemConfig.getMyFansUrl());
            WebViewActivity.launch(getActivity(), params);
        }));
        binding.attentionGroup.setOnClickListener(new ThrottledClickListener(v -> {
            WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
            params.setUrl(systemConfig == null ? "" : systemConfig.getMyFocusUrl());
            WebViewActivity.launch(getActivity(), params);
        }));
        binding.editGroup.setOnClickListener(new ThrottledClickListener(v -> {
            WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
            params.setUrl(systemConfig == null ? "" : systemConfig.getEditInfoUrl());
            WebViewActivity.launch(getActivity(), params);
        }));

        // Each list gets its own linear layout manager and adapter; the assignment inside
        // setAdapter also stores the adapter in its field.
        binding.dynamicList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.dynamicList.setAdapter(firstNavAdapter = new MergeAdapter(getActivity()));
        binding.fansList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.fansList.setAdapter(secondNavAdapter = new MergeAdapter(getActivity()));
        binding.attentionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.attentionList.setAdapter(thirdNavAdapter = new MergeAdapter(getActivity()));

        binding.refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used on this page; load-more is turned off.
        binding.refreshLayout.setLoadEnabled(false);

        // Refresh is enabled only when the content is scrolled to the top, so a downward drag
        // inside scrolled content scrolls it back instead of starting a refresh.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= 0) {
                binding.refreshLayout.setEnabled(true);
            } else {
                binding.refreshLayout.setEnabled(false);
            }
        });

        // 注册监听事件
        dataHelper.register(this, UserInfoRefreshEvent.class);
        // First load for the new view; onResume runs onRefresh again right after.
        onRefresh();
        // The long-press shortcut is attached only if developer mode is on when the view is
        // created.
        if (UserSession.isDeveloperMode()) {
            binding.scanIcon.setOnLongClickListener(v -> {
                DeveloperActivity.start(getActivity());
                return true;
            });
        }

        // Called last because bindMusicService observes with getViewLifecycleOwner, which needs
        // the view to exist.
        bindMusicService();
    }

    @Override
    public void onRefresh() {
        // 获取配置数据
        account.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override
            public void onResponse(ApiRequest request, Object result) {
                // Replaced on each successful response; until one arrives the URL handlers use the
                // empty fallback.
                systemConfig = ((SystemConfig.Response) result).getData().getInfo();
            }
        });
        // 获取用户信息
        if (settings.isLoggedIn()) {
            // No callback here. The binding is refreshed from onEvent when a UserInfoRefreshEvent
            // arrives.
            account.getUserApi().getUserInfo(true, null);
        } else {
            // Logged out: the binding gets a null user, and no user info request is sent.
            binding.setUser(null);
        }
        // All three requests report to this fragment. onEventData tells them apart by the
        // "showtype" request param, so these values must match the ones checked there.
        account.getSystemApi().getNaviconList("12", this);
        account.getSystemApi().getNaviconList("13", this);
        account.getSystemApi().getNaviconList("14", this);
    }

    @Override
    public void closePage() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is shown again, this repeats the visible branch of onResume but does not
        // call onRefresh.
        if (!hidden) {
            removeAllChildFragments();
            binding.musicControl.refreshVisibility();
        }
    }

    @Override
    public void onData(Object data) {
        if (data instanceof UserInfoRefreshEvent) {
            // Rebinds from settings, which is where the user info request started in onRefresh
            // leaves its result.
            binding.setUser(settings.getUser());
        }
    }

    @Override
    public void onEventData(ApiRequest request, Object result) {
        // Only navigation list responses are handled; any other API result that reaches this
        // callback is ignored.
        if (request.getApiName().equals("Home.GetNaviconList")) {
            BaseInfoList<Navigation> infoList = ((Navigation.ResponseList)result).getData().getInfo();
            // A showtype other than "12", "13" or "14" updates no adapter, but loadComplete still
            // runs.
            String showtype = (String) request.getParams().get("showtype");
            if ("12".equals(showtype)) {
                firstNavAdapter.setData(infoList.getList());
            } else if ("13".equals(showtype)) {
                secondNavAdapter.setData(infoList.getList());
            } else if ("14".equals(showtype)) {
                thirdNavAdapter.setData(infoList.getList());
            }
            // Each of the three navigation responses calls this, so it runs once per request.
            binding.refreshLayout.loadComplete(true);
        }
    }

    @Override
    public void onEventError(ApiRequest request, int errorCode, String errorMessage) {
        if (request.getApiName().equals("Home.GetNaviconList")) {
            // On error the lists keep their previous data; only the refresh state is completed.
            binding.refreshLayout.loadComplete(true);
        }
    }

    @Override
    public void onFilterSelected(ApiRequest request) {

    }
}
