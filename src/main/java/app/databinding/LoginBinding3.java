/*
 * Binds a login form: two EditTexts mirror the text of two StringState objects in both directions,
 * and a ToggleState drives password visibility and a selected state. A third view is enabled only
 * while both texts are non-empty. Each setter registers its object in a numbered slot, and later
 * change reports for that slot come back through onFieldChange. Both paths OR bits into dirtyFlags
 * and request a rebind. executeBindings takes and clears the flags under the lock, then updates
 * only the views whose bit masks overlap them. Text typed by the user flows back through the two
 * text watchers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.zj.startuan.R;

public class LoginBinding3 extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have bindings are not in this table. Slots 1–4 are found through their binding
     * tags instead, which the constructor then clears.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.status, 5);
        viewIds.put(R.id.iv_close, 6);
        viewIds.put(R.id.tv_verifycode_login, 7);
        viewIds.put(R.id.tv_title, 8);
        viewIds.put(R.id.tv_regist, 9);
        viewIds.put(R.id.tv_forget_password, 10);
        viewIds.put(R.id.tv_other_login, 11);
        viewIds.put(R.id.iv_wechat, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Runs on each text change of nameInput and copies its current text into primaryUser. For
     * example, typing "abc" calls primaryUser.setText("abc"). When primaryUser is null, the text
     * is dropped.
     */
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String v = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            StringState user = primaryUser;
            boolean update = false;
            if (user != null) {
                update = true;
            }
            if (update) {
                user.setText(v);
            }
        }
    };
    /**
     * Copies phoneInput's text into secondaryUser on each change, and does nothing while
     * secondaryUser is null.
     */
    private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String v = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            StringState user = secondaryUser;
            boolean update = false;
            if (user != null) {
                update = true;
            }
            if (update) {
                user.setText(v);
            }
        }
    };
    /**
     * Bit layout: 0x1, 0x2 and 0x4 mark primaryUser, draft and secondaryUser as replaced or as
     * reporting field 0. 0x8, 0x10 and 0x20 mark field 94 reported by the same three objects. 0x40
     * marks a full invalidation. The starting value -1 sets them all.
     */
    private long dirtyFlags = -1;

    public LoginBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private LoginBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 primaryUser, 1 draft, 2 secondaryUser) that
        // updateRegistration and onFieldChange index.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (com.jaltato.bar.StatusBarPlaceHolderView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                );
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.clearImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set. It overlaps every mask in executeBindings, so a full
                // invalidation refreshes every view and is also the only case that installs the
                // text watchers.
                dirtyFlags = 0x40L;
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
        // Reports every id as set but stores nothing. The three objects reach this binding only
        // through the typed setters below.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number chosen in the setter's updateRegistration call. Its
        // value picks which object changed and therefore which bits to mark.
        switch (localFieldId) {
            case 0 :
                return onPhoneListenerChanged((StringState) object, fieldId);
            case 1 :
                return onFlagChanged((ToggleState) object, fieldId);
            case 2 :
                return onCodeListenerChanged((StringState) object, fieldId);
        }
        return false;
    }
    /**
     * A report of field 0 marks bit 0x1, and a report of field 94 marks 0x8. Both feed the name
     * text mask 0x49 and the enable mask 0x6d. Any other field id returns false and marks nothing.
     */
    private boolean onPhoneListenerChanged(StringState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 marks 0x4 and field 94 marks 0x20. Both are covered by the phone text mask 0x64 and
     * the enable mask 0x6d.
     */
    private boolean onCodeListenerChanged(StringState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 marks 0x2 and field 94 marks 0x10. Both fall under mask 0x52, which covers password
     * visibility and the selected state.
     */
    private boolean onFlagChanged(ToggleState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPrimaryUser(StringState PrimaryUser) {
        // Registering slot 0 first makes later changes of the new object report here, and it
        // replaces any earlier registration in that slot. Passing null leaves the slot with
        // nothing to observe.
        updateRegistration(0, PrimaryUser);
        this.primaryUser = PrimaryUser;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setDraft(ToggleState Draft) {
        // Registers the toggle in slot 1, so its later change reports arrive as localFieldId 1.
        updateRegistration(1, Draft);
        this.draft = Draft;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSecondaryUser(StringState SecondaryUser) {
        // Registers slot 2, then marks 0x4. Under 0x4 only phoneInput's text and the enabled state
        // are recomputed, because 0x4 & 0x49 is 0.
        updateRegistration(2, SecondaryUser);
        this.secondaryUser = SecondaryUser;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so changes marked during the rebind
            // remain for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StringState user = this.primaryUser;
        StringState user1 = this.secondaryUser;
        ToggleState flag = this.draft;
        // Mask 0x52 is 0x40, 0x10 and 0x2. When draft is null, or the draft bits are clear, this
        // value is false.
        final boolean androidDatabindingInputBooleanModelEnabled = ((dirtyFlags & 0x52L) != 0) ? (flag != null) ? flag.isEnabled() : false : false;
        final java.lang.String androidDatabindingInputPhoneNameText = ((dirtyFlags & 0x49L) != 0) ? (user != null) ? user.getText() : null : null;
        // Example: after setSecondaryUser alone, the flags are 0x4, and 0x4 & 0x6d is non-zero, so
        // the text is read. It is null when secondaryUser is null.
        final java.lang.String androidDatabindingInputPhonePhoneText = ((dirtyFlags & 0x6dL) != 0) ? (user1 != null) ? user1.getText() : null : null;
        final boolean phoneTextNotEmpty = ((dirtyFlags & 0x6dL) != 0) ? !android.text.TextUtils.isEmpty(androidDatabindingInputPhonePhoneText) : false;
        // the primary text is only read again when the secondary one is filled in
        final boolean inputsFilled = phoneTextNotEmpty ? !android.text.TextUtils.isEmpty((user != null) ? user.getText() : null) : false;

        // Password visibility of nameInput and the selected state of clearImage both follow the
        // one toggle value.
        if ((dirtyFlags & 0x52L) != 0) {
            com.app.ui.ViewUtils.setPasswordVisible(this.nameInput, androidDatabindingInputBooleanModelEnabled);
            com.app.ui.ViewUtils.setSelected(this.clearImage, androidDatabindingInputBooleanModelEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, androidDatabindingInputPhoneNameText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Passing null for the before, on and after callbacks leaves only the change
            // listeners, which push typed text back into the StringState objects.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, androidDatabindingInputPhonePhoneText);
        }
        // labelPhone ends up enabled only when both texts are non-empty. For example, "138" and ""
        // leave it disabled.
        if ((dirtyFlags & 0x6dL) != 0) {
            com.app.ui.ViewUtils.setEnabled(this.labelPhone, inputsFilled);
        }
    }
}
