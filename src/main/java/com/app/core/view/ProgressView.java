/*
 * Shows a 20 dp indeterminate spinner, drawn with the pull-refresh loading drawable and centered
 * in a frame that takes clicks for itself.
 */
package com.app.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zj.startuan.R;

import app.common.log.Logger;
import app.utils.DensityUtil;

public class ProgressView extends FrameLayout {

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ProgressBar progressBar = new ProgressBar(context);
        Drawable d = context.getDrawable(R.drawable.pull_refresh_progress_loading);
        progressBar.setIndeterminateDrawable(d);
        progressBar.setIndeterminate(true);
        // Converted to pixels once and used for both width and height.
        int size = DensityUtil.dpToPx(context, 20.0F);
        LayoutParams  params = new LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        this.addView(progressBar);
        // Setting a click listener makes the frame clickable, so taps stop here instead of
        // reaching the views beneath it; each one is only logged as an error.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // intercept click events
                Logger.DEFAULT.e("Invalid click!");
            }
        });
    }

}
