/*
 * Shows one titled section of singers as a row that scrolls horizontally. The inner RecyclerView,
 * its linear layout, the spacing decoration and a MusicMultiAdapter are created once in the
 * constructor. Each bind replaces the title text and the inner items, and rewires a title tap to
 * the section's navigation target.
 */
package com.app.music.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseViewHolder;
import com.app.model.Singer;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.music.adapter.MusicMultiAdapter;
import com.zj.startuan.R;

import app.databinding.RecyclerListBinding2;
import shared.widget.recycler.adapter.ItemTypeAdapter;

public class SingerBoxHolder extends BaseViewHolder<Singer.ResponseList, RecyclerListBinding2> {

    private MusicMultiAdapter adapter;


    public SingerBoxHolder(Context context, ViewGroup parent) {
        super(context, R.layout.music_holder_music_man_box, parent);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SingerSpacingDecoration(this.context));
        binding.recyclerView.setItemAnimator(null);
        adapter = new MusicMultiAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(int position, Singer.ResponseList item) {
        super.bind(position, item);
        Singer.InfoList info = item.getData().getInfo();
        binding.emptyText.setText(info.getTitle());
        adapter.setItems(item.getData().getInfo().getList());

        // Replaced on every bind, so a tap uses the info of the item bound last.
        binding.emptyText.setOnClickListener(new ThrottledClickListener(view -> NavigationHandler.handle(context, info.getNavigation())));
    }

    private static class SingerSpacingDecoration extends RecyclerView.ItemDecoration {

        private Context context;
        private int spacing;

        public SingerSpacingDecoration(Context context) {
            this.context = context;
            // The dimension is cast to int, which truncates any fraction of a pixel.
            spacing = (int) context.getResources().getDimension(R.dimen.dp12);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            // A view with no adapter position (-1) keeps the offsets that super.getItemOffsets
            // gave it.
            if (pos == -1)
                return;
            ((ItemTypeAdapter) parent.getAdapter()).getItemType(pos);
            // Only the gaps between items are added. If spacing is 12 px, item 0 gets no left
            // offset and items 1, 2 and on each start 12 px after the one before, so the row has
            // no leading gap.
            if (pos > 0) {
                outRect.left = spacing;
            }
        }

    }
}
