/*
 * Abstract data binding base that keeps a final reference to a layout's FrameLayout container; a
 * concrete subclass locates that view and passes it to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;

    protected ContainerBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
