/*
 * Extends MZBannerView so that auto-scrolling starts again after a touch gesture is cancelled or
 * moves outside the view, but only while looping is enabled. The parent's loop flag is read once
 * by reflection when the view is built and kept in step through setCanLoop.
 */
package com.app.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhouwei.mzbanner.MZBannerView;

import app.common.log.Logger;

import java.lang.reflect.Field;

public class BannerView<T> extends MZBannerView<T> {

    private boolean canLoop;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initCanLoop();
    }

    /**
     * If the field lookup or the read fails, the error is only logged and canLoop stays false, so
     * the restart never happens until setCanLoop is called.
     */
    private void initCanLoop() {
        try {
            Class<?> clz = Class.forName("com.zhouwei.mzbanner.MZBannerView");
            Field field = clz.getDeclaredField("mIsCanLoop");
            field.setAccessible(true);
            canLoop = (boolean) field.get(BannerView.this);
        } catch (Exception e) {
            Logger.INSTANCE.d(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean canReStart = false;
        // Only a looping banner decides to restart, and the decision is made before the parent
        // consumes the event.
        if (canLoop) {
            // 修复ACTION_CANCEL,ACTION_OUTSIDE时候, 不重新设置自动滚动的bug
            int action = ev.getAction();
            canReStart = (action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_OUTSIDE);
        }

        // start() runs only after the superclass has handled the event.
        boolean result = super.dispatchTouchEvent(ev);

        if (canReStart) {
            Logger.INSTANCE.w("Fix when ACTION_CANCEL,ACTION_OUTSIDE not auto start bug!!!");
            start();
        }

        return result;
    }

    @Override
    public void setCanLoop(boolean canLoop) {
        super.setCanLoop(canLoop);

        // Keeps the local copy in step, because the reflected value is read only once, in the
        // constructor.
        this.canLoop = canLoop;
    }
}
