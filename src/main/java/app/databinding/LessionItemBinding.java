/*
 * Binds a Lession to a single title TextView, setting the title text and a right-hand drawable
 * chosen by whether the lesson is unlocked. setLession registers the object for change
 * notifications and marks it dirty; a change notification with field id 0 does the same through
 * onFieldChange; invalidateAll sets its own bit. executeBindings then snapshots and clears the
 * flags under the lock and updates the view only when the lession or invalidate-all bit was set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.Lession;
import com.app.ui.ViewUtils;
import com.zj.startuan.R;

public class LessionItemBinding extends AbstractLessionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LessionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LessionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, which setLession fills at index 0 via
        // updateRegistration.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
        );
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other localFieldId is ignored and returns
        // false.
        switch (localFieldId) {
        case 0 :
            return onChangeLession((Lession) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLession(Lession lession, int fieldId) {
        // Only field id 0 marks the row dirty; notifications with any other property id return
        // false and schedule nothing, so a changed title or isUnlock reaches the view only if the
        // Lession reports it with id 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLession(Lession lession) {
        // updateRegistration moves the change listener off any previous Lession and onto this one
        // before the field is replaced, so later notifications come from the new object.
        updateRegistration(0, lession);
        this.mLession = lession;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change under property id 44 to listeners on this binding, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under one lock means a change that arrives while
            // the view is being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object lessionIsUnlock = null;
        boolean lessionUnlocked = false;
        String lessionTitle = null;
        Drawable lessionDrawable = null;
        Lession lession = this.mLession;

        // Mask 0x3 covers both the lession bit and the invalidate-all bit, so either one causes a
        // full re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Lession, title and isUnlock both stay null, so the title text is set
                // to null and the locked drawable is shown.
                if (lession != null) {
                    // read lession.title
                    lessionTitle = lession.getTitle();
                    // read lession.isUnlock
                    lessionIsUnlock = lession.getIsUnlock();
                }

                // read ("1").equals(lession.isUnlock)
                lessionUnlocked = ("1").equals(lessionIsUnlock);
            if((dirtyFlags & 0x3L) != 0) {
                if(lessionUnlocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Only an isUnlock equal to the String "1" picks lession_nav; for example "1"
                // gives lession_nav, while "0", null or a non-String value such as Integer 1 gives
                // lession_locked.
                lessionDrawable = AppCompatResources.getDrawable(this.title.getContext(), lessionUnlocked ? R.drawable.lession_nav : R.drawable.lession_locked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Drawable and text are applied in the same dirty pass, so the icon and title are
            // always refreshed together.
            ViewUtils.setRightDrawable(this.title, lessionDrawable);
            TextViewBindingAdapter.setText(this.title, lessionTitle);
        }
    }

    /**
     * The all-ones start is replaced by invalidateAll in the constructor; its 0x2 bit then makes
     * the first executeBindings read the Lession even before setLession is called.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lession
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): lession.isUnlock is not "1" (locked drawable)
        flag 3 (0x8L): lession.isUnlock is "1" (nav drawable)
    flag mapping end*/
}
