/*
 * Horizontal strip of thumbnails for one ThumbCate. The category comes from arguments or saved
 * state. Once the view exists, one request asks for up to 1000 items of that category on page 1
 * and hands the list to the adapter, and no further pages are loaded. ThumbSpaceDecoration adds
 * the gaps between items.
 */
package com.app.smallvideo.list;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseFragment;
import com.app.video.adapter.VideoListAdapter;
import com.app.model.BaseData;
import com.app.model.BaseResponse;
import com.app.model.Thumb;
import com.app.model.ThumbCate;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import app.databinding.ListBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;

public class ThumbsFragment extends BaseFragment<ListBinding> {

    private ThumbCate cate;

    private VideoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so the category survives recreation.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        this.cate = (ThumbCate) bundle.getSerializable("key_param");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", this.cate);
    }

    public static ThumbsFragment newInstance(ThumbCate cate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_param", cate);
        ThumbsFragment fragment = new ThumbsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        this.binding.itemList.addItemDecoration(new ThumbSpaceDecoration(getActivity()));
        this.adapter = new VideoListAdapter(getActivity());
        this.binding.itemList.setAdapter(this.adapter);

        // A single page of 1000 items; setData replaces whatever the adapter held.
        this.account.getVideoApi().requestPagedThree("1", this.cate.getCateId(), "", 1, 1000, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object body) {
                BaseResponse response = (Thumb.ResponseList) body;
                Thumb.InfoList list = (Thumb.InfoList) ((BaseData) response.getData()).getInfo();
                adapter.setData(list.getList());
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_fragment_thumbs;
    }

    /**
     * The spacing is the dp10 dimension, read once when the decoration is built.
     */
    private static class ThumbSpaceDecoration extends RecyclerView.ItemDecoration {

        private Context context;

        private int spacing;

        public ThumbSpaceDecoration(Context context) {
            this.context = context;
            spacing = (int) context.getResources().getDimension(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Views being removed can report NO_POSITION; they keep the offsets set by super.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ((ItemTypeAdapter) parent.getAdapter()).getItemViewType(position);

            // extra leading space before the first item only
            outRect.left = position == 0 ? this.spacing * 2 : 0;
            // Each item gets one spacing after it and two above; with a spacing of 10px the first
            // item starts 20px in.
            outRect.right = this.spacing;
            outRect.top = this.spacing * 2;
        }
    }
}
