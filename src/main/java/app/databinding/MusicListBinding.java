/*
 * Concrete binding for a music list page that maps views and tracks one observed slot, but puts no
 * data into views. mapBindings finds the root and six id views, and the constructor hands the six
 * to AbstractMusicPageBinding. Change notices for a com.app.model.Music in registration slot 0
 * only set dirty bit 0x1. executeBindings takes and clears the bits without testing any of them,
 * so a pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class MusicListBinding extends AbstractMusicPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.rll, 4);
        sViewsWithIds.put(R.id.rcv, 5);
        sViewsWithIds.put(R.id.play_control, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;
    private long dirtyFlags = -1;
    public MusicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six id views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MusicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, the slot that onFieldChange
        // routes to onChangeMusic.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.app.module.music.view.MusicControlView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.app.core.view.RefreshLoadLayout) bindings[4]
                , (com.jaltato.bar.StatusBarPlaceHolderView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is kept apart from the 0x1 Music bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
                return onChangeMusic((com.app.model.Music) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusic(com.app.model.Music Music, int fieldId) {
        // Only the whole-object notice, fieldId 0, counts as a change; other property ids return
        // false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, and no mask is applied to them
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
