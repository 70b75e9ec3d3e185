/*
 * Base binding for a row that shows a Lession through a single title TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Lession;

public abstract class AbstractLessionBinding extends ViewDataBinding {
    public final TextView title;
    protected Lession mLession;

    protected AbstractLessionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    /**
     * LessionItemBinding implements this by storing the argument in mLession and scheduling a
     * rebind; null is accepted.
     */
    public abstract void setLession(Lession lession);
}
