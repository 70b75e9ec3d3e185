/*
 * Binds the verification code screen: an IntState countdown fills the countdown text and decides
 * whether it or the resend text is shown, and the phone parameters fill the phone text with a +86
 * prefix. Each setter registers its object as observed slot 0 or 1 and sets a dirty bit, and the
 * onChange handlers turn later notices into more bits. executeBindings then updates only the views
 * whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.binding.fields.IntState;
import com.app.module.login.activity.LoginInputVerifycodeActivity;
import com.lwjfork.code.CodeEditText;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class VerifyCodeBindingImpl extends VerifyCodeBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids take slots 4 to 7. The root at slot 0 and slots 1 to 3 (the phone,
        // countdown and resend texts) are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_verifycode_sent, 6);
        sViewsWithIds.put(R.id.cet, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1 countdown, 0x2 phoneInfo, 0x4 countdown field 94, 0x8 invalidate all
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
            // 0x8 is in both masks, 0xd and 0xa, so all three bound texts are refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public VerifyCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {

        // Two observed slots, matching updateRegistration ids 0 (countdown) and 1 (phoneInfo).
        super(bindingComponent, root, 2
                , (CodeEditText) bindings[7]
                , (TitleBar) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countdownText.setTag(null);
        this.resendText.setTag(null);
        this.phoneText.setTag(null);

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
                return onChangeCountdown((IntState) value, bindingComponent);
            case 1 :
                return onChangePhoneInfo((LoginInputVerifycodeActivity.VerifycodeParam) value, bindingComponent);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1 and id 94 sets 0x4. Both are in mask 0xd, so either one reformats the
     * countdown and re-evaluates which text is shown.
     */
    private boolean onChangeCountdown(IntState bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized (this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Only whole-object notices (id 0) count. Notices for single properties of the parameters are
     * ignored and do not refresh the phone text.
     */
    private boolean onChangePhoneInfo(LoginInputVerifycodeActivity.VerifycodeParam bindingComponent, int fieldId) {
        if (fieldId == 0) {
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
        String phoneInfoPhone = null;
        boolean countdownValue0Boolean = false;
        IntState countdown = null;
        String countdownValue0StringResSpanJavaLangObject_0 = null;
        boolean countdownValue0Boolean0 = false;
        int countdownTempLongValue;
        LoginInputVerifycodeActivity.VerifycodeParam phoneInfo = null;

        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

                countdown = this.countdown;

                phoneInfo = this.phoneInfo;

        if ((dirtyFlags & 0xdL) != 0) {
            // A null countdown reads as 0. Example: a value of 30 gives true and false, so the
            // countdown text shows the count_time_format string with 30 and the resend text gets
            // false. A value of 0 reverses the two flags, and a negative value makes both false.
            countdownTempLongValue = countdown != null ? countdown.getValue() : 0;
            // remaining time is shown while counting, the resend text once it reaches 0
            countdownValue0Boolean = countdownTempLongValue > 0;
            countdownValue0Boolean0 = countdownTempLongValue == 0;

                // The formatted string is built on every countdown change, even when the value is
                // 0 and the flag for this text is false.
                countdownValue0StringResSpanJavaLangObject_0 = countdownText.getResources().getString(R.string.count_time_format, Integer.valueOf(countdownTempLongValue));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (phoneInfo != null) {
                    phoneInfoPhone = phoneInfo.getPhone();
                }


                // Java string concatenation turns a null phone, or a null phoneInfo, into the text
                // "+86 null".
                phoneInfoPhone = ("+86 ") + (phoneInfoPhone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.countdownText, countdownValue0StringResSpanJavaLangObject_0);
            ViewUtils.setGoneOrVisible(this.countdownText, countdownValue0Boolean);
            ViewUtils.setGoneOrVisible(this.resendText, countdownValue0Boolean0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, phoneInfoPhone);
        }
    }
    @Override
    public void setCountdown(IntState countdown) {
        // Example: this call sets 0x1, which matches 0xd but not 0xa. The next pass updates the
        // countdown and resend views and leaves the phone text as it is.
        updateRegistration(0, countdown);
        this.countdown = countdown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPhoneInfo(LoginInputVerifycodeActivity.VerifycodeParam phoneInfo) {
        // Sets 0x2, which matches only mask 0xa, so just the phone text is rebuilt.
        updateRegistration(1, phoneInfo);
        this.phoneInfo = phoneInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

}
