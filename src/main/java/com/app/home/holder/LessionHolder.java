/*
 * Binds one lesson to its layout and, on a throttled tap, opens LessonSectionDetailActivity for
 * that lesson's section.
 */
package com.app.home.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Lession;
import com.app.module.lesson.activity.LessonSectionDetailActivity;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.AbstractLessionBinding;

/**
 * 课程视图
 */

public class LessionHolder extends BaseViewHolder<Lession, AbstractLessionBinding> {

    public LessionHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_lession, parent);
    }

    @Override
    public void bind(int position, Lession lession) {
        super.bind(position, lession);
        // item is the lesson stored by super.bind; executePendingBindings applies it at once so a
        // recycled view shows no stale data.
        binding.setLession(item);
        binding.executePendingBindings();

        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            // A fresh parameter object per tap carries only the section id, read from item at tap
            // time.
            LessonSectionDetailActivity.SectionParam param = new LessonSectionDetailActivity.SectionParam();
            param.setSectionId(item.getSectionId());
            LessonSectionDetailActivity.start(context, param);
        }));
    }

}
