/*
 * Binds one tab item: a Tab supplies the title text, and its selected state picks the title color.
 * setTab registers the tab as observed slot 0 and marks it dirty, and onChangeTab turns change
 * notices into dirty bits. executeBindings reads the bits and updates the text, the color, or
 * both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.Tab;
import com.zj.startuan.R;

public class ItemTabBinding extends TabBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1 tab, 0x2 tab field 77, 0x4 invalidate all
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
            // 0x4 is inside both masks used in executeBindings (0x7 and 0x5), so everything is
            // rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public ItemTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTabBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {

        // One observed slot, used by the updateRegistration(0, tab) call in setTab.
        super(bindingComponent, root, 1
                , (TextView) bindings[0]
                );
        this.tvTitle.setTag(null);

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
        switch (fieldId) {
            case 0 :
                return onChangeTab((Tab) value, bindingComponent);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1 and id 77 sets 0x2. 0x2 is inside 0x7 but not 0x5, so a notice with id 77
     * refreshes only the color, not the title.
     */
    private boolean onChangeTab(Tab bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String tabTitle = null;
        Tab tab = null;
        boolean tabSelectedBoolean = false;
        int javaLangObjectNullIntTvTitleAndroidColorColor_333333IntTvTitleAndroidColorColor_999999 = 0;

        // Takes a snapshot of the bits and clears them under the lock, so changes made during
        // binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

                tab = this.tab;

        // A null tab counts as not selected, which gives color_999999.
        if ((dirtyFlags & 0x7L) != 0) {
            tabSelectedBoolean = tab != null ? tab.isSelected() : false;

                if ((dirtyFlags & 0x7L) != 0) {
                    if(tabSelectedBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // text: color_333333 when selected, else color_999999
                javaLangObjectNullIntTvTitleAndroidColorColor_333333IntTvTitleAndroidColorColor_999999 = tabSelectedBoolean ? getColorFromResource(tvTitle, R.color.color_333333) : getColorFromResource(tvTitle, R.color.color_999999);
        }
        // Example: setTab sets 0x1. Both 0x1 & 0x5 and 0x1 & 0x7 are nonzero, so the title and the
        // color both update. With a null tab the title stays null and is set as null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (tab != null) {
                    tabTitle = tab.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvTitle.setTextColor(javaLangObjectNullIntTvTitleAndroidColorColor_333333IntTvTitleAndroidColorColor_999999);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, tabTitle);
        }
    }
    @Override
    public void setTab(Tab tab) {
        // Registering slot 0 makes change notices from this Tab reach onFieldChange as case 0.
        updateRegistration(0, tab);
        this.tab = tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

}
