/*
 * Fills the home screen's RecyclerView from several API responses that all feed one CourseAdapter.
 * A refresh first requests the banner list, and only when that request succeeds or fails does
 * loadHomeData start the config, navicon, lector and three course-list requests. onEventData and
 * onEventError tell results apart by API name, and tell course lists apart by the request's type
 * parameter. Each result then adds, replaces or removes an item or a group, and new groups are
 * placed by the order kept in typeIds. The fragment also mirrors the music service's current track
 * in a music control and opens a search web page from the loaded config.
 */
package com.app.home.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.UserSession;
import com.app.binding.Event;
import com.app.base.BaseFragment;
import com.app.manager.MusicServiceHolder;
import com.app.manager.WebSocketClient;
import com.app.model.Course;
import com.app.model.Lector;
import com.app.model.Music;
import com.app.model.Navigation;
import com.app.model.SystemConfig;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.common.service.MusicPlayService;
import com.app.common.util.LoginGuardClickListener;
import com.app.ui.holder.BannerHolder;
import com.app.ui.util.ToastUtil;
import com.app.ui.adapter.CourseAdapter;
import com.zj.startuan.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.HomeBaseBinding;
import lib.net.request.ApiRequest;
import app.utils.DensityUtil;
import shared.widget.recycler.adapter.ItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeBaseBinding> implements ApiRequest.LoadCallback,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by each successful config response and null before the first one, so the search
     * container ignores taps until a config has loaded.
     */
    private SystemConfig systemConfig;

    /**
     * Top-to-bottom order of the home groups by view type. It is handed to getGroupInsertPosition
     * so each group lands in its slot whichever response arrives first.
     */
    private List<Integer> typeIds = new ArrayList<>();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CourseAdapter homeAdapter;

    /**
     * Starts every non-banner request of a refresh. Lists ask for page 1 with Integer.MAX_VALUE as
     * the size, so one page holds the whole list. The three getCourseList calls differ only in
     * type "1", "2" or "3", which onEventData reads back from the request params. The config
     * request has its own callback; the others report to this fragment.
     */
    private void loadHomeData() {
        // 系统配置信息
        account.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                SystemConfig.Response response =
                        (SystemConfig.Response) data;
                // The field and the title are updated on every successful load, even when the
                // steps below are skipped.
                systemConfig = response.getData().getInfo();
                binding.title.setText(systemConfig.getSearchDesc());

                // 仅在尚未保存配置时保存并连接
                if (UserSession.getSystemConfig() != null) {
                    return;
                }
                // Saving to UserSession before connecting makes the guard above skip both steps on
                // later refreshes, so connect runs from here only while UserSession has no config.
                UserSession.setSystemConfig(systemConfig);
                WebSocketClient.getInstance().connect();
            }
        });
        account.getSystemApi().getNaviconList("0", this);
        account.getCourseApi().getCourseList("1", "", "",
                1, Integer.MAX_VALUE, this);
        account.getCourseApi().getLectorList("1", 1, Integer.MAX_VALUE, this);
        account.getCourseApi().getCourseList("2", "", "",
                1, Integer.MAX_VALUE, this);
        account.getCourseApi().getCourseList("3", "", "",
                1, Integer.MAX_VALUE, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 分组的排列顺序
        typeIds.add(13);
        typeIds.add(6);
        typeIds.add(8);
        typeIds.add(10);
    }

    @Override
    public void onRefresh() {
        // 先请求轮播图，其余数据在其返回后加载
        account.getSystemApi().getBannerList("2", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the update; onHiddenChanged does it when the fragment is shown
        // again.
        if (isHidden()) {
            return;
        }
        binding.musicControl.refreshVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
        // With no item animator, the setItem calls and the child clear-and-refill on each refresh
        // redraw in place without change animations.
        recyclerView.setItemAnimator(null);
        homeAdapter = new CourseAdapter(getActivity());
        recyclerView.setAdapter(homeAdapter);

        binding.refreshLayout.setOnRefreshListener(this);

        // Taps before any config has loaded do nothing; after that, the search URL from the latest
        // config opens in WebViewActivity.
        binding.container.setOnClickListener(new LoginGuardClickListener(view1 -> {
            if (systemConfig == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
            params.setUrl(systemConfig.getSearchUrl());
            WebViewActivity.launch(activity, params);
        }));

        // Shows the refreshing state as soon as the view exists; finishRefresh in the banner
        // handlers ends it.
        binding.refreshLayout.setRefreshing(true);

        observeMusicService();
    }

    /**
     * Uses the service at once if MusicServiceHolder already has one. Otherwise it waits for it
     * through LiveData with this fragment as lifecycle owner, so observation is tied to the
     * fragment's lifecycle.
     */
    private void observeMusicService() {
        MusicServiceHolder holder = MusicServiceHolder.getInstance();
        MusicPlayService service = holder.getService().getValue();
        if (service != null) {
            bindMusicService(service);
            return;
        }
        holder.getService().observe(this, service1 -> {
            bindMusicService(service1);
        });
    }

    /**
     * Shows the current track at once when there is one, then follows later track changes; each
     * update sets the music and refreshes the control's visibility.
     */
    private void bindMusicService(MusicPlayService service) {
        Music music = service.getMusicLiveData().getValue();
        if (music != null) {
            binding.musicControl.setMusic(music);
            binding.musicControl.refreshVisibility();
        }
        service.getMusicLiveData().observe(this, music1 -> {
            binding.musicControl.setMusic(music1);
            binding.musicControl.refreshVisibility();
        });
    }

    /**
     * Spacing by item view type: type 3 gets 16dp on top and 20dp on both sides. Type 12 gets 20dp
     * sides and a 20dp top gap, except for the first child of its group. Type 9 gets 24dp on top
     * and 20dp sides, and every other type gets no offset.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private Context context;
        private int sideSpace;
        private int topSpace;
        private int sectionSpace;

        public SpaceItemDecoration(Context context) {
            this.context = context;
            sideSpace = DensityUtil.dpToPx(context, 20.0F);
            topSpace = DensityUtil.dpToPx(this.context, 16.0F);
            // getDimension returns pixels as a float, and the int cast drops the fraction.
            sectionSpace = (int) this.context.getResources().getDimension(R.dimen.dp24);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            final int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ItemTypeAdapter adapter = (ItemTypeAdapter) parent.getAdapter();
            final int itemViewType = adapter.getItemViewType(position);
            // 轮播
            if (itemViewType == 3) {
                outRect.top = topSpace;
                outRect.right = outRect.left = sideSpace;
                return;
            }
            if (itemViewType == 12) {
                // Holds the group position and the child index within that group. Example: the
                // second child has index 1, so it gets sideSpace above it, while the first child
                // (index 0) sits flush under its header.
                int[] pair = adapter.getGroupChildPosition(position);
                if (pair[0] == RecyclerView.NO_POSITION || pair[1] == RecyclerView.NO_POSITION) {
                    return;
                }
                if (pair[1] > 0) {
                    outRect.top = sideSpace;
                }
                outRect.right = outRect.left = sideSpace;
                return;
            }
            if (itemViewType == 9) {
                outRect.top = sectionSpace;
                outRect.right = outRect.left = sideSpace;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        binding.musicControl.refreshVisibility();
    }

    /**
     * Routes each successful response by API name; names not listed here are ignored.
     */
    @Override
    public void onEventData(ApiRequest request, Object data) {
        final String requestName = request.getApiName();
        // 首页轮播图
        if (requestName.equals("Home.GetBannerList")) {
            Navigation.ResponseList response = (Navigation.ResponseList) data;
            BannerHolder.BannerData bannerData = new BannerHolder.BannerData();
            bannerData.setTitle("335:120");
            bannerData.setNavigations(response.getData().getInfo().getList());
            // View type 3 marks the banner item, which is replaced in place when it already exists
            // and appended otherwise.
            int position = homeAdapter.findItemPosition(3);
            if (position == RecyclerView.NO_POSITION) {
                homeAdapter.addItem(bannerData);
            } else {
                homeAdapter.setItem(position, bannerData);
            }

            // Loading the rest only after the banner is placed keeps the banner ahead of items
            // appended later, such as the navicon item.
            loadHomeData();

            binding.refreshLayout.finishRefresh(true);
        } else
            // 首页小功能列表
            if (requestName.equals("Home.GetNaviconList")) {
                Navigation.ResponseList response = (Navigation.ResponseList) data;
                // View type 4 is the navicon item, replaced in place when present and appended
                // otherwise.
                int position = homeAdapter.findItemPosition(4);
                if (position == RecyclerView.NO_POSITION) {
                    homeAdapter.addItem(response);
                } else {
                    homeAdapter.setItem(position, response);
                }
            } else
                // 首页课程
                if (requestName.equals("Course.GetCourseList")) {
                    Course.ResponseList response = (Course.ResponseList) data;
                    // The type parameter sent by loadHomeData tells the three course lists apart.
                    String type = (String) request.getParams().get("type");
                    if ("1".equals(type)) {
                        if (response.getListSize() > 0) {
                            // Group 13 has an Event header carrying the InfoList and holds the
                            // courses as children. On refresh the existing header stays, and only
                            // its children are cleared and re-added; an empty list removes the
                            // whole group.
                            int position = homeAdapter.findGroupPosition(13);
                            if (position == RecyclerView.NO_POSITION) {
                                ItemTypeAdapter adapter = (ItemTypeAdapter) homeAdapter;
                                position = adapter.getGroupInsertPosition(13, typeIds);
                                Event event = new Event(13);
                                event.setPayload(response.getData().getInfo());
                                position = adapter.insertGroup(position, event);
                            }
                            homeAdapter.clearGroupChildren(position);
                            homeAdapter.addGroupChildren(position, response.getData().getInfo().getList());
                        } else {
                            homeAdapter.removeGroup(13);
                        }
                    } else
                        if ("2".equals(type)) {
                            if (response.getListSize() > 0) {
                                // Group 8 is the InfoList itself with no children, so a refresh
                                // swaps the whole group through setGroup.
                                final int position = homeAdapter.findGroupPosition(8);
                                if (position == RecyclerView.NO_POSITION) {
                                    ItemTypeAdapter adapter = (ItemTypeAdapter) homeAdapter;
                                    final int typePosition = adapter.getGroupInsertPosition(8, typeIds);
                                    adapter.insertGroup(typePosition, response.getData().getInfo());
                                } else {
                                    homeAdapter.setGroup(position, response.getData().getInfo());
                                }
                            } else {
                                homeAdapter.removeGroup(8);
                            }
                        } else
                            if ("3".equals(type)) {
                                if (response.getListSize() > 0) {
                                    Course.InfoList category = response.getData().getInfo();

                                    int position = homeAdapter.findGroupPosition(10);
                                    if (position == RecyclerView.NO_POSITION) {
                                        ItemTypeAdapter adapter = (ItemTypeAdapter) homeAdapter;
                                        int typePosition = adapter.getGroupInsertPosition(10, typeIds);
                                        Event event = new Event(10, category);
                                        position = adapter.insertGroup(typePosition, event);
                                    }
                                    homeAdapter.clearGroupChildren(position);
                                    // The category is tagged with view type 9 before its list is
                                    // added as children under the Event header.
                                    category.setViewType(9);
                                    homeAdapter.addGroupChildren(position, category.getList());
                                } else {
                                    homeAdapter.removeGroup(10);
                                }
                            }
                } else
                    // 人物堂
                    if (requestName.equals("Lector.GetLectorList")) {
                        // Group 6 stores the whole Lector response as one group item; setGroup
                        // replaces it on refresh, and an empty list removes it.
                        Lector.ResponseList response = (Lector.ResponseList) data;
                        if (response.getListSize() > 0) {
                            int position = homeAdapter.findGroupPosition(6);
                            if (position == RecyclerView.NO_POSITION) {
                                ItemTypeAdapter adapter = (ItemTypeAdapter) homeAdapter;
                                final int typePosition = adapter.getGroupInsertPosition(6, typeIds);
                                adapter.insertGroup(typePosition, response);
                            } else {
                                homeAdapter.setGroup(position, response);
                            }
                        } else {
                            homeAdapter.removeGroup(6);
                        }
                    }
    }

    /**
     * A failed banner request still loads the rest and ends the refresh, so one failure neither
     * blocks the page nor leaves the indicator running. Other failures only show a toast and keep
     * whatever the list already holds.
     */
    @Override
    public void onEventError(ApiRequest request, int errorNo, String errorMessage) {
        final String requestName = request.getApiName();

        // 首页轮播图
        if (requestName.equals("Home.GetBannerList")) {
            loadHomeData();
            binding.refreshLayout.finishRefresh(true);
        } else
            // 小功能列表
            if (requestName.equals("Home.GetNaviconList")) {
                ToastUtil.showFailedToast(errorMessage);
            } else
                // 课程
                if (requestName.equals("Course.GetCourseList")) {
                    ToastUtil.showFailedToast(errorMessage);
                } else
                    // 人物堂
                    if (requestName.equals("Lector.GetLectorList")) {
                        ToastUtil.showFailedToast(errorMessage);
                    }
    }

    @Override
    public void onFilterSelected(ApiRequest request) {

    }

}
