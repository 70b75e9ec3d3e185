/*
 * Holds the frame-layout container of a layout for a subclass binding: the constructor forwards
 * the binding component, root and local-field count to ViewDataBinding and stores the view as
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
