/*
 * Shows a download's progress as a percentage in a donut view while the dialog's view exists. It
 * registers with the DownloadManager singleton in onViewCreated and unregisters in onDestroyView.
 * It reacts only to events for tasks of type 2: completion shows 100% and dismisses, failure shows
 * a toast, and progress updates both the text and the ring.
 */
package com.app.share.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.app.ui.util.NumberFormatUtil;
import com.app.ui.util.ToastUtil;
import com.app.base.BaseDialogFragment;
import com.zj.startuan.R;

import shared.support.download.DownloadManager;
import app.databinding.DonutProgressBinding3;

public class DownloadProgressDialog extends BaseDialogFragment<DonutProgressBinding3> implements DownloadManager.DownloadListener {
    public DownloadProgressDialog() {
        new Handler();
    }

    public static DownloadProgressDialog newInstance() {
        Bundle bundle = new Bundle();
        DownloadProgressDialog fragment = new DownloadProgressDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化进度显示
        binding.donutProgress.setText("0.0%");
        DownloadManager.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so no events reach the binding after its
        // views are gone.
        DownloadManager.getInstance().unregister(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialogfragment_download_apk_progress;
    }

    @Override
    public boolean onDownloadEvent(DownloadManager.DownloadEvent event) {
        // Only tasks of type 2 are handled and consumed by returning true; other events return
        // false.
        if (event.getTask().getType() == 2) {
            if (event instanceof DownloadManager.DownloadEvent.Completed) {
                binding.donutProgress.setText("100%");
                dismiss();
            } else if (event instanceof DownloadManager.DownloadEvent.Failed) {
                // A failure only shows a toast; the dialog stays open.
                ToastUtil.showFailedToast(getStringRes(R.string.download_failed));
            } else if (event instanceof DownloadManager.DownloadEvent.Progress) {
                DownloadManager.DownloadEvent.Progress progress = (DownloadManager.DownloadEvent.Progress) event;
                // A total of zero or less is skipped, which avoids dividing by zero. For example,
                // 3000 of 8000 bytes gives 37.5, which is formatted to one decimal by
                // NumberFormatUtil for the text and passed as is to the ring.
                if (progress.getTotal() > 0) {
                    float percent = (float) progress.getLoaded() / (float) progress.getTotal() * 100;
                    String percentText = NumberFormatUtil.stripZeros(NumberFormatUtil.formatDouble(percent, 1));
                    binding.donutProgress.setText(percentText + "%");
                    binding.donutProgress.setProgress(percent);
                }
            }
            return true;
        }
        return false;
    }
}
