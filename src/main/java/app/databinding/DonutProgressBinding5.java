/*
 * Holds a reference to the DonutProgress view of one layout, passed in by a subclass constructor.
 * No variables are bound, and the public final field lets callers update the view directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class DonutProgressBinding5 extends ViewDataBinding {
    @NonNull
    public final DonutProgress progress;
    protected DonutProgressBinding5(Object bindingComponent, View root, int localFieldCount,
        DonutProgress progress) {
        super(bindingComponent, root, localFieldCount);
        this.progress = progress;
    }
}
