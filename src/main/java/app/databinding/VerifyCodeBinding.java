/*
 * Binds a three-input verification form: three EditTexts, two icons whose selected state follows
 * visibility toggles, a send label driven by a countdown value, and a second label whose enabled
 * state depends on all three texts. Each setter registers its holder in one of seven observable
 * slots, and onFieldChange maps slot and property changes to dirty bits that executeBindings
 * consumes. The setters store holders under shifted field names: setPrimaryGroup fills
 * secondaryGroup, setSecondaryGroup fills tertiaryGroup and setTertiaryGroup fills primaryGroup.
 * The watchers and executeBindings follow the same mapping, so inputs one to three track the
 * holders passed to setPrimaryGroup, setSecondaryGroup and setTertiaryGroup.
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

import com.app.ui.ViewUtils;
import com.app.binding.fields.IntState;
import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class VerifyCodeBinding extends MultiInputBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four resource ids to array indexes 8–11, so those views are picked out by position in
     * the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
        sViewsWithIds.put(R.id.tv_current_phone, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Writes firstInput's text into secondaryGroup, the field that holds the StringState passed to
     * setPrimaryGroup. While that field is null the text is dropped.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstInput);
            StringState field = secondaryGroup;
            boolean flag = field != null;
            if (flag) {
                field.setText(text);
            }
        }
    };
    /**
     * Writes secondInput's text into tertiaryGroup, the field that holds the StringState passed to
     * setSecondaryGroup.
     */
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondInput);
            StringState field = tertiaryGroup;
            boolean flag = field != null;
            if (flag) {
                field.setText(text);
            }
        }
    };
    /**
     * Writes thirdInput's text into primaryGroup, the field that holds the StringState passed to
     * setTertiaryGroup.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(thirdInput);
            StringState field = primaryGroup;
            boolean flag = field != null;
            if (flag) {
                field.setText(text);
            }
        }
    };
    /**
     * Bits by slot, whole-object change first and property 94 second: slot 0 sets 1/128, slot 1
     * sets 2/256, slot 3 (option) sets 8/512, slot 4 sets 16/1024, slot 5 sets 32/2048 and slot 6
     * sets 64/4096. Slot 2 sets only 4. Bit 8192 means full rebind. Higher bits exist only inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 12 views from the inflated root into the array the private constructor
     * indexes.
     */
    public VerifyCodeBinding(@NonNull DataBindingComponent dc, @NonNull View root) {
        this(dc, root, ViewDataBinding.mapBindings(dc, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed up reserves observable slots 0–6. The constructor ends with invalidateAll, so
     * the first pass fills every view and attaches all three watchers.
     */
    private VerifyCodeBinding(@NonNull DataBindingComponent dc, @NonNull View root, @NonNull Object[] objects) {
        super(dc, root, 7
                , (EditText) objects[3]
                , (EditText) objects[5]
                , (EditText) objects[1]
                , (ImageView) objects[4]
                , (ImageView) objects[6]
                , (TitleBar) objects[8]
                , (TextView) objects[11]
                , (TextView) objects[7]
                , (TextView) objects[2]
                , (TextView) objects[10]
                , (TextView) objects[9]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * This replaces every earlier bit with 8192. Each mask in executeBindings includes it, so the
     * whole form refreshes and the watchers are reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and stores nothing; values arrive only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns true only for a property this binding tracks. That triggers a rebind; anything else
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePrimaryGroup((StringState) object, fieldId);
            case 1:
                return onChangeSecondaryGroup((StringState) object, fieldId);
            case 2:
                return onChangeResetOption((IntState) object, fieldId);
            case 3:
                return onChangeOption((IntState) object, fieldId);
            case 4:
                return onChangeTertiaryGroup((StringState) object, fieldId);
            case 5:
                return onChangeSecondaryField((ToggleState) object, fieldId);
            case 6:
                return onChangePrimaryField((ToggleState) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrimaryGroup(@NonNull StringState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryGroup(@NonNull StringState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reacts only to a whole-object change (fieldId 0). Any property change returns false, so no
     * rebind is scheduled.
     */
    private boolean onChangeResetOption(@NonNull IntState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the countdown value. Both bit 8 and bit 512 fall in mask 8712, which refreshes
     * the send label.
     */
    private boolean onChangeOption(@NonNull IntState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTertiaryGroup(@NonNull StringState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryField(@NonNull ToggleState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryField(@NonNull ToggleState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void resetOption(@Nullable IntState option) {
    }

    /**
     * Registers the IntState in slot 3 and marks bit 8. The next pass recomputes the send label's
     * text and enabled state.
     */
    @Override
    public void setOption(@Nullable IntState option) {
        updateRegistration(3, option);
        this.option = option;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Slot 6 and bit 64 feed mask 12352. That mask controls firstInput's masking and firstIcon's
     * selected state.
     */
    @Override
    public void setPrimaryField(@Nullable ToggleState primaryField) {
        updateRegistration(6, primaryField);
        this.primaryField = primaryField;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Slot 5 and bit 32 feed mask 10272. That mask controls secondInput's masking and secondIcon's
     * selected state.
     */
    @Override
    public void setSecondaryField(@Nullable ToggleState secondaryField) {
        updateRegistration(5, secondaryField);
        this.secondaryField = secondaryField;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The holder goes into the secondaryGroup field, the one executeBindings reads as firstGroup
     * for firstInput.
     */
    @Override
    public void setPrimaryGroup(@Nullable StringState primaryGroup) {
        updateRegistration(0, primaryGroup);
        this.secondaryGroup = primaryGroup;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * The holder goes into the tertiaryGroup field, which executeBindings reads as secondGroup for
     * secondInput.
     */
    @Override
    public void setSecondaryGroup(@Nullable StringState secondaryGroup) {
        updateRegistration(1, secondaryGroup);
        this.tertiaryGroup = secondaryGroup;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * The holder goes into the primaryGroup field, which executeBindings reads as thirdGroup for
     * thirdInput.
     */
    @Override
    public void setTertiaryGroup(@Nullable StringState thirdField) {
        updateRegistration(4, thirdField);
        this.primaryGroup = thirdField;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * The bits are taken and cleared under the lock. Each view below is then updated only when its
     * mask overlaps them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StringState firstGroup = this.secondaryGroup;
        StringState secondGroup = this.tertiaryGroup;
        IntState option = this.option;
        StringState thirdGroup = this.primaryGroup;
        ToggleState secondVisibleField = this.secondaryField;
        ToggleState firstVisibleField = this.primaryField;
        String firstText;
        // 8321 = 8192|128|1, which is a full rebind or a change to the first-input holder.
        if ((dirtyFlags & 8321L) != 0L && firstGroup != null) {
            firstText = firstGroup.getText();
        } else {
            firstText = null;
        }
        String secondText;
        // 8450 = 8192|256|2, which is a full rebind or a change to the second-input holder.
        if ((dirtyFlags & 8450L) != 0L && secondGroup != null) {
            secondText = secondGroup.getText();
        } else {
            secondText = null;
        }
        // 8712 = 8192|512|8, which is a full rebind or a change to option. A null option reads as
        // 0, which means not counting and leaves the send label enabled.
        long l20 = dirtyFlags & 8712L;
        int i;
        boolean counting;
        boolean enable;
        if (l20 != 0L) {
            if (option != null) {
                i = option.getValue();
            } else {
                i = 0;
            }
            enable = i <= 0;
            counting = i > 0;
            if (l20 != 0L) {
                if (counting) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
        } else {
            i = 0;
            counting = false;
            enable = false;
        }
        // 9619 = 8192|1024|256|128|16|2|1, which covers any of the three text holders. A non-empty
        // third text adds local bit 131072, and that bit alone allows the first text to be
        // checked.
        long l50 = dirtyFlags & 9619L;
        String thirdText;
        boolean thirdFilled;
        if (l50 != 0L) {
            if (thirdGroup != null) {
                thirdText = thirdGroup.getText();
            } else {
                thirdText = null;
            }
            thirdFilled = !TextUtils.isEmpty(thirdText);
            if (l50 != 0L) {
                if (thirdFilled) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
        } else {
            thirdFilled = false;
            thirdText = null;
        }
        boolean secondVisible;
        // 10272 = 8192|2048|32, for slot 5. A null holder reads as not visible.
        if ((dirtyFlags & 10272L) != 0L && secondVisibleField != null) {
            secondVisible = secondVisibleField.isEnabled();
        } else {
            secondVisible = false;
        }
        boolean firstVisible;
        // 12352 = 8192|4096|64, for slot 6. A null holder reads as not visible.
        if ((dirtyFlags & 12352L) != 0L && firstVisibleField != null) {
            firstVisible = firstVisibleField.isEnabled();
        } else {
            firstVisible = false;
        }
        boolean firstFilled;
        // The first text is re-read here because the read above is skipped when 8321 is clear, for
        // example when only the third text changed.
        if ((dirtyFlags & 131072L) != 0L) {
            if (firstGroup != null) {
                firstText = firstGroup.getText();
            }
            firstFilled = !TextUtils.isEmpty(firstText);
        } else {
            firstFilled = false;
        }
        // While counting down the button shows the remaining seconds, otherwise the send text.
        String newCounting = (dirtyFlags & 32768L) != 0L
                ? i + thirdLabel.getResources().getString(R.string.resend_verifycode_trail) : null;
        // Example: option 30 gives "30" followed by the resend_verifycode_trail string. Option 0
        // or less gives the send_verifycode string. When mask 8712 is clear, newCounting ends up
        // null and is not applied.
        if ((dirtyFlags & 8712L) != 0L) {
            if (!counting) {
                newCounting = thirdLabel.getResources().getString(R.string.send_verifycode);
            }
        } else {
            newCounting = null;
        }
        // Chains the checks: firstFilled survives only if the third text is non-empty too. When it
        // does, local bit 524288 is set so the second text is checked next.
        long l60 = dirtyFlags & 9619L;
        if (l60 != 0L) {
            if (!thirdFilled) {
                firstFilled = false;
            }
            if (l60 != 0L) {
                if (firstFilled) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        } else {
            firstFilled = false;
        }
        boolean secondFilled;
        // Example: texts "a", "", "pw" set 131072 and then 524288. The second text is empty, so
        // secondFilled is false and the label stays disabled. If the third text is empty, neither
        // bit is set and nothing more is read.
        if ((dirtyFlags & 524288L) != 0L) {
            if (secondGroup != null) {
                secondText = secondGroup.getText();
            }
            secondFilled = !TextUtils.isEmpty(secondText);
        } else {
            secondFilled = false;
        }
        long l80 = dirtyFlags & 9619L;
        // Enabled only when all three inputs are filled in.
        boolean focusable = l80 != 0L && firstFilled ? secondFilled : false;
        // firstInput's text is rewritten only for a full rebind or a change to its own holder, not
        // when the other inputs change.
        if ((dirtyFlags & 8321L) != 0L) {
            TextViewBindingAdapter.setText(firstInput, firstText);
        }
        if ((dirtyFlags & 12352L) != 0L) {
            ViewUtils.setPasswordVisible(firstInput, firstVisible);
            ViewUtils.setSelected(firstIcon, firstVisible);
        }
        // The three watchers are attached only on a full rebind. The null arguments leave the
        // before, on and after callbacks unset.
        if ((dirtyFlags & 8192L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 8450L) != 0L) {
            TextViewBindingAdapter.setText(secondInput, secondText);
        }
        if ((dirtyFlags & 10272L) != 0L) {
            ViewUtils.setPasswordVisible(secondInput, secondVisible);
            ViewUtils.setSelected(secondIcon, secondVisible);
        }
        // 9232 = 8192|1024|16, which is a full rebind or a change to the third-input holder.
        if ((dirtyFlags & 9232L) != 0L) {
            TextViewBindingAdapter.setText(thirdInput, thirdText);
        }
        if (l80 != 0L) {
            secondLabel.setEnabled(focusable);
        }
        // The text and enabled state move together. A positive countdown shows the remaining value
        // and disables the label; zero or less restores the send text and enables it.
        if ((dirtyFlags & 8712L) != 0L) {
            TextViewBindingAdapter.setText(thirdLabel, newCounting);
            thirdLabel.setEnabled(enable);
        }
    }
}
