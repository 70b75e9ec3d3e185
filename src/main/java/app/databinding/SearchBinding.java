/*
 * Abstract binding base for a search screen: it keeps six views passed by a subclass constructor
 * and a StringState presenter that subclasses assign through setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.binding.fields.StringState;
import com.app.core.view.RefreshLoadLayout;

public abstract class SearchBinding extends ViewDataBinding {

  public final AutoCompleteTextView etSearch;

  public final ImageView ivClear;

  public final ImageView ivBack;

  public final RecyclerView rvList;

  public final RefreshLoadLayout refreshLayout;

  public final TextView tvCancel;

  /**
   * No getter exists, so only subclasses read this.
   */
  protected StringState presenter;

  /**
   * Fields take their arguments by position; the two ImageViews can be swapped without a compile
   * error, so callers must follow this order.
   */
  protected SearchBinding(Object bindingComponent, View view, int localFieldCount, AutoCompleteTextView etSearch,
      ImageView ivClear, ImageView ivBack, RecyclerView rvList, RefreshLoadLayout refreshLayout,
      TextView tvCancel) {
    super(bindingComponent, view, localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  public abstract void setPresenter(StringState presenter);

}
