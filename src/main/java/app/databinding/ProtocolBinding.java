/*
 * Binds a settings form to a SystemConfig and a StringState; the form has a text input, a detail
 * view, a consent checkbox, and labels located by id. Setting either object, or a change that it
 * reports, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits
 * and refreshes only the views they cover. User typing flows back through an inverse listener into
 * the StringState, so the input and the state track each other in both directions.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.ViewUtils;
import com.app.binding.fields.StringState;
import com.app.model.SystemConfig;
import com.app.common.util.TextViewUtils;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

public class ProtocolBinding extends SettingsInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are absent from this map; mapBindings finds them by tag, and the constructor
     * then clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_country_area, 6);
        sViewsWithIds.put(R.id.tv_country_area_value, 7);
        sViewsWithIds.put(R.id.tv_area_code, 8);
    }
    private final ConstraintLayout mRoot;
    /**
     * Bits: 0x1 config set or changed, 0x2 listener set or its field 0 changed, 0x4 listener field
     * 94 changed, 0x8 full invalidate. The initial -1 holds until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ProtocolBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (TitleBar) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (CheckBox) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.input.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.checkBox.setTag(null);
        this.detail.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough for a full refresh because every mask in executeBindings includes
            // 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public void setSystemConfig(SystemConfig config) {
        updateRegistration(0, config);
        this.mConfig = config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTextListener(StringState listener) {
        // Registers the listener in observable slot 1. Bit 0x2 refreshes the input text and the
        // detail view's enabled state, but not the checkbox text.
        updateRegistration(1, listener);
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfig((SystemConfig) object, fieldId);
            case 1 :
                return onChangeListener((StringState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfig(SystemConfig Config, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListener(StringState Listener, int fieldId) {
        // Both recognized field ids lead to the text refresh, since 0x2 and 0x4 both fall inside
        // the 0xe mask; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemConfig config = mConfig;
        java.lang.String configProtocolServiceTitleR1String = null;
        java.lang.String androidTextStringValue = null;
        StringState listener = mListener;
        boolean viewUtilsSetEnabledListenerIsEmpty = false;
                // Example: after setTextListener alone, dirtyFlags is 0x2; 0x2 & 0xe is nonzero,
                // so this block runs, while 0x2 & 0x9 is zero, so the checkbox keeps its text. A
                // null listener leaves the text null, and TextUtils.isEmpty(null) is true, so the
                // detail view is disabled.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (listener != null) {
                        // read listener.text
                        androidTextStringValue = listener.getText();
                    }


                    // read !TextUtils.isEmpty(listener.text)
                    viewUtilsSetEnabledListenerIsEmpty = !TextUtils.isEmpty(androidTextStringValue);
                }
                // The string is formatted even when config is null; in that case null is passed as
                // the format argument.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (config != null) {
                        // read config.protocolServiceTitle
                        configProtocolServiceTitleR1String = config.getProtocolServiceTitle();
                    }


                    // read @string/login_protocol_p2_format
                    configProtocolServiceTitleR1String = checkBox.getResources().getString(R.string.login_protocol_p2_format, configProtocolServiceTitleR1String);
                }

                if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.input, androidTextStringValue);
            ViewUtils.setEnabled(this.detail, viewUtilsSetEnabledListenerIsEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on passes that include 0x8, such as the one the
            // constructor schedules, and not on ordinary variable or field changes.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A fixed first part in one color resource is followed by the config-based part in
            // another.
            TextViewUtils.setStyledText(this.checkBox, checkBox.getResources().getString(R.string.login_protocol_p1), getColorFromResource(this.checkBox, R.color.color_999999), configProtocolServiceTitleR1String, getColorFromResource(this.checkBox, R.color.color_f3563b));
        }
    }
    /**
     * Writes user edits into the current listener; with no listener, the edit is dropped. When the
     * listener then reports a change, the 0xe pass calls TextViewBindingAdapter.setText, which
     * leaves the view alone when the text is unchanged, so the round trip stops there.
     */
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of listener.text: copies the input's text into the listener
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            StringState listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
