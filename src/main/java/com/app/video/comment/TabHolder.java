/*
 * Binds a Tab to its layout through data binding and, on click, passes the bound tab to the owner
 * if it implements OnTabClickListener.
 */
package com.app.video.comment;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.model.Tab;
import com.zj.startuan.R;

import app.databinding.TabBaseBinding;

@Deprecated
public class TabHolder extends BaseViewHolder<Tab, TabBaseBinding> {
    public TabHolder(Context context, ViewGroup parent, Object owner) {
        super(context, R.layout.video_holder_comment_tab, parent, owner);
    }

    @Override
    public void bind(int i, Tab item) {
        super.bind(i, item);
        binding.setTab(this.item);
        binding.executePendingBindings();
        // The listener reads this.item when clicked, so it reports the tab bound at that moment.
        itemView.setOnClickListener(new ThrottledClickListener(v -> {
            if (owner instanceof OnTabClickListener)
                ((OnTabClickListener) owner).onTabSelected(this.item);
        }));
    }

    public interface OnTabClickListener {
        void onTabSelected(Tab tab);
    }
}
