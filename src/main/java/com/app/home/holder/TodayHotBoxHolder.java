/*
 * Shows a Course.InfoList as a titled horizontal strip of courses. bind sets the title, hands the
 * list to a nested TodayHotAdapter and makes title taps open the category's navigation.
 * TodayHotAdapter gives every Course view type 7 instead of the type CourseAdapter would pick.
 * HorizontalSpaceDecoration puts 10dp at the edges and between cards.
 */
package com.app.home.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseViewHolder;
import com.app.model.Course;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.adapter.CourseAdapter;
import com.zj.startuan.R;

import app.databinding.RecyclerBaseBinding2;
import shared.widget.recycler.adapter.ItemTypeAdapter;

/**
 * 今日特惠
 */

public class TodayHotBoxHolder extends BaseViewHolder<Course.InfoList, RecyclerBaseBinding2> {

    /**
     * Nested adapter created once with the holder; bind only swaps its items.
     */
    private TodayHotAdapter sectionAdapter;

    public TodayHotBoxHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_today_hot_box, parent);

        binding.list.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        binding.list.addItemDecoration(new HorizontalSpaceDecoration(this.context));

        sectionAdapter = new TodayHotAdapter(this.context);
        binding.list.setAdapter(sectionAdapter);
    }

    @Override
    public void bind(int position, Course.InfoList category) {
        super.bind(position, category);

        binding.title.setText(category.getTitle());
        // setItems replaces the previous category's courses when the holder is reused.
        sectionAdapter.setItems(category.getList());

        binding.title.setOnClickListener(new ThrottledClickListener(view -> {
            NavigationHandler.handle(context, category.getNavigation());
        }));
    }

    /**
     * The first card gets 10dp on the left and right, and each later card only on the right.
     * Example: two cards give 10 A 10 B 10.
     */
    private static class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {

        private Context context;

        private int horizontalPadding;

        public HorizontalSpaceDecoration(Context context) {
            this.context = context;
            // Pixel value of dp10, with the fraction dropped by the cast.
            horizontalPadding = (int) this.context.getResources().getDimension(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ItemTypeAdapter adapter = (ItemTypeAdapter) parent.getAdapter();
            int itemViewType = adapter.getItemViewType(position);
            if (position == 0) {
                outRect.left = horizontalPadding;
            }
            outRect.right = horizontalPadding;
        }
    }

    /**
     * Subclass of CourseAdapter whose only change is the view type for Course items.
     */
    private static class TodayHotAdapter extends CourseAdapter {

        public TodayHotAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(Object item) {
            // Every Course maps to 7, and all other items keep CourseAdapter's mapping.
            if (item instanceof Course) {
                return 7;
            }
            return super.getItemViewType(item);
        }
    }

}
