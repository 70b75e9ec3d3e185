/*
 * Binds one activity row: the item is set on the data binding and applied at once, and a tap hands
 * the item, cast to Navigation, to NavigationHandler with the holder's context.
 */
package com.app.ui.signup.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Activit;
import com.app.model.Navigation;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.ActivityItemBinding;

public class ActivityHolder extends BaseViewHolder<Activit, ActivityItemBinding> {
    public ActivityHolder(Context context, ViewGroup root) {
        super(context, R.layout.signup_holder_activity, root);
    }

    @Override
    public void bind(int position, Activit activit) {
        super.bind(position, activit);
        binding.setActivity(item);
        // Applying the bindings right away keeps a recycled row from briefly showing the previous
        // item's data.
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener(v -> {
            NavigationHandler.handle(context, (Navigation) item);
        }));
    }
}
