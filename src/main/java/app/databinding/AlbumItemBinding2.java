/*
 * Binds one Album onto an item layout with a cover image and three text views. setAlbum registers
 * the object as observable slot 0, sets dirty bit 0x1 and schedules a rebind. A whole-object
 * change reported through onFieldChange sets the same bit, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock, reads the four getters once if either
 * bit is set, then writes all four views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.preset.ImagePresets;
import com.app.model.Album;

public class AlbumItemBinding2 extends AlbumItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mRoot;
    /**
     * Held here rather than in the superclass; it is the view at mapped index 4 and receives the
     * album's viewNum.
     */
    private final TextView viewNumView;
    // runtime flag
    private long mDirtyFlags = -1;

    /**
     * Five mapped views: the root at 0, the cover, the two superclass text views and viewNumView
     * at 4.
     */
    public AlbumItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setAlbum(Album album) {
        // Slot 0 matches onFieldChange; registering a new album stops change events from the one
        // set before.
        updateRegistration(0, album);
        this.album = album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that its property with id 2 changed; the views wait
        // for the scheduled rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which lies inside the 0x3 mask, so the next pass rewrites every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private AlbumItemBinding2(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // One observable slot, for the album registered at slot 0.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.viewNumView = (android.widget.TextView) bindings[4];
        this.viewNumView.setTag(null);
        this.signerText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are written with null values even if setAlbum is never
        // called.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbum((Album) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbum(Album album, int fieldId) {
        // Only field id 0, the whole-object change, is handled; a single property change on the
        // album returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change during the view
            // writes sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Album album = this.album;
        // album.thumb
        java.lang.String thumb = null;
        // album.viewNum
        java.lang.String viewNum = null;
        // album.title
        java.lang.String title = null;
        // album.signerName
        java.lang.String signerName = null;
        // album != null
        boolean albumJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // read album != null
                albumJavaLangObjectNull = (album != null);
                // With a null album all four strings stay null, so the texts are cleared and
                // loadUrl receives null.
                if (albumJavaLangObjectNull) {


                    // read album.thumb
                    thumb = album.getThumb();
                    // read album.viewNum
                    viewNum = album.getViewNum();
                    // read album.title
                    title = album.getTitle();
                    // read album.signerName
                    signerName = album.getSignerName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImagePresets.loadUrl(this.coverImage, thumb);
            // viewNumView gets viewNum, signerText gets signerName and titleText gets the title.
            TextViewBindingAdapter.setText(this.viewNumView, viewNum);
            TextViewBindingAdapter.setText(this.signerText, signerName);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
