/*
 * Concrete binding for a login protocol layout that keeps two observed variables in step with its
 * views. setSystemConfig and setUser register the objects, set a dirty bit and request a rebind,
 * and onFieldChange sets bits when those objects report changes. executeBindings later reads the
 * bits and updates only the affected views. The user StringState drives the input text and the
 * value passed to ViewUtils.setEnabled for tvAction, and the input's watcher writes typed text
 * back into it. The config's protocol service title is formatted into tvSubmit's styled text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zj.startuan.R;

public class LoginProtocolBinding2 extends AbstractSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_country_area, 6);
        sViewsWithIds.put(R.id.tv_country_area_value, 7);
        sViewsWithIds.put(R.id.tv_area_code, 8);
    }

    // Writes the text typed into the input back to the bound text state
    private androidx.databinding.InverseBindingListener inputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            com.app.binding.fields.StringState textListener = mUser;
            boolean textListenerJavaLangObjectNull = false;


            textListenerJavaLangObjectNull = (textListener) != (null);
            if (textListenerJavaLangObjectNull) {
                textListener.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long dirtyFlags = -1;
    public LoginProtocolBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, three tagged views at 1 to 3, and five id views at 4 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginProtocolBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slot 0 for the config and slot 1 for the
        // user state, matching the setters and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[1]
                , (com.jaltato.customview.titlebar.TitleBar) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.input.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAction.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSystemConfig(com.app.model.SystemConfig systemConfig) {
        // Moves the change listener from any earlier config to this one, so later property changes
        // reach onFieldChange with local id 0.
        updateRegistration(0, systemConfig);
        this.mSystemConfig = systemConfig;
        // Bit 0x1 refreshes only tvSubmit. The rebind is requested, not run here, so several
        // setter calls can merge into one pass.
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setUser(com.app.binding.fields.StringState textListener) {
        updateRegistration(1, textListener);
        this.mUser = textListener;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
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
        synchronized(this) {
                // Assigns rather than ORs, since 8 (0x8) on its own already falls within every
                // mask that executeBindings checks: 0x9, 0xe and 0x8.
                dirtyFlags = 8;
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
            case 0 :
                return onChangeSystemConfig((com.app.model.SystemConfig) object, fieldId);
            case 1 :
                return onChangeTextListener((com.app.binding.fields.StringState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemConfig(com.app.model.SystemConfig SystemConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextListener(com.app.binding.fields.StringState TextListener, int fieldId) {
        // A whole-object notice sets 0x2 and property id 94 sets 0x4; both lie in mask 0xe, so
        // either one makes executeBindings read the text again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change made during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ProtocolservicetitleTvSubmitResourcesGetStringLoginProtocol = null;
        com.app.model.SystemConfig systemConfig = mSystemConfig;
        java.lang.String systemConfigProtocolserviceTitle = null;
        java.lang.String inputtextText = null;
        com.app.binding.fields.StringState textListener = mUser;
        boolean inputtextTextJavaLangObjectNullBoolean = false;

        // Example: after setSystemConfig alone the bits are 0x1. 0x1 & 0x9 is nonzero, so the
        // title is formatted, while 0x1 & 0xe is zero, so the input is left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                if (systemConfig != null) {
                    // read systemConfig.protocolserviceTitle
                    systemConfigProtocolserviceTitle = systemConfig.getProtocolServiceTitle();
                }


                // read @string/login_protocol_p2_format
                ProtocolservicetitleTvSubmitResourcesGetStringLoginProtocol = tvSubmit.getResources().getString(R.string.login_protocol_p2_format, systemConfigProtocolserviceTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {



                // With no StringState the text stays null, which clears the input; because
                // TextUtils.isEmpty(null) is true, false is passed for tvAction.
                if (textListener != null) {
                    // read TextListener.text
                    inputtextText = textListener.getText();
                }


                // read !TextUtils.isEmpty(TextListener.text)
                inputtextTextJavaLangObjectNullBoolean = !android.text.TextUtils.isEmpty(inputtextText);
        }

        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, inputtextText);
            com.app.ui.ViewUtils.setEnabled(this.tvAction, inputtextTextJavaLangObjectNullBoolean);
        }
        // Only a full rebind attaches the watcher, so it is set up on the first pass and not again
        // on each text change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input,
            null,
            null,
            null,
            inputtextAttrChanged);
        }
        // tvSubmit gets the login_protocol_p1 text in one colour resource, followed by the
        // formatted title text in another.
        if ((dirtyFlags & 0x9L) != 0) {

            com.app.common.util.TextViewUtils.setStyledText(this.tvSubmit, tvSubmit.getResources().getString(R.string.login_protocol_p1), getColorFromResource(tvSubmit, R.color.color_999999), ProtocolservicetitleTvSubmitResourcesGetStringLoginProtocol, getColorFromResource(tvSubmit, R.color.color_f3563b));
        }
    }
}
