/*
 * Row for one section. It binds the item and, on a throttled tap, publishes it through the shared
 * SectionViewModel, whose observers react to the selection.
 */
package com.app.section.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.SectionDetail;
import com.app.common.util.ThrottledClickListener;
import com.app.section.viewmodel.SectionViewModel;
import com.zj.startuan.R;

import app.databinding.SectionItemBinding;

public class VideoHolder extends BaseViewHolder<SectionDetail.Section, SectionItemBinding> {

    private SectionViewModel sectionViewModel;

    public VideoHolder(Context context, ViewGroup parent) {

        super(context, R.layout.lesson_holder_video, parent);

        // Looked up once per holder; every later bind reuses it.
        sectionViewModel = getViewModel(SectionViewModel.class);
    }

    @Override
    public void bind(int index, SectionDetail.Section item) {
        super.bind(index, item);
        binding.setSection(item);
        binding.executePendingBindings();

        // setValue is allowed here because click callbacks run on the main thread.
        itemView.setOnClickListener(new ThrottledClickListener(v -> sectionViewModel.getSectionLiveData().setValue(item)
        ));
    }
}
