/*
 * Builds and refreshes the home music tab. A refresh first fetches the banner, then loadHomeData
 * fires the search config, singer and album requests side by side and ends with loadMusicList,
 * each callback patching its own slot in the adapter by view type so repeat refreshes replace rows
 * instead of adding new ones. The song group is also reloaded on resume and on song change events
 * from dataHelper, and a bottom play control follows the play service's current song.
 * SpacingDecoration spaces rows by the same view type numbers.
 */
package com.app.music.playlist;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.base.BaseFragment;
import com.app.core.view.RefreshLoadLayout;
import com.app.event.MusicChangedEvent;
import com.app.event.MusicHomeRefreshEvent;
import com.app.event.MusicListChangedEvent;
import com.app.manager.MusicServiceHolder;
import com.app.model.Album;
import com.app.model.Music;
import com.app.model.Navigation;
import com.app.model.Singer;
import com.app.model.SystemConfig;
import com.app.module.common.activity.WebViewActivity;
import com.app.module.common.service.MusicPlayService;
import com.app.module.login.activity.LoginPasswordActivity;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.holder.BannerHolder;
import com.app.ui.util.ToastUtil;
import com.app.music.adapter.MusicMultiAdapter;
import com.zj.startuan.R;

import lib.common.event.ServiceCallbacks;
import shared.widget.recycler.adapter.ItemTypeAdapter;
import app.databinding.AbstractMusicPageBinding;
import lib.net.request.ApiRequest;

/**
 * Home music tab. It shows a banner, singer and album headers, and a titled group of songs, and it
 * is reloaded as a chain starting from onRefresh().
 */
public class MusicTabFragment extends BaseFragment<AbstractMusicPageBinding> implements
        SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadLayout.LoadFailedListener,
        RefreshLoadLayout.LoadListener, ServiceCallbacks.PlayerLifecycle {

    private MusicMultiAdapter adapter;
    /**
     * Set by the search config request and read by the search bar's click listener; stays null
     * until that request succeeds.
     */
    private SystemConfig systemConfig;
    /**
     * Page sent with the song request; it holds 0 until onRefresh first sets it to 1, and nothing
     * else changes it.
     */
    private int pageNo;

    public static MusicTabFragment newInstance() {
        Bundle args = new Bundle();
        MusicTabFragment fragment = new MusicTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.music_frament;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment goes to the adapter as payload, which forwards it to the song row holders.
        adapter = new MusicMultiAdapter(getActivity(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new SpacingDecoration(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadFailedListener(this);
        binding.refreshLayout.setOnLoadListener(this);
        // Load-more stays off, so the list is filled only by refreshes, resumes and events.
        binding.refreshLayout.setLoadEnabled(false);

        observeService();

        dataHelper.register(this, MusicChangedEvent.class);
        dataHelper.register(this, MusicListChangedEvent.class);
        // These registrations deliver events to onData and are undone in onDestroyView.
        dataHelper.register(this, MusicHomeRefreshEvent.class);

        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // The play control is rechecked when the tab comes back into view so it matches the
            // current song.
            binding.playControl.refreshVisibility();
        }
    }

    @Override
    public void onData(Object data) {
        // Song changes reload only the song group. A home refresh event reruns the whole chain
        // from onRefresh().
        if (data instanceof MusicChangedEvent || data instanceof MusicListChangedEvent) {
            loadMusicList();
        } else if (data instanceof MusicHomeRefreshEvent) {
            onRefresh();
        }
    }

    private void loadHomeData() {
        account.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                SystemConfig.Response response = (SystemConfig.Response) data;
                systemConfig = response.getData().getInfo();
                binding.tvTitle.setText(systemConfig.getSearchMusicDesc());
                // The search bar's click listener is installed only after the config arrives; a
                // logged-out tap opens the password login instead of the web search page.
                binding.rootLayout.setOnClickListener(new ThrottledClickListener((v) -> {
                    if (settings.isLoggedIn()) {
                        if (systemConfig != null) {
                            FragmentActivity activity = getActivity();
                            WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams();
                            params.setUrl(systemConfig.getSearchMusicUrl());
                            WebViewActivity.launch(activity, params);
                        }
                    } else {
                        LoginPasswordActivity.start(getActivity());
                    }
                }));

            }
        });

        // The singer box header is found by its view type 4, inserted at index 0 the first time,
        // replaced in place on later refreshes, and removed when the server returns no singers.
        account.getMusicApi().getSignerList("1", "", 1, 6, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                Singer.ResponseList response = (Singer.ResponseList) data;

                if (response.getListSize() > 0) {
                    int index = adapter.findHeaderPosition(4);
                    if (index == -1) {
                        adapter.insertHeader(0, response);
                    } else {
                        adapter.replaceHeader(index, response);
                    }
                } else {
                    adapter.removeHeader(4);
                }

            }
        });

        // The album box follows the same scheme with view type 6 and insert index 1.
        account.getMusicApi().getAlbumList("1", "", "", 1, 6, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                Album.ResponseList response = (Album.ResponseList) data;

                if (response.getListSize() > 0) {
                    int index = adapter.findHeaderPosition(6);
                    if (index == -1) {
                        adapter.insertHeader(1, response);
                    } else {
                        adapter.replaceHeader(index, response);
                    }
                } else {
                    adapter.removeHeader(6);
                }

            }
        });

        // The song group is requested at once, without waiting for the three requests above.
        loadMusicList();
    }

    private void loadMusicList() {
        // The songs form one group: a Music.InfoList title row (type 8) followed by its Music rows
        // (type 7). The group is found by type, added or replaced, and then given the fresh child
        // list; an empty result removes the whole group.
        account.getMusicApi().getMusicList("1", "", "", "", pageNo, 1000, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                Music.InfoList list = ((Music.ResponseList) data).getData().getInfo();
                int size = list.getListSize();
                int index = adapter.findGroupPosition(8);
                if (size > 0) {
                    if (index == -1) {
                        index = adapter.addGroup(list);
                    } else {
                        adapter.replaceGroup(index, list);
                    }
                    adapter.setGroupChildren(index, list.getList());

                } else {
                    adapter.removeGroup(8);
                }


                // Both outcomes end the refresh indicator; success clears any no-more-data state
                // and an error marks the layout as failed.
                binding.refreshLayout.setStatusNoMoreData(false);
                binding.refreshLayout.finishLoading(true);
            }

            @Override
            public void onError(ApiRequest request, int statusCode, String errorMsg) {
                binding.refreshLayout.setStatusFailed(true);
                binding.refreshLayout.finishLoading(true);
            }
        });
    }

    private void observeMusic(MusicPlayService playService) {
        // The current song, if any, is shown at once, and the observer then follows later changes,
        // including a null song.
        Music music = playService.getMusicLiveData().getValue();
        if (music != null) {
            binding.playControl.setMusic(music);
            binding.playControl.refreshVisibility();
        }
        playService.getMusicLiveData().observe(this, (m) -> {
            binding.playControl.setMusic(m);
            binding.playControl.refreshVisibility();
        });
    }


    @Override
    public void onRetryLoad() {
        onLoad();
    }

    @Override
    public void onRefresh() {
        // The page resets to 1 before the chain starts. The banner is fetched first and
        // loadHomeData runs from both its success and its error path, so a banner failure only
        // shows a toast and the rest of the tab still loads.
        pageNo = 1;
        account.getSystemApi().getBannerList("38", new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                Navigation.ResponseList response = (Navigation.ResponseList) data;
                BannerHolder.BannerData bannerData = new BannerHolder.BannerData();
                bannerData.setNavigations(response.getData().getInfo().getList());
                bannerData.setTitle("335:120");
                // The banner row is looked up by type 9 and replaced if present; otherwise it is
                // appended.
                int index = adapter.findItemPosition(9);
                if (index == -1) {
                    adapter.addItem(bannerData);
                } else {
                    adapter.replaceItem(index, bannerData);
                }
                loadHomeData();
            }

            @Override
            public void onError(ApiRequest request, int statusCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
                loadHomeData();
            }
        });
    }

    @Override
    public void onLoad() {
    }

    /**
     * Sets margins per row type; the four gaps are read once from dimension resources when the
     * decoration is created.
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int smallGap;
        private int largeGap;
        private int topGap;
        private int sideGap;
        private Context context;

        public SpacingDecoration(Context context) {
            this.context = context;
            topGap = (int) context.getResources().getDimension(R.dimen.dp12);
            sideGap = (int) context.getResources().getDimension(R.dimen.dp20);
            largeGap = (int) context.getResources().getDimension(R.dimen.dp30);
            smallGap = (int) context.getResources().getDimension(R.dimen.dp8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // A view being removed or not yet bound has no adapter position, so it keeps zero
            // offsets.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ItemTypeAdapter adapter = (ItemTypeAdapter) parent.getAdapter();
            int type = adapter.getItemType(position);

            // view types as returned by MusicMultiAdapter
            if (type == 9) {
                outRect.left = outRect.right = sideGap;
                outRect.top = topGap;
            } else if (type == 4) {
                outRect.left = sideGap;
                outRect.top = largeGap;
            } else if (type == 6) {
                outRect.top = largeGap;
            } else if (type == 8) {
                outRect.left = outRect.right = sideGap;
                outRect.top = largeGap;
                outRect.bottom = smallGap;
            } else if (type == 7) {
                // A -1 in either value from getPositionInfo leaves the row with zero offsets; the
                // second value is checked against 0 to find the first song of the group.
                int[] indexes = adapter.getPositionInfo(position);
                if (indexes[0] == -1 || indexes[1] == -1) {
                    return;
                }
                // Worked spacing with smallGap g: the title row leaves g below itself and the
                // first song adds 2g on top, so 3g separate title and first song, while later
                // songs are separated only by the previous song's bottom 2g.
                if (indexes[1] == 0) {
                    outRect.top = smallGap * 2;
                }
                outRect.left = outRect.right = sideGap;
                outRect.bottom = smallGap * 2;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The song group is reloaded on every resume, the first one included, and the play control
        // is rechecked.
        loadMusicList();
        binding.playControl.refreshVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onData from reaching the binding of a destroyed view.
        dataHelper.unregister(this);
    }


    private void observeService() {
        MusicServiceHolder holder = MusicServiceHolder.getInstance();
        // If the play service is not ready, the play control starts following it as soon as the
        // holder publishes it.
        MusicPlayService playService = holder.getService().getValue();
        if (playService != null) {
            observeMusic(playService);
        } else {
            holder.getService().observe(this, (service) -> {
                observeMusic(service);
            });
        }
    }
}
