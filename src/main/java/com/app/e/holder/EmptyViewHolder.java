/*
 * Row shown when a list is empty, bound to a ViewState through data binding. The whole row is
 * clickable and forwards to an optional listener. bind also derives the background from the
 * state's kind, and the top and bottom padding from its limit and level.
 */
package com.app.e.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.binding.ViewState;
import com.zj.startuan.R;

import app.databinding.EmptyListBinding;

public class EmptyViewHolder
    extends BaseViewHolder<ViewState, EmptyListBinding> {
  
  private OnEmptyClickListener onEmptyClickListener;
  
  public EmptyViewHolder(Context context, ViewGroup parent, OnEmptyClickListener onEmptyClickListener) {
    super(context, R.layout.holder_empty, parent);
    this.onEmptyClickListener = onEmptyClickListener;
  }
  
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (onEmptyClickListener != null) {
        onEmptyClickListener.onEmptyClick();
      }
    }
  };
  
  @Override
  public void bind(int i, ViewState t) {
    super.bind(i, t);
    binding.setItem(t);
    binding.executePendingBindings();
    // Set on every bind, since recycled rows come back through here.
    itemView.setOnClickListener(clickListener);
    bindItem(t);

    // A non-zero kind is used as a background resource id; 0 gives a transparent background.
    if (item.getKind() != 0) {
      itemView.setBackgroundResource(item.getKind());
    } else {
      itemView.setBackgroundResource(android.R.color.transparent);
    }
    // Left and right padding are kept. Top takes getLimit() and bottom takes getLevel(), both in
    // pixels.
    itemView.setPadding(itemView.getPaddingLeft(), item.getLimit(),
        itemView.getPaddingRight(),
        item.getLevel());
  }
  
  private void bindItem(ViewState t) {
    int emptyId = t.getId();
    int emptyCount = t.getCount();
    String emptyLabel = t.getLabel();

    bindStats(emptyId, emptyCount, emptyLabel);
  }

  private void bindStats(int emptyId, int emptyCount, String emptyLabel) {
  }
  
  public interface OnEmptyClickListener {
    void onEmptyClick();
  }


}
