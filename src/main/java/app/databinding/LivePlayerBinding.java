/*
 * Abstract data binding base for a layout holding a cover ImageView, a Fresco SimpleDraweeView, a
 * TitleBar, an action TextView and a Tencent TXCloudVideoView. No variables are declared; a
 * concrete subclass locates the views and supplies them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.customview.titlebar.TitleBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class LivePlayerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final SimpleDraweeView thumbImage;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TXCloudVideoView videoView;

    protected LivePlayerBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView coverImage
        , @NonNull SimpleDraweeView thumbImage
        , @NonNull TitleBar titleBar
        , @NonNull TextView actionText
        , @NonNull TXCloudVideoView videoView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.videoView = videoView;
    }
}
