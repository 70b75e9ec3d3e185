/*
 * Binds one course row and puts the course into the data binding. contentLayout shows only for
 * style "1" and detailLayout only for style "2", and any other style hides both. A nested vertical
 * list shows the course's sections, and a throttled tap passes the course to NavigationHandler.
 */
package com.app.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.BaseViewHolder;
import com.app.model.Course;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.adapter.CourseAdapter;
import com.zj.startuan.R;

import app.databinding.CourseBinding;

public class CourseHolder extends BaseViewHolder<Course, CourseBinding> {

    private CourseAdapter sectionAdapter;

    public CourseHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_course, parent);
        binding.courseList.setLayoutManager(new LinearLayoutManager(this.context));
        // Created once per holder and refilled on each bind.
        sectionAdapter = new CourseAdapter(this.context);
        binding.courseList.setAdapter(sectionAdapter);
    }

    @Override
    public void bind(int position, Course course) {
        super.bind(position, course);
        binding.setCourse(item);
        // Applies the binding now so a recycled row does not show the previous course for a frame.
        binding.executePendingBindings();

        binding.contentLayout.setVisibility("1".equals(item.getStyle()) ? View.VISIBLE : View.GONE);
        binding.detailLayout.setVisibility("2".equals(item.getStyle()) ? View.VISIBLE : View.GONE);

        // Cleared first because the holder is reused for other courses.
        sectionAdapter.clear();
        sectionAdapter.addAll(course.getSectionList());

        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            NavigationHandler.handle(context, course);
        }));
    }

}
