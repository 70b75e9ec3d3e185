/*
 * Binds one course as a recommended audio row and, on a throttled tap, opens
 * LessonSectionDetailActivity with the course's section id.
 */
package com.app.home.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Course;
import com.app.module.lesson.activity.LessonSectionDetailActivity;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.CourseBaseBinding;

/**
 * 推荐音频视图
 */

public class RecommendAudioHolder extends BaseViewHolder<Course, CourseBaseBinding> {

    public RecommendAudioHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_recommend_audio, parent);
    }

    @Override
    public void bind(int position, Course course) {
        super.bind(position, course);
        binding.setCourse(item);
        // Applied at once so a recycled row never shows the previous course.
        binding.executePendingBindings();

        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            LessonSectionDetailActivity.SectionParam param = new LessonSectionDetailActivity.SectionParam();
            // The section id is read at tap time from item, the course stored by super.bind.
            param.setSectionId(item.getSectionId());
            LessonSectionDetailActivity.start(context, param);
        }));
    }
}
