/*
 * Binds one notification-setting tab to a switch. Toggling sends the new setting as 1 or 0 to the
 * system API, and StatusCallback writes that same value into the tab's status only after the
 * request succeeds.
 */
package com.app.mine.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Tab;
import com.zj.startuan.R;

import app.databinding.TabSwitchBinding;

public class NotificationHolder extends BaseViewHolder<Tab, TabSwitchBinding> {
    public NotificationHolder(Context context, ViewGroup parent) {
        super(context, R.layout.mine_holder_notification_item, parent);
    }

    @Override
    public void bind(int position, Tab tab) {
        super.bind(position, tab);
        binding.setTab(item);
        binding.executePendingBindings();

        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> manager.getSystemApi().updateMessageSettings(item.getType(), isChecked ? 1 : 0, new StatusCallback(NotificationHolder.this, isChecked)));
    }
}
