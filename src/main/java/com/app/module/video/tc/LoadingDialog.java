/*
 * The views are built in code, and the last progress is kept in a field, so setProgress works
 * whether or not the views exist yet. It stores the value, updates the views when they are
 * present, and onCreateView applies the stored value. After onDestroyView drops the views,
 * setProgress only stores.
 */
package com.app.module.video.tc;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Progress of a video being generated, 0 to 100, with a cancel button. Cancel runs the listener
 * and closes the dialog.
 */
public class LoadingDialog extends DialogFragment {
    /**
     * Null before onCreateView and after onDestroyView, which is why setProgress checks it.
     */
    private ProgressBar progressBar;
    private TextView progressText;
    private View.OnClickListener cancelListener;
    /**
     * The last value given, applied when the view is created. It is not clamped, so 150 shows
     * "150%" while the bar stops at its max of 100.
     */
    private int progress;

    public void setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // progressText is set and cleared together with progressBar, so checking one covers both.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }

    /**
     * Lets a reused dialog start again from 0%.
     */
    public void resetProgress() {
        setProgress(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 24 dp in pixels, for example 72 px at density 3. The bar is 8 of these wide, which is
        // 192 dp.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(padding * 8, ViewGroup.LayoutParams.WRAP_CONTENT));

        progressText = new TextView(getContext());
        progressText.setGravity(Gravity.CENTER);
        root.addView(progressText);

        TextView cancelButton = new TextView(getContext());
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setPadding(padding, padding / 2, padding, 0);
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Allowing state loss lets cancel close the dialog even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        root.addView(cancelButton);

        // Shows any progress that was set before the view existed.
        setProgress(progress);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background leaves only the white root visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressBar = null;
        progressText = null;
    }
}
