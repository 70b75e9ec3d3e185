/*
 * Base bottom-sheet dialog fragment that inflates a data-binding layout from getLayoutRes() in
 * onCreateView. Each time the dialog is shown, the sheet opens fully expanded with a zero peek
 * height and is dismissed once it settles collapsed. onStart calls setStatusBarStyle on every
 * start. The resource helpers return -1, 0 or an empty string instead of reading resources when
 * there is no host activity or it is finishing.
 */
package com.app.base;

import app.common.log.Logger;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zj.startuan.R;

/**
 * 底部弹出框基类
 */

public abstract class BaseBottomSheetFragment<B extends ViewDataBinding> extends BottomSheetDialogFragment {

    protected B binding;

    protected UserSession settings;
    protected ComponentHub account;

    public BaseBottomSheetFragment() {
        settings = UserSession.getInstance();
        account = ComponentHub.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, and this listener fires on every show,
        // so the expanded state is applied again on each show.
        getDialog().setOnShowListener(
                dialog -> {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                    // 弹出后直接展开，收起时关闭对话框
                    BottomSheetBehavior behavior = BottomSheetBehavior.from((View) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // A peek height of 0 means the collapsed state shows nothing, which is why
                    // collapsing is handled as closing below.
                    behavior.setPeekHeight(0);

                    // Every settle into STATE_COLLAPSED calls dismiss(). Collapsed is treated as an end
                    // state, not a resting position.
                    behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(View bottomSheet, int newState) {
                            Logger.debug("newState:" + newState);
                            if(newState == BottomSheetBehavior.STATE_COLLAPSED){
                                dismiss();
                            }
                        }

                        @Override
                        public void onSlide(View bottomSheet, float slideOffset) {
                            Logger.debug("slideOffset:" + slideOffset);
                        }
                    });
                });
        // Inflates with the host's inflater from getActivity(), not the one passed in. binding is null
        // before this runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                getLayoutRes(), container, false);
        return binding.getRoot();
    }

    protected abstract int getLayoutRes();

    /**
     * Returns -1 when there is no host activity or it is finishing, otherwise the colour value
     * from this fragment's resources.
     */
    public int getColorRes(int colorRes) {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return -1;
        else
            return getResources().getColor(colorRes);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStatusBarStyle();
    }

    /**
     * Called from onStart after super.onStart, when the dialog's window exists; a null window
     * skips the styling. Subclasses may override it.
     */
    protected void setStatusBarStyle() {
        Window window = getDialog().getWindow();
        if (window != null) {
            com.jaltato.bar.b.a(window, true,
                    android.R.color.transparent,
                    false,
                    true,
                    R.color.white, true);
        }
    }

    /**
     * Returns 0 when the host is missing or finishing, otherwise the dimension in pixels.
     */
    public float getDimenValue(int dimenRes) {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return 0;
        else
            return getResources().getDimension(dimenRes);
    }

    /**
     * Reads through the host's resources; the empty string stands for a missing or finishing host.
     */
    public String getStringRes(int stringId) {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return "";
        else
            return parent.getResources().getString(stringId);
    }
}
