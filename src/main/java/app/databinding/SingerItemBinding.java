/*
 * Holds the avatar view of a singer item and the Singer it shows. A subclass passes in the view
 * and implements setSinger to store the item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.model.Singer;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SingerItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    protected Singer singer;
    protected SingerItemBinding(Object bindingComponent, View root, int localFieldCount,
        SimpleDraweeView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }
    public abstract void setSinger(@Nullable Singer singer);
}
