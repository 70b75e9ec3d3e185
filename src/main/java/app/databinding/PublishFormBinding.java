/*
 * Concrete two-way binding for a form whose two EditTexts are backed by two observable StringState
 * objects. Each state's text is pushed into its EditText, and TextWatchers attached on a full bind
 * write every edit back through InverseBindingListeners. The text of the state in primaryGroup
 * also enables or disables firstLabel. Dirty bits 0x1 and 0x4 drive firstInput, 0x2 and 0x8 drive
 * secondInput and firstLabel, and 0x10 is the full-invalidate bit that also attaches the watchers.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.binding.fields.StringState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.bar.StatusBarPlaceHolderView;
import com.zj.startuan.R;

public class PublishFormBinding extends ProfileInputBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill slots 4 to 8; the root at slot 0 and slots 1 to 3 come from
        // binding tags, giving the nine slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_publish_tip, 6);
        sViewsWithIds.put(R.id.sdv_thumb, 7);
        sViewsWithIds.put(R.id.tv_set_thumb, 8);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleTextListener = new InverseBindingListener() {
        // Runs after each edit of firstInput; reads its current text and writes it into the
        // StringState held in secondaryGroup, dropping the edit when no state is set.
        @Override
        public void onChange() {
            // Inverse of secondaryGroup.text
            //         is secondaryGroup.text = (java.lang.String) callbackArg_0
            java.lang.String secondaryGroupText = TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // secondaryGroup
            StringState secondaryGroup = PublishFormBinding.this.secondaryGroup;
            // secondaryGroup != null
            boolean secondaryGroupJavaLangObjectNull = false;

            // secondaryGroup.text = (java.lang.String) callbackArg_0
            secondaryGroupJavaLangObjectNull = (secondaryGroup) != (null);
            if (secondaryGroupJavaLangObjectNull) {


                secondaryGroup.setText(((java.lang.String) secondaryGroupText));
            }
        }
    };

    private InverseBindingListener subtitleTextListener = new InverseBindingListener() {
        // Counterpart for secondInput: copies its text into the state held in primaryGroup when
        // one is present.
        @Override
        public void onChange() {
            // Inverse of primaryGroup.text
            //         is primaryGroup.text = (java.lang.String) callbackArg_0
            java.lang.String primaryGroupText = TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // primaryGroup
            StringState primaryGroup = PublishFormBinding.this.primaryGroup;
            // primaryGroup.text = (java.lang.String) callbackArg_0
            // primaryGroup != null
            boolean primaryGroupJavaLangObjectNull = false;



            primaryGroupJavaLangObjectNull = (primaryGroup) != (null);
            if (primaryGroupJavaLangObjectNull) {


                primaryGroup.setText(((java.lang.String) primaryGroupText));
            }
        }
    };


    public PublishFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PublishFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 holds the state given to setPrimaryGroup and 1 the state given
        // to setSecondaryGroup, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (SimpleDraweeView) bindings[7]
                , (StatusBarPlaceHolderView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
        );
        // Only the four tagged views in slots 0 to 3 carry binding tags to clear; the id-mapped
        // views are left untouched.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(root);
        // The listener fields are already initialized when this runs, so the watchers attached on
        // the first executeBindings are never null; dirtyFlags becomes 0x10.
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
        synchronized (this) {
            dirtyFlags = 0x10L;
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
            case 0:
                return onChangeTitleCallback((StringState) object, fieldId);
            case 1:
                return onChangeSubtitleCallback((StringState) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 changes: field id 0, a whole-object change, sets 0x1 and field id 94 sets 0x4; both
     * bits lie in mask 0x15, so either one refreshes firstInput.
     */
    private boolean onChangeTitleCallback(StringState StringState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 counterpart: 0x2 or 0x8, both inside mask 0x1a, so either refreshes secondInput and
     * firstLabel.
     */
    private boolean onChangeSubtitleCallback(StringState StringState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the state in the secondaryGroup field under slot 0, so its text fills firstInput and
     * edits to firstInput are written back to it.
     */
    @Override
    public void setPrimaryGroup(@Nullable StringState StringState) {
        updateRegistration(0, StringState);
        this.secondaryGroup = StringState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Stores the state in the primaryGroup field under slot 1; its text fills secondInput and
     * decides whether firstLabel is enabled.
     */
    @Override
    public void setSecondaryGroup(@Nullable StringState StringState) {
        updateRegistration(1, StringState);
        this.primaryGroup = StringState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.binding.fields.StringState secondaryGroup = this.secondaryGroup;
        com.app.binding.fields.StringState primaryGroup = this.primaryGroup;
        java.lang.String secondaryGroupText = null;
        java.lang.String primaryGroupText = null;
        boolean primaryGroupTextIsEmptyLabelCondition = false;
        boolean labelCondition = false;

        // Mask 0x15 combines 0x10, 0x4 and 0x1, so firstInput is refreshed after a full
        // invalidate, a new state or whole-object change in slot 0, or a field id 94 change.
        if ((dirtyFlags & 0x15L) != 0) {



                if (secondaryGroup != null) {
                    // read secondaryGroup.text
                    secondaryGroupText = secondaryGroup.getText();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (primaryGroup != null) {
                    // read primaryGroup.text
                    primaryGroupText = primaryGroup.getText();
                }


                // Example: text "" or null makes isEmpty true, so labelCondition is false and
                // firstLabel is disabled; text "a" enables it.
                primaryGroupTextIsEmptyLabelCondition = TextUtils.isEmpty(primaryGroupText);


                labelCondition = !(primaryGroupTextIsEmptyLabelCondition);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, secondaryGroupText);
        }
        // Only the full-invalidate bit attaches the watchers, so they are installed after
        // construction or invalidateAll rather than on every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, titleTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, subtitleTextListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, primaryGroupText);
            this.firstLabel.setEnabled(labelCondition);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
