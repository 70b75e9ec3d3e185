/*
 * Abstract data binding base that keeps one final reference to a DonutProgress view; a concrete
 * subclass locates it in the inflated layout and passes it to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class DonutProgressBinding extends ViewDataBinding {
    // views
    @NonNull
    public final DonutProgress donutProgress;

    protected DonutProgressBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull DonutProgress donutProgress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.donutProgress = donutProgress;
    }
}
