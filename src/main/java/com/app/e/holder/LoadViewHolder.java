/*
 * Footer row that shows a load status and retries on tap. bind renders the status text from the
 * LoadState, exposes the state to the layout, and installs a click handler bound to that state.
 */
package com.app.e.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.core.view.RefreshLoadLayout;
import com.zj.startuan.R;

import app.databinding.RefreshLoadBinding;

public class LoadViewHolder extends BaseViewHolder<RefreshLoadLayout.LoadState, RefreshLoadBinding> {
  private RefreshLoadLayout.LoadListener onLoadRetryListener;
  
  public LoadViewHolder(Context context, ViewGroup parent,
      RefreshLoadLayout.LoadListener onLoadRetryListener) {
    super(context, R.layout.holder_load, parent);
    this.onLoadRetryListener = onLoadRetryListener;
  }
  
  @Override
  public void bind(int i, RefreshLoadLayout.LoadState state) {
    // The text is resolved from the status with the holder's context.
    binding.statusText.setText(RefreshLoadLayout.LoadState.getStatusText(context, state.getStatus()));
    binding.setRefreshListener(state);
    binding.executePendingBindings();
    
    // A new listener is made on each bind, so it always refers to the state bound last.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only retryable statuses react. Without a listener the state stays unchanged. It is
        // marked loading before onLoad is called.
        if (RefreshLoadLayout.LoadState.isRetryable(state.getStatus())) {
          if (onLoadRetryListener != null) {
            RefreshLoadLayout.LoadState.markLoading(state);
            onLoadRetryListener.onLoad();
          }
        }
      }
    });
  }
  
  
}
