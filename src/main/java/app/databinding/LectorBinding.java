/*
 * Abstract ViewDataBinding base that holds an avatar SimpleDraweeView and two TextViews, plus one
 * Lector variable. A subclass implements the setter and the getter reads the shared protected
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.app.model.Lector;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LectorBinding extends ViewDataBinding {
    public final SimpleDraweeView avatar;
    public final TextView name;
    public final TextView intro;
    /**
     * Holds the bound Lector. It is null until assigned, and the field shares its name with its
     * type.
     */
    protected Lector Lector;
    protected LectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
        , TextView name
        , TextView intro
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.intro = intro;
    }
    public abstract void setLector(@Nullable Lector Lector);
    /**
     * Returns the stored field directly, so it is null until setLector or another assignment has
     * run.
     */
    @Nullable
    public Lector getLector() {
        return Lector;
    }
}
