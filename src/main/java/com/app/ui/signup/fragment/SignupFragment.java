/*
 * Hosts the signup screen. It asks the system API for tab list "9" and banner list "40", builds
 * one SignupListFragment page per returned tab in a view pager with a tab strip, and shows the
 * first banner as a clickable cover. It also ties the music control to the shared music service,
 * waiting on the holder's live data if no service is available yet, and refreshes the control's
 * visibility whenever the screen resumes or is shown again. Tab results come back through this
 * fragment's own onSuccess and onFailure, which pick them out by API name.
 */
package com.app.ui.signup.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.BaseFragment;
import com.app.manager.MusicServiceHolder;
import com.app.model.Music;
import com.app.model.Navigation;
import com.app.model.Tab;
import com.app.module.common.service.MusicPlayService;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.common.util.adapter.FragmentListPagerAdapter;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.databinding.MainTabBinding2;
import app.image.ImageLoader;
import lib.net.request.ApiRequest;

import java.util.ArrayList;

public class SignupFragment extends BaseFragment<MainTabBinding2> {

    public static SignupFragment newInstance() {
        Bundle args = new Bundle();
        SignupFragment fragment = new SignupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is the callback, so the tab response reaches onSuccess below under
        // the case System.GetTabList.
        account.getSystemApi().getTabList("9", this);
        account.getSystemApi().getBannerList("40", new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object res_data) {
                final Navigation.ResponseList res = (Navigation.ResponseList)res_data;
                // Only the first banner entry is used; with none, the whole banner area is hidden.
                if (res.getListSize() > 0) {
                    binding.root.setVisibility(View.VISIBLE);
                    final Navigation n = res.getData().getInfo().getList().get(0);
                    ImageLoader.loadImage(binding.coverImage, n.getThumb());
                    // The click listener captures that first entry and opens it through
                    // NavigationHandler with the hosting activity.
                    binding.coverImage.setOnClickListener(new ThrottledClickListener(v -> {
                        NavigationHandler.handle(getActivity(), n);
                    }));
                } else {
                    binding.root.setVisibility(View.GONE);
                }
            }
        });
        bindMusicService();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment through a transaction does not call onResume, so the music
        // control is refreshed here when the fragment becomes visible again.
        if (!hidden) {
            binding.musicControl.refreshVisibility();
        }
    }

    private void bindMusicService() {
        MusicServiceHolder holder = MusicServiceHolder.getInstance();
        // If the service is already available it is used at once; otherwise the observer, tied to
        // this fragment's lifecycle, waits for the holder to publish it.
        final MusicPlayService service = holder.getService().getValue();
        if (service != null) {
            showMusic(service);
        } else {
            holder.getService().observe(this, s -> {
                showMusic(s);
            });
        }
    }

    private void showMusic(MusicPlayService service) {
        Music m = service.getMusicLiveData().getValue();
        if (m != null) {
            binding.musicControl.setMusic(m);
            binding.musicControl.refreshVisibility();
        }
        // Besides showing the current track, it keeps observing so later track changes update the
        // control; the observer is registered even when no track is set yet.
        service.getMusicLiveData().observe(this, m2 -> {
            binding.musicControl.setMusic(m2);
            binding.musicControl.refreshVisibility();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.musicControl.refreshVisibility();
    }

    @Override
    public void onSuccess(ApiRequest request, Object rd) {
        switch (request.getApiName()) {
            case "System.GetTabList": {
                Tab.ResponseList res = (Tab.ResponseList) rd;
                final int tabSize = res.getListSize();
                if (tabSize > 0) {
                    // Pages and titles are filled in the same loop, so title i labels the page
                    // built for tab i.
                    ArrayList<Fragment> fragments = new ArrayList<>(tabSize);
                    String[] titles = new String[tabSize];
                    for (int i = 0; i < tabSize; i++) {
                        Tab tab = res.getData().getInfo().getList().get(i);
                        titles[i] = tab.getTitle();
                        SignupListFragment fragment = SignupListFragment.newInstance(tab);
                        fragments.add(fragment);
                    }
                    FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
                    // A limit of tabSize - 1 keeps every page alive from any position, so
                    // switching tabs does not recreate their lists; with 4 tabs the limit is 3.
                    binding.viewPager.setOffscreenPageLimit(tabSize - 1);
                    binding.viewPager.setAdapter(adapter);
                    binding.tabLayout.setViewPager(binding.viewPager, titles);
                    // The pager opens on the second tab, index 1, rather than the first.
                    binding.viewPager.setCurrentItem(1);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(ApiRequest request, int code, String msg) {
        switch (request.getApiName()) {
            case "System.GetTabList": {
                // Only the tab request shows a failure toast; other request names fall through the
                // switch.
                ToastUtil.showFailedToast(msg);
                break;
            }
        }
    }
}
