/*
 * Holds the frame layout, recycler view and header and footer text views of a list layout for a
 * subclass that maps them. It declares no variables, so it only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFrameBaseBinding extends ViewDataBinding {

	public final FrameLayout frameLayout;
	public final RecyclerView recyclerView;
	public final TextView tvHeader;
	public final TextView tvFooter;

	protected ListFrameBaseBinding(Object bindingComponent,
								   View root, int localFieldCount,
								   FrameLayout frameLayout, RecyclerView recyclerView,
								   TextView tvHeader, TextView tvFooter) {
		super(bindingComponent, root, localFieldCount);
		this.frameLayout = frameLayout;
		this.recyclerView = recyclerView;
		this.tvHeader = tvHeader;
		this.tvFooter = tvFooter;
	}
}
