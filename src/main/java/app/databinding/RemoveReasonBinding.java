package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.RemoveAccountInfo;

/**
 * Abstract base. The subclass implements setReason and keeps the value in reason for its bindings.
 */
public abstract class RemoveReasonBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    protected RemoveAccountInfo.Reason reason;

    protected RemoveReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
    public abstract void setReason(RemoveAccountInfo.Reason reason);
}
