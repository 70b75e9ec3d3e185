/*
 * Base binding for a layout that shows a com.app.model.Album. One SimpleDraweeView and two
 * TextViews are stored as public final fields in the constructor, and setAlbum is left abstract
 * for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumItemBinding extends ViewDataBinding{
    protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , android.widget.TextView signerText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.signerText = signerText;
        this.titleText = titleText;
    }
    public abstract void setAlbum(com.app.model.Album value);

    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    public final android.widget.TextView signerText;
    public final android.widget.TextView titleText;
    /**
     * Mutable and left unset here, for a subclass to assign.
     */
    protected com.app.model.Album album;
}
