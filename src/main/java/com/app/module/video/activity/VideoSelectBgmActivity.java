/*
 * Lists background music for choosing, 20 items per page. The current selection's musicId is sent
 * with every request, and the matching item is flagged if it comes back first on page 1. A pull
 * refresh resets page to 1. The load and retry callbacks fetch the current page, and onEventData
 * appends each page and then either advances page or marks that no more data exists. The container
 * opens VideoSearchBgmActivity, and onRetry opens VideoCommonUseBgmActivity. MusicPlayService is
 * bound for the activity's lifetime, paused in onPause, and stopped whenever a page arrives.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.app.core.view.RefreshLoadLayout;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.video.adapter.VideoListAdapter;
import com.app.video.comment.BgmHolder;
import com.zj.startuan.R;

import app.databinding.RefreshListBaseBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;
import app.common.log.Logger;
import lib.net.request.ApiRequest;
import app.utils.AppUtils;
import app.utils.DensityUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 选择BGM的页面
 */
public class VideoSelectBgmActivity extends BaseActivity<RefreshListBaseBinding> implements BgmHolder.MusicServiceProvider, SwipeRefreshLayout.OnRefreshListener, RefreshLoadLayout.LoadFailedListener, RefreshLoadLayout.LoadListener {
    private VideoListAdapter adapter;
    /**
     * Read in onCreate and written back in onSaveInstanceState; onCreate dereferences it, so start
     * must be given a non-null selection.
     */
    private BgmSelection selectedBgm;
    private MusicPlayService musicService;
    private int page;
    
    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_select_bgm;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        this.selectedBgm = (BgmSelection) bundle.getSerializable("key_param");
        
        binding.titleBar.setListener(this);
        
        // Container clicks reach onClick, which acts only when the view id is rl_search.
        binding.container.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerDecoration(this));
        binding.recyclerView.setItemAnimator(null);
        adapter = new VideoListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadListener(this);
        binding.refreshLayout.setOnLoadFailedListener(this);
    
        // The screen starts in the refreshing state. Page 1 is requested only in onRefresh, the
        // one place page is set to 1.
        binding.refreshLayout.setRefreshing(true);
    
        Intent intent = new Intent(this, MusicPlayService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        ActivityCleaner.clean(this);
        unbindService(serviceConnection);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if(musicService!=null){
            // Music started from a row is paused when the screen leaves the foreground; the null
            // check covers a service that is not yet bound.
            musicService.pausePlayback();
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", selectedBgm);
    }
    
    @Override
    public void onRefresh() {
        page = 1;
        // Unlike the search screen, the name filter is empty and the selected musicId goes in the
        // last filter argument.
        account.getVideoApi().requestPageWithFilters(page, 20, "", "0", selectedBgm.musicId, this);
    }
    
    @Override
    public void onRetryLoad() {
        onLoad();
    }
    
    @Override
    public void onLoad() {
        // Requests whatever page onEventData last advanced to; page is set to 1 only in onRefresh.
        account.getVideoApi().requestPageWithFilters(page, 20, "", "0", selectedBgm.musicId, this);
    }
    
    @Override
    public MusicPlayService getPlayService() {
        return musicService;
    }
    
    @Override
    public List<Music> getMusicList() {
        return adapter.getMusicList();
    }
    
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("onServiceConnected");
            MusicPlayService.LocalBinder binder = (MusicPlayService.LocalBinder) service;
            // Both getPlayService and the pause in onPause depend on this field, which stays null
            // until this callback runs.
            musicService = binder.getService();
        }
        
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.warn("onServiceDisconnected");
            musicService = null;
        }
    };
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        if (AppUtils.isFastClick(id)) return;
        
        // The search screen opens on top of this one; this screen stays on the back stack.
        if (id == R.id.rl_search) {
            VideoSearchBgmActivity.start(this);
        }
    }
    
    private static class DividerDecoration extends RecyclerView.ItemDecoration {
        private Paint paint;
        private int dividerSize;
        private Context context;
        
        public DividerDecoration(Context context) {
            this.context = context;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(context.getResources().getColor(R.color.color_ededed));
            dividerSize = DensityUtil.dpToPx(context, 10.0F);
        }
        
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                c.drawRect(view.getLeft() + dividerSize, view.getBottom() - 1,
                        view.getRight(), view.getBottom(), paint);
            }
        }
        
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            
            ItemTypeAdapter adapter = (ItemTypeAdapter) parent.getAdapter();
            adapter.getItemViewType(position);
    
            outRect.top = dividerSize;
            outRect.left = dividerSize;
            outRect.right = dividerSize;
        }
    }
    
    @Override
    public void onRetry() {
        VideoCommonUseBgmActivity.start(VideoSelectBgmActivity.this);
    }
    
    public static void start(Context c, BgmSelection selection) {
        Intent starter = new Intent(c, VideoSelectBgmActivity.class);
        starter.putExtra("key_param", selection);
        if (!(c instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(starter);
    }
    
    @Override
    public void onEventData(ApiRequest api, Object data) {
        if (api.getApiName().equals("SmallVideo.GetMusicList")) {
            if(musicService!=null){
                musicService.stopPlayback();
            }
            Music.ResponseList responseList = (Music.ResponseList) data;
            
            boolean isFirstPage = page == 1;
            if (isFirstPage) {
                adapter.clear();
                // Only the first item of page 1 is compared with the saved musicId. Example: with
                // musicId "12", a first item whose id is "12" is flagged as selected, but if "12"
                // comes third, no item is flagged.
                if (!TextUtils.isEmpty(selectedBgm.musicId) && responseList.getListSize() > 0) {
                    Music music = (Music) ((Music.InfoList) responseList.getData().getInfo()).getList().get(0);
                    if (selectedBgm.musicId.equals(music.getId())) {
                        music.setMsIsSelectedBgm(true);
                    }
                }
            }
            
            responseList.setBgm(true);
            adapter.addAll(((Music.InfoList) responseList.getData().getInfo()).getList());
            if (responseList.getListSize() < 20) {
                // Example: a first page of 5 items passes false, while a short later page passes
                // true; the search screen passes whether the list has items instead.
                binding.refreshLayout.setStatusNoMoreData(!isFirstPage);
            } else {
                binding.refreshLayout.setStatusLoading(true);
                // Only a full page of 20 moves page forward, so after a short page the next load
                // repeats the same page number.
                page++;
            }
            
            binding.refreshLayout.finishRefresh(isFirstPage);
        }
    }
    
    @Override
    public void onEventError(ApiRequest api, int code, String msg) {
        if (api.getApiName().equals("SmallVideo.GetMusicList")) {
            boolean isFirstPage = page == 1;
            // page is not changed on error, so onRetryLoad requests the same page again.
            binding.refreshLayout.finishRefresh(isFirstPage);
        }
    }
    
    @Override
    public void onData(Object data) {
    }
    
    
    /**
     * Serializable so it can travel in the intent extras and the saved state under "key_param";
     * the setter returns this for chaining, and the enclosing activity reads musicId directly.
     */
    public static class BgmSelection implements Serializable {
        private String musicId;
        
        public BgmSelection setMusicId(String musicId2) {
            musicId = musicId2;
            return this;
        }
    }
}
