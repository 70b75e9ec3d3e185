/*
 * Abstract ViewDataBinding base for a user info layout that exposes seventeen views as final
 * public fields, among them a CoordinatorLayout, a SlidingTabLayout, a TitleBar and a ViewPager,
 * plus one MerchUserInfo variable. A subclass constructor supplies the views in parameter order
 * after mapping the layout. The subclass also implements setMerchUserInfo, while the getter reads
 * the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.app.model.MerchUserInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class MerchUserInfoBinding extends ViewDataBinding {
    public final CoordinatorLayout container;
    public final ConstraintLayout infoLayout;
    public final LinearLayout fansLayout;
    public final LinearLayout focusLayout;
    public final SimpleDraweeView avatarSmall;
    public final SimpleDraweeView avatar;
    public final SlidingTabLayout tabLayout;
    public final TitleBar titleBar;
    public final TextView followText;
    public final TextView commentText;
    public final TextView editText;
    public final TextView signText;
    public final TextView levelText;
    public final TextView collectText;
    public final TextView nameText;
    public final TextView likeText;
    public final ViewPager viewPager;
    /**
     * Holds the bound MerchUserInfo, named the same as its type. It is null until assigned.
     */
    protected MerchUserInfo MerchUserInfo;
    /**
     * The seventeen view parameters must arrive in this order, because each is copied to the field
     * of the same name. Swapping two arguments of the same type, such as the TextViews, compiles
     * but wires the wrong views.
     */
    protected MerchUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout container
        , ConstraintLayout infoLayout
        , LinearLayout fansLayout
        , LinearLayout focusLayout
        , SimpleDraweeView avatarSmall
        , SimpleDraweeView avatar
        , SlidingTabLayout tabLayout
        , TitleBar titleBar
        , TextView followText
        , TextView commentText
        , TextView editText
        , TextView signText
        , TextView levelText
        , TextView collectText
        , TextView nameText
        , TextView likeText
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.infoLayout = infoLayout;
        this.fansLayout = fansLayout;
        this.focusLayout = focusLayout;
        this.avatarSmall = avatarSmall;
        this.avatar = avatar;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.followText = followText;
        this.commentText = commentText;
        this.editText = editText;
        this.signText = signText;
        this.levelText = levelText;
        this.collectText = collectText;
        this.nameText = nameText;
        this.likeText = likeText;
        this.viewPager = viewPager;
    }
    /**
     * Left abstract so the concrete binding can store the value and schedule its own rebind.
     */
    public abstract void setMerchUserInfo(@Nullable MerchUserInfo MerchUserInfo);
    /**
     * Returns whatever the field holds, which may be null.
     */
    @Nullable
    public MerchUserInfo getMerchUserInfo() {
        return MerchUserInfo;
    }
}
