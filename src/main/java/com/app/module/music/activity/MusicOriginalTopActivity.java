/*
 * Shows a music chart screen with a banner across the top and a song list laid over its lower
 * part. onCreate wires the title bar, gives song rows a transparent color through a shared style
 * view model, and sets up the recycler with a spacing decoration and a multi-type adapter. It then
 * sizes the list and heading margins from the screen width. Two requests run side by side: the
 * banner list fills a BannerHolder inside the title include, and the music list sets the heading
 * text and the adapter rows.
 */
package com.app.module.music.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.app.model.Music;
import com.app.model.Navigation;
import com.app.ui.holder.BannerHolder;
import com.app.music.adapter.MusicMultiAdapter;
import com.app.music.holder.SongListHolder;
import com.zj.startuan.R;

import app.databinding.ListTitleBaseBinding;
import app.utils.DensityUtil;
import shared.widget.recycler.adapter.ItemTypeAdapter;
import lib.net.request.ApiRequest;

public class MusicOriginalTopActivity extends BaseActivity<ListTitleBaseBinding> {
    private MusicMultiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.setListener(this);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        // The style comes from this activity's ViewModelProvider, so any holder that fetches
        // SongHolderStyle from the same activity gets this instance, with the transparent color.
        SongListHolder.SongHolderStyle style = viewModelProvider.get(SongListHolder.SongHolderStyle.class);
        style.setColor(android.R.color.transparent);

        RecyclerView recycleView = binding.list;
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new SpacingDecoration(this));

        adapter = new MusicMultiAdapter(this);
        binding.list.setAdapter(adapter);

        // Banner height follows a 375:328 width-to-height ratio. On a 1080 px wide screen it is
        // 328 * 1080 / 375f = 944.64.
        int screenWidth = DensityUtil.getScreenWidth(this);
        float bannerHeight = 328 * screenWidth / 375f;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.list.getLayoutParams();
        // The list starts 279/328 of the way down the banner, overlapping its bottom. With 944.64
        // that is 944.64 * 279 / 328 = 803.52, truncated to 803.
        params.topMargin = (int) (bannerHeight * 279 / 328f);

        params = (ConstraintLayout.LayoutParams) binding.actionText.getLayoutParams();
        // The heading text sits at 230/238 of the banner height. With 944.64 that is 912.89,
        // truncated to 912.
        params.topMargin = (int) (bannerHeight * 230 / 238f);

        // Only the music-list callback below calls releaseLoading. The banner request never does.
        showDefaultLoading();
        account.getSystemApi()
                .getBannerList("39", new ApiRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(ApiRequest apiRequest, Object response) {
                        // The holder is built on binding.titleInclude, so the banner renders into
                        // the included header rather than as a list row. Its title uses the same
                        // 375:328 figures as the margin math above.
                        Navigation.InfoList list = (Navigation.InfoList) ((Navigation.ResponseList) response).getData().getInfo();
                        BannerHolder bannerHolder = new BannerHolder(MusicOriginalTopActivity.this, binding.titleInclude);
                        BannerHolder.BannerData mBannerData = new BannerHolder.BannerData();
                        mBannerData.setNavigations(list.getList());
                        mBannerData.setTitle("375:328");
                        bannerHolder.bind(0, mBannerData);
                        // The listener removes itself on the first global layout, so it fires only
                        // once.
                        bannerHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                bannerHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                });

        // Asks for page 1 with 10 items per page.
        account.getMusicApi().getMusicList("2", "", "", "", 1, 10, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest apiRequest, Object response) {
                // releaseLoading is called on both success and error, so the loading indicator is
                // taken down whichever way the request ends.
                releaseLoading();
                Music.InfoList infoList = ((Music.ResponseList) response).getData().getInfo();
                binding.actionText.setText(infoList.getTitle());
                adapter.setData(infoList.getList());
            }

            @Override
            public void onError(ApiRequest apiRequest, int errno, String errmsg) {
                releaseLoading();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MusicOriginalTopActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(),
                true, R.color.statusColorTransparent,
                true, true, R.color.navigationColor, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_activity_original_top;
    }

    /**
     * Gives every row a top offset of the dp8 dimension, converted to pixels and truncated to an
     * int.
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private Context context;
        private int topSpacing;

        public SpacingDecoration(Context context) {
            this.context = context;

            topSpacing = (int) (context.getResources().getDimension(R.dimen.dp8));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);
            // A view being removed or not yet bound has no adapter position. In that case outRect
            // is left at its default from super.
            if (position == RecyclerView.NO_POSITION) return;

            ItemTypeAdapter adapter = (ItemTypeAdapter) parent.getAdapter();
            adapter.getItemViewType(position);
            outRect.top =  topSpacing;
        }
    }
}
