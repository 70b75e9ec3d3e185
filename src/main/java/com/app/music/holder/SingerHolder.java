/*
 * Binds one Singer card, sets its width so three and a half cards fit across the screen after a
 * fixed inset, and opens the singer as a navigation target on tap.
 */
package com.app.music.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Singer;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.SingerItemBinding;
import app.utils.DensityUtil;

public class SingerHolder extends BaseViewHolder<Singer, SingerItemBinding> {

    public SingerHolder(Context context, ViewGroup parent) {
        super(context, R.layout.music_holder_music_man, parent);
    }

    @Override
    public void bind(int position, Singer item) {
        super.bind(position, item);
        // Example: on a 1080 px screen where dp56 is 168 px, (1080 - 168) / 3.5 = 260.57, which is
        // truncated to 260 px.
        int width = (int) ((DensityUtil.getScreenWidth(context) - getDimension2(R.dimen.dp56)) / 3.5f);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params.width != width)
            params.width = width;
        binding.setSinger(this.item);
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener(view -> NavigationHandler.handle(context, item)));
    }
}
