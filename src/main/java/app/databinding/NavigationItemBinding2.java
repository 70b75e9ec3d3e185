/*
 * Declares the view references of a navigation item (arrow icon, thumbnail and title) plus the
 * Navigation it shows. A subclass supplies the views through the constructor and implements
 * setNavigation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.model.Navigation;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class NavigationItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final SimpleDraweeView thumbnail;
    @NonNull
    public final TextView titleText;
    /**
     * Read by the subclass in executeBindings, and set through setNavigation.
     */
    protected Navigation navigation;
    protected NavigationItemBinding2(Object bindingComponent, View root, int localFieldCount,
        ImageView arrowIcon,
        SimpleDraweeView thumbnail,
        TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }
    public abstract void setNavigation(@Nullable Navigation navigation);
}
