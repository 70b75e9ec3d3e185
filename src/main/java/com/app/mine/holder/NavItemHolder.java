/*
 * Binds one navigation entry and routes taps on it. Each holder requests the system config when it
 * is created and keeps the result in a field. On a tap the entry's notice flag is cleared first;
 * an entry of type "1" then opens a customer-service dialog with the stored config, and every
 * other entry is passed to NavigationHandler.
 */
package com.app.mine.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.dialog.ServiceDialog;
import com.app.model.Navigation;
import com.app.model.SystemConfig;
import com.zj.startuan.R;

import lib.net.request.ApiRequest;
import app.databinding.NavigationItemBinding2;

public class NavItemHolder extends BaseViewHolder<Navigation, NavigationItemBinding2> {
    private SystemConfig systemConfig;

    public NavItemHolder(Context context, ViewGroup parent) {
        super(context, R.layout.mine_holder_nav_item, parent);
        // The request is asynchronous; until onSuccess has run, systemConfig is still null, and
        // that null is what a type "1" tap passes to ServiceDialog.
        manager.getSystemApi().getSystemConfig(new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object o) {
                SystemConfig.Response response = (SystemConfig.Response) o;
                systemConfig = response.getData().getInfo();
            }
        });
    }

    @Override
    public void bind(int position, Navigation navigation) {
        super.bind(position, navigation);
        binding.setNavigation(navigation);
        binding.executePendingBindings();

        itemView.setOnClickListener(new ThrottledClickListener(v -> {
            //点开后取消更新标识
            item.setShowNotice("0");
            if ("1".equals(item.getType())) {
                ServiceDialog.newInstance(systemConfig).show(getFragmentManager(), "customer-service");
            } else {
                NavigationHandler.handle(context, item);
            }
        }));
    }
}
