/*
 * Holds the views of a web page layout: a web view, a progress bar, an error view, and the frame
 * and constraint layouts around them, all for a subclass binding. The constructor forwards the
 * binding component, root and local-field count to ViewDataBinding and stores each view as given.
 * The class declares no data variable and adds no behaviour.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View errorView;

  @NonNull
  public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar, ConstraintLayout root, View errorView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.root = root;
    this.errorView = errorView;
    this.webView = webView;
  }
}
