/*
 * Declares the title text view and the Tab variable for tab bindings. A subclass implements setTab
 * to store the tab.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Tab;

public abstract class TabBaseBinding extends ViewDataBinding {

	public final TextView tvTitle;
	protected Tab tab;

	protected TabBaseBinding(Object bindingComponent,
							 View root, int localFieldCount,
							 TextView tvTitle) {
		super(bindingComponent, root, localFieldCount);
		this.tvTitle = tvTitle;
	}

	public abstract void setTab(Tab tab);
}
