/*
 * Shows one thumbnail. On a throttled tap it sets its Thumb as the value of the shared
 * ThumbViewModel's thumbs holder, so observers of that view model receive the pick.
 */
package com.app.video.comment;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.viewmodel.ThumbViewModel;
import com.app.model.Thumb;
import com.zj.startuan.R;

import app.databinding.ThumbBaseBinding;

public class ThumbHolder extends BaseViewHolder<Thumb, ThumbBaseBinding> {

    private ThumbViewModel presenter;

    public ThumbHolder(Context context, ViewGroup parent) {
        super(context, R.layout.video_holder_thumb, parent);
        // The view model is fetched once at construction and reused for every later bind.
        presenter = getViewModel(ThumbViewModel.class);
    }

    @Override
    public void bind(int position, Thumb item) {
        super.bind(position, item);
        binding.setThumb(this.item);
        binding.executePendingBindings();
        itemView.setOnClickListener(new ThrottledClickListener(view -> presenter.getThumbs().setValue(item)));
    }
}
