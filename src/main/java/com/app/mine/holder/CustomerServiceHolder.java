/*
 * Shows one customer-service entry from the system config and, on a throttled tap, copies the text
 * shown in the row to the clipboard and shows a success toast.
 */
package com.app.mine.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.model.SystemConfig;
import com.app.ui.util.ToastUtil;
import com.zj.startuan.R;

import app.databinding.ServiceBaseBinding;
import app.utils.AppUtils;

public class CustomerServiceHolder extends BaseViewHolder<SystemConfig.Service, ServiceBaseBinding> {
    public CustomerServiceHolder(Context context, ViewGroup parent) {
        super(context, R.layout.mine_holder_customer_service, parent);
    }

    @Override
    public void bind(int position, SystemConfig.Service service) {
        super.bind(position, service);
        binding.setService(item);
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener((v -> {
            // Copies the rendered text of tvContent rather than a field of the item, so what lands
            // on the clipboard is whatever the layout's binding currently displays.
            AppUtils.copyToClipboard(context, binding.tvContent.getText().toString());
            ToastUtil.showSuccessToast(getString2(R.string.copied_to_clip));
        })));
    }
}
