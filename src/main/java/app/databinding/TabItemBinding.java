/*
 * Binds a Tab object to a row with a title TextView and a switch, and observes the tab so that its
 * change reports trigger a rebind. setTab registers the tab in slot 0 and marks it dirty.
 * onFieldChange marks bits per reported field. executeBindings reads the title and status only for
 * the bits set, then writes them to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.model.Tab;

public class TabItemBinding extends TabSwitchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table is given, so all three views are found through their binding tags, which the
     * constructor clears.
     */
    private static final android.util.SparseIntArray viewIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    /**
     * Bits: 0x1 means the tab was replaced or reported field 0. 0x2 means field 84 was reported.
     * 0x4 means a full invalidation. -1 starts with all set.
     */
    private long dirtyFlags = -1;

    public TabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the title at 1 and the switch at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which setTab uses for the tab.
        super(bindingComponent, root, 1
                , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks 0x7 and 0x5, so a full invalidation refreshes
                // the title and the switch.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Slot 0 is the only registered slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTabChanged((Tab) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks 0x1, which refreshes both views. Field 84 marks only 0x2, which is covered by
     * mask 0x7 but not 0x5, so only the switch updates. Other field ids are ignored.
     */
    private boolean onTabChanged(Tab object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTab(Tab Tab) {
        // Registering slot 0 before storing the tab means change reports from the new tab are
        // received, and the old tab is no longer watched.
        updateRegistration(0, Tab);
        this.tab = Tab;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tabStatus = 0;
        boolean androidDatabindingBooleanObservableFieldPrimitiveTabStatus1AndroidDatabindingBooleanObservableFieldPrimitiveTabNonNull = false;
        java.lang.String androidDatabindingTextViewUtilsSetPrimitivePlainTextTabTitleInt0 = null;
        Tab tab = this.tab;

        // With a null tab, the status stays 0 and the switch becomes unchecked.
        if ((dirtyFlags & 0x7L) != 0) {


                if (tab != null) {
                    // read tab.status
                    tabStatus = tab.getStatus();
                }


                // read tab.status == 1
                androidDatabindingBooleanObservableFieldPrimitiveTabStatus1AndroidDatabindingBooleanObservableFieldPrimitiveTabNonNull = (tabStatus) == (1);
        }
        // A title change alone (field 84, bit 0x2) skips this block, since 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {


                if (tab != null) {
                    // read tab.title
                    androidDatabindingTextViewUtilsSetPrimitivePlainTextTabTitleInt0 = tab.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null tab or title passes null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidDatabindingTextViewUtilsSetPrimitivePlainTextTabTitleInt0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, androidDatabindingBooleanObservableFieldPrimitiveTabStatus1AndroidDatabindingBooleanObservableFieldPrimitiveTabNonNull);
        }
    }
}
