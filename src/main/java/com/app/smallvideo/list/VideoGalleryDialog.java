/*
 * A bottom panel that lists local videos from VideoListManager in a three-column grid and opens
 * the publish screen for the one the user picks. onViewCreated binds the views, then asks for
 * READ_EXTERNAL_STORAGE through EasyPermissions. Once the permission is held, loading is posted
 * 400 ms later on a handler that onDestroy clears. With no videos, a single placeholder item takes
 * the whole row. Picking a video starts publishing with its path and an empty cover path, then
 * dismisses the panel.
 */
package com.app.smallvideo.list;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseBottomDialogFragment;
import com.app.base.BaseMultiTypeAdapter;
import com.app.binding.ViewState;
import com.app.video.comment.LocalVideoHolder;
import com.app.video.local.LocalVideoInfo;
import com.app.module.video.activity.VideoPublishSmallVideoActivity;
import com.app.module.video.tc.VideoListManager;
import com.zj.startuan.R;

import app.databinding.ContentPageBinding;
import app.utils.DensityUtil;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;

public class VideoGalleryDialog extends BaseBottomDialogFragment<ContentPageBinding> implements LocalVideoHolder.OnLocalVideoSelectListener {
    protected TextView nextButton;
    protected RecyclerView videoList;
    protected ConstraintLayout titleArea;
    protected TextView titleText;
    protected ImageView closeButton;
    private GalleryAdapter galleryAdapter;
    protected View rootView;
    /**
     * Carries only the delayed loadVideos call and is cleared in onDestroy.
     */
    private Handler handler = new Handler();

    public static VideoGalleryDialog newInstance() {
        return new VideoGalleryDialog();
    }

    private void onCloseClick() {
        dismissDialog();
    }

    @Override
    protected void configureWindow() {
        Window window = getDialog().getWindow();
        // Window setup is skipped when the dialog has no window.
        if (window != null) {
            com.jaltato.bar.b.a(window, true, android.R.color.transparent, true, true, R.color.navigationColor, true);
        }
    }

    public void loadVideos() {
        ArrayList<LocalVideoInfo> videos = VideoListManager.getInstance().getVideos();
        // A null result and an empty list are treated alike.
        int size = videos == null ? 0 : videos.size();
        if (size > 0) {
            galleryAdapter.setItems(videos);
        } else {
            // placeholder item with the empty view type
            galleryAdapter.setItems(java.util.Collections.singletonList(new ViewState(0, 2)));
        }
    }

    public void initViews() {
        closeButton = rootView.findViewById(R.id.img_close);
        closeButton.setOnClickListener((view) -> onCloseClick());
        titleText = rootView.findViewById(R.id.tv_title);
        titleArea = rootView.findViewById(R.id.area_title);
        videoList = rootView.findViewById(R.id.rcv_video);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The lookup reads galleryAdapter, which is assigned a few lines later. This works because
        // spans are requested only during layout, after setAdapter.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = galleryAdapter.getItemViewType(position);
                // Items of the empty type span all 3 columns; every other item takes one cell.
                if (type == galleryAdapter.getEmptyViewType()) {
                    return 3;
                }
                return 1;
            }
        });
        videoList.setLayoutManager(layoutManager);
        videoList.addItemDecoration(new GalleryItemDecoration(getActivity()));
        galleryAdapter = new GalleryAdapter(getActivity(), this);
        videoList.setAdapter(galleryAdapter);
        nextButton = rootView.findViewById(R.id.tv_next);
        nextButton.setOnClickListener((view) -> onNextClick());
    }

    /**
     * When the permission is missing it is asked for, and this runs again once it is granted. When
     * it is granted, loading waits 400 ms.
     */
    @AfterPermissionGranted(1)
    protected void requestStoragePermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Posted on the handler so that onDestroy can still cancel it.
            handler.postDelayed(() -> loadVideos(), 400);
        } else {
            // Request code 1 matches @AfterPermissionGranted(1), so a grant re-runs this method,
            // which then takes the load branch.
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_permission), 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the annotated method after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        // Pending loads are dropped before teardown, so loadVideos does not run on a destroyed
        // dialog.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void bindRootView(View rootView) {
        // rootView must be set before initViews, which finds every view under it.
        this.rootView = rootView;
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindRootView(view);
        // 权限申请
        requestStoragePermission();
    }

    @Override
    public void onVideoSelected(LocalVideoInfo video) {
        FragmentActivity activity = getActivity();
        VideoPublishSmallVideoActivity.PublishParam param = new VideoPublishSmallVideoActivity.PublishParam();
        // Only the file path is passed on; the cover path is an empty string.
        param.setVideoPath(video.getFilePath());
        param.setCoverPath("");
        VideoPublishSmallVideoActivity.start(activity, param);
        dismissDialog();
    }

    private void onNextClick() {
    }

    /**
     * Gives each column the same total side inset so cells keep equal width. If dpToPx returns 15
     * px for 5 dp, columnSpacing is 15 * 4 / 3 = 20 and spacing is 5. Column 0 then gets 15 left
     * and 5 right, column 1 gets 10 and 10, and column 2 gets 5 and 15. Every gap, edges included,
     * comes to 15 px, and each row gets 10 dp on top.
     */
    private static class GalleryItemDecoration extends RecyclerView.ItemDecoration {
        private int columnSpacing;
        private int rowSpacing;

        public GalleryItemDecoration(Context context) {
            columnSpacing = DensityUtil.dpToPx(context, 5.0F);
            columnSpacing = columnSpacing * 4 / 3;
            rowSpacing = DensityUtil.dpToPx(context, 10.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            outRect.top = rowSpacing;
            int spacing = columnSpacing / 4;
            // Columns are derived from position % 3, which matches the grid while every item spans
            // one cell.
            switch (position % 3) {
                case 0:
                    outRect.left = spacing * 3;
                    outRect.right = spacing;
                    break;
                case 1:
                    outRect.left = outRect.right = spacing * 2;
                    break;
                case 2:
                    outRect.left = spacing;
                    outRect.right = spacing * 3;
                    break;
            }
        }
    }

    /**
     * Maps LocalVideoInfo to view type 1, with a LocalVideoHolder that gets this dialog as its
     * select listener. The empty type is 2, which the span lookup widens to the full row.
     */
    private static class GalleryAdapter extends BaseMultiTypeAdapter {
        public GalleryAdapter(Context context, Object payload) {
            super(context, payload);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case 1:
                    holder = new LocalVideoHolder(context, parent, payload);
                    break;
                default:
                    holder = super.onCreateViewHolder(parent, viewType);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(Object item) {
            if (item instanceof LocalVideoInfo) {
                return 1;
            }
            return super.getItemViewType(item);
        }

        @Override
        public int getEmptyViewType() {
            return 2;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_dialogfragment_smallvideo_gallery;
    }
}
