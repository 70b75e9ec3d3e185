/*
 * Loads a Thumb's image URL into a SimpleDraweeView through ImagePresets.loadUrl. setThumb stores
 * the object and sets dirty bit 0x1 but does not register it for change notifications. As a
 * result, only a new setThumb call, or invalidateAll with bit 0x2, schedules a reload.
 * executeBindings takes and clears the flags, and when either bit is set it reads getThumb() and
 * passes the result, which is null for a null Thumb, to loadUrl.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.preset.ImagePresets;

import com.app.model.Thumb;
import com.facebook.drawee.view.SimpleDraweeView;

public class ThumbBinding extends ThumbBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table: the image is found through its tag in slot 1 and the root is slot
        // 0, which gives the count of 2 below.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    public ThumbBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because setThumb registers no observable.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setThumb(Thumb Thumb) {
        this.thumb = Thumb;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there are no cases and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags together under the lock lets a setThumb that arrives
            // mid-pass schedule another rebind.
            mDirtyFlags = 0;
        }
        // variables
        Thumb thumb = this.thumb;
        // values
        java.lang.String thumbThumb = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // loadUrl runs once with a null URL even if no Thumb was set.
        if ((dirtyFlags & 0x3L) != 0) {
            if(thumb != null) {
                // read thumb.thumb
                thumbThumb = thumb.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImagePresets.loadUrl(this.thumbImage, thumbThumb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thumb
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
