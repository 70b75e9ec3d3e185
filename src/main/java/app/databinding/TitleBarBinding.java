/*
 * Holds a title layout's title bar plus its title and open-now text views for a subclass binding.
 * The constructor forwards the binding component, root and local-field count to ViewDataBinding
 * and stores the views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView openNow;

  @NonNull
  public final TextView titleText;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView openNow, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.openNow = openNow;
    this.titleText = titleText;
  }
}
