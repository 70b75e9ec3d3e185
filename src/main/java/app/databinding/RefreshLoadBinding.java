/*
 * Abstract data binding base holding a ProgressBar and a status TextView, plus a nullable
 * RefreshLoadLayout.LoadState variable named refreshListener. A concrete subclass supplies the
 * views and implements setRefreshListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.core.view.RefreshLoadLayout;

public abstract class RefreshLoadBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    // variables
    @Nullable
    protected RefreshLoadLayout.LoadState refreshListener;

    protected RefreshLoadBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ProgressBar progressBar
        , @NonNull TextView statusText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    /**
     * Null is allowed here, so implementations must handle an absent state.
     */
    public abstract void setRefreshListener(@Nullable RefreshLoadLayout.LoadState refreshListener);
}
