/*
 * Holds direct references to an avatar image view and a title text view of one layout. A subclass
 * constructor passes the views in after finding them, and no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarTitleBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView titleText;
    protected AvatarTitleBinding(Object bindingComponent, View root, int localFieldCount,
        SimpleDraweeView avatar,
        TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleText = titleText;
    }
}
