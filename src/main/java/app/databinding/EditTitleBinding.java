/*
 * Abstract data binding base for a layout with an EditText, a TitleBar and six TextViews, all held
 * as final public fields so callers can reach the views directly. It declares no variables; a
 * concrete subclass locates the views and passes them to the constructor in the order shown.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class EditTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    protected EditTitleBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull EditText inputEdit
        , @NonNull TitleBar titleBar
        , @NonNull TextView labelText
        , @NonNull TextView valueText
        , @NonNull TextView hintText
        , @NonNull TextView summaryText
        , @NonNull TextView subtitleText
        , @NonNull TextView footerText
        ) {
        // localFieldCount goes to ViewDataBinding unchanged and sets how many observable objects
        // the subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.summaryText = summaryText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
