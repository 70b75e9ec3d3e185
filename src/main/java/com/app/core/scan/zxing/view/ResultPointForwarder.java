package com.app.core.scan.zxing.view;

import g.b.b.n;
import g.b.b.o;

/**
 * 结果点回调
 */
public final class ResultPointForwarder implements o {
    private final ViewfinderView viewfinder;

    public ResultPointForwarder(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    /**
     * Each point goes to the viewfinder, which draws it on its next frame.
     */
    @Override
    public void a(n point) {
        viewfinder.addPossibleResult(point);
    }
}
