/*
 * Abstract binding for a music item with an icon, a cover image shown through a Fresco
 * SimpleDraweeView, and artist and title texts. Its one variable, a Music model, is set through
 * the abstract setMusic, and the protected mMusic field holds it for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Music;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MusicItemBinding extends ViewDataBinding {
    protected MusicItemBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView coverView 
    , SimpleDraweeView coverImage 
    , TextView artistText 
    , TextView titleText 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.coverImage = coverImage;
        this.artistText = artistText;
        this.titleText = titleText;
    }
    public final ImageView coverView;
    public final SimpleDraweeView coverImage;
    public final TextView artistText;
    public final TextView titleText;
    protected Music mMusic;
    public abstract void setMusic(Music music);
}
