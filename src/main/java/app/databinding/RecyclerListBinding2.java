/*
 * Abstract base holding a RecyclerView and a TextView handed in by a subclass, with no bound
 * variables; both are public final, so callers use them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
