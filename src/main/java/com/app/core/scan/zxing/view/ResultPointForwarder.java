/*
 * Passes each candidate point reported by the ZXing decoding callback straight to the
 * ViewfinderView it was built with, which stores it for the next frame.
 */
package com.app.core.scan.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 结果点回调
 */
public final class ResultPointForwarder implements ResultPointCallback {
    private final ViewfinderView viewfinder;

    public ResultPointForwarder(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResult(point);
    }
}
