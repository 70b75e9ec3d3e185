/*
 * Holds the progress bar and text view of one layout as public final fields, passed in by a
 * subclass constructor. No variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    protected ProgressTextBinding(Object bindingComponent, View root, int localFieldCount,
        ProgressBar progressBar,
        TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
