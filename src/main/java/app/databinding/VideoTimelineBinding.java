/*
 * Abstract base for a video timeline screen holding six views as public final fields: two
 * FrameLayouts, a play button, a toolbar layout, a VideoProgressView and a title bar. It has no
 * bound variables; a subclass maps the views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.app.module.video.videotimeline.VideoProgressView;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class VideoTimelineBinding extends ViewDataBinding {

    public final FrameLayout playerContainer;

    public final ImageButton playButton;

    public final FrameLayout overlayContainer;

    public final RelativeLayout toolbarLayout;

    public final VideoProgressView progressView;

    public final TitleBar titleBar;

    /**
     * Both FrameLayout parameters share one type, so playerContainer and overlayContainer are told
     * apart only by their position.
     */
    protected VideoTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout playerContainer
            , ImageButton playButton
            , FrameLayout overlayContainer
            , RelativeLayout toolbarLayout
            , VideoProgressView progressView
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerContainer = playerContainer;
        this.playButton = playButton;
        this.overlayContainer = overlayContainer;
        this.toolbarLayout = toolbarLayout;
        this.progressView = progressView;
        this.titleBar = titleBar;
    }
}
