/*
 * Declares the content text view and the SystemConfig.Service variable for service item bindings.
 * A subclass implements setService to store the service and render it into tvContent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.SystemConfig;

public abstract class ServiceBaseBinding extends ViewDataBinding {

	public final TextView tvContent;
	protected SystemConfig.Service service;

	protected ServiceBaseBinding(Object bindingComponent,
								 View root, int localFieldCount,
								 TextView tvContent) {
		super(bindingComponent, root, localFieldCount);
		this.tvContent = tvContent;
	}

	public abstract void setService(SystemConfig.Service service);
}
