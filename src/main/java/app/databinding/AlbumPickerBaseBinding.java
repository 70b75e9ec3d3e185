/*
 * Holds the views of an album picker page: an image grid, a camera button, a folder row, a bottom
 * bar, a title bar, and texts for the folder name and the preview. The concrete binding supplies
 * them once through the constructor, and they stay final and public so the page's code can use
 * them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class AlbumPickerBaseBinding extends ViewDataBinding {
    public final GridView gvImageList;
    public final ImageView ivCamera;
    public final LinearLayout llFolder;
    public final RelativeLayout rlBottom;
    public final TitleBar title;
    public final TextView tvFolderName;
    public final TextView tvPreView;
    protected AlbumPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gvImageList
        , ImageView ivCamera
        , LinearLayout llFolder
        , RelativeLayout rlBottom
        , TitleBar title
        , TextView tvFolderName
        , TextView tvPreView
    ) {
        // The local field count passed on sizes the base class's observer slots for observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.gvImageList = gvImageList;
        this.ivCamera = ivCamera;
        this.llFolder = llFolder;
        this.rlBottom = rlBottom;
        this.title = title;
        this.tvFolderName = tvFolderName;
        this.tvPreView = tvPreView;
    }
}
