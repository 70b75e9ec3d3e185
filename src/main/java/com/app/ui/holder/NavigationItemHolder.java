/*
 * Binds one Navigation entry to a data-bound layout. When its owner implements
 * OnNavigationClickListener, a tap forwards the entry to it; otherwise taps do nothing.
 */
package com.app.ui.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Navigation;
import com.zj.startuan.R;

import app.databinding.NavigationBaseBinding;

public class NavigationItemHolder extends BaseViewHolder<Navigation, NavigationBaseBinding> {

    public NavigationItemHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.common_holder_navigation_item, parent, owner);
    }

    @Override
    public void bind(int position, Navigation data) {
        super.bind(position, data);
        binding.setNavigation(data);
        // Applies the new binding at once, so a recycled row doesn't show the previous entry until
        // the next frame.
        binding.executePendingBindings();
        // The listener reads item when the tap happens, so it always reports the entry most
        // recently bound.
        itemView.setOnClickListener(v -> {
            if (owner instanceof OnNavigationClickListener) {
                ((OnNavigationClickListener) owner).onNavigationClick(item);
            }
        });
    }

    public interface OnNavigationClickListener {
        void onNavigationClick(Navigation item);
    }


}
