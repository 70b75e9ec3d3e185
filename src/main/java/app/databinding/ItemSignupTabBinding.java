/*
 * Binds one signup tab item: a SignupTab supplies the label text and a ToggleState decides the
 * label's background and text colors. Each setter registers its object as observed slot 0 or 1,
 * sets a dirty bit and requests a rebind. onFieldChange maps change notices from those slots to
 * more dirty bits. executeBindings then takes a snapshot of the bits and updates only the parts of
 * tvLabel whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.binding.fields.ToggleState;
import com.app.model.SignupTab;
import com.zj.startuan.R;

public class ItemSignupTabBinding extends SignupTabBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1 signupTab, 0x2 callbacks, 0x4 callbacks field 94, 0x8 invalidate all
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
            // Assigning 0x8 drops any other pending bits. 0x8 lies in both masks that
            // executeBindings checks (0x9 and 0xe), so the text and both colors are still
            // refreshed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public ItemSignupTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSignupTabBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {

        // 2 is the number of observed slots. It matches updateRegistration ids 0 (signupTab) and 1
        // (callbacks) and the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[0]
                );
        this.tvLabel.setTag(null);

        setRootTag(root);
        // Schedules the first bind, so the label gets its text and colors even before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int bindingComponent) {
        // The third parameter, named bindingComponent, carries the property id and is passed on as
        // fieldId to the per-slot handlers. Unknown slots return false, which reports no change.
        switch (fieldId) {
            case 0 :
                return onChangeTab((SignupTab) value, bindingComponent);
            case 1 :
                return onChangeState((ToggleState) value, bindingComponent);
        }
        return false;
    }

    /**
     * Only a whole-object notice (id 0) on the tab counts. Any other property id returns false, so
     * changes to single SignupTab properties do not refresh the text.
     */
    private boolean onChangeTab(SignupTab bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 sets 0x2 and id 94 sets 0x4. Both masks fall inside 0xe, so either one leads to the
     * colors being recomputed. Other ids are ignored.
     */
    private boolean onChangeState(ToggleState bindingComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String tabContent = null;
        SignupTab tab = null;
        ToggleState state = null;
        boolean stateSelectedBoolean = false;
        int javaLangObjectNullIntTvLabelAndroidColorWhiteIntTvLabelAndroidColorColor_ececec = 0;
        int javaLangObjectNullIntTvLabelAndroidColorBlackIntTvLabelAndroidColorColor_989898 = 0;

        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

                tab = signupTab;

                state = callbacks;

        // 0x9 covers a new signupTab (0x1) and invalidateAll (0x8). A null tab yields null text.
        if ((dirtyFlags & 0x9L) != 0) {
            tabContent = tab != null ? tab.getContent() : null;


        }
        // Example: after setCallbacks only 0x2 is set. 0x2 & 0xe is nonzero, so the colors are
        // recomputed, while 0x2 & 0x9 is zero, so the text is left alone. A null state counts as
        // not selected.
        if ((dirtyFlags & 0xeL) != 0) {
            stateSelectedBoolean = state != null ? state.isEnabled() : false;

                if ((dirtyFlags & 0xeL) != 0) {
                    if(stateSelectedBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // background: white when selected, else color_ececec
                javaLangObjectNullIntTvLabelAndroidColorWhiteIntTvLabelAndroidColorColor_ececec = stateSelectedBoolean ? getColorFromResource(tvLabel, R.color.white) : getColorFromResource(tvLabel, R.color.color_ececec);
                // text: black when selected, else color_989898
                javaLangObjectNullIntTvLabelAndroidColorBlackIntTvLabelAndroidColorColor_989898 = stateSelectedBoolean ? getColorFromResource(tvLabel, R.color.black) : getColorFromResource(tvLabel, R.color.color_989898);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The background color int is wrapped into a drawable by
            // Converters.convertColorToDrawable before it is applied.
            ViewBindingAdapter.setBackground(this.tvLabel, Converters.convertColorToDrawable(javaLangObjectNullIntTvLabelAndroidColorWhiteIntTvLabelAndroidColorColor_ececec));
            this.tvLabel.setTextColor(javaLangObjectNullIntTvLabelAndroidColorBlackIntTvLabelAndroidColorColor_989898);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvLabel, tabContent);
        }
    }
    @Override
    public void setCallbacks(ToggleState callbacks) {
        // Registering slot 1 makes later notices from this ToggleState arrive in onFieldChange as
        // case 1.
        updateRegistration(1, callbacks);
        this.callbacks = callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setSignupTab(SignupTab signupTab) {
        // Registering slot 0 routes notices from this SignupTab to onChangeTab.
        updateRegistration(0, signupTab);
        this.signupTab = signupTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

}
