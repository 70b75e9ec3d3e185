/*
 * Two-way binds two text fields and two icons of an input dialog to four observable holders, two
 * StringState text holders and two ToggleState switches, registered as slots 0 to 3. Text flows
 * from the holders into phoneEdit and codeEdit, and two InverseBindingListener watchers send each
 * edit back into its holder through setText. Each toggle's isEnabled drives one field's password
 * visibility and one icon's selected state. Dirty bits 0x1 to 0x8 mark a new or whole-changed
 * holder, 0x10 to 0x80 mark field 94 of each holder, and 0x100 marks invalidateAll.
 * executeBindings rewrites only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.app.ui.ViewUtils;
import com.zj.startuan.R;

public class EditDialogBinding extends LoginInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id at indices 5 to 8; the root is at 0, the edits at 1 and 2, and the
     * icons at 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_complete, 8);
    }

    // views
    private final ConstraintLayout mRoot;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        // Runs when phoneEdit's text changes. It stores the current string in whatever
        // titleListener holds at that moment, so a holder swapped in later still receives edits; a
        // null holder drops the edit.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            StringState listener = titleListener;
            boolean listenerNotNull = listener != null;
            if (listenerNotNull) {
                listener.setText(text);
            }
        }
    };
    /**
     * Same round trip for codeEdit, feeding completeListener.
     */
    private InverseBindingListener tipWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(codeEdit);
            StringState listener = completeListener;
            boolean listenerNotNull = listener != null;
            if (listenerNotNull) {
                listener.setText(text);
            }
        }
    };
    // runtime flag
    private long mDirtyFlags = -1;

    public EditDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine mapped views: the root, two edits, two icons and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTextListener(StringState titleListener) {
        // Slot 0 pairs with onChangeTitleListener; bit 0x1 refreshes phoneEdit's text.
        updateRegistration(0, titleListener);
        this.titleListener = titleListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setSecondListener(ToggleState completeEnabled) {
        // Slot 2 pairs with onChangeCompleteEnabled; bit 0x4 refreshes codeEdit's password state
        // and leftIcon.
        updateRegistration(2, completeEnabled);
        this.completeEnabled = completeEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is set only here, so the text watchers are attached only on passes after
            // invalidateAll, the first one coming from the constructor. Every mask also includes
            // 0x100, so all views refresh.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    private EditDialogBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Four observable slots, one per holder, matching the ids 0 to 3 passed to
        // updateRegistration.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.jaltato.customview.titlebar.TitleBar) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(ToggleState titleEnabled) {
        // Slot 1 pairs with onChangeTitleEnabled; bit 0x2 refreshes phoneEdit's password state and
        // rightIcon.
        updateRegistration(1, titleEnabled);
        this.titleEnabled = titleEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSecondTextListener(StringState completeListener) {
        // Slot 3 pairs with onChangeCompleteListener; bit 0x8 refreshes codeEdit's text.
        updateRegistration(3, completeListener);
        this.completeListener = completeListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * A whole-object change sets 0x4 and field 94 sets 0x40; both fall in the 0x144 mask used only
     * for codeEdit's password state and leftIcon.
     */
    private boolean onChangeCompleteEnabled(ToggleState completeEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 94: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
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
        // The case numbers must stay equal to the slot ids given to updateRegistration in the four
        // setters, since each case casts the object to that slot's holder type.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleListener((StringState) object, fieldId);
            }
            case 1: {
                return onChangeTitleEnabled((ToggleState) object, fieldId);
            }
            case 2: {
                return onChangeCompleteEnabled((ToggleState) object, fieldId);
            }
            case 3: {
                return onChangeCompleteListener((StringState) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field 94 sets 0x10, which only the 0x111 mask includes, so a change on this holder rewrites
     * phoneEdit's text alone.
     */
    private boolean onChangeTitleListener(StringState titleListener, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 94: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 94 sets 0x80, which only the 0x188 mask includes, so it touches codeEdit's text alone.
     */
    private boolean onChangeCompleteListener(StringState completeListener, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 94: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 94 sets 0x20, which only the 0x122 mask includes, so it touches phoneEdit's password
     * state and rightIcon.
     */
    private boolean onChangeTitleEnabled(ToggleState titleEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 94: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a watcher-triggered change during these
        // writes schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StringState titleListener = this.titleListener;
        ToggleState titleEnabled = this.titleEnabled;
        ToggleState completeEnabled = this.completeEnabled;
        StringState completeListener = this.completeListener;
        // titleListener != null
        boolean titleListenerJavaLangObjectNull = false;
        // titleListener.text
        String titleListenerText = null;
        // titleEnabled.enabled
        boolean titleEnabledEnabled = false;
        // completeEnabled.enabled
        boolean completeEnabledEnabled = false;
        // completeListener != null
        boolean completeListenerJavaLangObjectNull = false;
        // completeListener.text
        String completeListenerText = null;

        // Example: typing in phoneEdit calls titleWatcher. If the holder then reports field 94,
        // bit 0x10 is set, and since 0x10 & 0x111 is nonzero, the text is read back and written to
        // phoneEdit.
        if ((dirtyFlags & 0x111L) != 0) {

            titleListenerJavaLangObjectNull = (titleListener) != (null);
            if (titleListenerJavaLangObjectNull) {

                titleListenerText = titleListener.getText();
            }
        }
        if ((dirtyFlags & 0x122L) != 0) {

            if (titleEnabled != null) {
                // read titleEnabled.enabled
                titleEnabledEnabled = titleEnabled.isEnabled();
            }
        }
        if ((dirtyFlags & 0x144L) != 0) {

            if (completeEnabled != null) {
                // read completeEnabled.enabled
                completeEnabledEnabled = completeEnabled.isEnabled();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            completeListenerJavaLangObjectNull = (completeListener) != (null);
            if (completeListenerJavaLangObjectNull) {

                completeListenerText = completeListener.getText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x111L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the edit-to-holder-to-edit round trip from looping.
            TextViewBindingAdapter.setText(this.phoneEdit, titleListenerText);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // A null titleEnabled leaves the value false, so phoneEdit's password visibility and
            // rightIcon's selection both get false.
            ViewUtils.setPasswordVisible(this.phoneEdit, titleEnabledEnabled);
            ViewUtils.setSelected(this.rightIcon, titleEnabledEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The three nulls leave the before, on and after callbacks unset; only the inverse
            // listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, this.tipWatcher);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, completeListenerText);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // codeEdit's password visibility and leftIcon's selection follow completeEnabled, or
            // false when it is null.
            ViewUtils.setPasswordVisible(this.codeEdit, completeEnabledEnabled);
            ViewUtils.setSelected(this.leftIcon, completeEnabledEnabled);
        }
    }

}
