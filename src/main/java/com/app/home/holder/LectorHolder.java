/*
 * Binds one lector card, sizes it to a third of the screen's free width, and sends taps with the
 * lector to NavigationHandler.
 */
package com.app.home.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Lector;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.LectorBinding;
import app.utils.DensityUtil;

public class LectorHolder extends BaseViewHolder<Lector, LectorBinding> {

    public LectorHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_lector, parent);
    }

    @Override
    public void bind(int position, Lector lector) {
        super.bind(position, lector);
        binding.setLector(lector);
        binding.executePendingBindings();

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        // 一行显示三个
        int width = (int) (DensityUtil.getScreenWidth(context) - getDimension2(R.dimen.dp64)) / 3;

        // Only written when it differs, so rebinding at the same size leaves the params untouched.
        if (width != layoutParams.width) {
            layoutParams.width = width;
        }

        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            NavigationHandler.handle(context, lector);
        }));
    }

}
