/*
 * Holds a RecyclerView and a title TextView that a concrete binding finds and passes up, and it
 * exposes them as final public fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView title;

    protected RecyclerBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView title
        ) {
            super(bindingComponent, root, localFieldCount);
            this.list = list;
            this.title = title;
    }

}
