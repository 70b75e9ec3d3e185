/*
 * Shows a paged list of background music that refreshes when pulled and loads more when scrolled.
 * A refresh resets pageNumber to 1, and a load or retry requests the current pageNumber, 20 items
 * per page. Replies named "SmallVideo.GetMusicList" fill the adapter, and the list page advances
 * only after a full page.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.BaseActivity;
import com.app.core.view.RefreshLoadLayout;
import com.app.video.adapter.VideoListAdapter;
import com.app.model.BaseInfoList;
import com.app.model.Music;
import app.databinding.ListPageBinding2;
import lib.net.request.ApiRequest;
import com.zj.startuan.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VideoCommonUseBgmActivity extends BaseActivity<ListPageBinding2> implements SwipeRefreshLayout.OnRefreshListener, RefreshLoadLayout.LoadListener, RefreshLoadLayout.LoadFailedListener {

    /**
     * The next page to request: reset to 1 by onRefresh and incremented only after a full page
     * arrives.
     */
    private int pageNumber;
    private VideoListAdapter musicAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_common_use_bgm;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoCommonUseBgmActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        // The page size of 20 here must match the full-page check in onEventData.
        account.getVideoApi().requestPageWithFilters(pageNumber, 20, "", "1", "", this);
    }

    @Override
    public void onRetryLoad() {
        onLoad();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        musicAdapter = new VideoListAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(musicAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadFailedListener(this);
        binding.refreshLayout.setOnLoadListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // The first page loads as the screen starts, as a pull does.
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoad() {
        account.getVideoApi().requestPageWithFilters(pageNumber, 20, "", "1", "", this);
    }

    @Override
    public void onEventData(ApiRequest request, Object data) {
        if (request.getApiName().equals("SmallVideo.GetMusicList")) {
            Music.ResponseList responseList = (Music.ResponseList) data;
            BaseInfoList infoList = responseList.getData().getInfo();
            // A first-page reply replaces the list, and later pages are appended.
            boolean isLoadFirstPage = pageNumber == 1;
            if (isLoadFirstPage) {
                musicAdapter.clearItems();
            }
            responseList.setBgm(true);
            musicAdapter.addItems(infoList.getList());
            // Fewer than 20 items marks the end; for example, 13 items sets no-more-data and
            // leaves pageNumber, while exactly 20 sets loading and moves to the next page.
            boolean hasMoreNoData = infoList.getListSize() < 20;
            if (hasMoreNoData) {
                binding.refreshLayout.setStatusNoMoreData(true);
            } else {
                binding.refreshLayout.setStatusLoading(true);
                pageNumber++;
            }
            binding.refreshLayout.finishLoad(isLoadFirstPage);
        }
    }

    @Override
    public void onEventError(ApiRequest request, int code, String message) {
        if (request.getApiName().equals("SmallVideo.GetMusicList")) {
            // On failure the page is not advanced, so a retry through onRetryLoad asks for the
            // same page again.
            boolean isLoadFirstPage = pageNumber == 1;
            binding.refreshLayout.setStatusFailed(true);
            binding.refreshLayout.finishLoad(isLoadFirstPage);
        }
    }
}
