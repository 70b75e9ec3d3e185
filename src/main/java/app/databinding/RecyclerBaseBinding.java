/*
 * Holds the recycler view and title text of a titled list layout for a subclass to map. It has no
 * variables, so it only gives typed access to these two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;
	public final TextView tvTitle;

	protected RecyclerBaseBinding(Object bindingComponent,
								  View root, int localFieldCount,
								  RecyclerView recyclerView, TextView tvTitle) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.tvTitle = tvTitle;
	}

}
