/*
 * Abstract binding for a video item with an action icon, a cover image, and like-count, author and
 * title texts, all fixed as public final fields in the constructor. Its single Video variable is
 * set through the abstract setVideo, and mVideo holds it for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Video;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class VideoItemBinding extends ViewDataBinding {
    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView actionIcon 
    , SimpleDraweeView coverImage 
    , TextView likeCountText 
    , TextView authorText 
    , TextView titleText 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.coverImage = coverImage;
        this.likeCountText = likeCountText;
        this.authorText = authorText;
        this.titleText = titleText;
    }
    public final ImageView actionIcon;
    public final SimpleDraweeView coverImage;
    public final TextView likeCountText;
    public final TextView authorText;
    public final TextView titleText;
    protected Video mVideo;
    public abstract void setVideo(Video video);
}
