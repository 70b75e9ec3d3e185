/*
 * Shows a vertically paged feed of short videos that snaps to one item at a time, and plays the
 * item that settles on screen through a single shared TXVodPlayer. onCreate reads an optional
 * SmallVideoParam. Without one, the fragment either loads one video by title or pages of 20 from
 * the video API. With one, it shows a list restored from KeyValueStore JSON, starting at the given
 * position. Scroll-idle events drive playVideoAt, refreshVideoInfo and the next-page request,
 * while lifecycle and hide/show callbacks pause and resume the same player. Page results come back
 * through onSuccess and onFailure, filtered by API name, with page, listEnd and pageLoading as the
 * shared paging state.
 */
package com.app.smallvideo.list;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.app.MyApplication;
import com.app.base.BaseFragment;
import com.app.feature.common.AppConfig;
import com.jaltato.customview.titlebar.TitleBar;
import com.app.share.dialog.ShareDialogFragment;
import com.app.ui.util.ToastUtil;
import com.app.video.adapter.VideoListAdapter;
import com.app.video.comment.VideoHolder;
import com.app.viewmodel.PageState;
import com.app.manager.WxLoginCallbacks;
import com.app.model.Share;
import com.app.model.SmallVideoPermission;
import com.app.model.Video;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.app.module.main.activity.MainActivity;
import com.app.module.video.activity.VideoSmallVideoRecordActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zj.startuan.R;

import app.databinding.TitleListBinding;
import app.common.log.Logger;
import lib.common.store.KeyValueStore;
import lib.net.request.ApiRequest;
import app.utils.IntParser;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as the callback for holder taps, seeks and share clicks, for player events, for the title
 * bar, and for share results from WxLoginCallbacks, so all of them act on the one player and the
 * adapter's Video objects.
 */
public class SmallVideoListFragment extends BaseFragment<TitleListBinding> implements VideoHolder.VideoActionListener, ITXVodPlayListener, TitleBar.Listener, WxLoginCallbacks.Listener {
    /**
     * One player for the whole feed; playVideoAt re-attaches it to whichever holder's view becomes
     * current.
     */
    private TXVodPlayer mPlayer;
    private VideoListAdapter mAdapter;
    /**
     * Adapter position the player is bound to; -1 means nothing is bound, which resumePlayback
     * treats as a request to start at item 0.
     */
    private int mCurrVideoPosition = -1;
    /**
     * Video whose share dialog was opened last; cancel and error clear it, so onShareSuccess only
     * counts a share that is still pending.
     */
    private Video mCurrentVideo;
    private Handler mHandler = new Handler();
    /**
     * Next page number to request; list mode starts it at 1, and onSuccess advances it only after
     * a full page arrives.
     */
    private int page;
    /**
     * Updated in onConfigurationChanged; also read by the layout manager to lock vertical
     * scrolling in landscape.
     */
    private boolean isPortrait = true;
    /**
     * Set when pausePlayback had to stop rather than pause, so the next resume must restart the
     * stream through playVideoAt instead of calling resume.
     */
    private boolean stoppedPlay;
    private SmallVideoParam mParam;
    /**
     * Filled only in single-page mode, from the JSON stored in KeyValueStore.
     */
    private List<Video> videoList;
    private PageState viewModel;
    /**
     * Set when a page comes back with fewer than 20 items; it stops further page requests and
     * switches the scroll listener to the end-of-list toast.
     */
    private boolean listEnd;
    /**
     * True while a list page request is in flight.
     */
    private boolean pageLoading;

    /**
     * A null param selects list mode, because onCreate then reads no stored list.
     */
    public static SmallVideoListFragment newEmptyInstance() {
        return newInstance(null);
    }

    /**
     * Stored in the arguments under "key_param"; position is the item to scroll to and play first
     * in single-page mode.
     */
    public static class SmallVideoParam implements Serializable {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public static SmallVideoListFragment newInstance(SmallVideoParam param) {
        Bundle args = new Bundle();
        args.putSerializable("key_param", param);
        SmallVideoListFragment fragment = new SmallVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_fragment_smallvideo_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.setListener(this);

        //init video player
        mPlayer = new TXVodPlayer(getActivity());
        // With auto play, startPlay begins playback without a separate start call; with looping, a
        // clip repeats until the user swipes away.
        mPlayer.setAutoPlay(true);
        mPlayer.setLoop(true);
        mPlayer.setVodListener(this);

        //init recycler view
        mAdapter = new VideoListAdapter(getActivity(), this);
        // Returning isPortrait from canScrollVertically keeps the feed from being swiped while the
        // video is full-screen in landscape.
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return isPortrait;
            }
        });
        binding.rvList.setAdapter(mAdapter);
        // The snap helper makes each fling settle on a single item, so the first visible position
        // is the item that should be playing.
        new PagerSnapHelper().attachToRecyclerView(binding.rvList);
        binding.rvList.addOnScrollListener(mScrollListener);

        // Scoped to the hosting activity, so the enabled flag, title and page index set there
        // decide the mode here.
        viewModel = new ViewModelProvider(getActivity()).get(PageState.class);

        if (mParam == null) {//列表模式
            // When enabled, one video is fetched by title and no paging follows; the scroll
            // listener skips page requests in this case.
            if (viewModel.isEnabled()) {
                binding.titleBar.setLeftVisible(true);
                binding.titleBar.setRightImage(R.drawable.mv_full);
                binding.titleBar.setRightVisible(false);

                binding.container.setVisibility(View.GONE);
                account.getVideoApi().requestDelete(viewModel.getTitle(), new ApiRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(ApiRequest request, Object data) {
                        Video.Response response = (Video.Response) data;
                        mAdapter.addItem(response.getData().getInfo());
                        binding.progressView.setVisibility(View.GONE);
                        if (!isHidden() && isResumed()) {
                            mHandler.postDelayed(() -> {
                                // The 100 ms delay gives the RecyclerView time to lay out the new
                                // item, so findViewHolderForAdapterPosition(0) can find its
                                // holder.
                                playVideoAt(0);
                            }, 100);
                        }
                    }
                });
            } else {
                page = 1;
                // Page index 1 uses the filtered request with the title; any other index uses the
                // plain page request. Both report to this fragment's onSuccess and onFailure.
                if (viewModel.getPageIndex() == 1) {
                    binding.titleBar.setLeftVisible(true);
                    binding.titleBar.setRightVisible(false);
                    binding.titleBar.setRightImage(R.drawable.mv_full);

                    binding.container.setVisibility(View.GONE);
                    account.getVideoApi().requestPagedFiltered("1", viewModel.getTitle(), page, 20, this);
                } else {
                    account.getVideoApi().requestPage(page, 20, this);
                }
            }
        } else {//单页模式
            binding.titleBar.setLeftVisible(true);
            binding.titleBar.setRightVisible(false);
            binding.progressView.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
            mAdapter.addAll(videoList);

            // Position 0 is already on screen, so only a later position needs a scroll before
            // playback.
            if (mParam.position != 0) {
                binding.rvList.scrollToPosition(mParam.position);
            }
            // The longer 500 ms delay covers both the adapter fill and the scroll, so the target
            // holder is bound before playVideoAt looks for it.
            mHandler.postDelayed(() -> {
                playVideoAt(mParam.position);
            }, 500);
        }
        // Paired with removeListener in onDestroy.
        WxLoginCallbacks.getInstance().addListener(this);
    }

    @Override
    public void closePage() {
        // In landscape, back only returns to portrait. Otherwise MainActivity is started first
        // when none exists, so closing this page does not leave the app without its main screen.
        if (!handleBackPressed()) {//不是横屏
            if (!MyApplication.getInstance().hasMainActivity()) {
                MainActivity.start(getActivity());
            }
            super.closePage();
        }
    }

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != -1) {
                    playVideoAt(firstVisibleItemPosition);
                    refreshVideoInfo();
                }

                // Prefetches when within 5 items of the end: with 20 items loaded, resting on
                // position 15 (15 ≥ 20 − 5) asks for the next page.
                if (!listEnd) {
                    if (firstVisibleItemPosition >= mAdapter.getItemCount() - 5) {
                        // pageLoading blocks a second request while one is in flight; onSuccess
                        // and onFailure clear it.
                        if (mParam == null && !viewModel.isEnabled() && !pageLoading) {//列表模式
                            pageLoading = true;
                            if (viewModel.getPageIndex() == 1) {
                                account.getVideoApi().requestPagedFiltered("1", viewModel.getTitle(), page, 20, SmallVideoListFragment.this);
                            } else {
                                account.getVideoApi().requestPage(page, 20, SmallVideoListFragment.this);
                            }
                        }
                    }
                } else {
                    // Toasts only on the very last item: with 23 items, only position 22 shows the
                    // message.
                    boolean toastMessage = firstVisibleItemPosition == mAdapter.getItemCount() - 1;
                    if (toastMessage) {
                        ToastUtil.showToast(getString(R.string.no_more_video));
                    }
                }
            }
        }
    };

    private void playVideoAt(int position) {
        // Skips a restart when the same item is already bound and was not stopped, so an idle
        // scroll that settles on the same item keeps it playing.
        if (mCurrVideoPosition == position && !stoppedPlay) {
            Logger.warn("mCurrVideoPosition:%d,position:%d,mStopedPlay:%b", mCurrVideoPosition, position, stoppedPlay);
            return;
        }

        mCurrVideoPosition = position;
        // The holder is null if the item is not laid out yet; the else branch then resets the
        // position to -1, so a later call retries instead of being skipped by the check above.
        RecyclerView.ViewHolder vh = binding.rvList.findViewHolderForAdapterPosition(position);
        if (vh instanceof VideoHolder) {
            // Stops the previous stream before the view is swapped, so the old item's frames do
            // not render into the new view.
            mPlayer.stopPlay(true);
            VideoHolder videoHolder = (VideoHolder) vh;
            videoHolder.setPlayIconVisible(true);
            mPlayer.setPlayerView(videoHolder.getPlayerView());
            Video video = (Video) mAdapter.getItem(position);
            Logger.info("play video:%s", video.getVideourl());
            // Clears stored progress before the new run, so the event 2005 handler refills it from
            // this playback only.
            video.setVideoDuration(0);
            video.setVideoPlayPosition(0);
            mPlayer.setRenderMode(videoHolder.chooseScaleType(isPortrait));
            mPlayer.startPlay(video.getVideourl());
            stoppedPlay = false;
        } else {
            Logger.warn("vh ???");
            mCurrVideoPosition = -1;
        }
    }

    private void resumePlayback() {
        // Nothing has been bound yet, for example because the first delayed playVideoAt found no
        // holder, so playback starts at the top of the list.
        if (mCurrVideoPosition == -1 && mAdapter.getItemCount() > 0) {
            playVideoAt(0);
            return;
        }

        RecyclerView.ViewHolder vh = binding.rvList.findViewHolderForAdapterPosition(mCurrVideoPosition);
        if (vh instanceof VideoHolder) {
            ((VideoHolder) vh).setPlayIconVisible(true);
        }
        // A stopped player has no stream to resume, so it is restarted; a paused one resumes where
        // it left off.
        if (stoppedPlay) {
            playVideoAt(mCurrVideoPosition);
        } else {
            mPlayer.resume();
        }
        stoppedPlay = false;
    }

    public void pausePlayback() {
        // Public and reachable from outside the lifecycle, so it returns early when the view
        // binding or the player is missing.
        if (binding == null || mPlayer == null) {
            return;
        }

        RecyclerView.ViewHolder vh = binding.rvList.findViewHolderForAdapterPosition(mCurrVideoPosition);
        if (vh instanceof VideoHolder) {
            ((VideoHolder) vh).setPlayIconVisible(false);
        }

        // A playing stream is paused to keep its position; otherwise, for example while still
        // loading, it is stopped and flagged so resumePlayback restarts it.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            stoppedPlay = true;
            mPlayer.stopPlay(false);
        }
    }

    /**
     * Fetches the first visible video with requestDelete and copies its favourite, comment, share,
     * focus and good counters into the adapter's Video object in place.
     */
    public void refreshVideoInfo() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvList.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition != -1) {
            Video video = (Video) mAdapter.getItem(firstVisibleItemPosition);
            account.getVideoApi().requestDelete(video.getId(), new ApiRequest.ResponseCallback() {
                @Override
                public void onSuccess(ApiRequest request, Object data) {
                    Video v = ((Video.Response) data).getData().getInfo();
                    video.setIsfavorite(v.getIsfavorite());
                    video.setFavcount(v.getFavcount());
                    video.setCommentcount(v.getCommentcount());
                    video.setSharecount(v.getSharecount());
                    video.setIsfocus(v.getIsfocus());
                    video.setGoodNum(v.getGoodNum());
                    video.setIsGood(v.getIsGood());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            // Stops the stream and detaches the view, so the player no longer draws into a
            // destroyed view.
            mPlayer.stopPlay(true);
            mPlayer.setPlayerView((TXCloudVideoView) null);
        }
        WxLoginCallbacks.getInstance().removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
        // Keep-screen-on is enabled only while the feed is resumed and visible, and cleared on
        // every pause or hide.
        binding.getRoot().setKeepScreenOn(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is resumed while hidden, such as a background tab, stays paused until
        // onHiddenChanged shows it.
        if (!isHidden()) {
            resumePlayback();
            refreshVideoInfo();
            binding.getRoot().setKeepScreenOn(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pausePlayback();
            binding.getRoot().setKeepScreenOn(false);
        } else {
            resumePlayback();
            refreshVideoInfo();
            binding.getRoot().setKeepScreenOn(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is handled in place: the title bar hides in landscape, and the visible holder's
        // player visibility and render mode follow the new orientation.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        binding.titleBar.setVisibility(isPortrait ? View.VISIBLE : View.GONE);

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvList.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition != -1) {
            RecyclerView.ViewHolder holder = binding.rvList.findViewHolderForAdapterPosition(firstVisibleItemPosition);
            if (holder instanceof VideoHolder) {
                VideoHolder vh = (VideoHolder) holder;
                vh.setPlayerVisible(isPortrait);
                mPlayer.setRenderMode(vh.chooseScaleType(isPortrait));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred over the arguments; both carry the param under "key_param", so
        // a restored fragment keeps its mode.
        Bundle mBundle = savedInstanceState != null ? savedInstanceState : getArguments();
        mParam = (SmallVideoParam) mBundle.getSerializable("key_param");
        if (mParam != null) {
            // Single-page mode reads its list from a fixed KeyValueStore key, so whoever opens it
            // must store the list there first.
            String json = KeyValueStore.getString("videosmallvideolistfragment_key_video_list");
            videoList = new Gson().fromJson(json, new TypeToken<List<Video>>() {
            }.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", mParam);
    }

    public boolean handleBackPressed() {
        // Returns true when it used the back press to leave landscape, telling closePage not to
        // close.
        boolean ret = !isPortrait;
        if (ret) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullscreen();
        }
        return ret;
    }

    private void enterFullscreen() {
        View decorView = getActivity().getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // The flags are OR-ed into the current value, so other flags already set are kept.
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void exitFullscreen() {
        View decorView = getActivity().getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // After clearing the full-screen flags, layout-stable and layout-fullscreen keep the
        // content laid out behind the system bars, so it does not resize as they return.
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onRetry() {
        // Page index 1 turns this button into full-screen landscape playback; any other index
        // opens recording, which needs a logged-in user.
        if (viewModel.getPageIndex() == 1) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            enterFullscreen();

            return;
        }

        if (!settings.isLoggedIn()) {
            LoginVerifycodeActivity.start(getActivity());
            return;
        }

        showLoading("");
        account.getVideoApi().requestRefresh(new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object data) {
                hideLoading();
                SmallVideoPermission info = ((SmallVideoPermission.Response) data).getData().getInfo();
                // The record limits from the response are written into AppConfig before the
                // recorder starts, so it reads the values for this user.
                AppConfig.minRecordSeconds = IntParser.parseIntSafely(info.getLeasttime());
                AppConfig.maxRecordSeconds = IntParser.parseIntSafely(info.getLongtime());

                VideoSmallVideoRecordActivity.start(getActivity());
            }

            @Override
            public void onFailure(ApiRequest request, int errorCode, String message) {
                hideLoading();
            }
        });
    }

    ///////////Video holder callback
    @Override
    public void onSingleTap(Video video) {
        if (mPlayer.isPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    @Override
    public void onSeek(Video video, int progress) {
        // Progress arrives in milliseconds and the player seeks in seconds: 1500 becomes 1.5f.
        float time = progress / 1000.0f;
        mPlayer.seek(time);
    }

    @Override
    public void onVideoClick(Video video) {
        // Remembered so a later share success can update this video's share count.
        mCurrentVideo = video;

        Share share = new Share()
                .setShare_title(video.getShare_title())
                .setShare_des(video.getShare_des())
                .setShare_icon(video.getShare_icon())
                .setShare_url(video.getShare_url())
                .setSupportReportVideo(true)
                .setVideoId(video.getId())
                .setWx_transaction(ShareDialogFragment.generateVideoTransaction(video.getId()));
        ShareDialogFragment dialog = ShareDialogFragment.newInstance(share);
        dialog.show(getChildFragmentManager(), "share");
    }

    ///////////Player callback
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == -2301) { // network disconnected
            ToastUtil.showToast(getStringRes(R.string.check_net_connect));
        } else if (event == 2003) {
            RecyclerView.ViewHolder vh = binding.rvList.findViewHolderForAdapterPosition(mCurrVideoPosition);
            if (vh instanceof VideoHolder) {
                ((VideoHolder) vh).hideCover();
            }
        } else if (event == 2005) { // playback progress
            int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
            int duration = param.getInt("EVT_PLAY_DURATION_MS");
            Logger.verbose("progress[%d], duration[%d]", progress, duration);
            // Stored only when both values are positive and an item is bound, so an empty progress
            // bundle does not overwrite the bound video's progress.
            if (duration > 0 && progress > 0 && mCurrVideoPosition >= 0) {
                Video video = (Video) mAdapter.getItem(mCurrVideoPosition);
                video.setVideoDuration(duration);
                video.setVideoPlayPosition(progress);
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onShareSuccess(String shareChannel) {
        if (mCurrentVideo != null) {
            // A final local copy is taken because mCurrentVideo may change before the callback
            // returns; on success the count string goes up by one, for example "7" becomes "8".
            final Video sharedVideo = mCurrentVideo;
            account.getVideoApi().requestRefreshByString(sharedVideo.getId(), new ApiRequest.ResponseCallback() {
                @Override
                public void onSuccess(ApiRequest request, Object data) {
                    int shareCount = IntParser.parseIntSafely(sharedVideo.getSharecount());
                    sharedVideo.setSharecount(String.valueOf(shareCount + 1));
                }
            });
        }
    }

    @Override
    public void onCancel(String code) {
        mCurrentVideo = null;
    }

    @Override
    public void onError(String errorCode, int errorNo, String errorMsg) {
        mCurrentVideo = null;
    }

    @Override
    public void onSuccess(ApiRequest request, Object object) {
        // Only page responses for "Home.GetSmallVideoList" are handled here; any other request
        // using this callback is ignored.
        if (request.getApiName().equals("Home.GetSmallVideoList")) {
            // Read before page can be incremented below, so it identifies the first page even
            // after page++.
            boolean first = page == 1;
            pageLoading = false;
            Video.ResponseList response = (Video.ResponseList) object;
            Video.InfoList videoInfoList = response.getData().getInfo();
            mAdapter.addAll(videoInfoList.getList());
            // A short page marks the end: 12 items gives listEnd true, and page stays where it
            // was.
            listEnd = videoInfoList.getListSize() < 20;
            if (first) {
                binding.progressView.setVisibility(View.GONE);
                if (mAdapter.getItemCount() > 0) {
                    Logger.warn("isHidden:%b, isResumed:%b", isHidden(), isResumed());
                    if (!isHidden() && isResumed()) {
                        mHandler.postDelayed(() -> {
                            playVideoAt(0);
                        }, 100);
                    }
                }
            }

            if (!listEnd) {
                page++;
            }
        }
    }

    @Override
    public void onFailure(ApiRequest request, int errorNo, String errorMsg) {
        if (request.getApiName().equals("Home.GetSmallVideoList")) {
            // Clearing pageLoading without changing page means the next scroll-idle near the end
            // retries the same page.
            boolean firstPage = page == 1;
            pageLoading = false;
            if (firstPage) {
                binding.progressView.setVisibility(View.GONE);
            }
            ToastUtil.showToast(errorMsg);
        }
    }
}
