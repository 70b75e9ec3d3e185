/*
 * Base dialog fragment that inflates a data-binding layout and follows a fixed setup order.
 * onCreate sets the no-title style from getDialogStyleRes(), onCreateView inflates getLayoutRes(),
 * and onViewCreated makes touches on the root dismiss the dialog while the first child swallows
 * clicks. onStart applies the cancelable flag, then configureWindow, then applyWindowAttrs. The
 * cancelable field, set through setCancelableFlag, governs back-press, touch-outside and
 * root-touch dismissal. BaseBottomDialogFragment overrides configureWindow and getThemeRes to
 * change the window.
 */
package com.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.app.manager.ComponentHub;
import com.app.manager.UserSession;
import com.jaltato.bar.b;
import com.zj.startuan.R;

import lib.common.event.ServiceCallbacks;

/**
 * DialogFragment基类
 */

public abstract class BaseDialogFragment<B extends ViewDataBinding>
        extends DialogFragment {

    /**
     * Used in onStart for both back-press cancel and touch-outside cancel, and by the root touch
     * listener.
     */
    protected boolean cancelable = true;
    protected B binding;
    protected ComponentHub account;
    protected UserSession settings;
    protected ServiceCallbacks dataHelper;

    public BaseDialogFragment() {
        this.account = ComponentHub.getInstance();
        this.settings = UserSession.getInstance();
        this.dataHelper = ServiceCallbacks.getInstance();
    }

    protected abstract int getLayoutRes();

    /**
     * Default window setup called from onStart; a null window skips it.
     */
    protected void configureWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            b.a(window, true,
                    android.R.color.transparent,
                    false,
                    true,
                    android.R.color.transparent, false);
        }
    }

    /**
     * Runs from onCreate after super, with no title and getDialogStyleRes() as the style.
     */
    protected void setupContent() {
        // setStyle has to run before the dialog is built in onCreateDialog, which is why it is
        // reached from onCreate.
        setStyle(STYLE_NO_TITLE, getDialogStyleRes());
    }

    /**
     * Runs after configureWindow in onStart. Clearing the decor view padding lets the content
     * reach the window edges. Window animations are set only when getThemeRes() is positive, so
     * returning 0 leaves them untouched.
     */
    protected void applyWindowAttrs() {
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        int theme = getThemeRes();
        if(theme > 0)
            window.setWindowAnimations(theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inflater passed in, unlike the bottom-sheet base; binding is null until this
        // runs.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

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
        Dialog dialog = getDialog();
        // Read again on every onStart, so a later setCancelableFlag reaches the dialog at its next
        // start, while the root touch listener reads the field directly.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // configureWindow sets layout and gravity before applyWindowAttrs clears padding and sets
        // animations; both need the dialog's window, which exists by onStart.
        configureWindow();
        applyWindowAttrs();
    }

    public String getStringRes(int stringId) {
        Activity parent = getActivity();
        if (parent == null || parent.isFinishing())
            return "";
        else
            return parent.getResources().getString(stringId);
    }

    /**
     * Returns this for chaining. It only takes effect if called before onStart runs.
     */
    public BaseDialogFragment setCancelableFlag(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Closes the dialog; also allowed after the host saved its state (e.g. from a result).
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 点击背景区域时关闭，内容区域拦截点击
        view.setOnTouchListener((v, event) -> {
                if(cancelable)
            dismiss();
                return false;
            });
        if(view instanceof ViewGroup){
            int count = ((ViewGroup) view).getChildCount();
            if(count > 0){
                ((ViewGroup)view).getChildAt(0).setOnClickListener(v -> {

                });
            }
        }
    }

    /**
     * Window animation style applied in applyWindowAttrs; a value of 0 or less skips setting
     * animations.
     */
    protected int getThemeRes() {
        return R.style.DialogAnimation;
    }

    protected int getDialogStyleRes() {
        return R.style.DialogStyle;
    }
}
