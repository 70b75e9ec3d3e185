/*
 * Shows one local video as a thumbnail with its formatted duration. A click rejects clips outside
 * the allowed length with a toast and otherwise hands the video to the owner. The owner gets the
 * selection only if it implements OnLocalVideoSelectListener; otherwise a click that passes the
 * checks does nothing.
 */
package com.app.video.comment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.base.BaseViewHolder;
import com.app.common.util.StoragePaths;
import com.app.ui.util.ToastUtil;
import com.app.video.local.LocalVideoInfo;
import com.zj.startuan.R;

import app.image.ImageLoader;
import app.databinding.AvatarTitleBinding;
import app.utils.TimeUtils;

public class LocalVideoHolder extends BaseViewHolder<LocalVideoInfo, AvatarTitleBinding> {

    private TextView durationView;

    public LocalVideoHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.video_holder_local_video, parent, owner);
        durationView = itemView.findViewById(R.id.tv_duration);
    }

    @Override
    public void bind(int i, LocalVideoInfo item) {
        super.bind(i, item);
        durationView.setText(formatDuration(item.getDuration()));
        ImageLoader.loadImage(binding.avatar, item.getUri());
        itemView.setOnClickListener(v-> {
            // Both StoragePaths limits are multiplied by 1000 to compare them with the millisecond
            // duration; a duration equal to either limit is accepted.
            if (item.getDuration() < StoragePaths.retryCount * 1000) {
                ToastUtil.showFailedToast(getString2(R.string.video_too_short));
                return;
            }

            if (item.getDuration() > StoragePaths.maxDurationSeconds * 1000) {
                ToastUtil.showFailedToast(getString2(R.string.video_too_long));
                return;
            }

            if (owner instanceof OnLocalVideoSelectListener) {
                ((OnLocalVideoSelectListener) owner).onVideoSelected(item);
            }
        });
    }

    /**
     * The three entries of toHms fill the hour, minute and second slots, and hours are printed
     * only when non-zero: {1,2,5} gives 01:02:05, and {0,2,5} gives 02:05.
     */
    private String formatDuration(long millisecond) {
        int[] hms = TimeUtils.toHms(millisecond);
        if (hms[0] > 0) {
            return String.format("%02d:%02d:%02d", hms[0], hms[1], hms[2]);
        } else {
            return String.format("%02d:%02d", hms[1], hms[2]);
        }
    }

    public interface OnLocalVideoSelectListener {
        void onVideoSelected(LocalVideoInfo info);
    }
}
