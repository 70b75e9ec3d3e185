/*
 * Shows a list of image folders in a popup above a dimming mask. The list slides up from below
 * when the popup opens and back down when it closes. The constructor inflates the layout, puts an
 * adapter over the given folder list, and registers a one-shot layout listener that caps the list
 * height and plays the entry animation. dismiss() does not close the window at once: it plays the
 * exit animation and closes the window only when that animation ends. isAnimating is set when
 * either animation starts and cleared when it ends; while it is set, dismiss and showAtLocation do
 * nothing.
 */
package com.app.core.imagepicker.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.e.e.folder.FolderAdapter;
import com.app.e.e.image.Category;
import com.zj.startuan.R;

import java.util.List;

class FolderPopupWindow extends PopupWindow implements View.OnClickListener {

    private FolderAdapter adapter;
    private ListView folderList;
    private View maskView;
    /**
     * Shared by both animations so that a dismiss or show request arriving mid-animation is
     * dropped instead of starting a second, overlapping animation.
     */
    private boolean isAnimating = false;
    private List<Category> folders;

    FolderPopupWindow(Context context, List<Category> folders) {
        super(context);

        this.folders = folders;

        final View contentView = View.inflate(context, R.layout.ipk_popwindow_folder, null);
        folderList = (ListView) contentView.findViewById(R.id.lvFolders);
        maskView = contentView.findViewById(R.id.masker);

        adapter = new FolderAdapter(FolderPopupWindow.this.folders);
        folderList.setAdapter(adapter);
        maskView.setOnClickListener( this );

        setContentView(contentView);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);

        // once measured, cap the list at three quarters of the content height and animate it in
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height cap and entry animation run once, not again on every
                // later layout pass of the popup.
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int maxHeight = contentView.getHeight() * 3 / 4;

                int height = folderList.getHeight();

                final ViewGroup.LayoutParams layoutParams = folderList.getLayoutParams();
                // Example: content height 800 gives a cap of 600, so a 900-pixel list is cut to
                // 600 and scrolls, while a 400-pixel list keeps 400.
                layoutParams.height = height <= maxHeight ? height : maxHeight;
                folderList.setLayoutParams(layoutParams);

                animateIn();
            }
        });
    }

    @Override
    public void dismiss() {
        // While the entry animation is running, a tap on the mask is ignored rather than queued,
        // so the user must tap again once it finishes.
        if (!isAnimating) {
            animateOut();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.masker) {
            dismiss();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A null or empty folder list never opens the window, so callers can call this without
        // checking first.
        if (folders != null && folders.size() != 0 && !isAnimating) {
            animateIn();

            super.showAtLocation(parent, gravity, x, y);
        }
    }

    private void animateOut() {
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1, 0);
        // Ends one list height below the list's laid-out position, which moves it out of sight at
        // the bottom while the mask fades.
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(folderList, "translationY",
                0, folderList.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(maskAnimator, listAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                // Calls PopupWindow's own dismiss directly, because the overridden dismiss would
                // see isAnimating false and start another exit animation instead of closing.
                FolderPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private void animateIn() {
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0, 1);
        // The start offset is the list's current height; if the list has not been laid out yet
        // this is 0, so only the mask fades in.
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(folderList, "translationY",
                folderList.getHeight(), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(maskAnimator, listAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Call this after the folder data changes so the list redraws.
     */
    void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener is stored on the adapter, which reports folder taps to it.
     */
    void setSelectedFolder(FolderAdapter.OnFolderSelectedListener listener) {
        adapter.setOnFolderSelectedListener(listener);
    }
}
