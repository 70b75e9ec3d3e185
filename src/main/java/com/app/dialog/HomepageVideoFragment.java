/*
 * Shows a two-column staggered grid of videos for one user or merchant homepage, with
 * pull-to-refresh and load-more paging. listArgs.type picks both the request sent
 * (requestVideoList or requestFocus) and the LiveData observed (getVideos or getFavoriteVideos).
 * Both paths feed showVideoList, which clears the list on page 1, appends each response, and moves
 * pageIndex forward only after a full page of 10. The list view model is shared through the
 * activity, and delete mode is decided once in onCreate. Video deletions arrive as
 * VideoDeletedEvent through dataHelper, and tapping a video opens the full-screen list at that
 * item.
 */
package com.app.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding.AbstractRefreshListBinding;
import lib.common.event.ServiceCallbacks;
import shared.widget.recycler.adapter.ItemTypeAdapter;

import com.app.binding.ViewState;
import com.app.base.BaseFragment;
import com.app.core.view.RefreshLoadLayout;
import com.app.feature.event.VideoDeletedEvent;
import com.app.merge.adapter.MergeAdapter;
import com.app.mine.holder.SmallVideoHolder;
import com.app.mine.video.DeleteModeViewModel;
import com.app.mine.video.VideoListViewModel;
import com.app.smallvideo.list.SmallVideoListFragment;
import com.app.model.User;
import com.app.model.Video;
import com.app.module.video.activity.VideoSmallVideoListActivity;
import com.zj.startuan.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class HomepageVideoFragment extends BaseFragment<AbstractRefreshListBinding>
        implements ServiceCallbacks.PlayerLifecycle, SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadLayout.LoadListener,
        RefreshLoadLayout.LoadFailedListener,
        SmallVideoHolder.VideoActionListener {

    /**
     * For type 0 a video list is requested and getVideos is observed; for type 1 requestFocus and
     * getFavoriteVideos are used. Any other type sends no request and observes nothing.
     */
    private VideoListArgs listArgs;
    private VideoListViewModel viewModel;
    /**
     * Created in onViewCreated with this fragment as its VideoActionListener, so onVideoAction
     * receives taps from its items.
     */
    private MergeAdapter videoAdapter;
    /**
     * One-based. Reset to 1 by onRefresh() and advanced only after a full page.
     */
    private int pageIndex;

    /**
     * The args go under "key_param", the same key that onCreate reads and onSaveInstanceState
     * writes.
     */
    public static HomepageVideoFragment newInstance(VideoListArgs listArgs) {
        Bundle args = new Bundle();
        args.putSerializable("key_param", listArgs);
        HomepageVideoFragment fragment = new HomepageVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments. Both store the args under "key_param", written
        // again in onSaveInstanceState.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        listArgs = (VideoListArgs)args.getSerializable("key_param");

        // Taken from the activity's store rather than this fragment's, so the instance is shared by every
        // fragment using that owner. DeleteModeViewModel below belongs to this fragment alone.
        viewModel = new ViewModelProvider(getActivity()).get(VideoListViewModel.class);
        DeleteModeViewModel deleteModeViewModel = new ViewModelProvider(this).get(DeleteModeViewModel.class);
        boolean isOwner = false;
        // Because && binds tighter than ||, this reads as (user id non-empty and equal to userId)
        // or (both merchant ids non-empty and equal).
        if (settings.isLoggedIn()) {
            User user = settings.getUser();
            // 当前登录用户属于用户自己或者商户自己
            if (!TextUtils.isEmpty(user.getId()) && user.getId().equals(listArgs.userId)
                    || !TextUtils.isEmpty(listArgs.merchantId) && !TextUtils.isEmpty(user.getMerchid()) && user.getMerchid().equals(listArgs.merchantId)) {
                isOwner = true;
            }
        }
        // Only the type 0 list can enter delete mode; a type 1 list never does, whoever is logged
        // in.
        deleteModeViewModel.setDeleteMode(listArgs.type == 0 && isOwner);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_fragment_homepage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated so that deletion events stop reaching an
        // adapter whose view is gone.
        dataHelper.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads from savedInstanceState whenever it is non-null, so without this put a
        // recreated fragment would get a null listArgs.
        outState.putSerializable("key_param", listArgs);
    }

    @Override
    public void onRetryLoad() {
        // A retry asks for the same page again, because pageIndex only advances after a successful
        // full page.
        onLoad();
    }

    @Override
    public void onLoad() {
        // Uses the pageIndex left by showVideoList: after page 1 returned 10 items it is already
        // 2, so this fetches page 2.
        switch (listArgs.type) {
            case 0:
                viewModel.requestVideoList(pageIndex, listArgs.merchantId, listArgs.userId);
                break;
            case 1:
                viewModel.requestFocus(pageIndex, listArgs.userId);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns; SpaceItemDecoration gives each item its margins from its span index within
        // these columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
        // With no item animator, clearing and refilling the adapter on refresh runs no change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        videoAdapter = new MergeAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(videoAdapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadListener(this);
        binding.refreshLayout.setOnLoadFailedListener(this);

        // The observers are bound to the view lifecycle, so they are removed with the view. Since
        // the view model is shared per activity, a value it already holds is delivered as soon as
        // the view is started.
        switch (listArgs.type) {
            case 0:
               viewModel.getVideos().observe(getViewLifecycleOwner(), videoList -> showVideoList(videoList));
                break;
            case 1:
                viewModel.getFavoriteVideos().observe(getViewLifecycleOwner(), videoList -> showVideoList(videoList));
                break;
        }

        dataHelper.register(this, VideoDeletedEvent.class);
        // This only sets the refresh state on the layout; no request is sent from this method.
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onVideoAction(Video video) {
        // 打开视频列表
        List videoList = videoAdapter.getDataList();
        // indexOf matches by equals and gives -1 when the video is absent. The whole adapter list
        // is passed so the player opens at that position and can move to the other items.
        int position = videoList.indexOf(video);
        SmallVideoListFragment.SmallVideoParam param = new SmallVideoListFragment.SmallVideoParam();
        param.setPosition(position);
        VideoSmallVideoListActivity.start(getActivity(), param, videoList);
    }

    @Override
    public void onRefresh() {
        // Setting page 1 makes showVideoList treat the next response as a refresh and clear the
        // old items.
        pageIndex = 1;
        switch (listArgs.type) {
            case 0:
                viewModel.requestVideoList(pageIndex, listArgs.merchantId, listArgs.userId);
                break;
            case 1:
                viewModel.requestFocus(pageIndex, listArgs.userId);
                break;
        }
    }

    @Override
    public void onData(Object data) {
        if (data instanceof VideoDeletedEvent) {
            String id = ((VideoDeletedEvent) data).getVideoId();
            // Removes the items with this id; notifyDataSetChanged then rebinds every row.
            videoAdapter.removeVideoById(id);
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: page 1 returns 10 items, so the list is cleared, filled, and pageIndex becomes 2
     * with loading status on. Page 2 then returns 4 items, which are appended, and
     * setStatusNoMoreData(true) ends paging. A null response sets the failed status and leaves
     * pageIndex unchanged, so a retry repeats the same page.
     */
    private void showVideoList(Video.ResponseList responseList) {
        // 显示数据
        boolean refresh = pageIndex == 1;
        if (responseList != null) {
            if (refresh) {
                videoAdapter.clear();
            }
            Video.InfoList infoList = responseList.getData().getInfo();
            videoAdapter.addAll(infoList.getList());
            boolean noMore = responseList.getListSize() < 10;
            if (noMore) {
                // The flag is false for a short first page and true for a short later page.
                binding.refreshLayout.setStatusNoMoreData(!refresh);
                // 没数据的情况
                if (refresh && videoAdapter.getDataCount() <= 0) {
                    ViewState emptyState = new ViewState(5);
                    emptyState.setSelectedIndex((int) getDimenValue(R.dimen.dp200));
                    videoAdapter.addEmptyItem(emptyState);
                }
            } else {
                pageIndex += 1;
                binding.refreshLayout.setStatusLoading(true);
            }
            binding.refreshLayout.loadComplete(refresh);
        } else {
            binding.refreshLayout.setStatusFailed(true);
            binding.refreshLayout.loadComplete(refresh);
        }
    }

    /**
     * Serializable so it can go into the Bundle under "key_param". Each setter returns this so
     * calls can be chained, and the outer class reads the private fields directly.
     */
    public static class VideoListArgs implements Serializable {
        private int type;
        private String userId;
        private String merchantId;

        public VideoListArgs setType(int type) {
            this.type = type;
            return this;
        }

        public VideoListArgs setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public VideoListArgs setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }
    }

    /**
     * Only items of type 4 get offsets. Each gets a top margin of spacing, full spacing on its
     * outer side and half on the inner side. With spacing 26 px, the left column gets 26 and 13 px
     * and the right column 13 and 26 px, so the gap between columns is also 26 px.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int halfSpacing;
        private Context context;

        public SpaceItemDecoration(Context context) {
            this.context = context;
            this.spacing = (int) context.getResources().getDimension(R.dimen.dp13);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            // A view that has no adapter position, such as one being removed, keeps zero offsets.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The cast requires the RecyclerView's adapter to be an ItemTypeAdapter, or this
            // throws ClassCastException.
            ItemTypeAdapter adapter = (ItemTypeAdapter)parent.getAdapter();
            // Integer division truncates: a spacing of 25 px gives 12, so the gap between columns
            // is 24 px instead of 25.
            halfSpacing = spacing / 2;
            // Items of any other type keep all offsets at zero.
            if (adapter.getItemType(pos) == 4) {
                outRect.top = spacing;
                // This cast depends on the StaggeredGridLayoutManager set in onViewCreated.
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
                // Even values of lp.getSpanIndex() get the full left margin, odd values the full right
                // margin.
                switch (lp.getSpanIndex() % 2) {
                    case 0:
                        outRect.left = spacing;
                        outRect.right = halfSpacing;
                        break;
                    case 1:
                        outRect.left = halfSpacing;
                        outRect.right = spacing;
                        break;
                }
            }
        }
    }
}
