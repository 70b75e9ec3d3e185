/*
 * Dialog that shows upload progress in a donut view; the caller creates it with empty arguments
 * and pushes progress through updateProgress.
 */
package com.app.smallvideo.list;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseDialogFragment;
import com.app.ui.util.NumberFormatUtil;
import com.zj.startuan.R;

import app.databinding.DonutProgressBinding;

public class UploadProgressDialogFragment extends BaseDialogFragment<DonutProgressBinding> {

    public static UploadProgressDialogFragment newInstance() {
        Bundle args = new Bundle();
        UploadProgressDialogFragment fragment = new UploadProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_dialogfragment_upload_smallvideo_progress;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void updateProgress(double progress, double maxProgress) {
        // Converts to a percentage of maxProgress: 30 of 120 gives 25, shown as text with a
        // percent sign and set as the donut's progress. It writes to binding, so the view must
        // already exist.
        double value = progress / maxProgress * 100;
        String text = NumberFormatUtil.stripZeros(NumberFormatUtil.formatDouble(value, 1));
        this.binding.donutProgress.setText(text + "%");
        this.binding.donutProgress.setProgress((float) value);
    }
}
