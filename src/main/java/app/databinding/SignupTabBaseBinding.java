/*
 * Declares the label text view and two variables, a SignupTab and a ToggleState, for signup tab
 * bindings. A subclass implements both setters to store them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.binding.fields.ToggleState;
import com.app.model.SignupTab;

public abstract class SignupTabBaseBinding extends ViewDataBinding {

	public final TextView tvLabel;
	protected SignupTab signupTab;
	protected ToggleState callbacks;

	protected SignupTabBaseBinding(Object bindingComponent,
								   View root, int localFieldCount,
								   TextView tvLabel) {
		super(bindingComponent, root, localFieldCount);
		this.tvLabel = tvLabel;
	}

	public abstract void setSignupTab(SignupTab signupTab);

	public abstract void setCallbacks(ToggleState callbacks);
}
