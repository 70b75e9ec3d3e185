/*
 * Shows the lector group as a titled horizontal strip. bind receives the whole Lector.ResponseList
 * and takes its info for the title and for the title's tap target. It hands the info's list to a
 * nested CourseAdapter, and LectorBoxSpaceDecoration spaces the strip items.
 */
package com.app.home.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseViewHolder;
import com.app.model.Lector;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.adapter.CourseAdapter;
import com.zj.startuan.R;

import app.databinding.RecyclerListBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;

/**
 * 人物堂合辑
 */

public class LectorBoxHolder extends BaseViewHolder<Lector.ResponseList, RecyclerListBinding> {

    private CourseAdapter sectionAdapter;

    public LectorBoxHolder(Context context, ViewGroup parent) {
        super(context, R.layout.home_holder_lector_box, parent);

        // Horizontal and not reversed, so the first item sits at the left edge.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new LectorBoxSpaceDecoration(this.context));

        sectionAdapter = new CourseAdapter(this.context);
        binding.recyclerView.setAdapter(sectionAdapter);
    }

    @Override
    public void bind(int position, Lector.ResponseList lectorResponseList) {
        super.bind(position, lectorResponseList);

        Lector.InfoList category = item.getData().getInfo();

        // 标题
        binding.titleView.setText(category.getTitle());
        binding.titleView.setOnClickListener(new ThrottledClickListener(view -> {
            // Title taps go to the group's navigation target, not to a single lector.
            NavigationHandler.handle(context, category.getNavigation());
        }));

        // setItems replaces the strip contents on each bind, since the holder is reused.
        sectionAdapter.setItems(lectorResponseList.getData().getInfo().getList());
    }

    /**
     * The first item gets 12dp on both sides and each later item only on the right, so edge and
     * gap widths match. Example with three items: 12 A 12 B 12 C 12.
     */
    private static class LectorBoxSpaceDecoration extends RecyclerView.ItemDecoration {

        private Context context;

        private int horizontalPadding;

        public LectorBoxSpaceDecoration(Context context) {
            this.context = context;
            // Pixel size of dp12; the int cast drops any fraction.
            horizontalPadding = (int) this.context.getResources().getDimension(R.dimen.dp12);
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

}
