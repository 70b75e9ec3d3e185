/*
 * Sets up the clip range once the view exists: it starts at 0 and ends at the first
 * StoragePaths.pageSize seconds, or at the end of a shorter video. That range is shown on the
 * host's timeline and stored in the ClipManager singleton. From then on the timeline drives it
 * through onRangeChanged, which keeps the fields current on every move and writes ClipManager only
 * when a drag ends.
 */
package com.app.module.video.tc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.common.util.StoragePaths;
import com.app.module.video.videotimeline.TimelineController;
import com.zj.startuan.R;

/**
 * Chooses the part of the video to keep: puts a range on the host's timeline (the host is a
 * TimelineProvider), starting at the first StoragePaths.pageSize seconds. A finished drag sets the
 * range in ClipManager and tells its listeners.
 */
public class VideoCutterFragment extends Fragment implements TimelineController.RangeListener {
    protected TextView tipText;
    /** The chosen range, in ms. */
    protected long cutStartTime;
    protected long cutEndTime;

    protected int getLayoutId() {
        return R.layout.video_fragment_videoclip_cutter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipText = view.findViewById(R.id.cutter_tv_tip);

        ClipManager clipManager = ClipManager.getInstance();
        // With no video loaded the fields stay 0 and no range is set anywhere.
        if (clipManager.getVideoInfo() == null) {
            return;
        }
        long duration = clipManager.getVideoInfo().duration;
        cutStartTime = 0;
        // For example, pageSize 15 and a 60000 ms video give 15000; an 8000 ms video gives 8000.
        cutEndTime = Math.min(duration, StoragePaths.pageSize * 1000L);
        if (getActivity() instanceof TimelineProvider) {
            TimelineController timeline = ((TimelineProvider) getActivity()).getTimelineView();
            if (timeline != null) {
                timeline.setRange(cutStartTime, cutEndTime, this);
            }
        }
        // Listeners are told only when the stored range differs, so re-creating the view with the
        // same range sends no extra notification.
        if (cutStartTime != clipManager.getStartTime() || cutEndTime != clipManager.getEndTime()) {
            clipManager.setRange(cutStartTime, cutEndTime);
            clipManager.notifyClipChanged();
        }
    }

    /**
     * Hook run after every range move, finished or not; it is empty here.
     */
    protected void updateTipText() {
    }

    @Override
    public void onRangeChanged(long startMs, long endMs, boolean finished) {
        cutStartTime = startMs;
        cutEndTime = endMs;
        updateTipText();
        if (finished) {
            ClipManager.getInstance().setRange(startMs, endMs);
            ClipManager.getInstance().notifyClipChanged();
        }
    }
}
