/*
 * Binds a video thumbnail layout made of a drawee image and a duration text view, both found by
 * id, under a root ConstraintLayout, with no variables. The constructor maps three views, passes
 * the image and the text to AvatarTitleBinding, and marks the binding dirty; executeBindings only
 * clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class VideoThumbBinding extends AvatarTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image and duration views take indexes 1 and 2 of the mapped array, matching the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.img_video, 1);
        sViewsWithIds.put(R.id.tv_duration, 2);
    }

    private final ConstraintLayout root;

    private long dirtyFlags = -1;

    public VideoThumbBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 for the root and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit here; hasPendingBindings reports true until executeBindings
            // sets the flags back to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
