/*
 * Holds the views of a music row (cover, play button, avatar, title, subtitle) and the Music item
 * it shows. The constructor stores only the views and leaves music null; setMusic is left for
 * subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Music;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MusicItemBinding6 extends ViewDataBinding {
    public final ImageView cover;
    public final ImageView play;
    public final SimpleDraweeView avatar;
    public final TextView title;
    public final TextView subtitle;
    protected Music music;

    protected MusicItemBinding6(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, ImageView play, 
            SimpleDraweeView avatar, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.play = play;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }
    public abstract void setMusic(Music music);
}
