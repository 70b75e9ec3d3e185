package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Video;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base class for a video list row. The Video given to setVideo is kept in mVideo for the
 * subclass's bindings.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView thumbView 
    , SimpleDraweeView coverImage 
    , TextView titleText 
    , TextView authorText 
    , TextView viewCountText 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbView = thumbView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.viewCountText = viewCountText;
    }
    public final ImageView thumbView;
    public final SimpleDraweeView coverImage;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView viewCountText;
    protected Video mVideo;
    public abstract void setVideo(Video video);
}
