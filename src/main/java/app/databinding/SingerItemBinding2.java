/*
 * Binds a Singer to a list item with an avatar drawee and a name text view under a
 * ConstraintLayout. setSinger stores the singer, registers it as observed field 0 and sets bit
 * 0x1. A change reported by the singer sets the same bit through onFieldChange, and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under the lock and, when either bit is set,
 * loads the singer's thumb into the avatar and its name into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.model.Singer;
import com.facebook.drawee.view.SimpleDraweeView;

public class SingerItemBinding2 extends SingerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout container;

    /**
     * Kept in this class rather than passed to the superclass constructor; it comes from index 2
     * of the mapped array.
     */
    private final TextView nameText;

    /**
     * Bit 0x1 marks a singer change and 0x2 a full rebind; executeBindings tests both with the
     * mask 0x3.
     */
    private long dirtyFlags = -1;

    public SingerItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SingerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (SimpleDraweeView) bindings[1]
        );
        this.avatar.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: setSinger leaves 0x1 pending, then invalidateAll replaces it with 0x2; 0x2
            // & 0x3 is nonzero, so the views are still refreshed.
            dirtyFlags = 0x2L;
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
        switch (localFieldId) {
            case 0:
                return onChangeSinger((Singer) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSinger(Singer Singer, int fieldId) {
        // Only field id 0 marks the item dirty; a notice for any other property id returns false,
        // and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSinger(Singer Singer) {
        updateRegistration(0, Singer);
        this.singer = Singer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String singerNameSingerName = null;
        com.app.model.Singer singer = this.singer;
        java.lang.String singerThumbSingerThumb = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null singer leaves both values null, and they are still passed to the image loader
            // and the text view.
            if (singer != null) {
                // read singer.name
                singerNameSingerName = singer.getName();
                // read singer.thumb
                singerThumbSingerThumb = singer.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.image.preset.ImagePresets.loadUrl(this.avatar, singerThumbSingerThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, singerNameSingerName);
        }
    }
}
