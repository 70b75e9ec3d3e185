/*
 * Declares the thumbnail image and title text shared by navigation item bindings, plus the
 * Navigation variable that a subclass stores in setNavigation and reads when it binds those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.Navigation;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class NavigationBaseBinding extends ViewDataBinding {

	public final SimpleDraweeView imgThumb;
	public final TextView tvTitle;
	protected Navigation navigation;

	protected NavigationBaseBinding(Object bindingComponent,
									View root, int localFieldCount,
									SimpleDraweeView imgThumb, TextView tvTitle) {
		super(bindingComponent, root, localFieldCount);
		this.imgThumb = imgThumb;
		this.tvTitle = tvTitle;
	}

	public abstract void setNavigation(Navigation navigation);
}
