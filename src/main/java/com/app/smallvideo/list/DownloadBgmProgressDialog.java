/*
 * Shows a percentage while a background-music download runs, reacting to DownloadManager events
 * from onViewCreated until onDestroy. Only tasks of type 1 are handled. For those, a Progress
 * event updates the ring and the text, and Failed shows a toast and dismisses. Completed stores
 * the file path on the task's Music tag and dismisses, then after short delays opens the recording
 * screen and posts a MusicCard.
 */
package com.app.smallvideo.list;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.base.BaseDialogFragment;
import com.app.ui.util.NumberFormatUtil;
import com.app.ui.util.ToastUtil;
import com.app.video.model.MusicCard;
import com.app.model.Music;
import com.app.module.video.activity.VideoSmallVideoRecordActivity;
import com.zj.startuan.R;

import app.databinding.DonutProgressBinding5;
import shared.support.download.DownloadManager;

public class DownloadBgmProgressDialog extends BaseDialogFragment<DonutProgressBinding5> implements DownloadManager.DownloadListener {
    /**
     * Tasks posted here are not removed on destroy and run after the dialog is gone. They
     * therefore use only values captured beforehand.
     */
    private Handler handler = new Handler();

    public static DownloadBgmProgressDialog newInstance() {
        Bundle args = new Bundle();
        DownloadBgmProgressDialog fragment = new DownloadBgmProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.progress.setText("0.0%");
        DownloadManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().unregister(this);
    }

    @Override
    public boolean onDownloadEvent(DownloadManager.DownloadEvent event) {
        DownloadManager.DownloadTask task = event.getTask();
        int status = task.getType();
        Music music = (Music) task.getTag();
        if (status == 1) {
            if (event instanceof DownloadManager.DownloadEvent.Completed) {
                binding.progress.setText("100%");
                // Captured before dismissing, so the delayed start still has the activity after
                // the fragment is removed.
                FragmentActivity activity = getActivity();
                dismissDialog();
                music.setLocalFilePath(Uri.parse(task.getFilePath()).getPath());
                handler.postDelayed(() -> VideoSmallVideoRecordActivity.start(activity), 300);
                // The card is posted 100 ms after the activity start is scheduled, so it always
                // follows the launch call.
                handler.postDelayed(() -> dataHelper.post(new MusicCard(music)), 400);
            } else if (event instanceof DownloadManager.DownloadEvent.Failed) {
                ToastUtil.showFailedToast(getStringRes(R.string.download_failed));
                dismissDialog();
            } else if (event instanceof DownloadManager.DownloadEvent.Progress) {
                DownloadManager.DownloadEvent.Progress progress = (DownloadManager.DownloadEvent.Progress) event;
                // A zero or negative total leaves the display unchanged and avoids dividing by
                // zero.
                if (progress.getTotal() > 0) {
                    // For example, 512 of 2048 loaded gives p = 25.0. This is formatted to one
                    // decimal place and passed through stripZeros for the text, while the ring
                    // gets the raw float.
                    float p = (float) progress.getLoaded() / (progress.getTotal()) * 100;
                    String text = NumberFormatUtil.stripZeros(NumberFormatUtil.formatDouble(p, 1));
                    binding.progress.setText(text + "%");
                    binding.progress.setProgress(p);
                }
            }
            // Returns true for every event of a type-1 task, whatever its kind; events of other
            // task types return false.
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_dialogfragment_download_bgm_progress;
    }
}
