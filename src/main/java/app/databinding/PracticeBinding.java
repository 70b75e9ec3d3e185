/*
 * Abstract ViewDataBinding base for a practice row holding two TextViews and a divider View, plus
 * one Practice variable. The subclass implements the setter, and the getter reads the shared
 * protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.app.model.SectionDetail.Practice;

public abstract class PracticeBinding extends ViewDataBinding {
    public final TextView desc;
    public final TextView title;
    public final View divider;
    /**
     * Holds the bound Practice, named the same as its type. It is null until assigned.
     */
    protected Practice Practice;
    protected PracticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView desc
        , TextView title
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.title = title;
        this.divider = divider;
    }
    public abstract void setPractice(@Nullable Practice Practice);
    /**
     * Returns the stored field, which may be null.
     */
    @Nullable
    public Practice getPractice() {
        return Practice;
    }
}
