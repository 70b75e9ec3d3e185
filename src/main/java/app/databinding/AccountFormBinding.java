/*
 * Binds a form of five text inputs, two clear buttons and three action buttons to nine observable
 * state objects. Each setter registers its state under a local field id and sets one bit in
 * dirtyFlags; changes a registered state reports reach onFieldChange, which sets that same bit for
 * field id 0 or a second bit for field id 94. executeBindings takes and clears the flags, reads
 * only the states whose bits are set, and writes text, selection and enabled state into the views.
 * The five InverseBindingListener fields write typed text back into the same states, so each input
 * and its state form a two-way loop.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class AccountFormBinding extends RegisterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids but no binding expressions to their slots 11 to 14 in the
     * array that mapBindings fills; slots 0 to 10 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_subtitle, 13);
        sViewsWithIds.put(R.id.tv_current_phone, 14);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Two-way path for phoneInput: its text goes into passwordListener, the same state
     * executeBindings pushes into this field. With no state set, edits are dropped.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            StringState phonePasswordListener = passwordListener;
            if (phonePasswordListener != null) {
                phonePasswordListener.setText(phone);
            }
        }
    };
    /**
     * codeInput edits go back into phoneListener, the state it displays.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String code = TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            StringState codePhoneListener = phoneListener;
            if (codePhoneListener != null) {
                codePhoneListener.setText(code);
            }
        }
    };
    /**
     * passwordInput edits go back into codeListener, the state it displays.
     */
    private InverseBindingListener thirdFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            StringState passwordCodeListener = codeListener;
            if (passwordCodeListener != null) {
                passwordCodeListener.setText(password);
            }
        }
    };
    /**
     * nickInput edits go back into nickListener.
     */
    private InverseBindingListener fourthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nickInput);
            // localize variables for thread safety
            StringState nameNickListener = nickListener;
            if (nameNickListener != null) {
                nameNickListener.setText(name);
            }
        }
    };
    /**
     * emailInput edits go back into emailListener.
     */
    private InverseBindingListener fifthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String hint = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            StringState hintEmailListener = emailListener;
            if (hintEmailListener != null) {
                hintEmailListener.setText(hint);
            }
        }
    };

    // Dirty flags
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array: tagged views at their tag
     * index and the id-only views at the slots listed in sViewsWithIds.
     */
    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, ids 0 to 8, that the setters pass to
        // updateRegistration. Each cast fixes which slot feeds which view field, so the slot
        // numbers must match the layout.
        super(bindingComponent, root, 9
                , (EditText) bindings[3], (EditText) bindings[6], (EditText) bindings[8], (EditText) bindings[1], (EditText) bindings[4]
                , (ImageView) bindings[7], (ImageView) bindings[9], (TitleBar) bindings[11], (TextView) bindings[14], (TextView) bindings[10]
                , (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[12]
        );
        // Clearing the binding tags after mapping frees the views' tags; this binding already
        // holds the references.
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.nickInput.setTag(null);
        this.emailInput.setTag(null);
        this.clearCodeButton.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // The field initializer left dirtyFlags at -1; invalidateAll replaces it with 0x40000 and
        // schedules the first pass, which fills every view and attaches the five watchers.
        invalidateAll();
    }

    /**
     * Any set bit is a change executeBindings has not yet applied; the lock matches every other
     * access to dirtyFlags.
     */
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
            // 0x40000 is part of every mask in executeBindings, so the next pass recomputes all
            // values, and it is the only bit that reattaches the text watchers. Assigning rather
            // than OR-ing drops the finer bits, which this bit covers anyway.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field ids follow the setters' updateRegistration calls: 0 phoneListener, 1
     * codeListener, 2 clickHandler, 3 stateLiveData, 4 emailListener, 5 nickListener, 6
     * secondaryFlag, 7 passwordListener, 8 primaryFlag. Returning true makes the framework request
     * a rebind; an unknown id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneInputChanged((StringState) object, fieldId);
            case 1:
                return onCodeInputChanged((StringState) object, fieldId);
            case 2:
                return onCountdownEnabledChanged((IntState) object, fieldId);
            case 3:
                return onCountdownStateChanged((IntState) object, fieldId);
            case 4:
                return onNameInputChanged((StringState) object, fieldId);
            case 5:
                return onHintInputChanged((StringState) object, fieldId);
            case 6:
                return onVisibleFlagChanged((ToggleState) object, fieldId);
            case 7:
                return onAvatarInputChanged((StringState) object, fieldId);
            case 8:
                return onEnabledFlagChanged((ToggleState) object, fieldId);
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x100 mark a field id 0 change of local fields 0 to 8, and bits 0x200 to 0x20000
     * mark a field id 94 change of the same fields; for local field 0 these are 0x1 and 0x200. Any
     * other field id returns false.
     */
    private boolean onPhoneInputChanged(StringState phoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is codeListener; bits 0x2 and 0x400 refresh passwordInput's text.
     */
    private boolean onCodeInputChanged(StringState codeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is clickHandler; bits 0x4 and 0x800 refresh registerButton's label and enabled
     * state.
     */
    private boolean onCountdownEnabledChanged(IntState countdownEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is stateLiveData; bits 0x8 and 0x1000 refresh loginButton.
     */
    private boolean onCountdownStateChanged(IntState countdownState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is emailListener, as setEmailListener registers it there, so bits 0x10 and
     * 0x2000 feed emailInput and the required-fields check.
     */
    private boolean onNameInputChanged(StringState nameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is nickListener; bits 0x20 and 0x4000 feed nickInput and the required-fields
     * check.
     */
    private boolean onHintInputChanged(StringState hintInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 is secondaryFlag; bits 0x40 and 0x8000 drive the selected state of
     * passwordInput and clearPhoneButton.
     */
    private boolean onVisibleFlagChanged(ToggleState visibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 is passwordListener; bits 0x80 and 0x10000 feed phoneInput's text and the
     * required-fields check.
     */
    private boolean onAvatarInputChanged(StringState avatarInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 is primaryFlag; bits 0x100 and 0x20000 drive the selected state of codeInput
     * and clearCodeButton.
     */
    private boolean onEnabledFlagChanged(ToggleState enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under one lock means a change that lands during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        StringState phoneListener = this.phoneListener;
        StringState codeListener = this.codeListener;
        IntState clickHandler = this.clickHandler;
        IntState stateLiveData = this.stateLiveData;
        StringState emailListener = this.emailListener;
        StringState nickListener = this.nickListener;
        ToggleState secondaryFlag = this.secondaryFlag;
        StringState passwordListener = this.passwordListener;
        ToggleState primaryFlag = this.primaryFlag;

        // Each mask joins one state's setter bit, its field 94 bit and 0x40000; 0x40201 is
        // phoneListener, whose text later goes into codeInput. A null state yields null text.
        String phoneListenerValue = (dirtyFlags & 0x40201L) != 0L && phoneListener != null ? phoneListener.getText() : null;
        // 0x40402 covers codeListener, whose text goes into passwordInput.
        String codeListenerValue = (dirtyFlags & 0x40402L) != 0L && codeListener != null ? codeListener.getText() : null;

        // A missing clickHandler counts as 0. Above 0 the button is counting and 0x1000000 is set
        // so the countdown label gets built; at 0 or below 0x800000 is set and the button is idle.
        // Example: value 45 gives counting true and idle false.
        long clickHandlerDirty = dirtyFlags & 0x40804L;
        int clickHandlerValue;
        boolean clickHandlerCounting;
        boolean clickHandlerIdle;
        if (clickHandlerDirty != 0L) {
            if (clickHandler != null) {
                clickHandlerValue = clickHandler.getValue();
            } else {
                clickHandlerValue = 0;
            }
            clickHandlerCounting = clickHandlerValue > 0;
            clickHandlerIdle = clickHandlerValue <= 0;
            if (clickHandlerCounting) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        } else {
            clickHandlerValue = 0;
            clickHandlerCounting = false;
            clickHandlerIdle = false;
        }

        // Same split for stateLiveData under mask 0x41008, feeding loginButton: 0x400000 when the
        // value is above 0, 0x200000 otherwise.
        long stateLiveDataDirty = dirtyFlags & 0x41008L;
        int stateLiveDataValue;
        boolean stateLiveDataCounting;
        boolean stateLiveDataIdle;
        if (stateLiveDataDirty != 0L) {
            if (stateLiveData != null) {
                stateLiveDataValue = stateLiveData.getValue();
            } else {
                stateLiveDataValue = 0;
            }
            stateLiveDataIdle = stateLiveDataValue <= 0;
            stateLiveDataCounting = stateLiveDataValue > 0;
            if (stateLiveDataCounting) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
        } else {
            stateLiveDataValue = 0;
            stateLiveDataCounting = false;
            stateLiveDataIdle = false;
        }

        // This read serves the emailInput update; the required-fields check rereads the email only
        // when nick and password are both filled.
        String emailListenerValue = (dirtyFlags & 0x42010L) != 0L && emailListener != null ? emailListener.getText() : null;

        // the submit button needs the nick, password and email texts
        long requiredDirty = dirtyFlags & 0x560b0L;
        String nickListenerValue;
        boolean nickFilled;
        // 0x560b0 is the union of the passwordListener, nickListener and emailListener bits plus
        // 0x40000. The nick is tested first: 0x4000000 marks it non-empty and gates the password
        // read below, 0x2000000 marks it empty.
        if (requiredDirty != 0L) {
            if (nickListener != null) {
                nickListenerValue = nickListener.getText();
            } else {
                nickListenerValue = null;
            }
            nickFilled = !TextUtils.isEmpty(nickListenerValue);
            if (nickFilled) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        } else {
            nickFilled = false;
            nickListenerValue = null;
        }

        // Both flags read as false when their state is null; the views are only touched under
        // these same masks below, so a false from an unmarked pass never reaches them.
        boolean secondaryFlagValue = (dirtyFlags & 0x48040L) != 0L && secondaryFlag != null && secondaryFlag.isEnabled();
        String passwordListenerValue = (dirtyFlags & 0x50080L) != 0L && passwordListener != null ? passwordListener.getText() : null;
        boolean primaryFlagValue = (dirtyFlags & 0x60100L) != 0L && primaryFlag != null && primaryFlag.isEnabled();

        // Countdown label, e.g. value 45 gives 45 followed by the resend_verifycode_trail string;
        // built only when 0x400000 was set above, and replaced or cleared in the next step
        // otherwise.
        String stateLiveDataText = (dirtyFlags & 0x400000L) != 0L
                ? stateLiveDataValue + loginButton.getResources().getString(R.string.resend_verifycode_trail) : null;
        boolean passwordFilled;
        // The password is checked only when the nick is non-empty, and it is reread because the
        // earlier read under 0x50080 may not have run on this pass, e.g. when only nickListener
        // changed. Null or empty text counts as not filled.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (passwordListener != null) {
                passwordListenerValue = passwordListener.getText();
            }
            passwordFilled = !TextUtils.isEmpty(passwordListenerValue);
        } else {
            passwordFilled = false;
        }
        // Same countdown label rule for registerButton, driven by clickHandler.
        String clickHandlerText = (dirtyFlags & 0x1000000L) != 0L
                ? clickHandlerValue + registerButton.getResources().getString(R.string.resend_verifycode_trail) : null;
        // With a value of 0 or below, or no state, the label becomes the send_verifycode string;
        // when the mask is clear the label is null and the view is left untouched below.
        if ((dirtyFlags & 0x41008L) != 0L) {
            if (!stateLiveDataCounting) {
                stateLiveDataText = loginButton.getResources().getString(R.string.send_verifycode);
            }
        } else {
            stateLiveDataText = null;
        }
        if ((dirtyFlags & 0x40804L) != 0L) {
            if (!clickHandlerCounting) {
                clickHandlerText = registerButton.getResources().getString(R.string.send_verifycode);
            }
        } else {
            clickHandlerText = null;
        }

        // Nick and password both non-empty sets 0x100000, which gates the email check; otherwise
        // 0x80000 is set and the email is not read.
        boolean nickAndPasswordFilled = false;
        if (requiredDirty != 0L) {
            nickAndPasswordFilled = nickFilled && passwordFilled;
            if (nickAndPasswordFilled) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }
        boolean emailFilled;
        // The email is reread because the earlier read ran only when an email bit was set.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (emailListener != null) {
                emailListenerValue = emailListener.getText();
            }
            emailFilled = !TextUtils.isEmpty(emailListenerValue);
        } else {
            emailFilled = false;
        }
        // Example: nick "a", password "b", email "" gives nickAndPasswordFilled true and
        // emailFilled false, so allFilled is false.
        boolean allFilled = requiredDirty != 0L && nickAndPasswordFilled && emailFilled;

        // phoneInput shows passwordListener's text while its watcher writes back into
        // passwordListener. TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged, so the round trip does not loop.
        if ((dirtyFlags & 0x50080L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, passwordListenerValue);
        }
        // Watchers are attached only on an invalidateAll pass, the first coming from the
        // constructor; other passes keep the listeners already set. The null before, on and after
        // callbacks leave only the inverse listener.
        if ((dirtyFlags & 0x40000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, thirdFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nickInput, null, null, null, fourthFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, fifthFieldWatcher);
        }
        // codeInput shows phoneListener's text.
        if ((dirtyFlags & 0x40201L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, phoneListenerValue);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            // primaryFlag sets the selected state of codeInput and clearCodeButton together.
            ViewUtils.setSelected(this.codeInput, primaryFlagValue);
            ViewUtils.setSelected(this.clearCodeButton, primaryFlagValue);
        }
        // passwordInput shows codeListener's text.
        if ((dirtyFlags & 0x40402L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, codeListenerValue);
        }
        // secondaryFlag sets the selected state of passwordInput and clearPhoneButton together.
        if ((dirtyFlags & 0x48040L) != 0L) {
            ViewUtils.setSelected(this.passwordInput, secondaryFlagValue);
            ViewUtils.setSelected(this.clearPhoneButton, secondaryFlagValue);
        }
        // nickListener's text is read only in the required-fields block, whose mask contains this
        // one, so it is current whenever this guard passes.
        if ((dirtyFlags & 0x44020L) != 0L) {
            TextViewBindingAdapter.setText(this.nickInput, nickListenerValue);
        }
        if ((dirtyFlags & 0x42010L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailListenerValue);
        }
        // forgotPasswordButton is enabled only when nick, password and email texts are all
        // non-empty; a pass that marks none of those states leaves it as it is.
        if (requiredDirty != 0L) {
            this.forgotPasswordButton.setEnabled(allFilled);
        }
        // loginButton is enabled only when the stateLiveData value is 0 or below; a null state
        // counts as 0, giving an enabled button with the send_verifycode label.
        if ((dirtyFlags & 0x41008L) != 0L) {
            TextViewBindingAdapter.setText(this.loginButton, stateLiveDataText);
            this.loginButton.setEnabled(stateLiveDataIdle);
        }
        if ((dirtyFlags & 0x40804L) != 0L) {
            TextViewBindingAdapter.setText(this.registerButton, clickHandlerText);
            // Same rule as loginButton.
            ViewUtils.setEnabled(this.registerButton, clickHandlerIdle);
        }
    }

    /**
     * Moves the observer registration for local field 0 to the new state, sets bit 0x1 so the next
     * pass refreshes codeInput, then notifies property 64 and schedules the pass. Passing null
     * drops the registration and gives codeInput null text.
     */
    @Override
    public void setPhoneListener(StringState phoneListener) {
        updateRegistration(0, phoneListener);
        this.phoneListener = phoneListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Local field 1, bit 0x2; the value reaches passwordInput on the next pass.
     */
    @Override
    public void setCodeListener(StringState codeListener) {
        updateRegistration(1, codeListener);
        this.codeListener = codeListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Local field 7, bit 0x80; the value reaches phoneInput and the required-fields check.
     */
    @Override
    public void setPasswordListener(StringState passwordListener) {
        updateRegistration(7, passwordListener);
        this.passwordListener = passwordListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Local field 2, bit 0x4; the value drives registerButton's label and enabled state.
     */
    @Override
    public void setClickHandler(IntState clickHandler) {
        updateRegistration(2, clickHandler);
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Local field 5, bit 0x20; the value reaches nickInput and the required-fields check.
     */
    @Override
    public void setNickListener(StringState nickListener) {
        updateRegistration(5, nickListener);
        this.nickListener = nickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Local field 4, bit 0x10; the value reaches emailInput and the required-fields check.
     */
    @Override
    public void setEmailListener(StringState emailListener) {
        updateRegistration(4, emailListener);
        this.emailListener = emailListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Local field 6, bit 0x40; the value sets the selected state of passwordInput and
     * clearPhoneButton.
     */
    @Override
    public void setSecondaryFlag(ToggleState secondaryFlag) {
        updateRegistration(6, secondaryFlag);
        this.secondaryFlag = secondaryFlag;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Local field 8, bit 0x100; the value sets the selected state of codeInput and
     * clearCodeButton.
     */
    @Override
    public void setPrimaryFlag(ToggleState primaryFlag) {
        updateRegistration(8, primaryFlag);
        this.primaryFlag = primaryFlag;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Stores the state behind loginButton's countdown under local field 3, bit 0x8.
     */
    @Override
    public void setLongClickHandler(IntState stateLiveData) {
        updateRegistration(3, stateLiveData);
        this.stateLiveData = stateLiveData;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
