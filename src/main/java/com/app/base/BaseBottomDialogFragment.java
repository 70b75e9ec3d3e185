package com.app.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.jaltato.bar.b;
import com.zj.startuan.R;

/**
 * 底部弹出框基类
 */

public abstract class BaseBottomDialogFragment<B extends ViewDataBinding>
        extends BaseDialogFragment<B> {

    /**
     * Uses a transparent status bar and a navigationColor navigation bar, and sits at the bottom
     * across the full width. If there is no window yet, nothing is styled.
     */
    @Override
    protected void configureWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            b.a(window, true,
                    android.R.color.transparent,
                    false,
                    true,
                    R.color.navigationColor, true);
        }
    }

    /**
     * This animation is applied by applyWindowAttrs in the base class.
     */
    @Override
    protected int getThemeRes() {
        return R.style.DialogAnimationBottom;
    }
}
