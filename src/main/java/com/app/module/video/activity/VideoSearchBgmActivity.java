/*
 * Searches background music by the trimmed text in the search box and shows the results in a paged
 * list of 20 per page. The keyboard's search action resets page to 1 and requests the first page.
 * The load and retry callbacks of RefreshLoadLayout request the current page with the current
 * text. onEventData clears the list on page 1, appends each page, and either advances page or
 * marks that no more data exists. MusicPlayService is bound for the activity's lifetime and
 * exposed, with the adapter's music list, to the list holders through MusicServiceProvider.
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
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.app.binding.fields.StringState;
import com.app.core.view.RefreshLoadLayout;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.video.adapter.VideoListAdapter;
import com.app.video.comment.BgmHolder;
import com.zj.startuan.R;

import app.databinding.SearchBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;
import app.common.log.Logger;
import lib.net.request.ApiRequest;
import app.utils.AppUtils;
import app.utils.DensityUtil;

import java.util.List;

/**
 * 搜索音乐
 */
public class VideoSearchBgmActivity extends BaseActivity<SearchBinding> implements
        BgmHolder.MusicServiceProvider, RefreshLoadLayout.LoadListener,
        RefreshLoadLayout.LoadFailedListener, ApiRequest.LoadCallback {
    private VideoListAdapter adapter;
    /**
     * Bound to the layout as its presenter; the clear button empties it through onClick.
     */
    private StringState keyword = new StringState();
    /**
     * Null until onServiceConnected runs and again after a disconnect, so getPlayService may
     * return null and callers here check before use.
     */
    private MusicPlayService musicService;
    /**
     * Next page to request; it holds the default 0 until searchMusic sets it to 1, and onEventData
     * raises it after each full page.
     */
    private int page;
    
    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_search_bgm;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding.setPresenter(keyword);
        
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new DividerDecoration(this));
        // With no item animator, adapter updates redraw rows in place without change animations.
        binding.rvList.setItemAnimator(null);
        adapter = new VideoListAdapter(this);
        binding.rvList.setAdapter(adapter);
        binding.refreshLayout.setOnLoadListener(this);
        binding.refreshLayout.setOnLoadFailedListener(this);
        
        binding.tvCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        
        // Only the search action is handled; other actions return false and fall through to
        // default handling.
        binding.etSearch.setOnEditorActionListener((__, actionId, ___) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 判断文本内容是否为空
                String content = binding.etSearch.getText().toString().trim();
                // Blank or whitespace-only text sends no request and returns false, so the action
                // is not consumed and the keyboard stays open.
                if (TextUtils.isEmpty(content)) return false;
                searchMusic();
                AppUtils.hideKeyboard(this);
                return true;
            }
            return false;
        });
        
        Intent intent = new Intent(this, MusicPlayService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binding is released by the
        // unbindService call in onDestroy.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }
    
    @Override
    public void onRetryLoad() {
        onLoad();
    }
    
    @Override
    public void onLoad() {
        // The text is read again on each load, so later pages use whatever the box holds at that
        // moment, together with the stored page number.
        String songName = binding.etSearch.getText().toString().trim();
        account.getVideoApi().requestPageWithFilters(page, 20, songName, "0", "", VideoSearchBgmActivity.this);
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
            // The cast requires the bound service to return a MusicPlayService.LocalBinder.
            MusicPlayService.LocalBinder binder = (MusicPlayService.LocalBinder) service;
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
        
        // isFastClick is keyed by the view id, so a quick repeat on the same view is dropped while
        // another view still responds.
        if (AppUtils.isFastClick(id)) return;
        
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_clear) {
            keyword.setText("");
        }
    }
    
    /**
     * Insets each row by 10dp on its top, left and right, and draws a one-pixel line along the
     * bottom edge of each visible child, starting 10dp in from the child's left.
     */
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
                // Example: with dividerSize at 30 px and a child at left 30, right 1050, bottom
                // 200, the line fills x 60 to 1050 and y 199 to 200.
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
            
            // No bottom offset is set, so the space between two rows comes only from the top
            // offset of the lower row.
            outRect.top = dividerSize;
            outRect.left = dividerSize;
            outRect.right = dividerSize;
        }
    }
    
    private void searchMusic() {
        // Resetting to 1 makes onEventData clear the old results before adding the new ones.
        page = 1;
        String songName = binding.etSearch.getText().toString().trim();
        account.getVideoApi().requestPageWithFilters(page, 20, songName, "0", "", VideoSearchBgmActivity.this);
    }
    
    public static void start(Context context) {
        Intent starter = new Intent(context, VideoSearchBgmActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void onEventData(ApiRequest api, Object data) {
        // The same callback object serves every request passed this activity, so only responses
        // named "SmallVideo.GetMusicList" are handled.
        if (api.getApiName().equals("SmallVideo.GetMusicList")) {
            if(musicService!=null){
                // Playback is stopped on each arriving page, before the list contents change.
                musicService.stopPlayback();
            }
            Music.ResponseList responseList = (Music.ResponseList) data;
            
            boolean isFirstPage = page == 1;
            if (isFirstPage) {
                adapter.clear();
            }
    
            responseList.setBgm(true);
            adapter.addAll(((Music.InfoList) responseList.getData().getInfo()).getList());
            // A page with fewer than 20 items is treated as the last one. Example: a first search
            // returning 7 leaves page at 1 and marks no more data with true, because the adapter
            // is not empty. A full page of 20 switches to the loading state and sets page to 2 for
            // the next onLoad.
            if (responseList.getListSize() < 20) {
                binding.refreshLayout.setStatusNoMoreData(adapter.getItemCount() > 0);
            } else {
                binding.refreshLayout.setStatusLoading(true);
                page++;
            }
            
            binding.refreshLayout.finishRefresh(isFirstPage);
        }
    }

    @Override
    public void onEventError(ApiRequest api, int code, String msg) {
        // On error page is left unchanged, so a retry through onRetryLoad asks for the same page
        // again.
        if (api.getApiName().equals("SmallVideo.GetMusicList")) {
            boolean isFirstPage = page == 1;
            binding.refreshLayout.finishRefresh(isFirstPage);
        }
    }
}
