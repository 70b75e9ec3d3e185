/*
 * Shows one short-video thumbnail and dispatches taps according to a shared delete mode. The
 * holder gets DeleteModeViewModel at construction and reads its flag both when binding, to choose
 * the action icon, and when the icon is tapped. In delete mode an icon tap opens a
 * delete-confirmation dialog for the video id; otherwise it hands the video to the owner if the
 * owner is a VideoActionListener. A tap anywhere else on the row always goes to the owner in the
 * same way.
 */
package com.app.mine.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.dialog.DeleteVideoDialog;
import com.app.model.Video;
import com.app.mine.video.DeleteModeViewModel;
import com.zj.startuan.R;

import app.utils.AppUtils;
import app.utils.IntParser;
import app.databinding.VideoItemBinding;

public class SmallVideoHolder extends BaseViewHolder<Video, VideoItemBinding> implements View.OnClickListener {
    private DeleteModeViewModel actionViewModel;

    public SmallVideoHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.mine_holder_smallvideo, parent, owner);
        // The flag is read again in onClick, so the mode in effect at click time decides the
        // action even if the icon was drawn under the other mode.
        actionViewModel = getViewModel(DeleteModeViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Taps that AppUtils.isFastClick reports for this view id are ignored.
        if (!AppUtils.isFastClick(viewId)) {
            if (viewId == R.id.iv_action) {
                if (actionViewModel.getDeleteMode()) {
                    DeleteVideoDialog.DeleteParams deleteParams = new DeleteVideoDialog.DeleteParams();
                    deleteParams.setVideoId(item.getId());
                    DeleteVideoDialog dialog = DeleteVideoDialog.newInstance(deleteParams);
                    dialog.show(getFragmentManager(), "delete-video-sure");
                } else {
                    //播放小視頻
                    if (owner instanceof VideoActionListener) {
                        ((VideoActionListener) owner).onVideoAction(item);
                    }
                }
            }
        }
    }

    @Override
    public void bind(int position, Video video) {
        super.bind(position, video);
        binding.setVideo(item);
        binding.executePendingBindings();

        int width = IntParser.parseIntSafely(video.getThumb_width());
        int height = IntParser.parseIntSafely(video.getThumb_height());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.coverImage.getLayoutParams();
        // When either parsed size is not positive the cover falls back to a fixed 164:219 ratio;
        // for example, width "720" and height "1280" give the ratio "720:1280".
        if (width > 0 && height > 0) {
            params.dimensionRatio = width + ":" + height;
        } else {
            params.dimensionRatio = "164:219";
        }
        binding.coverImage.setLayoutParams(params);

        binding.actionIcon.setOnClickListener(this);
        //设置图标
        binding.actionIcon.setImageResource(actionViewModel.getDeleteMode() ? R.drawable.my_video_delete : R.drawable.my_video_play);

        //防抖动的item点击事件
        itemView.setOnClickListener(new ThrottledClickListener(v -> {
            if (owner instanceof VideoActionListener) {
                ((VideoActionListener) owner).onVideoAction(item);
            }
        }));
    }

    public interface VideoActionListener {
        void onVideoAction(Video video);
    }
}
