/*
 * Local replacement for com.image.fresco.zoomable.ZoomableDraweeView (a repackaged zoomable-Fresco view,
 * never published). A Fresco SimpleDraweeView that can be pinched, panned and double-tapped through
 * its ZoomableHelper, and that lets a parent ViewPager page only once the image is at its edge.
 */
package com.image.fresco.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomableDraweeView extends SimpleDraweeView {

    private final ZoomableHelper helper = new ZoomableHelper(this);

    public ZoomableDraweeView(Context context) {
        super(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ZoomableDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ZoomableHelper getZoomableHelper() {
        return helper;
    }

    public void setZoomableListener(ZoomableHelper.Listener listener) {
        helper.setListener(listener);
    }

    /** Where the image is drawn before zooming, in view coordinates (empty until it has loaded). */
    RectF getImageBounds() {
        RectF bounds = new RectF();
        if (hasHierarchy()) {
            getHierarchy().getActualImageBounds(bounds);
        }
        if (bounds.isEmpty()) {
            bounds.set(0, 0, getWidth(), getHeight());
        }
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(helper.getMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return helper.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return helper.canScrollHorizontally(direction);
    }
}
