/*
 * Binds one course card and sizes it so two fit across the screen. Taps pass the course to
 * NavigationHandler as a Navigation.
 */
package com.app.home.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.app.base.BaseViewHolder;
import com.app.model.Course;
import com.app.model.Navigation;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.zj.startuan.R;

import app.databinding.CourseBinding3;
import app.utils.DensityUtil;

/**
 * 今日特惠视图
 */

public class TodayHotHolder extends BaseViewHolder<Course, CourseBinding3> {

    public TodayHotHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_today_hot, parent);
    }

    @Override
    public void bind(int position, Course course) {
        super.bind(position, course);
        binding.setCourse(course);
        binding.executePendingBindings();

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        // 一行显示两个
        int width = (int) (DensityUtil.getScreenWidth(context) - getDimension2(R.dimen.dp50)) / 2;

        // Left unchanged when the card already has that width, as on most rebinds.
        if (width != layoutParams.width) {
            layoutParams.width = width;
        }

        itemView.setOnClickListener(new ThrottledClickListener(view -> {
            NavigationHandler.handle(context, (Navigation) item);
        }));
    }

}
