/*
 * Wraps a click listener, logging and dropping taps that AppUtils.isFastClick flags for the same
 * view id. Every other tap goes straight to the wrapped listener.
 */
package com.app.common.util;

import android.view.View;

import app.common.log.Logger;
import app.utils.AppUtils;

public class ThrottledClickListener implements View.OnClickListener {
    private View.OnClickListener delegate;

    public ThrottledClickListener(View.OnClickListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick(v.getId())) {
            Logger.error("点的太快了!!!");
            return;
        }
        delegate.onClick(v);
    }
}
