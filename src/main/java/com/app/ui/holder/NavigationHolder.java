/*
 * Shows a five-column grid of navigation entries inside a single list row. The holder owns an
 * inner adapter in which every item uses NavigationItemHolder. Taps from those items come back to
 * onNavigationClick and are passed on to NavigationHandler.
 */
package com.app.ui.holder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseMultiTypeAdapter;
import com.app.base.BaseViewHolder;
import com.app.common.util.NavigationHandler;
import com.app.model.Navigation;
import com.zj.startuan.R;

import app.databinding.RecyclerViewBinding;

public class NavigationHolder extends BaseViewHolder<Navigation.ResponseList, RecyclerViewBinding> implements NavigationItemHolder.OnNavigationClickListener {

    private NavigationAdapter adapter;

    public NavigationHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.common_holder_navigation, parent, owner);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
        binding.recyclerView.setHasFixedSize(true);
        // The holder hands itself to the inner adapter as owner, so a tapped item can call
        // onNavigationClick.
        adapter = new NavigationAdapter(context, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(int position, Navigation.ResponseList data) {
        super.bind(position, data);

        // Clears the entries from an earlier bind before adding the new list, so a recycled row
        // doesn't show stale items.
        adapter.clear();
        adapter.setItems(data.getData().getInfo().getList());

    }

    @Override
    public void onNavigationClick(Navigation item) {
        NavigationHandler.handle(context, item);
    }

    private static class NavigationAdapter extends BaseMultiTypeAdapter {

        public NavigationAdapter(Context context, Object owner) {
            super(context, owner);
        }

        @Override
        public int getItemViewType(Object item) {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The adapter's payload becomes each item's owner. Taps only reach onNavigationClick
            // if that object implements the listener.
            return new NavigationItemHolder(context, parent, payload);
        }
    }
}
