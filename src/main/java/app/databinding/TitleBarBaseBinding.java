/*
 * Abstract binding base for a page with a title bar, a content container and a close button with
 * its icon; the constructor stores each view once ViewDataBinding is set up.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jaltato.customview.titlebar.TitleBar;

public abstract class TitleBarBaseBinding extends ViewDataBinding {
  /**
   * The close button.
   */
  public final FrameLayout closeLayout;

  /**
   * The close icon.
   */
  public final ImageView closeIcon;

  /**
   * The title bar.
   */
  public final TitleBar titleBar;

  /**
   * The content container.
   */
  public final FrameLayout containerView;

  /**
   * The container comes first, then the close layout, the close icon and the title bar, and
   * subclasses must pass the views in this order.
   */
  protected TitleBarBaseBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, FrameLayout containerView, FrameLayout closeLayout, ImageView closeIcon,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.closeLayout = closeLayout;
    this.closeIcon = closeIcon;
    this.titleBar = titleBar;
  }
}
