/*
 * Shows or hides the soft keyboard for a given view.
 */
package com.app.ui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.MyApplication;

/**
 * 软键盘操作工具类
 */

public class KeyboardUtil {

    /**
     * 设置软键盘显示
     *
     * @param view    输入框所在View
     * @param visible 是否可见
     */
    public static void setKeyboardVisible(View view, boolean visible) {
        // The input method service comes from the application instance, so callers don't need an
        // Activity context.
        InputMethodManager inputMethodManager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            // Hiding works through the view's window token, which only exists once the view is
            // attached to a window.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
