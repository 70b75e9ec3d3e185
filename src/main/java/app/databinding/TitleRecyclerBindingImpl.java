/*
 * Binds a titled list layout with no data variables. mapBindings finds the root and five id-mapped
 * views, and the private constructor passes them to TitleRecyclerBinding in that class's parameter
 * order. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class TitleRecyclerBindingImpl extends TitleRecyclerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a slot from 1 to 5. The constructor reads slot 5 as the RecyclerView, 1 as
        // the TitleBar, 3 as the subtitle, 4 as the tip and 2 as the title, so changing a slot
        // here means changing the matching cast.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.rcv, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks all bits as pending. invalidateAll narrows it to 0x1, and executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public TitleRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleRecyclerBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {

        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (TitleBar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
