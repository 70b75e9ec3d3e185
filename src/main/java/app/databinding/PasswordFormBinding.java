/*
 * Binds a two-input password form: two text inputs, an eye icon for each that swaps drawables with
 * a visibility toggle, and a label whose enabled state depends on both texts. Each setter
 * registers its observable holder in one of four local slots (0–3). onFieldChange turns change
 * events from those holders into bits of mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, then touches only the views whose mask overlaps them. Typing flows back through
 * two InverseBindingListener watchers that copy each EditText's text into its StringState; they
 * are attached only on a full rebind (bit 256).
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.binding.fields.StringState;
import com.app.binding.fields.ToggleState;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class PasswordFormBinding extends DualInputBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three resource ids to array indexes 6–8 of the array mapBindings returns, so the
     * constructor can pick those views out by position.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Copies firstInput's current text into primaryGroup, the same holder executeBindings reads to
     * fill firstInput. While primaryGroup is null the text is dropped, so anything typed before
     * setPrimaryGroup is not kept.
     */
    private InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstInput);
            StringState field = primaryGroup;
            boolean flag = field != null;
            if (flag) {
                field.setText(text);
            }
        }
    };
    /**
     * Same as the first watcher, but copies secondInput's text into secondaryGroup, which is the
     * holder executeBindings uses to fill secondInput.
     */
    private InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondInput);
            StringState field = secondaryGroup;
            boolean flag = field != null;
            if (flag) {
                field.setText(text);
            }
        }
    };
    /**
     * Bit layout: slot 0 (secondaryField) sets 1 for a whole-object change and 16 for property 94.
     * Slot 1 (primaryField) sets 2 and 32, slot 2 (primaryGroup) sets 4 and 64, and slot 3
     * (secondaryGroup) sets 8 and 128. Bit 256 means full rebind. Starting at -1 sets every bit,
     * so the binding reports pending work before the constructor runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 9 views from the inflated root into an array indexed the way the
     * private constructor expects.
     */
    public PasswordFormBinding(@NonNull DataBindingComponent dc, @NonNull View root) {
        this(dc, root, ViewDataBinding.mapBindings(dc, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed up is the number of observable slots, matching the local ids 0–3 used by
     * updateRegistration. After the views are taken from the array, their tags are cleared. The
     * constructor ends with invalidateAll, so the first pass binds every view and attaches the
     * watchers.
     */
    private PasswordFormBinding(@NonNull DataBindingComponent dc, @NonNull View root, @NonNull Object[] objects) {
        super(dc, root, 4
                , (EditText) objects[1]
                , (EditText) objects[2]
                , (ImageView) objects[4]
                , (ImageView) objects[3]
                , (TitleBar) objects[6]
                , (TextView) objects[5]
                , (TextView) objects[8]
                , (TextView) objects[7]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero bit counts as pending, including the initial -1 and the bit 256 set by
     * invalidateAll.
     */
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
     * This replaces every earlier bit with 256. Each mask tested in executeBindings includes 256,
     * so one full pass refreshes all views and reattaches both watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and stores nothing. Values reach this binding only through the typed setters
     * below.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Routes a change from slot N to its handler. A true return makes the library schedule a
     * rebind. Unknown slots return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOldPassword((ToggleState) object, fieldId);
            case 1:
                return onChangeOldPasswordVisible((ToggleState) object, fieldId);
            case 2:
                return onChangeNewPassword((StringState) object, fieldId);
            case 3:
                return onChangeNewPasswordVisible((StringState) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, which holds the ToggleState passed to setSecondaryField. Property ids other
     * than 0 and 94 return false, so they cause no rebind.
     */
    private boolean onChangeOldPassword(@NonNull ToggleState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, which holds the ToggleState from setPrimaryField. It sets bit 2 for a
     * whole-object change and bit 32 for property 94.
     */
    private boolean onChangeOldPasswordVisible(@NonNull ToggleState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, which holds the StringState from setPrimaryGroup. It sets bit 4 or 64; both
     * feed firstInput's text and the label's enabled state.
     */
    private boolean onChangeNewPassword(@NonNull StringState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, which holds the StringState from setSecondaryGroup. It sets bit 8 or 128;
     * both feed secondInput's text and the label's enabled state.
     */
    private boolean onChangeNewPasswordVisible(@NonNull StringState field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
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

    /**
     * updateRegistration moves slot 1's listener from the old holder to the new one, or drops it
     * for null. The setter then stores the holder, marks bit 2, notifies the binding's own
     * observers and schedules executeBindings.
     */
    @Override
    public void setPrimaryField(@Nullable ToggleState primaryField) {
        updateRegistration(1, primaryField);
        this.primaryField = primaryField;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Registers the holder in slot 0 and marks bit 1. That makes the next pass recompute
     * secondInput's masking and firstIcon's drawable.
     */
    @Override
    public void setSecondaryField(@Nullable ToggleState secondaryField) {
        updateRegistration(0, secondaryField);
        this.secondaryField = secondaryField;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Registers slot 2 and marks bit 4. The next pass refreshes firstInput's text and re-evaluates
     * the label.
     */
    @Override
    public void setPrimaryGroup(@Nullable StringState primaryGroup) {
        updateRegistration(2, primaryGroup);
        this.primaryGroup = primaryGroup;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Registers slot 3 and marks bit 8. The next pass refreshes secondInput's text and
     * re-evaluates the label.
     */
    @Override
    public void setSecondaryGroup(@Nullable StringState secondaryGroup) {
        updateRegistration(3, secondaryGroup);
        this.secondaryGroup = secondaryGroup;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * The dirty bits are taken and reset to 0 inside the lock, so a change that arrives while
     * views are being updated marks bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Note the crossing: secondaryField drives secondInput's masking and firstIcon's drawable,
        // while primaryField drives firstInput's masking and secondIcon's drawable.
        ToggleState oldPasswordVisible = this.secondaryField;
        ToggleState newPasswordVisible = this.primaryField;
        StringState oldPassword = this.primaryGroup;
        StringState newPassword = this.secondaryGroup;
        // 273 = 256|16|1, which is a full rebind or any change from slot 0. A null holder counts
        // as not visible, which selects eye_close.
        long l10 = dirtyFlags & 273L;
        boolean oldPasswordVisible1;
        Drawable drawable;
        if (l10 != 0L) {
            if (oldPasswordVisible != null) {
                oldPasswordVisible1 = oldPasswordVisible.isEnabled();
            } else {
                oldPasswordVisible1 = false;
            }
            if (l10 != 0L) {
                if (oldPasswordVisible1) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            Context context = this.firstIcon.getContext();
            drawable = oldPasswordVisible1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.eye_open)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.eye_close);
        } else {
            drawable = null;
            oldPasswordVisible1 = false;
        }
        // 290 = 256|32|2, which is a full rebind or any change from slot 1. A null holder again
        // selects eye_close.
        long l20 = dirtyFlags & 290L;
        boolean enable;
        Drawable drawable2;
        if (l20 != 0L) {
            if (newPasswordVisible != null) {
                enable = newPasswordVisible.isEnabled();
            } else {
                enable = false;
            }
            if (l20 != 0L) {
                if (enable) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            drawable2 = enable ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondIcon.getContext(), R.drawable.eye_open)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondIcon.getContext(), R.drawable.eye_close);
        } else {
            drawable2 = null;
            enable = false;
        }
        // 460 = 256|128|64|8|4, so a change to either text holder re-evaluates the label. A
        // non-empty first text adds local bit 4096, and only that bit lets the second text be read
        // below.
        long l30 = dirtyFlags & 460L;
        String oldPassword2;
        boolean oldPassword1;
        if (l30 != 0L) {
            if (oldPassword != null) {
                oldPassword2 = oldPassword.getText();
            } else {
                oldPassword2 = null;
            }
            oldPassword1 = !TextUtils.isEmpty(oldPassword2);
            if (l30 != 0L) {
                if (oldPassword1) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        } else {
            oldPassword2 = null;
            oldPassword1 = false;
        }
        // 392 = 256|128|8, which is a full rebind or a change to secondaryGroup. Only then is
        // secondInput's text read and written.
        long l40 = dirtyFlags & 392L;
        String newPassword1;
        if (l40 != 0L && newPassword != null) {
            newPassword1 = newPassword.getText();
        } else {
            newPassword1 = null;
        }
        boolean empty;
        // Example: first "ab" and second "" sets 4096, so empty becomes false. First "" leaves
        // 4096 clear, so the second text is never read and empty stays false.
        if ((dirtyFlags & 4096L) != 0L) {
            if (newPassword != null) {
                newPassword1 = newPassword.getText();
            }
            empty = !TextUtils.isEmpty(newPassword1);
        } else {
            empty = false;
        }
        long l50 = dirtyFlags & 460L;
        // The label is enabled only when both passwords are filled in.
        boolean integer = l50 != 0L ? oldPassword1 ? empty : false : false;
        // 324 = 256|64|4, so firstInput's text is rewritten only for a full rebind or a
        // primaryGroup change, not when the second text changes.
        if ((dirtyFlags & 324L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, oldPassword2);
        }
        if ((dirtyFlags & 290L) != 0L) {
            ViewUtils.setPasswordVisible(this.firstInput, enable);
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, drawable2);
        }
        // The watchers are attached only on a full rebind. The three null arguments leave the
        // before, on and after text callbacks unset.
        if ((dirtyFlags & 256L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, newPasswordWatcher);
        }
        if (l40 != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, newPassword1);
        }
        if ((dirtyFlags & 273L) != 0L) {
            ViewUtils.setPasswordVisible(this.secondInput, oldPasswordVisible1);
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, drawable);
        }
        // Runs whenever either text holder changed or on a full rebind. It passes the combined
        // result to ViewUtils.setEnabled on firstLabel.
        if (l50 != 0L) {
            ViewUtils.setEnabled(firstLabel, integer);
        }
    }
}
