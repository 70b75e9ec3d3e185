/*
 * Base binding for a video timeline layout, with final references to two FrameLayouts, a
 * RelativeLayout container, a VideoProgressView, two ImageViews (ivPlay, ivFlag) and six TextViews
 * (tvStart, tvEnd, tvCurrent, tvTotal, tvMark, tvHint); it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.module.video.videotimeline.VideoProgressView;

public abstract class AbstractVideoTimelineBinding extends ViewDataBinding {
    public final FrameLayout frameBottom;
    public final FrameLayout frameTop;
    public final ImageView ivFlag;
    public final ImageView ivPlay;
    public final VideoProgressView progressView;
    public final RelativeLayout rlContainer;
    public final TextView tvCurrent;
    public final TextView tvEnd;
    public final TextView tvHint;
    public final TextView tvMark;
    public final TextView tvStart;
    public final TextView tvTotal;

    /**
     * The six TextView parameters, and likewise the two FrameLayouts, are told apart only by
     * position, so a call that reorders them compiles and binds the wrong view to each field.
     */
    protected AbstractVideoTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameBottom
        , FrameLayout frameTop
        , RelativeLayout rlContainer
        , VideoProgressView progressView
        , ImageView ivPlay
        , ImageView ivFlag
        , TextView tvStart
        , TextView tvEnd
        , TextView tvCurrent
        , TextView tvTotal
        , TextView tvMark
        , TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameBottom = frameBottom;
        this.frameTop = frameTop;
        this.ivFlag = ivFlag;
        this.ivPlay = ivPlay;
        this.progressView = progressView;
        this.rlContainer = rlContainer;
        this.tvCurrent = tvCurrent;
        this.tvEnd = tvEnd;
        this.tvHint = tvHint;
        this.tvMark = tvMark;
        this.tvStart = tvStart;
        this.tvTotal = tvTotal;
    }
}
