/*
 * Video cutter screen with its own layout and tip text; the range values come from the base class
 * fields cutStartTime and cutEndTime.
 */
package com.app.smallvideo.list;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.app.common.util.StoragePaths;
import com.app.module.video.tc.VideoCutterFragment;
import com.zj.startuan.R;

public class VideoClipFragment extends VideoCutterFragment {

    public static VideoClipFragment initRangeBar() {
        return new VideoClipFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_videoclip_cutter;
    }

    private String getDurationTip() {
        String tip = getString(R.string.video_clip_duration_tip);
        // The format gets StoragePaths.retryCount and StoragePaths.pageSize, in that order.
        return String.format(tip, StoragePaths.retryCount, StoragePaths.pageSize);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.tipText.setText(getDurationTip());
    }

    @Override
    protected void updateTipText() {
        String tip = getString(R.string.video_clip_duration_format);
        // The tip shows the cut length divided by 1000, so start 2000 and end 17000 give 15; the
        // formatted string is parsed as HTML.
        this.tipText.setText(Html.fromHtml(String.format(tip, (cutEndTime - cutStartTime) / 1000)));
    }
}
