/*
 * Holds the views of a screen with a title bar, a list and three text views (title, subtitle and
 * tip) as public final fields. A subclass constructor supplies them, and no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    /**
     * The parameter order differs from the slot order in the subclass, which matches each slot to
     * its parameter by cast.
     */
    protected TitleRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView,
        TitleBar titleBar,
        TextView subTitleText,
        TextView tipText,
        TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.subTitleText = subTitleText;
        this.tipText = tipText;
        this.titleText = titleText;
    }
}
