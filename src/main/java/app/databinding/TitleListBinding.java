/*
 * Abstract binding base that keeps five views of a titled list layout, passed in by a subclass
 * constructor, with no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.ProgressView;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class TitleListBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final View divider;

  public final ProgressView progressView;

  public final RecyclerView rvList;

  public final TitleBar titleBar;

  /**
   * The parameter order differs from the field order: divider comes last, after the title bar.
   */
  protected TitleListBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container,
      ProgressView progressView, RecyclerView rvList, TitleBar titleBar, View divider) {
    super(bindingComponent, view, localFieldCount);
    this.container = container;
    this.progressView = progressView;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.divider = divider;
  }
}
