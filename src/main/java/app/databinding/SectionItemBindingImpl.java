/*
 * Binds a SectionDetail.Section to a list row: thumbnail URL, title and duration text, lock-icon
 * visibility from whether isUnlock equals "0", and a title colour chosen by whether isSelected
 * equals "1". setSection and observed field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose bits were set. The section is registered as local field 0, so its property
 * notifications come back through onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zj.startuan.R;

public class SectionItemBindingImpl extends SectionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every view is found by its layout tag instead of by id. That is why
        // all five views have their tags cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Private to this class; executeBindings only changes its visibility.
     */
    @NonNull
    private final android.widget.ImageView lockIcon;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, the thumbnail, the lock icon and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed section's local field. The thumbnail is slot 1, the title slot 4
        // and the duration slot 3, in the order SectionItemBinding's constructor expects.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lockIcon = (android.widget.ImageView) bindings[2];
        this.lockIcon.setTag(null);
        this.thumb.setTag(null);
        this.title.setTag(null);
        this.duration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit with no source field. It is part of every mask tested in
                // executeBindings (0xf, 0x9, 0xb, 0xd), so this one bit makes the next rebind
                // refresh every view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id of the "section" variable
        if (76 == variableId) {
            setSection((com.app.model.SectionDetail.Section) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.app.model.SectionDetail.Section Section) {
        // Moves the observation in local field 0 from the previous section to this one. Changes to
        // the old object then stop reaching onFieldChange.
        updateRegistration(0, Section);
        this.mSection = Section;
        synchronized(this) {
            // Bit 0x1 stands for the whole section, and every later mask test includes it, so all
            // views get refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the section variable, id 76, changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the section that setSection registered.
                return onSectionChanged((com.app.model.SectionDetail.Section) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id ORs in only the bit for the views it affects, so the rebind can skip
     * the others.
     */
    private boolean onSectionChanged(com.app.model.SectionDetail.Section Section, int fieldId) {
        // 0: whole object, 36: isUnlock, 35: isSelected
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    // isUnlock only affects the lock icon, whose masks 0xb and 0xf include 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    // isSelected only affects the title colour, whose mask 0xd includes 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids change nothing bound here, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionDuration = null;
        com.app.model.SectionDetail.Section section = mSection;
        int titleAndroidColorColorF3563BTitleAndroidColorColor333333 = 0;
        java.lang.String sectionThumb = null;
        java.lang.String sectionTitle = null;
        boolean sectionIsUnlockEqualValue0 = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, after setSection the flags are 0x1, and 0x1 & 0x9 is non-zero, so all
            // three strings are read. After only an isSelected change (0x4), 0x4 & 0x9 is zero and
            // this block is skipped.
            if ((dirtyFlags & 0x9L) != 0 && section != null) {
                // read section.duration, section.title, section.thumb
                sectionDuration = section.getDuration();
                sectionTitle = section.getTitle();
                sectionThumb = section.getThumb();
            }
            // A null section compares null with "0", which yields false.
            if ((dirtyFlags & 0xbL) != 0) {
                // read ("0").equals(section.isUnlock)
                sectionIsUnlockEqualValue0 = ("0").equals(section != null ? section.getIsUnlock() : null);
            }
            // A null section, or any isSelected other than "1", picks the second colour resource.
            // The colour is resolved through the title view.
            if ((dirtyFlags & 0xdL) != 0) {
                // read ("1").equals(section.isSelected)
                boolean sectionIsSelectedEqualValue1 = ("1").equals(section != null ? section.getIsSelected() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(sectionIsSelectedEqualValue1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read ("1").equals(section.isSelected) ? @color/color_f3563b : @color/color_333333
                titleAndroidColorColorF3563BTitleAndroidColorColor333333 = ((sectionIsSelectedEqualValue1) ? (getColorFromResource(title, R.color.color_f3563b)) : (getColorFromResource(title, R.color.color_333333)));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs when any bit in 0xb is set: the whole section (0x1), isUnlock (0x2) or a full
            // invalidation (0x8).
            com.app.ui.ViewUtils.setGoneOrVisible(this.lockIcon, (sectionIsUnlockEqualValue0));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null section, the three values are still null here and are passed on
            // unchanged.
            app.image.preset.ImagePresets.loadUrl(this.thumb, sectionThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sectionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, sectionDuration);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for bits 0x1, 0x4 or 0x8 and applies the colour resolved above.
            this.title.setTextColor(titleAndroidColorColorF3563BTitleAndroidColorColor333333);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): section.isUnlock
        flag 2 (0x4L): section.isSelected
        flag 3 (0x8L): null
        flag 4 (0x10L): ("1").equals(section.isSelected) is false
        flag 5 (0x20L): ("1").equals(section.isSelected) is true
    flag mapping end*/
}
