/*
 * Binds one Bind object onto an item with an avatar image, two text views and a status badge whose
 * text, background and text color depend on the object. Each kind of change has its own dirty bit:
 * 0x1 for a new or whole-changed object, 0x2 for field 59, 0x4 for field 84, 0x8 for field 85, and
 * 0x10 for invalidateAll. Every mask in executeBindings contains 0x1 and 0x10, so those bits
 * refresh everything. Each numbered field refreshes only the views that read its getter. Setters
 * and change events only mark bits and schedule a rebind; views change only inside
 * executeBindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.image.preset.ImagePresets;
import com.app.model.Bind;
import com.zj.startuan.R;

public class BindItemBinding2 extends BindItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mRoot;
    /**
     * The status badge at mapped index 4 is kept privately: status picks its background and text
     * color, and statusDesc gives its text.
     */
    private final TextView statusView;
    // runtime flag
    private long mDirtyFlags = -1;

    /**
     * Five mapped views, with the root at 0 and the status badge at 4.
     */
    public BindItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBind(Bind bind) {
        // Slot 0 is the only slot, since the superclass constructor is given a count of 1.
        updateRegistration(0, bind);
        this.bind = bind;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // 0x10 is a bit no field change sets, and every mask in executeBindings includes it,
            // so all groups of views are rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private BindItemBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeBind((Bind) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBind(Bind bind, int fieldId) {
        // Each handled field id sets its own bit; field 0 is the whole-object change, and any id
        // not listed returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 appears only in the 0x13 mask, so field 59 refreshes just subtitleText from
            // getNickname.
            case 59: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bit 0x4 appears only in the 0x15 mask, so field 84 recomputes the badge background
            // and color from getStatus.
            case 84: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x8 appears only in the 0x19 mask, so field 85 rewrites only the badge text from
            // getStatusDesc.
            case 85: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Bind bind = this.bind;
        // bind.nickname
        String bindNickname = null;
        // bind.statusDesc
        String bindStatusDesc = null;
        // bind.status
        String bindStatus = null;
        // bind.name
        String bindName = null;
        // background picked by bind.status
        Drawable bindStatusJavaLangStringR11BindStatusViewViewGetContextGetDrawableFalseDrawableBg2f2f2R2TrueDrawableBgF3563bR2 = null;
        // bind.thumb
        String bindThumb = null;
        // text color picked by bind.status
        int bindStatusR11StatusStringViewViewGetContextGetDrawableFalseColorColor666666TrueColorColorFafafa = 0;
        // bind.status.equals("1")
        boolean bindStatusJavaLangStringR11 = false;

        // 0x1f covers all five bits; if none is set, no getter is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (bind != null) {
                    // read bind.statusDesc
                    bindStatusDesc = bind.getStatusDesc();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (bind != null) {
                    // read bind.nickname
                    bindNickname = bind.getNickname();
                }
            }
            // Thumb and name have no bit of their own, so they are read only for a whole-object
            // change or invalidateAll.
            if ((dirtyFlags & 0x11L) != 0) {

                if (bind != null) {
                    // read bind.thumb
                    bindThumb = bind.getThumb();
                    // read bind.name
                    bindName = bind.getName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {


                if (bind != null) {
                    // read bind.status
                    bindStatus = bind.getStatus();
                }

                // Example: status "1" picks color_fafafa and bg_f3563b_r2, while "2", an empty
                // string, a null status or a null bind all fail the equals and pick color_666666
                // and bg_f2f2f2_r2.
                bindStatusJavaLangStringR11 = "1".equals(bindStatus);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (bindStatusJavaLangStringR11) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // read status == "1" ? @color/color_fafafa : @color/color_666666
                bindStatusR11StatusStringViewViewGetContextGetDrawableFalseColorColor666666TrueColorColorFafafa = bindStatusJavaLangStringR11 ? getColorFromResource(this.statusView, R.color.color_fafafa) : getColorFromResource(this.statusView, R.color.color_666666);
                // read status == "1" ? @drawable/bg_f3563b_r2 : @drawable/bg_f2f2f2_r2
                bindStatusJavaLangStringR11BindStatusViewViewGetContextGetDrawableFalseDrawableBg2f2f2R2TrueDrawableBgF3563bR2 = bindStatusJavaLangStringR11 ? AppCompatResources.getDrawable(this.statusView.getContext(), R.drawable.bg_f3563b_r2) : AppCompatResources.getDrawable(this.statusView.getContext(), R.drawable.bg_f2f2f2_r2);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15) != 0) {
            // Background and text color are set together under 0x15, so the badge always shows
            // both from the same branch.
            ViewBindingAdapter.setBackground(this.statusView, bindStatusJavaLangStringR11BindStatusViewViewGetContextGetDrawableFalseDrawableBg2f2f2R2TrueDrawableBgF3563bR2);
            this.statusView.setTextColor(bindStatusR11StatusStringViewViewGetContextGetDrawableFalseColorColor666666TrueColorColorFafafa);
        }
        // statusView's text is written under its own 0x19 mask, separately from its colors.
        if ((dirtyFlags & 0x19) != 0) {

            TextViewBindingAdapter.setText(this.statusView, bindStatusDesc);
        }
        if ((dirtyFlags & 0x11) != 0) {

            // avatarImage and titleText share the 0x11 mask because no field event targets them
            // alone.
            ImagePresets.loadUrl(this.avatarImage, bindThumb);
            TextViewBindingAdapter.setText(this.titleText, bindName);
        }
        if ((dirtyFlags & 0x13) != 0) {

            // subtitleText shows the nickname, while titleText shows the name.
            TextViewBindingAdapter.setText(this.subtitleText, bindNickname);
        }
    }

}
