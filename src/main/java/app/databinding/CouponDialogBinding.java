/*
 * Binds a Coupon's title, price and subtitle strings into the three AutofitTextViews of a coupon
 * dialog. setCoupon stores the coupon, registers it as observable local field 0 and sets dirty bit
 * 0x1. A change reported by the coupon itself reaches onFieldChange, which sets the same bit for
 * field id 0. executeBindings takes and clears the flags under the lock, then, if the coupon bit
 * or the invalidate bit 0x2 is set, reads the three strings and pushes them into the text views.
 * The base constructor gets a local field count of 1 for that single registration slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.model.Coupon;
import com.zj.startuan.R;

import me.grantland.widget.AutofitTextView;

public class CouponDialogBinding extends CouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only nine views are found by id, in slots 4 to 12; slots 1 to 3 hold the three text views,
     * located through their tags rather than by id, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.iv_coupon, 5);
        sViewsWithIds.put(R.id.gl_title_left, 6);
        sViewsWithIds.put(R.id.gl_title_right, 7);
        sViewsWithIds.put(R.id.gl_money_left, 8);
        sViewsWithIds.put(R.id.gl_money_right, 9);
        sViewsWithIds.put(R.id.gl_title_top, 10);
        sViewsWithIds.put(R.id.gl_title_bottom, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
    }
    // views
    private final FrameLayout rootLayout3;

    public CouponDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 slots are the root, the three tagged text views and the nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CouponDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (Group) bindings[8]
            , (Group) bindings[9]
            , (Group) bindings[11]
            , (Group) bindings[6]
            , (Group) bindings[7]
            , (Group) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (AutofitTextView) bindings[3]
            , (AutofitTextView) bindings[2]
            , (AutofitTextView) bindings[1]
            );
        this.rootLayout3 = (FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // These three text views carry the bound strings; their tags are cleared once mapping has
        // found them.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit. The coupon bit 0x1 is left clear here, but
                // executeBindings tests the mask 0x3, so either bit triggers the text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setCoupon(Coupon Coupon) {
        // Registers the coupon at local field 0 so its change notifications reach onFieldChange;
        // registering a different object in the same slot replaces the old listener.
        updateRegistration(0, Coupon);
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
                return onCouponChanged((Coupon) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data binding id for all properties. Any other single-property id returns
     * false, so no rebind is scheduled for it.
     */
    private boolean onCouponChanged(Coupon Coupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // rest of this method sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        Coupon coupon = this.coupon;
        // values
        java.lang.String couponSubtitle = null;
        java.lang.String couponPrice = null;
        java.lang.String couponTitle = null;
        // Example: after setCoupon the flags are 0x1, and 0x1 & 0x3 is nonzero, so the strings are
        // read; with a null coupon they stay null and each text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(coupon != null) {
                // read coupon.subtitle
                couponSubtitle = coupon.getSubtitle();
                // read coupon.price
                couponPrice = coupon.getPrice();
                // read coupon.title
                couponTitle = coupon.getTitle();
            }
        }
        // Uses the same mask as the read above, so the views are written only in a pass where the
        // strings were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, couponPrice);
            TextViewBindingAdapter.setText(this.valueText, couponSubtitle);
            TextViewBindingAdapter.setText(this.descText, couponTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
