package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only an icon and a title view. It declares no variables to bind.
 */
public abstract class SimpleItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
