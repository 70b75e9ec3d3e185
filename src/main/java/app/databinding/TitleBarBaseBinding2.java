/*
 * Holds a title bar and four image views of a title bar layout for a subclass to map. With no
 * variables, it only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class TitleBarBaseBinding2 extends ViewDataBinding {

	public final ImageView ivFirst;
	public final ImageView ivSecond;
	public final ImageView ivThird;
	public final ImageView ivSure;
	public final TitleBar titleBar;

	protected TitleBarBaseBinding2(Object bindingComponent,
								   View root, int localFieldCount,
								   ImageView ivFirst, ImageView ivSecond,
								   ImageView ivThird, ImageView ivSure, TitleBar titleBar) {
		super(bindingComponent, root, localFieldCount);
		this.ivFirst = ivFirst;
		this.ivSecond = ivSecond;
		this.ivThird = ivThird;
		this.ivSure = ivSure;
		this.titleBar = titleBar;
	}
}
