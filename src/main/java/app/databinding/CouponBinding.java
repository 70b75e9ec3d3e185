/*
 * Abstract data binding base for a coupon layout. It holds final references to the root
 * ConstraintLayout, six Group helpers, two images and three auto-fitting text views, plus a
 * nullable Coupon variable. A concrete subclass finds the views, passes them up through the
 * constructor and implements setCoupon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.app.model.Coupon;

import me.grantland.widget.AutofitTextView;

public abstract class CouponBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each Group is a ConstraintLayout helper: a visibility change on it applies to every view it
     * references, so a whole section of the coupon can be shown or hidden as one unit.
     */
    @NonNull
    public final Group priceGroup;
    @NonNull
    public final Group expireGroup;
    @NonNull
    public final Group stockGroup;
    @NonNull
    public final Group discountGroup;
    @NonNull
    public final Group actionGroup;
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final AutofitTextView titleText;
    @NonNull
    public final AutofitTextView valueText;
    @NonNull
    public final AutofitTextView descText;
    // variables
    @Nullable
    protected Coupon coupon;

    protected CouponBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull Group priceGroup
        , @NonNull Group expireGroup
        , @NonNull Group stockGroup
        , @NonNull Group discountGroup
        , @NonNull Group actionGroup
        , @NonNull Group detailGroup
        , @NonNull ImageView logoImage
        , @NonNull ImageView badgeImage
        , @NonNull AutofitTextView titleText
        , @NonNull AutofitTextView valueText
        , @NonNull AutofitTextView descText
        ) {
        // The view fields are final, so each is assigned exactly once here, after the base
        // constructor has run.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.priceGroup = priceGroup;
        this.expireGroup = expireGroup;
        this.stockGroup = stockGroup;
        this.discountGroup = discountGroup;
        this.actionGroup = actionGroup;
        this.detailGroup = detailGroup;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.descText = descText;
    }

    /**
     * Concrete subclasses decide how the coupon is stored and applied; the parameter may be null,
     * so implementations must handle an absent coupon.
     */
    public abstract void setCoupon(@Nullable Coupon coupon);
}
